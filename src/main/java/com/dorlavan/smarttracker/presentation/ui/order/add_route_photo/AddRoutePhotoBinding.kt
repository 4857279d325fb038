/*
 * Connects the add-route-photo dialog to its feature with MVICore binders. While the dialog is
 * started, its UI events flow into the feature and the feature's states flow back as view models.
 * From create to destroy, the feature's news goes to the news listener, so one-off events are not
 * tied to the started state.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class AddRoutePhotoBinding @Inject constructor(
    fragment: AddRoutePhotoDialog,
    private val mAddRoutePhotoFeature: AddRoutePhotoFeature,
    private val mAddRoutePhotoNewsListener: AddRoutePhotoNewsListener
) : BaseBinding<AddRoutePhotoDialog>(fragment, mAddRoutePhotoFeature) {
    override fun bindToStartStopLifecycle(fragment: AddRoutePhotoDialog, binder: Binder) {
        // Each UI event passes through AddRoutePhotoUIEventTransformer before it reaches the
        // feature.
        binder.bind(fragment to mAddRoutePhotoFeature using AddRoutePhotoUIEventTransformer())
        // distinctUntilChanged drops a state equal to the previous one, so the dialog is not
        // re-rendered for unchanged state.
        binder.bind(Observable.wrap(mAddRoutePhotoFeature)
            .distinctUntilChanged() to fragment using AddRoutePhotoViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: AddRoutePhotoDialog, binder: Binder) {
        binder.bind(mAddRoutePhotoFeature.news to mAddRoutePhotoNewsListener)
    }
}
