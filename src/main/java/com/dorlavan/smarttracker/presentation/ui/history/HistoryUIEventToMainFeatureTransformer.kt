/*
 * Routes history events to the main feature: only a menu click becomes OpenMenu, and resume and
 * refresh yield null.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

class HistoryUIEventToMainFeatureTransformer : (HistoryUIEvent) -> MainFeature.Wish? {
    override fun invoke(event: HistoryUIEvent): MainFeature.Wish? {
        Logger.debug("event", event.toString())

        // The when is exhaustive over the sealed class, so adding an event forces a branch here.
        return when (event) {
            HistoryUIEvent.OnResume -> null
            HistoryUIEvent.OnRefresh -> null
            HistoryUIEvent.OnMenuClick -> MainFeature.Wish.OpenMenu
        }
    }
}
