/*
 * Maps dialog events to feature wishes. A confirm click becomes a RemoveRoutePhoto wish with the
 * same order id and photo, while a dismiss yields null, so no wish reaches the feature.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.riningan.util.Logger

class RemoveRoutePhotoUIEventTransformer :
    (RemoveRoutePhotoUIEvent) -> RemoveRoutePhotoFeature.Wish? {
    override fun invoke(event: RemoveRoutePhotoUIEvent): RemoveRoutePhotoFeature.Wish? {
        Logger.debug("event", event.toString())
        return when (event) {
            is RemoveRoutePhotoUIEvent.OnOkClick -> RemoveRoutePhotoFeature.Wish.RemoveRoutePhoto(
                event.orderId,
                event.routePhoto
            )
            RemoveRoutePhotoUIEvent.OnDialogDismiss -> null
        }
    }
}
