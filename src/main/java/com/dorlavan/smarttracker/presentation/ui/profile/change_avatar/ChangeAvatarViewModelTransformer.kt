/*
 * Logs each profile state and builds the dialog's view model from it. The remove option is visible
 * only when avatarBase64 holds any characters.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import com.dorlavan.smarttracker.presentation.ui.profile.ProfileFeature
import com.riningan.util.Logger

class ChangeAvatarViewModelTransformer : Function1<ProfileFeature.State, ChangeAvatarViewModel> {
    override fun invoke(state: ProfileFeature.State): ChangeAvatarViewModel {
        Logger.debug("state", state.toString())
        return ChangeAvatarViewModel(state.avatarBase64.isNotEmpty())
    }
}
