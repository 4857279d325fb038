/*
 * Maps each UI event one-to-one onto the feature's Wish after logging it. The when has no else
 * branch, so every new AuthorizationUIEvent subtype needs a branch here.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import com.riningan.util.Logger

class AuthorizationUIEventTransformer : (AuthorizationUIEvent) -> AuthorizationFeature.Wish {

    override fun invoke(event: AuthorizationUIEvent): AuthorizationFeature.Wish {
        // The logged text comes from the events' toString overrides, which mask the password.
        Logger.debug("event", event.toString())
        return when (event) {
            is AuthorizationUIEvent.OnPassportChange -> AuthorizationFeature.Wish.Passport(event.passport)
            is AuthorizationUIEvent.OnPasswordChange -> AuthorizationFeature.Wish.Password(event.password)
            is AuthorizationUIEvent.OnLoginClick -> AuthorizationFeature.Wish.Login(event.passport, event.password)
        }
    }
}
