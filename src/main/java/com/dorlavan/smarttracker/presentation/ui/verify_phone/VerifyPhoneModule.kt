/*
 * Binds the dialog to the given instance, and provides the news listener once per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import toothpick.config.Module

class VerifyPhoneModule(fragment: VerifyPhoneDialog) : Module() {
    init {
        bind(VerifyPhoneDialog::class.java).toInstance(fragment)
        bind(VerifyPhoneNewsListener::class.java).singletonInScope()
    }
}
