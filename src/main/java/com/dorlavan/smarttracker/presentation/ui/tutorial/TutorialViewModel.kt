/*
 * Carries the drawable resource id that the fragment sets on its tutorial image.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import androidx.annotation.DrawableRes
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class TutorialViewModel(@DrawableRes val tutorialResourceId: Int) : BaseViewModel
