/*
 * Wires RouteFeature to its fragment and news listener through the Binder that BaseBinding
 * supplies, split across two lifecycle hooks. In the start/stop hook, fragment events reach the
 * feature through RouteUIEventTransformer and state comes back through RouteViewModelTransformer,
 * while the create/destroy hook sends feature news to RouteNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui.route

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class RouteBinding @Inject constructor(
    fragment: RouteFragment,
    private val mRouteFeature: RouteFeature,
    private val mRouteNewsListener: RouteNewsListener
) : BaseBinding<RouteFragment>(fragment, mRouteFeature) {

    override fun bindToCreateDestroyLifecycle(
        fragment: RouteFragment,
        binder: Binder
    ) {
        binder.bind(mRouteFeature.news to mRouteNewsListener)
    }

    override fun bindToStartStopLifecycle(
        fragment: RouteFragment,
        binder: Binder
    ) {
        binder.bind(fragment to mRouteFeature using RouteUIEventTransformer())
        binder.bind(mRouteFeature to fragment using RouteViewModelTransformer())
    }

}
