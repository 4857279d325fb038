/*
 * Connects the change-status dialog to its feature with mvicore binders. UI events become wishes
 * through the UI event transformer. Feature state comes back to the dialog as view models. Feature
 * news goes to the news listener.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class ChangeStatusBinding @Inject constructor(
    fragment: ChangeStatusDialog,
    private val mChangeStatusFeature: ChangeStatusFeature,
    private val mChangeStatusNewsListener: ChangeStatusNewsListener
) : BaseBinding<ChangeStatusDialog>(fragment, mChangeStatusFeature) {

    override fun bindToStartStopLifecycle(fragment: ChangeStatusDialog, binder: Binder) {
        binder.bind(fragment to mChangeStatusFeature using ChangeStatusUIEventTransformer())
        // distinctUntilChanged skips re-rendering when the feature emits a state equal to the
        // previous one.
        binder.bind(
            Observable.wrap(mChangeStatusFeature).distinctUntilChanged() to
                    fragment using ChangeStatusViewModelTransformer()
        )
    }

    override fun bindToCreateDestroyLifecycle(fragment: ChangeStatusDialog, binder: Binder) {
        // News is bound in the create/destroy hook rather than start/stop, so it has its own
        // binding lifetime apart from UI events and state.
        binder.bind(mChangeStatusFeature.news to mChangeStatusNewsListener)
    }
}
