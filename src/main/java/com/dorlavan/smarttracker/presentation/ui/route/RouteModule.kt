package com.dorlavan.smarttracker.presentation.ui.route

import toothpick.config.Module

class RouteModule(fragment: RouteFragment) : Module() {
    init {
        bind(RouteFragment::class.java).toInstance(fragment)
        // One feature and listener per scope, shared by the binding.
        bind(RouteFeature::class.java).singletonInScope()
        bind(RouteNewsListener::class.java).singletonInScope()
    }
}
