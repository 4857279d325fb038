/*
 * Logs each registration event, then maps it one to one onto a feature wish. The when is
 * exhaustive over the sealed class, so a newly added event fails to compile until it is mapped
 * here.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.common.PhoneUtil
import com.riningan.util.Logger

class RegistrationUIEventTransformer : Function1<RegistrationUIEvent, RegistrationFeature.Wish> {
    override fun invoke(event: RegistrationUIEvent): RegistrationFeature.Wish {
        Logger.debug("event", event.toString())

        // Only the phone number is changed on the way, passing through
        // PhoneUtil.getClearedPhoneNumber first. Every other value is forwarded unchanged.
        return when (event) {
            // Every resume asks the feature for phone codes.
            RegistrationUIEvent.OnResume -> RegistrationFeature.Wish.GetPhoneCodes
            is RegistrationUIEvent.OnPassportChanged -> RegistrationFeature.Wish.ChangePassport(
                event.passport
            )
            is RegistrationUIEvent.OnPhoneCodeChanged -> RegistrationFeature.Wish.ChangePhoneCode(
                event.phoneCode
            )
            is RegistrationUIEvent.OnPhoneNumberChanged -> RegistrationFeature.Wish.ChangePhoneNumber(
                PhoneUtil.getClearedPhoneNumber(
                    event.phoneNumber
                )
            )
            is RegistrationUIEvent.OnAgreementCheckedChanged -> RegistrationFeature.Wish.ChangeAgreementChecked(
                event.isChecked
            )
            // Clicks carry no data, so their wishes hold none either.
            RegistrationUIEvent.OnCodeSendingClick -> RegistrationFeature.Wish.SendCode
            is RegistrationUIEvent.OnPasswordChanged -> RegistrationFeature.Wish.ChangePassword(
                event.password
            )
            RegistrationUIEvent.OnStartClick -> RegistrationFeature.Wish.Registration
        }
    }
}
