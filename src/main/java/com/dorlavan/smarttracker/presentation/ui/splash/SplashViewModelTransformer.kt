/*
 * Logs each feature state and returns a new empty SplashViewModel, ignoring the state's contents.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import com.riningan.util.Logger

class SplashViewModelTransformer : (SplashFeature.State) -> SplashViewModel {
    override fun invoke(state: SplashFeature.State): SplashViewModel {
        Logger.debug("state", "$state")
        return SplashViewModel()
    }
}
