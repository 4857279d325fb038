/*
 * Binds the given fragment instance in Toothpick so AboutBinding can receive it.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import toothpick.config.Module

class AboutModule(fragment: AboutFragment) : Module() {
    init {
        bind(AboutFragment::class.java).toInstance(fragment)
    }
}
