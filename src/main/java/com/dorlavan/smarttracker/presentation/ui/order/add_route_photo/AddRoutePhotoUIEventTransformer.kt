/*
 * Turns each add-route-photo screen event into a feature wish and logs the event first.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.riningan.util.Logger

internal class AddRoutePhotoUIEventTransformer : (AddRoutePhotoUIEvent) -> AddRoutePhotoFeature.Wish? {
    override fun invoke(event: AddRoutePhotoUIEvent): AddRoutePhotoFeature.Wish? {
        Logger.debug("event", event.toString())
        // The when is exhaustive over the sealed event class, so a new event type will not compile
        // until it is mapped here.
        return when (event) {
            // UI
            is AddRoutePhotoUIEvent.OnCameraClick -> AddRoutePhotoFeature.Wish.GetNewPhoto(event.orderId, event.routePhotoTypeId)
            is AddRoutePhotoUIEvent.OnGalleryClick -> AddRoutePhotoFeature.Wish.GetGallery(event.orderId, event.routePhotoTypeId)
            // Dialog
            AddRoutePhotoUIEvent.OnDialogDismiss -> null
        }
    }
}
