/*
 * Holds what the change password dialog renders: both password texts, a wrong-old-password flag,
 * and enabled flags for the inputs and save.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class ChangePasswordViewModel(
        val oldPassword: String,
        val isOldPasswordWrong: Boolean,
        val isOldPasswordEnabled: Boolean,
        val newPassword: String,
        val isNewPasswordEnabled: Boolean,
        val isSaveEnabled: Boolean
) : BaseViewModel
