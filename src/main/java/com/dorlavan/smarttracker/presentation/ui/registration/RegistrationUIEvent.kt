/*
 * Every action the registration screen reports. Field changes carry the new value, while resume
 * and the two clicks carry nothing and are singletons.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class RegistrationUIEvent : BaseUIEvent {
    object OnResume : RegistrationUIEvent()
    class OnPassportChanged(val passport: String) : RegistrationUIEvent()
    /**
     * Carries a PhoneCode model rather than raw text.
     */
    class OnPhoneCodeChanged(val phoneCode: PhoneCode) : RegistrationUIEvent()
    class OnPhoneNumberChanged(val phoneNumber: String) : RegistrationUIEvent()
    class OnAgreementCheckedChanged(val isChecked: Boolean) : RegistrationUIEvent()
    object OnCodeSendingClick : RegistrationUIEvent()
    class OnPasswordChanged(val password: String) : RegistrationUIEvent()
    object OnStartClick : RegistrationUIEvent()
}
