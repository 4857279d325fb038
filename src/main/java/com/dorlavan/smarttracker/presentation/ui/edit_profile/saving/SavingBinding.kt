/*
 * Wires the saving dialog to the edit profile feature. Its state is mapped through
 * SavingViewModelTransformer to drive the dialog, and its news goes to SavingNewsListener.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import javax.inject.Inject

class SavingBinding @Inject constructor(
        fragment: SavingDialog,
        private val mEditProfileFeature: EditProfileFeature,
        private val mProcessNewsListener: SavingNewsListener
) : BaseBinding<SavingDialog>(fragment, null) {
    override fun bindToStartStopLifecycle(fragment: SavingDialog, binder: Binder) {
        // State is mapped on each emission, so the dialog sees saving turn false and can close
        // itself.
        binder.bind(mEditProfileFeature to fragment using SavingViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: SavingDialog, binder: Binder) {
        // News has its own binding, kept apart from the state binding.
        binder.bind(mEditProfileFeature.news to mProcessNewsListener)
    }
}
