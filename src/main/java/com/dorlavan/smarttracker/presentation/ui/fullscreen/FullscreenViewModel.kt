/*
 * Carries no data, so the fullscreen screen renders nothing from it.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class FullscreenViewModel : BaseViewModel
