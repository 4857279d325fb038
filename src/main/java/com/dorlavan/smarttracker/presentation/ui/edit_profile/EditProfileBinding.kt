/*
 * Declares two groups of MVICore connections: UI traffic in both directions between the fragment
 * and the feature, and the feature's news sent to the news listener.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class EditProfileBinding @Inject constructor(
    fragment: EditProfileFragment,
    private val mEditProfileFeature: EditProfileFeature,
    private val mEditProfileNewsListener: EditProfileNewsListener
) : BaseBinding<EditProfileFragment>(fragment, mEditProfileFeature) {

    override fun bindToStartStopLifecycle(fragment: EditProfileFragment, binder: Binder) {
        binder.bind((fragment to mEditProfileFeature) using EditProfileUIEventTransformer())
        // Feature states pass through distinctUntilChanged, so a state equal to the one just
        // before it is not transformed or pushed to the fragment again.
        binder.bind((Observable.wrap(mEditProfileFeature).distinctUntilChanged() to fragment) using EditProfileViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: EditProfileFragment, binder: Binder) {
        binder.bind(mEditProfileFeature.news to mEditProfileNewsListener)
    }
}
