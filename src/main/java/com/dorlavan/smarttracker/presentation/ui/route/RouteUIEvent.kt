package com.dorlavan.smarttracker.presentation.ui.route

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class RouteUIEvent : BaseUIEvent {
    /**
     * Sent on every resume with the order the screen was opened for, so its route is requested.
     */
    class OnResume(val order: Order) : RouteUIEvent()
    object OnMapReady : RouteUIEvent()
}
