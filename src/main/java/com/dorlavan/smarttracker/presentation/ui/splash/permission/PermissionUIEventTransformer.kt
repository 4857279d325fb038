/*
 * Logs each permission dialog event and maps it to a splash feature wish. A null result means no
 * wish is produced.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission

import com.dorlavan.smarttracker.presentation.ui.splash.SplashFeature
import com.riningan.util.Logger

class PermissionUIEventTransformer : (PermissionUIEvent) -> SplashFeature.Wish? {
    override fun invoke(event: PermissionUIEvent): SplashFeature.Wish? {
        Logger.debug("event", event.toString())
        return when (event) {
            is PermissionUIEvent.OnDialogOk -> {
                // Ok and Cancel map to the same request wish for the shown variant, with true for
                // Ok and false for Cancel. For example, Cancel on the background dialog yields
                // RequestBackgroundLocationPermissions(false).
                if (event.isBackgroundLocation) SplashFeature.Wish.RequestBackgroundLocationPermissions(true) else SplashFeature.Wish.RequestLocationPermissions(true)
            }
            is PermissionUIEvent.OnDialogCancel -> {
                if (event.isBackgroundLocation) SplashFeature.Wish.RequestBackgroundLocationPermissions(false) else SplashFeature.Wish.RequestLocationPermissions(false)
            }
            is PermissionUIEvent.OnDialogDismiss -> null
        }
    }
}
