/*
 * Toothpick module for the edit-profile scope: it binds the given fragment instance and makes the
 * feature, news listener and phone-verify feature one shared instance per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import toothpick.config.Module

class EditProfileModule(fragment: EditProfileFragment) : Module() {
    init {
        bind(EditProfileFragment::class.java).toInstance(fragment)

        bind(EditProfileFeature::class.java).singletonInScope()
        bind(EditProfileNewsListener::class.java).singletonInScope()
        bind(VerifyPhoneFeature::class.java).singletonInScope()
    }
}
