/*
 * Connects the restore screen to its feature: UI events go from the fragment into the feature
 * while the fragment is started, states come back to it as view models, and news reaches the
 * listener from creation to destruction.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class RestoreBinding @Inject constructor(
    fragment: RestoreFragment,
    private val mRestoreFeature: RestoreFeature,
    private val mRestoreNewsListener: RestoreNewsListener
) : BaseBinding<RestoreFragment>(fragment, mRestoreFeature) {

    override fun bindToStartStopLifecycle(fragment: RestoreFragment, binder: Binder) {
        binder.bind(fragment to mRestoreFeature using RestoreUIEventTransformer())
        // distinctUntilChanged drops a state equal to the previous one, so the fragment is not
        // re-rendered for no change.
        binder.bind(Observable.wrap(mRestoreFeature).distinctUntilChanged() to fragment using RestoreViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: RestoreFragment, binder: Binder) {
        binder.bind(mRestoreFeature.news to mRestoreNewsListener)
    }
}
