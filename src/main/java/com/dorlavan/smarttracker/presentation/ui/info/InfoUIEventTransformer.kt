/*
 * Maps info screen UI events to feature wishes and logs each one; OnNextClick becomes the Next
 * wish that advances pages.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.riningan.util.Logger

class InfoUIEventTransformer : (InfoUIEvent) -> InfoFeature.Wish {

    override fun invoke(event: InfoUIEvent): InfoFeature.Wish {
        Logger.debug("event", event.toString())
        return when (event) {
            is InfoUIEvent.OnNextClick -> InfoFeature.Wish.Next
        }
    }
}
