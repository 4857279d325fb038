/*
 * Wires the notifications screen to its feature. Fragment UI events go through
 * NotificationsUIEventTransformer into the feature, and feature state returns through
 * NotificationsViewModelTransformer to the fragment. Feature news goes to
 * NotificationsNewsListener in the create/destroy hook, separately from the two UI links bound in
 * the start/stop hook.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class NotificationsBinding @Inject constructor(
    fragment: NotificationsFragment,
    private val mNotificationsFeature: NotificationsFeature,
    private val mNotificationsNewsListener: NotificationsNewsListener
) : BaseBinding<NotificationsFragment>(fragment, mNotificationsFeature) {

    override fun bindToStartStopLifecycle(fragment: NotificationsFragment, binder: Binder) {
        binder.bind(fragment to mNotificationsFeature using NotificationsUIEventTransformer())
        binder.bind(mNotificationsFeature to fragment using NotificationsViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: NotificationsFragment, binder: Binder) {
        binder.bind(mNotificationsFeature.news to mNotificationsNewsListener)
    }
}
