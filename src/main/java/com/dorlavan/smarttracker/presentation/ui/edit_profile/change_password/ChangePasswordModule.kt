/*
 * Toothpick bindings for the dialog's scope: the dialog instance itself, plus one shared feature
 * and news listener per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import toothpick.config.Module

class ChangePasswordModule(fragment: ChangePasswordDialog) : Module() {
    init {
        bind(ChangePasswordDialog::class.java).toInstance(fragment)
        bind(ChangePasswordFeature::class.java).singletonInScope()
        bind(ChangePasswordNewsListener::class.java).singletonInScope()
    }
}
