/*
 * Builds the error view model from each feature state: while sending, both send and message input
 * are disabled, and the message is always empty.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.riningan.util.Logger

class ErrorViewModelTransformer : (ErrorFeature.State) -> ErrorViewModel {
    override fun invoke(state: ErrorFeature.State): ErrorViewModel {
        Logger.debug("state", state.toString())
        return ErrorViewModel(!state.sending, !state.sending, "")
    }
}
