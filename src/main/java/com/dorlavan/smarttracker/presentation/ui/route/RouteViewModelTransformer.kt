package com.dorlavan.smarttracker.presentation.ui.route

import com.riningan.util.Logger

class RouteViewModelTransformer : (RouteFeature.State) -> RouteViewModel {
    override fun invoke(state: RouteFeature.State): RouteViewModel {
        Logger.debug("state", "$state")
        // The title reads like the order screen's, e.g. "№42", and stays empty before an order
        // arrives.
        return RouteViewModel(
            title = if (state.title.isEmpty()) "" else "№${state.title}",
            isMapReady = state.mapReady,
            start = state.start,
            finish = state.finish,
            route = state.route
        )
    }
}
