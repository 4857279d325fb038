/*
 * Events the permission dialog emits. Ok and Cancel carry which variant was shown, while dismissal
 * carries nothing.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class PermissionUIEvent : BaseUIEvent {
    data class OnDialogOk(val isBackgroundLocation: Boolean) : PermissionUIEvent()
    data class OnDialogCancel(val isBackgroundLocation: Boolean) : PermissionUIEvent()
    object OnDialogDismiss : PermissionUIEvent()
}
