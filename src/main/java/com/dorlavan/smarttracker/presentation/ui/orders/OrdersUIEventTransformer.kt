package com.dorlavan.smarttracker.presentation.ui.orders

import com.riningan.util.Logger

/**
 * Maps orders-screen events to OrdersFeature wishes: resume becomes GetOrders and refresh becomes
 * Refresh. A menu tap maps to null, because the other transformer turns it into OpenMenu.
 */
class OrdersUIEventTransformer : (OrdersUIEvent) -> OrdersFeature.Wish? {
    override fun invoke(uiEvent: OrdersUIEvent): OrdersFeature.Wish? {
        Logger.debug("event", uiEvent.toString())
        return when (uiEvent) {
            is OrdersUIEvent.OnResume -> OrdersFeature.Wish.GetOrders
            is OrdersUIEvent.OnRefresh -> OrdersFeature.Wish.Refresh
            is OrdersUIEvent.OnMenuClick -> null
        }
    }
}
