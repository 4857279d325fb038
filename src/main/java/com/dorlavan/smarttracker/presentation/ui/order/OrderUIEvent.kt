/*
 * Lists the user actions the order screen reports: resuming with the order and route-photo
 * selection to load, and clicks on the phone, page, filter, photo type and route.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class OrderUIEvent : BaseUIEvent {
    class OnResume(val orderId: Int, val routePhotoTypeId: Int, val routePhotoId: Int) : OrderUIEvent()
    class OnPhoneClick(val phone: String) : OrderUIEvent()
    class OnPageChanged(val pageIndex: Int) : OrderUIEvent()
    class OnFilterClick(val routePhotoTypeId: Int) : OrderUIEvent()
    class OnRoutePhotoTypeClick(val routePhotoTypeId: Int) : OrderUIEvent()
    object OnRouteClick : OrderUIEvent()
}
