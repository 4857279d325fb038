/*
 * Turns each route-photo dialog UI event into a feature Wish after logging it: camera and gallery
 * taps pass their order id and route photo into GetNewPhoto or GetGallery, and dismissing the
 * dialog gives null.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import com.riningan.util.Logger

class ChangeRoutePhotoUIEventTransformer : (ChangeRoutePhotoUIEvent) -> ChangeRoutePhotoFeature.Wish? {

    override fun invoke(event: ChangeRoutePhotoUIEvent): ChangeRoutePhotoFeature.Wish? {
        Logger.debug("event", event.toString())
        return when (event) {
            is ChangeRoutePhotoUIEvent.OnCameraClick -> {
                ChangeRoutePhotoFeature.Wish.GetNewPhoto(
                    event.orderId,
                    event.routePhoto
                )
            }
            is ChangeRoutePhotoUIEvent.OnGalleryClick -> {
                ChangeRoutePhotoFeature.Wish.GetGallery(
                    event.orderId,
                    event.routePhoto,
                )
            }
            // Null means dismissal produces no Wish for the feature.
            ChangeRoutePhotoUIEvent.OnDialogDismiss -> null
        }
    }
}
