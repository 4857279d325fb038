/*
 * Wires the remove-route-photo dialog to its feature through an mvicore Binder. UI events go from
 * the dialog into the feature, and feature states come back to the dialog as view models. News
 * from the feature goes to a separate listener, bound in a different hook from the other two.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class RemoveRoutePhotoBinding @Inject constructor(
    fragment: RemoveRoutePhotoDialog,
    private val mRemoveRoutePhotoFeature: RemoveRoutePhotoFeature,
    private val mRemoveRoutePhotoNewsListenerOfRemoveRoutePhotoFeature: RemoveRoutePhotoNewsListener,
) : BaseBinding<RemoveRoutePhotoDialog>(fragment, mRemoveRoutePhotoFeature) {

    override fun bindToStartStopLifecycle(fragment: RemoveRoutePhotoDialog, binder: Binder) {
        // The dialog's UI events are turned into feature input by the transformer.
        binder.bind(fragment to mRemoveRoutePhotoFeature using RemoveRoutePhotoUIEventTransformer())
        // distinctUntilChanged drops any state equal to the previous one, so the dialog is not
        // sent a repeated view model.
        binder.bind(
            Observable.wrap(mRemoveRoutePhotoFeature)
                .distinctUntilChanged() to fragment using RemoveRoutePhotoViewModelTransformer(),
        )
    }

    override fun bindToCreateDestroyLifecycle(fragment: RemoveRoutePhotoDialog, binder: Binder) {
        binder.bind(
            mRemoveRoutePhotoFeature.news to mRemoveRoutePhotoNewsListenerOfRemoveRoutePhotoFeature,
        )
    }
}
