/*
 * Binds, for the dialog's Toothpick scope, the given dialog instance, plus one feature and one
 * news listener per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import toothpick.config.Module

class RemoveRoutePhotoModule(fragment: RemoveRoutePhotoDialog) : Module() {
    init {
        bind(RemoveRoutePhotoDialog::class.java).toInstance(fragment)
        bind(RemoveRoutePhotoFeature::class.java).singletonInScope()
        bind(RemoveRoutePhotoNewsListener::class.java).singletonInScope()
    }
}
