/*
 * Maps profile screen events to wishes for the main feature. Only a menu click produces a wish
 * (OpenMenu), and resume maps to null.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

class ProfileUIEventToMainFeatureTransformer :
    Function1<ProfileUIEvent, MainFeature.Wish?> {

    override fun invoke(event: ProfileUIEvent): MainFeature.Wish? {
        Logger.debug("event", "$event")
        return when (event) {
            ProfileUIEvent.OnResumed -> null
            ProfileUIEvent.OnMenuClick -> MainFeature.Wish.OpenMenu
        }
    }
}
