/*
 * Maps profile screen events to profile feature wishes. Each resume asks to load the profile,
 * while a menu click maps to null and is left to the main feature mapping.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.riningan.util.Logger

class ProfileUIEventTransformer :
    Function1<ProfileUIEvent, ProfileFeature.Wish?> {

    override fun invoke(event: ProfileUIEvent): ProfileFeature.Wish? {
        Logger.debug("event", "$event")
        return when (event) {
            ProfileUIEvent.OnResumed -> ProfileFeature.Wish.GetProfile
            ProfileUIEvent.OnMenuClick -> null
        }
    }
}
