/*
 * Builds the about view model from MainFeature state, logging each state and keeping only the
 * new-notifications count for the badge.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

class AboutViewModelTransformer : (MainFeature.State) -> AboutViewModel {
    override fun invoke(state: MainFeature.State): AboutViewModel {
        Logger.debug("state", state.toString())
        return AboutViewModel(
            notificationsCount = state.newNotificationsCount
        )
    }

}
