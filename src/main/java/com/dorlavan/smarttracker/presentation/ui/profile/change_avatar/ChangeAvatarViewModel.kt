/*
 * Render state for the dialog, which only sets whether the remove option is visible.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.change_avatar

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class ChangeAvatarViewModel(val isRemoveVisible: Boolean) : BaseViewModel
