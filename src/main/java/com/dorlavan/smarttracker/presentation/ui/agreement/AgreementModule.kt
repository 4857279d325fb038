/*
 * Toothpick module that binds this fragment instance for injection into AgreementBinding.
 */
package com.dorlavan.smarttracker.presentation.ui.agreement

import toothpick.config.Module

class AgreementModule(fragment: AgreementFragment) : Module() {

    init {
        bind(AgreementFragment::class.java).toInstance(fragment)
    }
}
