/*
 * Hands the fullscreen fragment to the base binding with null as its second argument; neither
 * lifecycle hook adds any connection to the binder.
 */
package com.dorlavan.smarttracker.presentation.ui.fullscreen

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder

import javax.inject.Inject

class FullscreenBinding @Inject constructor(fragment: FullscreenFragment) : BaseBinding<FullscreenFragment>(fragment, null) {
    override fun bindToStartStopLifecycle(fragment: FullscreenFragment, binder: Binder) = Unit

    override fun bindToCreateDestroyLifecycle(fragment: FullscreenFragment, binder: Binder) = Unit
}
