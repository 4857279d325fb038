/*
 * Logs each permission dialog event and turns it into an authorization wish. Ok requests
 * permissions with true, and Cancel with false.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission

import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFeature.Wish
import com.riningan.util.Logger

class PermissionUIEventTransformer : Function1<PermissionUIEvent, Wish?> {
    override fun invoke(event: PermissionUIEvent): Wish? {
        Logger.debug("event", event.toString())
        return when (event) {
            PermissionUIEvent.OnDialogCancel -> Wish.RequestPermissions(false)
            PermissionUIEvent.OnDialogOk -> Wish.RequestPermissions(true)
            // Dismiss yields null, so it produces no wish.
            PermissionUIEvent.OnDialogDismiss -> null
        }
    }
}
