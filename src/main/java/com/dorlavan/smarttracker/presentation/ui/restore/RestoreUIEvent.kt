/*
 * Lists every user action the restore screen can report. Each one is later turned into exactly one
 * feature wish.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class RestoreUIEvent : BaseUIEvent {
    /**
     * Singleton events carry no data, while the others carry the raw value typed or picked.
     */
    object OnResume : RestoreUIEvent()
    class OnPassportChanged(val passport: String) : RestoreUIEvent()
    class OnPhoneCodeChanged(val phoneCode: PhoneCode) : RestoreUIEvent()
    class OnPhoneNumberChanged(val phoneNumber: String) : RestoreUIEvent()
    object OnCodeSendingClick : RestoreUIEvent()
    class OnPasswordChanged(val password: String) : RestoreUIEvent()
    object OnSaveClick : RestoreUIEvent()
}
