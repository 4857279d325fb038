package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

/**
 * Maps orders-screen events to MainFeature wishes. Only a toolbar navigation tap becomes OpenMenu;
 * resume and refresh map to null.
 */
class OrdersUIEventToMainFeatureTransformer : (OrdersUIEvent) -> MainFeature.Wish? {
    override fun invoke(uiEvent: OrdersUIEvent): MainFeature.Wish? {
        Logger.debug("event", uiEvent.toString())
        return when (uiEvent) {
            is OrdersUIEvent.OnResume -> null
            is OrdersUIEvent.OnRefresh -> null
            is OrdersUIEvent.OnMenuClick -> MainFeature.Wish.OpenMenu
        }
    }
}
