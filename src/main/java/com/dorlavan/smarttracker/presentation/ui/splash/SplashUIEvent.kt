/*
 * UI events from the splash fragment, where a resume flags whether it is its view's first.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class SplashUIEvent : BaseUIEvent {
    class OnResume(val firstTime: Boolean) : SplashUIEvent()
}
