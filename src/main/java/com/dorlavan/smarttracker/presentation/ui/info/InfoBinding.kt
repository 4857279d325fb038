/*
 * Wires the info screen's MVI loop: clicks become feature wishes, feature states become fragment
 * view models, and feature news goes to the navigation listener.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class InfoBinding @Inject constructor(
    fragment: InfoFragment,
    private val mInfoFeature: InfoFeature,
    private val mInfoNewsListener: InfoNewsListener,
) : BaseBinding<InfoFragment>(fragment, mInfoFeature) {
    override fun bindToStartStopLifecycle(fragment: InfoFragment, binder: Binder) {
        binder.bind(fragment to mInfoFeature using InfoUIEventTransformer())
        binder.bind(mInfoFeature to fragment using InfoViewModelTransformer())
    }

    /**
     * News is bound in the create/destroy binder, separately from the two UI bindings in the
     * start/stop binder.
     */
    override fun bindToCreateDestroyLifecycle(fragment: InfoFragment, binder: Binder) {
        binder.bind(mInfoFeature.news to mInfoNewsListener)
    }
}
