/*
 * Logs the change password feature state and turns it into the dialog's view model.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.riningan.util.Logger

class ChangePasswordViewModelTransformer : (ChangePasswordFeature.State) -> ChangePasswordViewModel {
    override fun invoke(state: ChangePasswordFeature.State): ChangePasswordViewModel {
        Logger.debug("state", state.toString())

        // Every enabled flag is !changing, so when changing is true both inputs and save are
        // disabled together. isOldPasswordWrong copies changeResultingError4 as is.
        return ChangePasswordViewModel(
                oldPassword = state.oldPassword,
                isOldPasswordWrong = state.changeResultingError4,
                isOldPasswordEnabled = !state.changing,
                newPassword = state.newPassword,
                isNewPasswordEnabled = !state.changing,
                isSaveEnabled = !state.changing
        )
    }
}
