/*
 * UI events the info screen emits; a Next click is the only one.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class InfoUIEvent : BaseUIEvent {
    object OnNextClick : InfoUIEvent()
}
