/*
 * Covers the three user or lifecycle signals the history screen sends.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class HistoryUIEvent : BaseUIEvent {
    object OnResume : HistoryUIEvent()
    object OnRefresh : HistoryUIEvent()
    object OnMenuClick : HistoryUIEvent()
}
