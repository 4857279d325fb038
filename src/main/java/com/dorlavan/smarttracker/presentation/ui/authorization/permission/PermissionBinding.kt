/*
 * Connects the permission dialog to the shared authorization feature, turning each dialog event
 * into an authorization wish through PermissionUIEventTransformer.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization.permission

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFeature
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import javax.inject.Inject

class PermissionBinding @Inject constructor(fragment: PermissionDialog, private val mAuthorizationFeature: AuthorizationFeature) :
    BaseBinding<PermissionDialog>(fragment, null) {

    override fun bindToStartStopLifecycle(fragment: PermissionDialog, binder: Binder) {
        // Only one direction is bound: the dialog feeds events into the feature, and no feature
        // state is sent back to the dialog.
        binder.bind(fragment to mAuthorizationFeature using PermissionUIEventTransformer())
    }
}
