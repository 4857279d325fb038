/*
 * Projects CropFeature state onto the saving dialog and logs each state it receives.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import com.dorlavan.smarttracker.presentation.ui.crop.CropFeature
import com.riningan.util.Logger

class SavingViewModelTransformer : (CropFeature.State) -> SavingViewModel {

    override fun invoke(state: CropFeature.State): SavingViewModel {
        Logger.debug("state", state.toString())
        // isVisible copies state.saving. When saving becomes false, accept in SavingDialog
        // dismisses the dialog.
        return SavingViewModel(
            state.saving
        )
    }
}
