/*
 * Maps logout dialog events to feature wishes. Both logout actions become Logout with opposite
 * flags, and a dismissal yields null, meaning no wish.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.dorlavan.smarttracker.presentation.ui.logout.LogoutFeature.Wish
import com.riningan.util.Logger

class LogoutUIEventTransformer : Function1<LogoutUIEvent, Wish?> {

    override fun invoke(event: LogoutUIEvent): Wish? {
        Logger.debug("event", event.toString())
        return when (event) {
            LogoutUIEvent.OnQuickLogout -> Wish.Logout(false)
            LogoutUIEvent.OnLogoutClick -> Wish.Logout(true)
            LogoutUIEvent.OnDialogDismiss -> null
        }
    }
}
