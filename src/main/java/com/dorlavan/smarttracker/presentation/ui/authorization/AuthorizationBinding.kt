/*
 * Connects the authorization fragment and feature. UI events pass through
 * AuthorizationUIEventTransformer into the feature, and feature states pass through
 * AuthorizationViewModelTransformer back to the fragment. Feature news go to the news listener.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class AuthorizationBinding @Inject constructor(
    fragment: AuthorizationFragment,
    private val mAuthorizationFeature: AuthorizationFeature,
    private val mAuthorizationNewsListener: AuthorizationNewsListener
) : BaseBinding<AuthorizationFragment>(fragment, mAuthorizationFeature) {

    override fun bindToStartStopLifecycle(fragment: AuthorizationFragment, binder: Binder) {
        binder.bind(fragment to mAuthorizationFeature using AuthorizationUIEventTransformer())
        // distinctUntilChanged drops a state equal to the previous one, so the fragment is not
        // re-rendered for duplicates.
        binder.bind(Observable.wrap(mAuthorizationFeature).distinctUntilChanged() to fragment using AuthorizationViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: AuthorizationFragment, binder: Binder) {
        binder.bind(mAuthorizationFeature.news to mAuthorizationNewsListener)
    }
}
