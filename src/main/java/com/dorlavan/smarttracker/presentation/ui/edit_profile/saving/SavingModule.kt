/*
 * Provides the saving dialog instance for injection and keeps one SavingNewsListener per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import toothpick.config.Module

class SavingModule(fragment: SavingDialog) : Module() {
    init {
        bind(SavingDialog::class.java).toInstance(fragment)

        bind(SavingNewsListener::class.java).singletonInScope()
    }
}
