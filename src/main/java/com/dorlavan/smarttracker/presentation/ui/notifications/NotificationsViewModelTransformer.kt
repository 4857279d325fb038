/*
 * Builds the view model from feature state. An empty list shows only the empty label; otherwise
 * only the list shows, sorted by datetime.time descending, so larger timestamps come first.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.riningan.util.Logger

class NotificationsViewModelTransformer : (NotificationsFeature.State) -> NotificationsViewModel {

    override fun invoke(state: NotificationsFeature.State): NotificationsViewModel {
        Logger.debug("state", state.toString())
        return NotificationsViewModel(
            isEmptyVisible = state.notifications.isEmpty(),
            isListVisible = state.notifications.isNotEmpty(),
            notifications = state.notifications.sortedByDescending { it.datetime.time },
            isRefreshVisible = state.refreshing)
    }
}
