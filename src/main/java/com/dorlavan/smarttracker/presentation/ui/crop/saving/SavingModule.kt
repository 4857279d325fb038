/*
 * Toothpick bindings for the dialog's scope: the dialog itself as a fixed instance, and one
 * SavingNewsListener shared within the scope.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import toothpick.config.Module

class SavingModule(fragment: SavingDialog) : Module() {

    init {
        bind(SavingDialog::class.java).toInstance(fragment)
        bind(SavingNewsListener::class.java).singletonInScope()
    }
}
