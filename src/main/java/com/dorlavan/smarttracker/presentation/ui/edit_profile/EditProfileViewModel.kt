/*
 * Immutable snapshot of what the edit-profile screen shows: entered texts, the phone-code list
 * with a selected index, and flags for enabled controls and visible errors.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

/**
 * selectedPhoneCodeIndex points into phoneCodes and can be -1; phoneNumber arrives already
 * formatted.
 */
data class EditProfileViewModel(
    val isSaveEnabled: Boolean,
    val passport: String,
    val surname: String,
    val name: String,
    val secondName: String,
    val phoneCodes: List<PhoneCode>,
    val selectedPhoneCodeIndex: Int,
    val phoneNumber: String,
    val isPhoneCodeEnabled: Boolean,
    val isPhoneNumberEnabled: Boolean,
    val isPhoneMenuEnabled: Boolean,
    val isPhoneMenuVisible: Boolean,
    val isPhoneCodeSendError7Visible: Boolean,
    val isPhoneSaveErrorNotVerifiedVisible: Boolean,
    val isPhoneSaveError14Visible: Boolean,
) : BaseViewModel
