/*
 * Maps history events to HistoryFeature wishes: resume fetches the history, refresh refreshes it,
 * and a menu click yields null.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.riningan.util.Logger

class HistoryUIEventTransformer : (HistoryUIEvent) -> HistoryFeature.Wish? {
    override fun invoke(event: HistoryUIEvent): HistoryFeature.Wish? {
        Logger.debug("event", event.toString())

        return when (event) {
            HistoryUIEvent.OnResume -> HistoryFeature.Wish.GetHistory
            HistoryUIEvent.OnRefresh -> HistoryFeature.Wish.Refresh
            HistoryUIEvent.OnMenuClick -> null
        }
    }
}
