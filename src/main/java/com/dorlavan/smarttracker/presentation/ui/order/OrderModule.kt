/*
 * Toothpick module for the order screen: binds the given fragment instance, plus one feature and
 * one news listener per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import toothpick.config.Module

class OrderModule(fragment: OrderFragment) : Module() {
    init {
        bind(OrderFragment::class.java).toInstance(fragment)
        bind(OrderFeature::class.java).singletonInScope()
        bind(OrderNewsListener::class.java).singletonInScope()
    }
}
