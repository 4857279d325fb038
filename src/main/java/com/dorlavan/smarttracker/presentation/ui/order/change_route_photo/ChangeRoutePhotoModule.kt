/*
 * Binds the feature and news listener once per scope, and the given dialog as itself, so the
 * injected listener dismisses that dialog.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import toothpick.config.Module

class ChangeRoutePhotoModule constructor(
    fragment: ChangeRoutePhotoDialog
) : Module() {

    init {
        bind(ChangeRoutePhotoFeature::class.java).singletonInScope()
        bind(ChangeRoutePhotoDialog::class.java).toInstance(fragment)
        bind(ChangeRoutePhotoNewsListener::class.java).singletonInScope()
    }
}
