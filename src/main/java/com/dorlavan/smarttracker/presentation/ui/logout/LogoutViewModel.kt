/*
 * Describes what the logout dialog shows: whether it can be cancelled, and whether the title,
 * buttons and progress are visible.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class LogoutViewModel(
    val isCancelable: Boolean,
    val isTitleVisible: Boolean,
    val isButtonsVisible: Boolean,
    val isProgressVisible: Boolean
) : BaseViewModel
