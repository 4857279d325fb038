/*
 * Holds the flags that the add-route-photo view reads, all derived from a single feature state.
 */
package com.dorlavan.smarttracker.presentation.ui.order.add_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class AddRoutePhotoViewModel(
    val isCancelable: Boolean,
    val isTitleVisible: Boolean,
    val isListVisible: Boolean,
    val isButtonsVisible: Boolean,
    val isProgressVisible: Boolean,
) : BaseViewModel
