/*
 * Derives the whole dialog look from logoutStarting. When it is true, the dialog cannot be
 * cancelled, the title and buttons are hidden, and progress shows. When it is false, the reverse
 * applies.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.riningan.util.Logger

class LogoutViewModelTransformer : Function1<LogoutFeature.State, LogoutViewModel> {

    override fun invoke(state: LogoutFeature.State): LogoutViewModel {
        Logger.debug("state", state.toString())
        return LogoutViewModel(
            isCancelable = !state.logoutStarting,
            isTitleVisible = !state.logoutStarting,
            isButtonsVisible = !state.logoutStarting,
            isProgressVisible = state.logoutStarting
        )
    }
}
