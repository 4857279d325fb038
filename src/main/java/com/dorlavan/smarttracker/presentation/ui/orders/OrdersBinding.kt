/*
 * Connects the orders screen to its two features: fragment UI events go through separate
 * transformers to both the main feature and the orders feature, and the combined output of both
 * features goes back to the fragment as a view model. The orders feature's news goes to a news
 * listener.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.common.extensions.combineLatest
import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class OrdersBinding @Inject constructor(
    fragment: OrdersFragment,
    private val mMainFeature: MainFeature,
    private val mOrdersFeature: OrdersFeature,
    private val mOrdersNewsListener: OrdersNewsListener) : BaseBinding<OrdersFragment>(fragment, mOrdersFeature) {

    override fun bindToStartStopLifecycle(fragment: OrdersFragment, binder: Binder) {
        binder.bind(fragment to mMainFeature using OrdersUIEventToMainFeatureTransformer())
        binder.bind(fragment to mOrdersFeature using OrdersUIEventTransformer())
        // distinctUntilChanged drops a combined value equal to the previous one, so the fragment
        // is not handed the same view model twice in a row.
        binder.bind(Observable.wrap(combineLatest(mOrdersFeature, mMainFeature))
            .distinctUntilChanged() to fragment using OrdersViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: OrdersFragment, binder: Binder) {
        binder.bind(mOrdersFeature.news to mOrdersNewsListener)
    }
}
