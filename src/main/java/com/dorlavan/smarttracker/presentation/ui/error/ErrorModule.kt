/*
 * Toothpick bindings for the error screen: the given fragment instance, plus a single ErrorFeature
 * and ErrorNewsListener per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import toothpick.config.Module

class ErrorModule(fragment: ErrorFragment) : Module() {
    init {
        bind(ErrorFragment::class.java).toInstance(fragment)

        bind(ErrorFeature::class.java).singletonInScope()
        bind(ErrorNewsListener::class.java).singletonInScope()
    }
}
