/*
 * Immutable screen state for the change-status dialog: a cancel flag, three visibility flags, and
 * the title and confirm-button texts.
 */
package com.dorlavan.smarttracker.presentation.ui.order.change_status

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class ChangeStatusViewModel(
    val isCancelable: Boolean,
    val isTitleVisible: Boolean,
    val title: String,
    val isButtonsVisible: Boolean,
    val okText: String,
    val isProgressVisible: Boolean,
) : BaseViewModel
