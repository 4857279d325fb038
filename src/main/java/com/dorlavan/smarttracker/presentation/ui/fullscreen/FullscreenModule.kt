/*
 * Lets the scope inject this exact fragment wherever FullscreenFragment is requested.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen

import toothpick.config.Module

class FullscreenModule(fragment: FullscreenFragment) : Module() {
    init {
        bind(FullscreenFragment::class.java).toInstance(fragment)
    }
}
