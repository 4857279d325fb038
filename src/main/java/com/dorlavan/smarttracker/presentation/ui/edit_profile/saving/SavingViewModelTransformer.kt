/*
 * Logs edit profile state and maps it to the saving dialog's view model. isVisible mirrors saving,
 * so when saving turns false the dialog dismisses itself.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import com.dorlavan.smarttracker.presentation.ui.edit_profile.EditProfileFeature
import com.riningan.util.Logger

class SavingViewModelTransformer : (EditProfileFeature.State) -> SavingViewModel {
    override fun invoke(state: EditProfileFeature.State): SavingViewModel {
        Logger.debug("state", state.toString())

        return SavingViewModel(
                isVisible = state.saving
        )
    }
}
