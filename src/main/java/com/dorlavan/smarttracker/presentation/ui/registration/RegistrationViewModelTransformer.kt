/*
 * Maps RegistrationFeature.State to a RegistrationViewModel by logging the state and then deriving
 * each display field from it. Passport and phone inputs lock while a code is sending or once the
 * phone is verified. Password and Start appear only after verification.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.common.PhoneUtil
import com.riningan.util.Logger

class RegistrationViewModelTransformer : (RegistrationFeature.State) -> RegistrationViewModel {

	override fun invoke(state: RegistrationFeature.State): RegistrationViewModel {
		Logger.debug("state", state.toString())
		// The index matches the chosen code by id, else the default entry; with [A, B(default)]
		// and no choice it is 1. Code send needs agreement, a passport, 10+ raw phone characters
		// and no verification. Start needs a 2+ character password.
		return RegistrationViewModel(
			passport = state.passport,
			isPassportVerified = state.codeSendSuccess,
			isPassportEnabled = !state.codeSending && !state.phoneVerified,
			isPassportErrorVisible = state.codeSendError6,
			phoneCodes = state.phoneCodes,
			selectedPhoneCodeIndex = state.phoneCode?.let { phoneCode -> state.phoneCodes.indexOfFirst { it.id == phoneCode.id } }
				?: state.phoneCodes.indexOfFirst { it.isDefault },
			phoneNumber = PhoneUtil.getFormattedPhoneNumber(state.phoneNumber),
			isPhoneVerified = state.codeSendSuccess,
			isPhoneEnabled = !state.codeSending && !state.phoneVerified,
			isPhoneErrorVisible = state.codeSendError7,
			password = state.password,
			isPasswordEnabled = !state.registrationStarting,
			isPasswordVisible = state.phoneVerified,
			isAgreementChecked = state.agreementChecked,
			isAgreementEnabled = !state.codeSending && !state.registrationStarting,
			isCodeSendVisible = state.agreementChecked && state.passport.isNotEmpty() && state.phoneNumber.length >= 10 && !state.phoneVerified,
			isCodeSendEnabled = !state.codeSending,
			isStartVisible = state.phoneVerified,
			isStartEnabled = !state.registrationStarting && state.agreementChecked && state.password.length > 1,
		)
	}
}
