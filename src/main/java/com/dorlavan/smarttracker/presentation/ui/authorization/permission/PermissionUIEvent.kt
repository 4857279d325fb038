/*
 * Events the permission dialog emits: confirm, cancel, and dismissal, which also follows either
 * button press.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class PermissionUIEvent : BaseUIEvent {
    data object OnDialogOk : PermissionUIEvent()
    data object OnDialogCancel : PermissionUIEvent()
    data object OnDialogDismiss : PermissionUIEvent()
}
