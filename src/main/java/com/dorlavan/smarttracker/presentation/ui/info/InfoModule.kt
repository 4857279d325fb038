/*
 * Provides the info screen's scope: the fragment instance plus one feature and one news listener
 * shared within that scope.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import toothpick.config.Module

class InfoModule(fragment: InfoFragment) : Module() {
    init {
        bind(InfoFragment::class.java).toInstance(fragment)

        bind(InfoFeature::class.java).singletonInScope()

        bind(InfoNewsListener::class.java).singletonInScope()
    }
}
