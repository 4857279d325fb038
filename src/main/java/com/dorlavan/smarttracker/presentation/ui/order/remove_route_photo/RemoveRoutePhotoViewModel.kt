/*
 * Visibility and cancelability flags the dialog renders, each derived from whether a removal is
 * running.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class RemoveRoutePhotoViewModel(
    val isCancelable: Boolean,
    val isTitleVisible: Boolean,
    val isButtonsVisible: Boolean,
    val isProgressVisible: Boolean
) : BaseViewModel
