/*
 * Maps each error-screen UI event to a feature wish after logging it; a send click becomes a Send
 * wish carrying the click's message.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.riningan.util.Logger

class ErrorUIEventTransformer : (ErrorUIEvent) -> ErrorFeature.Wish {
    override fun invoke(event: ErrorUIEvent): ErrorFeature.Wish {
        Logger.debug("event", event.toString())
        return when (event) {
            is ErrorUIEvent.OnSendClick -> ErrorFeature.Wish.Send(event.message)
        }
    }
}
