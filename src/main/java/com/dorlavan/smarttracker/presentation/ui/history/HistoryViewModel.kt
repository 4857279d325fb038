/*
 * Holds what the history screen shows: the badge count, which of the empty label or list appears,
 * the orders and the refresh spinner.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class HistoryViewModel(
    val notificationsCount: Int,
    val isEmptyVisible: Boolean,
    val isListVisible: Boolean,
    val orders: List<Order>,
    val isRefreshVisible: Boolean
) : BaseViewModel
