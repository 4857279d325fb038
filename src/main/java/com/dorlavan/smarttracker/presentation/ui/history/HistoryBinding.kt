/*
 * Connects the history screen to its two features. The fragment's UI events go to both the main
 * feature and the history feature, and the fragment receives a view model built from the latest
 * states of both. The history feature's news goes to a separate listener.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.common.extensions.combineLatest
import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class HistoryBinding @Inject constructor(
    fragment: HistoryFragment,
    private val mMainFeature: MainFeature,
    private val mHistoryFeature: HistoryFeature,
    private val mHistoryNewsListener: HistoryNewsListener
) : BaseBinding<HistoryFragment>(fragment, mHistoryFeature) {

    override fun bindToStartStopLifecycle(fragment: HistoryFragment, binder: Binder) {
        binder.run {
            bind(fragment to mMainFeature using HistoryUIEventToMainFeatureTransformer())
            bind(fragment to mHistoryFeature using HistoryUIEventTransformer())
            // distinctUntilChanged drops any combined value equal to the one just before it, so
            // the fragment is not re-rendered when nothing has changed.
            bind(Observable.wrap(combineLatest(mHistoryFeature, mMainFeature)).distinctUntilChanged() to fragment using HistoryViewModelTransformer())
        }
    }

    override fun bindToCreateDestroyLifecycle(fragment: HistoryFragment, binder: Binder) {
        binder.run {
            bind(mHistoryFeature.news to mHistoryNewsListener)
        }
    }
}
