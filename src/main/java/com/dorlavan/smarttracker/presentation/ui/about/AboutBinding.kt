/*
 * Wires the about screen to the shared MainFeature with two binder connections: fragment UI events
 * become feature wishes, and feature states become view models sent back to the fragment.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class AboutBinding @Inject constructor(
    fragment: AboutFragment,
    private val mMainFeature: MainFeature
) : BaseBinding<AboutFragment>(fragment, null) {

    override fun bindToStartStopLifecycle(fragment: AboutFragment, binder: Binder) {
        binder.bind(fragment to mMainFeature using AboutUIEventToMainFeatureTransformer())
        // distinctUntilChanged drops a state equal to the previous one, so the fragment is not
        // re-rendered when nothing changed.
        binder.bind(Observable.wrap(mMainFeature).distinctUntilChanged() to fragment using AboutViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: AboutFragment, binder: Binder) {
    }
}
