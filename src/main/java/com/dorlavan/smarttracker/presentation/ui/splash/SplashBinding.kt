/*
 * Wires the splash screen's parts through an MVICore Binder, turning fragment events into feature
 * wishes, feature states into view models, and feature news into navigation.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class SplashBinding @Inject constructor(
        fragment: SplashFragment,
        private val mSplashFeature: SplashFeature,
        private val mSplashNewsListener: SplashNewsListener
) : BaseBinding<SplashFragment>(fragment, mSplashFeature) {

    override fun bindToStartStopLifecycle(fragment: SplashFragment, binder: Binder) {
        // Events are mapped to wishes on the way in.
        binder.bind(fragment to mSplashFeature using SplashUIEventTransformer())
        binder.bind(mSplashFeature to fragment using SplashViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: SplashFragment, binder: Binder) {
        // News is bound in the create–destroy method, apart from the event and state links.
        binder.bind(mSplashFeature.news to mSplashNewsListener)
    }
}
