/*
 * Registers the dialog instance itself, so PermissionBinding's constructor can be injected with
 * it.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission

import toothpick.config.Module

class PermissionModule(fragment: PermissionDialog) : Module() {
    init {
        bind(PermissionDialog::class.java).toInstance(fragment)
    }
}
