/*
 * Maps the add-route-photo feature state to its view model and logs each state it receives.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.riningan.util.Logger

internal class AddRoutePhotoViewModelTransformer : (AddRoutePhotoFeature.State) -> AddRoutePhotoViewModel {
    override fun invoke(state: AddRoutePhotoFeature.State): AddRoutePhotoViewModel {
        Logger.debug("state", state.toString())
        // While adding is true, only the progress shows and the dialog cannot be cancelled. When
        // it is false, the reverse holds.
        return AddRoutePhotoViewModel(
            isCancelable = state.adding.not(),
            isTitleVisible = state.adding.not(),
            isListVisible = state.adding.not(),
            isButtonsVisible = state.adding.not(),
            isProgressVisible = state.adding,
        )
    }
}
