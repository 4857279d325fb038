/*
 * Connects the registration fragment, feature and news listener through binders handed in by the
 * base class. Fragment events become wishes via the UI transformer, and feature states become view
 * models for the fragment. Feature news goes to the listener on a separate binder.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class RegistrationBinding @Inject constructor(
    fragment: RegistrationFragment,
    private val mRegistrationFeature: RegistrationFeature,
    private val mRegistrationNewsListener: RegistrationNewsListener
) : BaseBinding<RegistrationFragment>(
    fragment,
    mRegistrationFeature
) {

    override fun bindToStartStopLifecycle(fragment: RegistrationFragment, binder: Binder) {
        binder.bind(fragment to mRegistrationFeature using RegistrationUIEventTransformer())
        // distinctUntilChanged drops a state equal to the previous one, so the fragment is not
        // re-rendered with identical data.
        binder.bind(Observable.wrap(mRegistrationFeature).distinctUntilChanged() to fragment using RegistrationViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: RegistrationFragment, binder: Binder) {
        binder.bind(mRegistrationFeature.news to mRegistrationNewsListener)
    }
}
