/*
 * Toothpick bindings for the dialog scope: the given dialog instance, and one news listener per
 * scope.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import toothpick.config.Module

class DeleteAvatarModule(fragment: DeleteAvatarDialog) : Module() {
    init {
        bind(DeleteAvatarDialog::class.java).toInstance(fragment)
        bind(DeleteAvatarNewsListener::class.java).singletonInScope()
    }
}
