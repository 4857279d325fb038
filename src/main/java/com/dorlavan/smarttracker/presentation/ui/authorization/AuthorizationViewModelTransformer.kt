/*
 * Turns feature state into the screen's view model, locking both fields and the login button while
 * a login is in progress.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import com.riningan.util.Logger

class AuthorizationViewModelTransformer : (AuthorizationFeature.State) -> AuthorizationViewModel {

    override fun invoke(state: AuthorizationFeature.State): AuthorizationViewModel {
        Logger.debug("state", state.toString())
        return AuthorizationViewModel(
            passport = state.passport,
            isPassportEnabled = !state.loginStarting,
            password = state.password,
            isPasswordEnabled = !state.loginStarting,
            isErrorVisible = state.loginError4,
            isLoginEnabled = !state.loginStarting
        )
    }
}
