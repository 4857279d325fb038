/*
 * Wires the verify-phone dialog to its feature with MVICore connections. UI events go from the
 * dialog through VerifyPhoneUIEventTransformer into VerifyPhoneFeature, states come back as view
 * models through VerifyPhoneViewModelTransformer, and news goes to VerifyPhoneNewsListener. Each
 * group is attached to its own binder lifecycle from BaseBinding.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class VerifyPhoneBinding @Inject constructor(
    fragment: VerifyPhoneDialog,
    private val mVerifyPhoneFeature: VerifyPhoneFeature,
    private val mVerifyPhoneNewsListener: VerifyPhoneNewsListener
) :
    BaseBinding<VerifyPhoneDialog>(
        fragment,
        null
    ) {

    override fun bindToStartStopLifecycle(fragment: VerifyPhoneDialog, binder: Binder) {
        binder.bind(using(fragment to mVerifyPhoneFeature, VerifyPhoneUIEventTransformer()))
        // distinctUntilChanged drops a state equal to the previous one, so the dialog is not
        // re-rendered for a repeated identical state.
        binder.bind(
            using(
                Observable.wrap(mVerifyPhoneFeature).distinctUntilChanged() to fragment,
                VerifyPhoneViewModelTransformer()
            )
        )
    }

    override fun bindToCreateDestroyLifecycle(fragment: VerifyPhoneDialog, binder: Binder) {
        binder.bind(mVerifyPhoneFeature.news to mVerifyPhoneNewsListener)
    }
}
