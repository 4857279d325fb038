/*
 * While removing is true, the dialog shows only progress and cannot be cancelled. Otherwise it is
 * cancelable, the title and buttons show, and progress is hidden.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.riningan.util.Logger

class RemoveRoutePhotoViewModelTransformer :
    (RemoveRoutePhotoFeature.State) -> RemoveRoutePhotoViewModel {
    override fun invoke(state: RemoveRoutePhotoFeature.State): RemoveRoutePhotoViewModel {
        Logger.debug("state", state.toString())
        return RemoveRoutePhotoViewModel(
            !state.removing, !state.removing, !state.removing, state.removing
        )
    }
}
