/*
 * Events the error screen emits; OnSendClick carries the typed message.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class ErrorUIEvent : BaseUIEvent {
    class OnSendClick(val message: String) : ErrorUIEvent()
}
