/*
 * Binds the given dialog instance so PermissionBinding can inject it.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission

import toothpick.config.Module

class PermissionModule(fragment: PermissionDialog) : Module() {
    init {
        bind(PermissionDialog::class.java).toInstance(fragment)
    }
}
