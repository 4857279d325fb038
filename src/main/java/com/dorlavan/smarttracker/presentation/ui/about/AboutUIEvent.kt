/*
 * Defines the about screen's events; the toolbar navigation click is the only one.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class AboutUIEvent : BaseUIEvent {
    object OnMenuClick : AboutUIEvent()
}
