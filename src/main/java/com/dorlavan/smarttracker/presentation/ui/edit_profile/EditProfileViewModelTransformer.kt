/*
 * Maps a feature State to an EditProfileViewModel as a plain function value. Texts pass through,
 * the phone number is formatted, the chosen phone code becomes a list index, and sending or
 * verification booleans become enable and visibility flags.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.common.PhoneUtil
import com.riningan.util.Logger

class EditProfileViewModelTransformer : (EditProfileFeature.State) -> EditProfileViewModel {
    override fun invoke(state: EditProfileFeature.State): EditProfileViewModel {
        Logger.debug("state", state.toString())
        return with(state) {
            EditProfileViewModel(
                isSaveEnabled = profileGetSuccess,
                passport = passport,
                surname = surname,
                name = name,
                secondName = secondName,
                phoneCodes = phoneCodes,
                // Selected code if any, otherwise the default one; -1 when none matches
                selectedPhoneCodeIndex = phoneCode?.let {
                    // If phoneCode is set but absent from phoneCodes, indexOfFirst yields -1
                    // rather than null, so the default is not used; e.g. id 5 against list ids 1
                    // and 2 gives -1.
                    phoneCodes.indexOfFirst { phoneCode -> phoneCode.id == it.id }
                } ?: phoneCodes.indexOfFirst { it.isDefault },
                phoneNumber = PhoneUtil.getFormattedPhoneNumber(phoneNumber),
                isPhoneCodeEnabled = phoneCodeSending.not(),
                isPhoneNumberEnabled = phoneCodeSending.not(),
                isPhoneMenuEnabled = phoneCodeSending.not(),
                isPhoneMenuVisible = phoneVerified.not(),
                isPhoneCodeSendError7Visible = phoneCodeSendError7,
                isPhoneSaveErrorNotVerifiedVisible = saveErrorPhoneNotVerified,
                isPhoneSaveError14Visible = saveError14,
            )
        }
    }
}
