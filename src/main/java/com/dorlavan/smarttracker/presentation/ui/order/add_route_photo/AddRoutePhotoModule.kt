/*
 * Toothpick bindings for the dialog's scope: the given dialog instance, plus one feature and one
 * news listener per scope. The listener's dialog dependency is resolved from this binding.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import toothpick.config.Module

class AddRoutePhotoModule constructor(fragment: AddRoutePhotoDialog) : Module() {
    init {
        bind(AddRoutePhotoDialog::class.java).toInstance(fragment)
        bind(AddRoutePhotoFeature::class.java).singletonInScope()
        bind(AddRoutePhotoNewsListener::class.java).singletonInScope()
    }
}
