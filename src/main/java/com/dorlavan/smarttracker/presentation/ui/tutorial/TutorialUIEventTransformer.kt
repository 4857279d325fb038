/*
 * Maps each fragment UI event to a feature wish, turning OnClick into Next, which either advances
 * or finishes the tutorial.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import com.riningan.util.Logger

class TutorialUIEventTransformer : (TutorialUIEvent) -> TutorialFeature.Wish {
    override fun invoke(event: TutorialUIEvent): TutorialFeature.Wish {
        Logger.debug("event", event.toString())
        return when (event) {
            is TutorialUIEvent.OnClick -> TutorialFeature.Wish.Next
        }
    }
}
