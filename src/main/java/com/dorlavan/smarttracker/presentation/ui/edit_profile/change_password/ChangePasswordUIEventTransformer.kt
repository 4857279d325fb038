/*
 * Logs each change password UI event and maps it to a feature wish; a save click becomes Wish.Save
 * with both passwords in the same order.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.riningan.util.Logger

class ChangePasswordUIEventTransformer : (ChangePasswordUIEvent) -> ChangePasswordFeature.Wish {
    override fun invoke(event: ChangePasswordUIEvent): ChangePasswordFeature.Wish {
        Logger.debug("event", event.toString())

        return when (event) {
            is ChangePasswordUIEvent.OnSaveClick -> ChangePasswordFeature.Wish.Save(event.oldPassword, event.newPassword)
        }
    }
}
