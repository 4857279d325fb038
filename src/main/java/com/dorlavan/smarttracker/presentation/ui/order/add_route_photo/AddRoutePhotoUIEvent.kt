/*
 * Lists the inputs the add-route-photo screen can send: a camera or gallery pick for an order, or
 * a dismissal.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class AddRoutePhotoUIEvent : BaseUIEvent {
    // UI
    class OnCameraClick(val orderId: Int, val routePhotoTypeId: Int) : AddRoutePhotoUIEvent()
    class OnGalleryClick(val orderId: Int, val routePhotoTypeId: Int) : AddRoutePhotoUIEvent()
    // Dialog
    object OnDialogDismiss : AddRoutePhotoUIEvent()
}
