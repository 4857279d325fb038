/*
 * Binds this fragment instance, and makes the feature and news listener single per scope, so every
 * injection shares them.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import toothpick.config.Module

class CropModule(
    fragment: CropFragment
) : Module() {
    init {
        bind(CropFragment::class.java).toInstance(fragment)

        bind(CropFeature::class.java).singletonInScope()

        bind(CropNewsListener::class.java).singletonInScope()
    }
}
