/*
 * Defines the change password screen's only UI event, a save click carrying the old and new
 * passwords.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class ChangePasswordUIEvent : BaseUIEvent {
    class OnSaveClick(
            val oldPassword: String,
            val newPassword: String
    ) : ChangePasswordUIEvent()
}
