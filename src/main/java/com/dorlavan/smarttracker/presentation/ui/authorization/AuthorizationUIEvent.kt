package com.dorlavan.smarttracker.presentation.ui.authorization

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

/**
 * Only the password-carrying events override toString, so any new event holding a password needs
 * the same masking.
 */
sealed class AuthorizationUIEvent : BaseUIEvent {
    data class OnPassportChange(val passport: String) : AuthorizationUIEvent()

    data class OnPasswordChange(val password: String) : AuthorizationUIEvent() {
        // Events are logged, so the password is masked
        override fun toString(): String = "OnPasswordChange(password=***)"
    }

    data class OnLoginClick(val passport: String, val password: String) : AuthorizationUIEvent() {
        // Events are logged, so the password is masked
        override fun toString(): String = "OnLoginClick(passport=$passport, password=***)"
    }
}
