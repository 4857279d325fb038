/*
 * Toothpick module for the profile scope: binds the given fragment instance and makes
 * ProfileFeature, DeleteAvatarFeature and ProfileNewsListener single instances within that scope.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature
import toothpick.config.Module

class ProfileModule(fragment: ProfileFragment) : Module() {

    init {
        bind(ProfileFragment::class.java).toInstance(fragment)
        bind(ProfileFeature::class.java).singletonInScope()
        bind(DeleteAvatarFeature::class.java).singletonInScope()
        bind(ProfileNewsListener::class.java).singletonInScope()
    }
}
