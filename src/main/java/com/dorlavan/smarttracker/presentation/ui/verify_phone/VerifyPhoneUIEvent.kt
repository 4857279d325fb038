/*
 * Sealed set of user actions on the phone-verification screen, so any when over it, such as the
 * one in VerifyPhoneUIEventTransformer, must cover every event.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class VerifyPhoneUIEvent : BaseUIEvent {
    /**
     * Carries the restore flag and phone details that become StartTimer's arguments.
     */
    class OnResume(
        val isRestore: Boolean,
        val passport: String,
        val phoneCode: PhoneCode,
        val phoneNumber: String
    ) : VerifyPhoneUIEvent()

    object OnPause : VerifyPhoneUIEvent()
    object OnRepeatClick : VerifyPhoneUIEvent()
    class OnCodeChanged(val code: String) : VerifyPhoneUIEvent()
    object OnDialogDismiss: VerifyPhoneUIEvent()
}
