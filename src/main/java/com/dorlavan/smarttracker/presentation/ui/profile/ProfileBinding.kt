/*
 * Wires the profile fragment to its features through an MVICore Binder, split by lifecycle. While
 * the fragment is started, its UI events go to both the main feature and the profile feature, each
 * through its own transformer. The latest states of both features are combined, repeated pairs are
 * dropped, and the result is turned into a ProfileViewModel for the fragment. From creation to
 * destruction, profile feature news goes to the news listener.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import com.dorlavan.smarttracker.common.extensions.combineLatest
import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class ProfileBinding @Inject constructor(
    fragment: ProfileFragment,
    private val mMainFeature: MainFeature,
    private val mProfileFeature: ProfileFeature,
    private val mProfileNewsListener: ProfileNewsListener
) : BaseBinding<ProfileFragment>(
    fragment,
    mProfileFeature
) {

    override fun bindToStartStopLifecycle(fragment: ProfileFragment, binder: Binder) {
        binder.bind(
            using(
                fragment to mMainFeature,
                ProfileUIEventToMainFeatureTransformer()
            )
        )
        binder.bind(
            using(
                fragment to mProfileFeature,
                ProfileUIEventTransformer()
            )
        )
        binder.bind(
            using(
                Observable.wrap(mProfileFeature combineLatest mMainFeature).distinctUntilChanged() to fragment,
                ProfileViewModelTransformer()
            )
        )
    }

    override fun bindToCreateDestroyLifecycle(fragment: ProfileFragment, binder: Binder) {
        binder.bind(mProfileFeature.news to mProfileNewsListener)
    }
}
