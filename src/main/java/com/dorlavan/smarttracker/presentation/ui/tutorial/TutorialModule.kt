/*
 * Registers the fragment instance and makes the feature and the news listener single instances
 * within the Toothpick scope.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import toothpick.config.Module

class TutorialModule(fragment: TutorialFragment) : Module() {
    init {
        bind(TutorialFragment::class.java).toInstance(fragment)
        bind(TutorialFeature::class.java).singletonInScope()
        bind(TutorialNewsListener::class.java).singletonInScope()
    }
}
