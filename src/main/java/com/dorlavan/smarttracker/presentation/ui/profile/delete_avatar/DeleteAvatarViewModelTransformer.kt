/*
 * Logs each feature state and turns it into dialog flags. While the avatar is being removed, only
 * the progress shows and the dialog can't be cancelled.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.riningan.util.Logger

class DeleteAvatarViewModelTransformer : Function1<DeleteAvatarFeature.State, DeleteAvatarViewModel> {
    override fun invoke(state: DeleteAvatarFeature.State): DeleteAvatarViewModel {
        Logger.debug("state", state.toString())

        // Example: avatarRemoving true gives cancelable, title and buttons false and progress
        // true.
        return DeleteAvatarViewModel(
            isCancelable = !state.avatarRemoving,
            isTitleVisible = !state.avatarRemoving,
            isButtonsVisible = !state.avatarRemoving,
            isProgressVisible = state.avatarRemoving
        )
    }
}
