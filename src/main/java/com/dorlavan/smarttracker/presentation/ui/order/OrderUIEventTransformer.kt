/*
 * Maps each order UI event one to one onto a feature wish and logs the event first. OrderBinding
 * applies this to the fragment's events.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.presentation.ui.order.OrderFeature.Wish
import com.riningan.util.Logger

class OrderUIEventTransformer : (OrderUIEvent) -> Wish {
    override fun invoke(event: OrderUIEvent): Wish {
        Logger.debug("event", event.toString())
        val wish: Wish
        // The when must cover every sealed subtype so that wish is definitely assigned, so a new
        // OrderUIEvent subtype needs a branch here to compile.
        when (event) {
            is OrderUIEvent.OnResume -> wish = Wish.GetOrder(event.orderId, event.routePhotoTypeId, event.routePhotoId)
            OrderUIEvent.OnRouteClick -> wish = Wish.GetRoute
            is OrderUIEvent.OnPageChanged -> wish = Wish.ChangePage(event.pageIndex)
            is OrderUIEvent.OnFilterClick -> wish = Wish.ChangeFilter(event.routePhotoTypeId)
            is OrderUIEvent.OnRoutePhotoTypeClick -> wish = Wish.ToggleRoutePhotoType(event.routePhotoTypeId)
            is OrderUIEvent.OnPhoneClick -> wish = Wish.Call(event.phone)
        }
        return wish
    }
}
