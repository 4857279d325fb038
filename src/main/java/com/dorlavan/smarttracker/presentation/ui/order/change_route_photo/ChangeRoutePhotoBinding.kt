/*
 * Wires the change-route-photo dialog to its feature. UI events go through the event transformer
 * into the feature, and feature news goes to the news listener. The two connections are made in
 * separate lifecycle hooks inherited from BaseBinding.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class ChangeRoutePhotoBinding @Inject constructor(
    fragment: ChangeRoutePhotoDialog,
    private val mChangeRoutePhotoFeature: ChangeRoutePhotoFeature,
    private val mChangeRoutePhotoNewsListener: ChangeRoutePhotoNewsListener
) : BaseBinding<ChangeRoutePhotoDialog>(fragment, mChangeRoutePhotoFeature) {

    override fun bindToStartStopLifecycle(fragment: ChangeRoutePhotoDialog, binder: Binder) {
        // Dialog events reach the feature through this connection, made in the start-stop hook.
        // The transformer decides which events become wishes.
        binder.bind(fragment to mChangeRoutePhotoFeature using ChangeRoutePhotoUIEventTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: ChangeRoutePhotoDialog, binder: Binder) {
        // News is bound in the create-destroy hook, apart from the UI event connection.
        binder.bind(mChangeRoutePhotoFeature.news to mChangeRoutePhotoNewsListener)
    }
}
