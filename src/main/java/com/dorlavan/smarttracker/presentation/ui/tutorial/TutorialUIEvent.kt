/*
 * Tutorial screen UI events, where a tap on the image is the only one.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class TutorialUIEvent : BaseUIEvent {
    object OnClick : TutorialUIEvent()
}
