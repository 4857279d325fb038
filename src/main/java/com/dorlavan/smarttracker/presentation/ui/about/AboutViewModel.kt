/*
 * Holds what the about screen renders: the count on the notifications badge.
 */
package com.dorlavan.smarttracker.presentation.ui.about

import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class AboutViewModel(
    val notificationsCount: Int,
) : BaseViewModel
