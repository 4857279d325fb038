/*
 * Toothpick bindings for the logout dialog scope: the given dialog instance, plus one shared
 * LogoutFeature and LogoutNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import toothpick.config.Module

class LogoutModule(fragment: LogoutDialog) : Module() {
    init {
        bind(LogoutDialog::class.java).toInstance(fragment)
        bind(LogoutFeature::class.java).singletonInScope()
        bind(LogoutNewsListener::class.java).singletonInScope()
    }
}
