/*
 * Events the edit-profile screen emits: objects for actions that carry no data, and classes that
 * carry the new value of one field, which the event transformer maps one-to-one to feature wishes.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class EditProfileUIEvent : BaseUIEvent {
    object OnResume : EditProfileUIEvent()
    object OnSaveClick : EditProfileUIEvent()
    class OnPassportChanged(val passport: String) : EditProfileUIEvent()
    class OnNameChanged(val name: String) : EditProfileUIEvent()
    class OnSurnameChanged(val surname: String) : EditProfileUIEvent()
    class OnSecondNameChanged(val secondName: String) : EditProfileUIEvent()
    class OnPhoneCodeChanged(val phoneCode: PhoneCode) : EditProfileUIEvent()
    class OnPhoneNumberChanged(val phoneNumber: String) : EditProfileUIEvent()
    object OnPhoneVerifyClick : EditProfileUIEvent()
}
