/*
 * Logs each screen event, then maps it one-to-one onto a VerifyPhoneFeature wish, so the feature
 * never sees UI events directly. Resume starts the repeat timer, pause stops it, and dismissing
 * the dialog closes it. A repeat click asks for a new code to be sent, and code edits pass the
 * typed text through.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.Wish
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.Wish.ChangeCode
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.Wish.CloseTimer
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.Wish.SendCode
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.Wish.StartTimer
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.Wish.StopTimer
import com.riningan.util.Logger

class VerifyPhoneUIEventTransformer :
    (VerifyPhoneUIEvent) -> Wish {
    override fun invoke(event: VerifyPhoneUIEvent): Wish {
        Logger.debug("event", event.toString())
        // The when is an expression over a sealed class, so an event added without a branch here
        // fails to compile.
        return when (event) {
            is VerifyPhoneUIEvent.OnCodeChanged ->
                ChangeCode(event.code)
            VerifyPhoneUIEvent.OnDialogDismiss ->
                CloseTimer
            VerifyPhoneUIEvent.OnPause ->
                StopTimer
            VerifyPhoneUIEvent.OnRepeatClick -> SendCode
            is VerifyPhoneUIEvent.OnResume -> StartTimer(
                event.isRestore,
                event.passport,
                event.phoneCode,
                event.phoneNumber
            )
        }
    }
}
