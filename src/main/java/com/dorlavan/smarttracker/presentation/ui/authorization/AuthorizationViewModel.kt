/*
 * Immutable render state of the authorization screen: field texts, which controls are enabled, and
 * whether the error shows.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class AuthorizationViewModel(
    val passport: String,
    val isPassportEnabled: Boolean,
    val password: String,
    val isPasswordEnabled: Boolean,
    val isErrorVisible: Boolean,
    val isLoginEnabled: Boolean
) : BaseViewModel
