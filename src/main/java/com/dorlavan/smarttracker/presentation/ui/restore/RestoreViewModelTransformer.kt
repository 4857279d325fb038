package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.common.PhoneUtil
import com.riningan.util.Logger

/**
 * Maps feature state to the view model; view-model fields are derived here, never stored in the
 * state.
 */
class RestoreViewModelTransformer : Function1<RestoreFeature.State, RestoreViewModel> {

    override fun invoke(state: RestoreFeature.State): RestoreViewModel {
        Logger.debug("state", "$state")
        // canSendCode and continueEnabled share one condition: both go false while a code is
        // sending or once the phone is verified. canRestore checks the raw phoneNumber length (at
        // least 10), not the formatted one.
        return RestoreViewModel(
            passport = state.passport,
            success = state.codeSendSuccess,
            canSendCode = !state.codeSending && !state.phoneVerified,
            codeSendError6 = state.codeSendError6,
            phoneCodeList = state.phoneCodes,
            phoneCodeIndex = state.let {
                // indexOfFirst yields -1 when no entry matches, including an empty code list.
                if (it.phoneCode == null) {
                    it.phoneCodes.indexOfFirst { code -> code.isDefault }
                } else {
                    it.phoneCodes.indexOfFirst { code -> code.id == it.phoneCode.id }
                }
            },
            phoneNumber = PhoneUtil.getFormattedPhoneNumber(state.phoneNumber),
            codeSendSuccess = state.codeSendSuccess,
            continueEnabled = !state.codeSending && !state.phoneVerified,
            codeSendError7 = state.codeSendError7,
            password = state.password,
            nextEnabled = !state.restoreStarting,
            codeCheckSuccess = state.phoneVerified,
            canRestore = (
                state.passport.isNotEmpty()
                    && state.phoneNumber.length >= 10
                    && !state.phoneVerified
                ),
            navBackEnabled = !state.codeSending,
            fieldsEnabled = state.phoneVerified,
            nextCheckEnabled = (!state.restoreStarting && state.password.length > 1)
        )
    }
}
