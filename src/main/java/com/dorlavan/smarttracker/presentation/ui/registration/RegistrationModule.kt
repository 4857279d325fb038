/*
 * Toothpick bindings for the registration scope. The given fragment is bound as an instance, and
 * both features and the news listener as single instances shared within the scope.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import toothpick.config.Module

class RegistrationModule(fragment: RegistrationFragment) : Module() {

    init {
        bind(RegistrationFragment::class.java).toInstance(fragment)
        bind(RegistrationFeature::class.java).singletonInScope()
        bind(RegistrationNewsListener::class.java).singletonInScope()
        bind(VerifyPhoneFeature::class.java).singletonInScope()
    }
}
