/*
 * Wires the delete-avatar dialog to its feature in two lifecycle scopes, turning UI events into
 * feature input and feature states into view models for the dialog.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.dorlavan.smarttracker.presentation.ui._base.BaseBinding
import com.badoo.mvicore.binder.Binder
import com.badoo.mvicore.binder.using
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAvatarBinding @Inject constructor(
    fragment: DeleteAvatarDialog,
    private val mDeleteAvatarFeature: DeleteAvatarFeature,
    private val mDeleteAvatarNewsListener: DeleteAvatarNewsListener
) : BaseBinding<DeleteAvatarDialog>(fragment, null) {

    override fun bindToStartStopLifecycle(fragment: DeleteAvatarDialog, binder: Binder) {
        binder.bind(fragment to mDeleteAvatarFeature using DeleteAvatarUIEventTransformer())
        // State is a data class, so distinctUntilChanged drops a state equal to the previous one
        // and the dialog is not re-rendered for it.
        binder.bind(Observable.wrap(mDeleteAvatarFeature).distinctUntilChanged() to fragment using DeleteAvatarViewModelTransformer())
    }

    override fun bindToCreateDestroyLifecycle(fragment: DeleteAvatarDialog, binder: Binder) {
        // News is bound for the whole create-to-destroy span instead of start-to-stop.
        binder.bind(mDeleteAvatarFeature.news to mDeleteAvatarNewsListener)
    }
}
