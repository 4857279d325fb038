/*
 * User actions from the remove-photo dialog: confirming carries the order id and photo to remove,
 * and dismissing carries nothing.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class RemoveRoutePhotoUIEvent : BaseUIEvent {
    object OnDialogDismiss : RemoveRoutePhotoUIEvent()
    class OnOkClick(val orderId: Int, val routePhoto: RoutePhoto) : RemoveRoutePhotoUIEvent()
}
