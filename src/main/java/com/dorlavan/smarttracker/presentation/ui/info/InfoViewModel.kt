/*
 * Immutable snapshot of the per-page display values, built by InfoViewModelTransformer from the
 * page number in InfoFeature's state.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class InfoViewModel(
    val headerText: String,
    val isHeaderBold: Boolean,
    val isLogoVisible: Boolean,
    val isLogoULVisible: Boolean,
    val imageResourceId: Int,
    val footerText: String,
    val isFooterVisible: Boolean,
    val isFooterBold: Boolean,
    val nextText: String,
    val tabPosition: Int
) : BaseViewModel
