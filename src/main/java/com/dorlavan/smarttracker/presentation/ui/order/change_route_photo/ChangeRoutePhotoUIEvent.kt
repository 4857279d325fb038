/*
 * Events from the change-route-photo dialog; the camera and gallery clicks carry the same order id
 * and route photo as the feature's GetNewPhoto and GetGallery wishes.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class ChangeRoutePhotoUIEvent : BaseUIEvent {
    class OnCameraClick(val orderId: Int, val routePhoto: RoutePhoto) : ChangeRoutePhotoUIEvent()
    class OnGalleryClick(val orderId: Int, val routePhoto: RoutePhoto) : ChangeRoutePhotoUIEvent()
    object OnDialogDismiss : ChangeRoutePhotoUIEvent()
}
