/*
 * Builds the history view model from a pair of states. The first item, the HistoryFeature state,
 * supplies the orders and refresh flag, and the second, the MainFeature state, supplies the
 * notification count.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger
import kotlin.Pair

class HistoryViewModelTransformer
    : ((Pair<HistoryFeature.State, MainFeature.State>) -> HistoryViewModel) {
    override fun invoke(state: Pair<HistoryFeature.State, MainFeature.State>): HistoryViewModel {
        Logger.debug("state", state.toString())

        return with(state) {
            // The empty and list flags are always opposite: with 2 orders the list shows and the
            // label hides, and with none it is the reverse.
            HistoryViewModel(
                second.newNotificationsCount,
                first.orders.isEmpty(),
                first.orders.isNotEmpty(),
                first.orders,
                first.refreshing
            )
        }
    }
}
