/*
 * Converts each edit-profile UI event into exactly one feature wish. The when is used as an
 * expression over the sealed event class, so a new event needs a branch here before the code
 * compiles.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.common.PhoneUtil
import com.riningan.util.Logger

class EditProfileUIEventTransformer : (EditProfileUIEvent) -> EditProfileFeature.Wish {
    override fun invoke(event: EditProfileUIEvent): EditProfileFeature.Wish {
        Logger.debug("event", "$event")
        // Only the phone number is normalised, through PhoneUtil, before it reaches the feature;
        // all other text fields pass through unchanged.
        return when (event) {
            // Every OnResume event asks for the profile again.
            EditProfileUIEvent.OnResume -> EditProfileFeature.Wish.GetProfile
            EditProfileUIEvent.OnSaveClick -> EditProfileFeature.Wish.Save
            is EditProfileUIEvent.OnPassportChanged -> EditProfileFeature.Wish.ChangePassport(event.passport)
            is EditProfileUIEvent.OnNameChanged -> EditProfileFeature.Wish.ChangeName(event.name)
            is EditProfileUIEvent.OnSurnameChanged -> EditProfileFeature.Wish.ChangeSurname(event.surname)
            is EditProfileUIEvent.OnSecondNameChanged -> EditProfileFeature.Wish.ChangeSecondName(event.secondName)
            is EditProfileUIEvent.OnPhoneCodeChanged -> EditProfileFeature.Wish.ChangePhoneCode(event.phoneCode)
            is EditProfileUIEvent.OnPhoneNumberChanged -> EditProfileFeature.Wish.ChangePhone(PhoneUtil.getClearedPhoneNumber(event.phoneNumber))
            EditProfileUIEvent.OnPhoneVerifyClick -> EditProfileFeature.Wish.VerifyPhone
        }
    }
}
