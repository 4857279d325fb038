/*
 * A Toothpick module that binds this dialog instance, so ChangeAvatarBinding can receive it by
 * injection.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import toothpick.config.Module

class ChangeAvatarModule(fragment: ChangeAvatarDialog) : Module() {
    init { bind(ChangeAvatarDialog::class.java).toInstance(fragment) }
}
