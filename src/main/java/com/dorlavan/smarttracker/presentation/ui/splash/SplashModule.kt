/*
 * Toothpick module for the splash scope that binds the given fragment and one shared SplashFeature
 * and SplashNewsListener per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import toothpick.config.Module

class SplashModule(fragment: SplashFragment) : Module() {
    init {
        bind(SplashFragment::class.java).toInstance(fragment)
        bind(SplashFeature::class.java).singletonInScope()
        bind(SplashNewsListener::class.java).singletonInScope()
    }
}
