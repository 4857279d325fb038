/*
 * These are the user actions that the logout dialog reports to LogoutUIEventTransformer.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class LogoutUIEvent : BaseUIEvent {
    object OnQuickLogout : LogoutUIEvent()
    object OnLogoutClick : LogoutUIEvent()
    object OnDialogDismiss : LogoutUIEvent()
}
