/*
 * Maps screen events to feature wishes one to one and logs each: resume requests the order's
 * route, and map-ready asks to build it.
 */
package com.dorlavan.smarttracker.presentation.ui.route

import com.riningan.util.Logger

class RouteUIEventTransformer : (RouteUIEvent) -> RouteFeature.Wish {
    override fun invoke(event: RouteUIEvent): RouteFeature.Wish {
        Logger.debug("event", "$event")
        return when (event) {
            is RouteUIEvent.OnResume -> RouteFeature.Wish.GetRoute(event.order)
            RouteUIEvent.OnMapReady -> RouteFeature.Wish.BuildRoute
        }
    }
}
