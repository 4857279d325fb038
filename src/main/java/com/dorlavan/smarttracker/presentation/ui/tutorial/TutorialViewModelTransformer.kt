/*
 * Turns feature state into the view model by picking the tutorial drawable for the current page.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import com.dorlavan.smarttracker.R
import com.riningan.util.Logger

class TutorialViewModelTransformer : (TutorialFeature.State) -> TutorialViewModel {
    override fun invoke(state: TutorialFeature.State): TutorialViewModel {
        Logger.debug("state", state.toString())
        // Pages 1 to 7 each have their own drawable, and any other page yields 0, so page 8 would
        // give resource id 0.
        val tutorialResourceId = when (state.page) {
            1 -> R.drawable.drawable_tutorial_1
            2 -> R.drawable.drawable_tutorial_2
            3 -> R.drawable.drawable_tutorial_3
            4 -> R.drawable.drawable_tutorial_4
            5 -> R.drawable.drawable_tutorial_5
            6 -> R.drawable.drawable_tutorial_6
            7 -> R.drawable.drawable_tutorial_7
            else -> 0
        }
        return TutorialViewModel(tutorialResourceId)
    }
}
