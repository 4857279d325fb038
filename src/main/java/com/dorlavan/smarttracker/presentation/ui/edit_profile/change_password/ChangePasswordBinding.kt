/*
 * Connects the change-password dialog to its feature: UI events become feature input, feature
 * states become view models for the dialog, and feature news go to the listener, each on the
 * binder BaseBinding supplies.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class ChangePasswordBinding @Inject constructor(
    fragment: ChangePasswordDialog,
    private val mChangePasswordFeature: ChangePasswordFeature,
    private val mChangePasswordNewsListener: ChangePasswordNewsListener
) : BaseBinding<ChangePasswordDialog>(fragment, mChangePasswordFeature) {

    override fun bindToStartStopLifecycle(fragment: ChangePasswordDialog, binder: Binder) {
        binder.bind(fragment to mChangePasswordFeature using ChangePasswordUIEventTransformer())

        // State is a data class, so distinctUntilChanged compares by value and skips a re-render
        // when a wish leaves the state unchanged.
        binder.bind(Observable.wrap(mChangePasswordFeature).distinctUntilChanged() to fragment
                using ChangePasswordViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: ChangePasswordDialog, binder: Binder) {
        binder.bind(mChangePasswordFeature.news to mChangePasswordNewsListener)
    }
}
