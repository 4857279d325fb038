/*
 * Maps splash UI events to feature wishes, so a first resume becomes Start and any later one
 * becomes Resume.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import com.riningan.util.Logger

class SplashUIEventTransformer : (SplashUIEvent) -> SplashFeature.Wish {
    override fun invoke(event: SplashUIEvent): SplashFeature.Wish {
        Logger.debug("event", "$event")
        // SplashUIEvent is sealed, so any new subtype needs a branch here to compile.
        return when (event) {
            is SplashUIEvent.OnResume -> {
                when {
                    event.firstTime -> SplashFeature.Wish.Start
                    else -> SplashFeature.Wish.Resume
                }
            }
        }
    }
}
