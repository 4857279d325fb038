/*
 * Connects the error screen to its feature: fragment UI events become wishes through
 * ErrorUIEventTransformer, feature state returns as view models through ErrorViewModelTransformer,
 * and feature news goes to ErrorNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class ErrorBinding @Inject constructor(
    fragment: ErrorFragment,
    private val mErrorFeature: ErrorFeature,
    private val mErrorNewsListener: ErrorNewsListener
) : BaseBinding<ErrorFragment>(fragment, mErrorFeature) {
    override fun bindToStartStopLifecycle(fragment: ErrorFragment, binder: Binder) {
        binder.bind(fragment to mErrorFeature using ErrorUIEventTransformer())
        // distinctUntilChanged drops a state equal to the previous one, so the fragment re-renders
        // only on real changes.
        binder.bind(
            Observable.wrap(mErrorFeature).distinctUntilChanged() to fragment using ErrorViewModelTransformer()
        )
    }

    override fun bindToCreateDestroyLifecycle(fragment: ErrorFragment, binder: Binder) {
        binder.bind(mErrorFeature.news to mErrorNewsListener)
    }
}
