/*
 * Binds this fragment instance and makes the feature and news listener one instance per scope, so
 * AuthorizationBinding shares them.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import toothpick.config.Module

class AuthorizationModule(fragment: AuthorizationFragment) : Module() {

    init {
        bind(AuthorizationFragment::class.java).toInstance(fragment)
        bind(AuthorizationFeature::class.java).singletonInScope()
        bind(AuthorizationNewsListener::class.java).singletonInScope()
    }
}
