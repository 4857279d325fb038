/*
 * Converts CropFeature state into a view model. It logs the state but always returns a new empty
 * CropViewModel, so no state field reaches the crop view through it.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import com.riningan.util.Logger

class CropViewModelTransformer : (CropFeature.State) -> CropViewModel {

    override fun invoke(state: CropFeature.State): CropViewModel {
        Logger.debug("state", state.toString())
        return CropViewModel()
    }
}
