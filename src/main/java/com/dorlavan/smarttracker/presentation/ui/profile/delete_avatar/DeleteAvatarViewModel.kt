package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

/**
 * Render flags for the avatar-deletion dialog, all derived by the view-model transformer from one
 * removing flag.
 */
data class DeleteAvatarViewModel(
    val isCancelable: Boolean,
    val isTitleVisible: Boolean,
    val isButtonsVisible: Boolean,
    val isProgressVisible: Boolean
) : BaseViewModel
