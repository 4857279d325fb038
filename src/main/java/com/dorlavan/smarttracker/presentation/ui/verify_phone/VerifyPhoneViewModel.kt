/*
 * Flat, display-ready state of the phone-verification screen, built from the feature state by
 * VerifyPhoneViewModelTransformer.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

/**
 * Being a data class gives it value equality.
 */
data class VerifyPhoneViewModel(
    val code: String,
    val isCodeEnabled: Boolean,
    val isCodeVerified: Boolean,
    val isCodeError10Visible: Boolean,
    val isCodeError12Visible: Boolean,
    val isCodeError13Visible: Boolean,
    val repeatTimer: Long,
    val isRepeatTimerVisible: Boolean,
    val isRepeatEnabled: Boolean,
    val isRepeatVisible: Boolean
) : BaseViewModel
