/*
 * Binds the given fragment instance and makes OrdersFeature and OrdersNewsListener single
 * instances within this module's scope.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import toothpick.config.Module

class OrdersModule(fragment: OrdersFragment) : Module() {
    init {
        bind(OrdersFragment::class.java).toInstance(fragment)
        bind(OrdersFeature::class.java).singletonInScope()
        bind(OrdersNewsListener::class.java).singletonInScope()
    }
}
