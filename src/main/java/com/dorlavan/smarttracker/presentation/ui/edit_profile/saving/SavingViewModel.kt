/*
 * Holds the saving dialog's single render flag, whether the dialog should stay shown.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.saving

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class SavingViewModel(
        val isVisible: Boolean
) : BaseViewModel
