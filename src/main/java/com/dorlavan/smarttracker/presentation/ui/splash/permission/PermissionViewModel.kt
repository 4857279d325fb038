/*
 * Declares the dialog's view model type, with no members of its own.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

class PermissionViewModel : BaseViewModel
