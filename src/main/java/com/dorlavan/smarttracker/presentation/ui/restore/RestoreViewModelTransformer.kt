/*
 * Turns each RestoreFeature.State into a RestoreViewModel for the restore screen, logging the
 * state first. Every field is recomputed from the state on each call, so the view model keeps
 * nothing from earlier states. Passport and phone inputs lock while a code is sending or once the
 * phone is verified, and the password and save controls appear only after verification.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.common.PhoneUtil
import com.riningan.util.Logger

class RestoreViewModelTransformer : Function1<RestoreFeature.State, RestoreViewModel> {

    override fun invoke(state: RestoreFeature.State): RestoreViewModel {
        Logger.debug("state", "$state")
        // isPassportEnabled and isPhoneEnabled share one condition: both go false while a code is
        // sending or once the phone is verified. isCodeSendVisible checks the raw phoneNumber
        // length (at least 10), not the formatted one.
        return RestoreViewModel(
            passport = state.passport,
            isPassportVerified = state.codeSendSuccess,
            isPassportEnabled = !state.codeSending && !state.phoneVerified,
            isPassportErrorVisible = state.codeSendError6,
            phoneCodes = state.phoneCodes,
            selectedPhoneCodeIndex = state.let {
                // With no chosen code, the entry marked default is selected; indexOfFirst returns
                // -1 when nothing matches, for example an empty list or no default entry.
                if (it.phoneCode == null) {
                    it.phoneCodes.indexOfFirst { code -> code.isDefault }
                } else {
                    // Matching by id finds the entry even when phoneCode is a different instance
                    // from the list item.
                    it.phoneCodes.indexOfFirst { code -> code.id == it.phoneCode.id }
                }
            },
            phoneNumber = PhoneUtil.getFormattedPhoneNumber(state.phoneNumber),
            isPhoneVerified = state.codeSendSuccess,
            isPhoneEnabled = !state.codeSending && !state.phoneVerified,
            isPhoneErrorVisible = state.codeSendError7,
            password = state.password,
            isPasswordEnabled = !state.restoreStarting,
            isPasswordVisible = state.phoneVerified,
            isCodeSendVisible = (
                state.passport.isNotEmpty()
                    && state.phoneNumber.length >= 10
                    && !state.phoneVerified
                ),
            isCodeSendEnabled = !state.codeSending,
            isSaveVisible = state.phoneVerified,
            isSaveEnabled = (!state.restoreStarting && state.password.length > 1)
        )
    }
}
