/*
 * Logs the feature state and derives the screen model from it. Verification success disables code
 * input and hides the repeat controls, and the repeat timer decides the repeat button.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.riningan.util.Logger

class VerifyPhoneViewModelTransformer :
    (VerifyPhoneFeature.State) -> VerifyPhoneViewModel {
    override fun invoke(state: VerifyPhoneFeature.State): VerifyPhoneViewModel {
        Logger.debug("state", state.toString())
        return VerifyPhoneViewModel(
            code = state.code,
            isCodeEnabled = !state.codeVerifySuccess,
            isCodeVerified = state.codeVerifySuccess,
            isCodeError10Visible = state.codeVerifyError10,
            isCodeError12Visible = state.codeVerifyError12,
            isCodeError13Visible = state.codeVerifyError13,
            repeatTimer = state.codeSendRepeatTimer,
            isRepeatTimerVisible = state.codeSendRepeatTimer != 0L && !state.codeVerifySuccess,
            isRepeatEnabled = (state.codeSendRepeatTimer == 0L),
            isRepeatVisible = !state.codeVerifySuccess
        )
    }
}
