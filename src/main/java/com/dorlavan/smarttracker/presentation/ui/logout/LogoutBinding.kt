/*
 * Connects LogoutDialog and LogoutFeature through the base class's binder hooks. UI events flow
 * into the feature, feature states flow back to the dialog as view models, and one-off news goes
 * to LogoutNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using

import io.reactivex.Observable

import javax.inject.Inject

class LogoutBinding @Inject constructor(
    fragment: LogoutDialog,
    private val mLogoutFeature: LogoutFeature,
    private val mLogoutNewsListener: LogoutNewsListener
) : BaseBinding<LogoutDialog>(fragment, mLogoutFeature) {
    override fun bindToStartStopLifecycle(fragment: LogoutDialog, binder: Binder) {
        with(binder) {
            bind(fragment to mLogoutFeature using LogoutUIEventTransformer())
            // distinctUntilChanged drops a state equal to the previous one, so the dialog is not
            // redrawn for repeated identical states.
            bind(Observable.wrap(mLogoutFeature).distinctUntilChanged() to fragment using LogoutViewModelTransformer())
        }
    }

    override fun bindToCreateDestroyLifecycle(fragment: LogoutDialog, binder: Binder) {
        with(binder) {
            bind(mLogoutFeature.news to mLogoutNewsListener)
        }
    }
}
