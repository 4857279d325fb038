/*
 * Turns each logged about-screen UI event into a MainFeature wish.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

class AboutUIEventToMainFeatureTransformer : (AboutUIEvent) -> MainFeature.Wish {
    override fun invoke(event: AboutUIEvent): MainFeature.Wish {
        Logger.debug("event", event.toString())
        // The when covers every case of the sealed event class, so a new event must be mapped
        // here.
        return when (event) {
            AboutUIEvent.OnMenuClick -> MainFeature.Wish.OpenMenu
        }
    }

}
