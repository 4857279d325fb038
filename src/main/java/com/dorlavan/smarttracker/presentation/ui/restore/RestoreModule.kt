/*
 * Declares the restore screen's injection scope: the given fragment is bound as an instance, while
 * the feature, news listener and phone verification feature each get one instance per scope.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import toothpick.config.Module

class RestoreModule(fragment: RestoreFragment) : Module() {
    init {
        bind(RestoreFragment::class.java)
                .toInstance(fragment)

        bind(RestoreFeature::class.java)
                .singletonInScope()

        bind(RestoreNewsListener::class.java)
                .singletonInScope()

        bind(VerifyPhoneFeature::class.java)
                .singletonInScope()
    }
}
