/*
 * Holds the two enable flags and the message text that the error screen renders.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class ErrorViewModel(val isSendEnabled: Boolean, val isMessageEnabled: Boolean, val message: String) : BaseViewModel
