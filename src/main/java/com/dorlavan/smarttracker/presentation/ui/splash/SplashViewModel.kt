/*
 * Empty view model type that splash states are mapped to.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class SplashViewModel : BaseViewModel
