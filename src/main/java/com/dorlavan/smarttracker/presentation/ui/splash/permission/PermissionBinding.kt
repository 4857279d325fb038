/*
 * Routes the permission dialog's UI events to the splash feature. Each event passes through
 * PermissionUIEventTransformer, and the dialog calls setup on this binding from onCreate, before
 * any button can emit.
 */
package com.dorlavan.smarttracker.presentation.ui.splash.permission

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.dorlavan.smarttracker.presentation.ui.splash.SplashFeature
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import javax.inject.Inject

class PermissionBinding @Inject constructor(
    fragment: PermissionDialog,
    private val mSplashFeature: SplashFeature
) : BaseBinding<PermissionDialog>(fragment, null) {
    override fun bindToStartStopLifecycle(fragment: PermissionDialog, binder: Binder) {
        binder.bind(fragment to mSplashFeature using PermissionUIEventTransformer())
    }
}
