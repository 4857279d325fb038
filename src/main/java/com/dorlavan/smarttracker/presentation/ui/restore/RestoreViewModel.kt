/*
 * Immutable snapshot of everything the restore screen renders: field values, the phone code list
 * with a selected index, and the visibility and enabled state of each input and button. Each
 * change yields a new copy, and being a data class gives the view value equality between states.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

/**
 * selectedPhoneCodeIndex is read against phoneCodes, so the two must come from the same state.
 */
data class RestoreViewModel(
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
        val isCodeSendVisible: Boolean,
        val isCodeSendEnabled: Boolean,
        val isSaveVisible: Boolean,
        val isSaveEnabled: Boolean) : BaseViewModel
