/*
 * Logs the main feature state and turns it into the view model. It derives two flags: the avatar
 * is default when its Base64 string is empty, and the name is visible when it is non-empty.
 */
package com.dorlavan.smarttracker.presentation.ui

import com.riningan.util.Logger

class MainViewModelTransformer : Function1<MainFeature.State, MainViewModel> {
    override fun invoke(state: MainFeature.State): MainViewModel {
        Logger.debug("state", state.toString())
        return MainViewModel(
            state.avatarBase64.isEmpty(),
            state.avatarBase64,
            state.name,
            state.name.isNotEmpty(),
            state.statusBarColor,
            state.navigationState
        )
    }
}
