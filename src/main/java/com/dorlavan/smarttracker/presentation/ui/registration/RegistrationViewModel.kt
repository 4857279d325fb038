/*
 * Holds the immutable registration screen state: field text, per-field enabled, verified and error
 * flags, the phone code list with a selected index, and button visibility.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

/**
 * selectedPhoneCodeIndex is -1 when the transformer finds neither the chosen code nor a default
 * one in phoneCodes.
 */
data class RegistrationViewModel(
    val passport: String,
    val isPassportVerified: Boolean,
    val isPassportEnabled: Boolean,
    val isPassportErrorVisible: Boolean,
    val phoneCodes: List<PhoneCode>,
    val selectedPhoneCodeIndex: Int,
    val phoneNumber: String,
    val isPhoneVerified: Boolean,
    val isPhoneEnabled: Boolean,
    val isPhoneErrorVisible: Boolean,
    val password: String,
    val isPasswordEnabled: Boolean,
    val isPasswordVisible: Boolean,
    val isAgreementChecked: Boolean,
    val isAgreementEnabled: Boolean,
    val isCodeSendVisible: Boolean,
    val isCodeSendEnabled: Boolean,
    val isStartVisible: Boolean,
    val isStartEnabled: Boolean
) : BaseViewModel
