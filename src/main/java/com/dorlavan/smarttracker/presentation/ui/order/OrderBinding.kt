/*
 * Connects the order fragment and its feature with MVICore bindings, in two lifecycle groups. In
 * the start/stop group, fragment UI events become feature wishes and feature states become view
 * models. In the create/destroy group, one-off news goes to the listener.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class OrderBinding @Inject constructor(fragment: OrderFragment,
                                       private val mOrderFeature: OrderFeature,
                                       private val mOrderNewsListener: OrderNewsListener)
    : BaseBinding<OrderFragment>(fragment, mOrderFeature) {

    override fun bindToStartStopLifecycle(fragment: OrderFragment, binder: Binder) {
        binder.bind((fragment to mOrderFeature) using OrderUIEventTransformer())
        // The feature is wrapped as its state stream, and distinctUntilChanged drops a state equal
        // to the previous one, so the fragment is not re-rendered with unchanged data.
        binder.bind((Observable.wrap(mOrderFeature).distinctUntilChanged() to fragment) using OrderViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: OrderFragment, binder: Binder) {
        binder.bind(mOrderFeature.news to mOrderNewsListener)
    }
}
