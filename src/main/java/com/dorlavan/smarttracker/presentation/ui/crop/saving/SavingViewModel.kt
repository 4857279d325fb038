/*
 * Dialog state: isVisible mirrors CropFeature's saving flag.
 */
package com.dorlavan.smarttracker.presentation.ui.crop.saving

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class SavingViewModel(
    val isVisible: Boolean
) : BaseViewModel
