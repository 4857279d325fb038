/*
 * Immutable view state holding orders split into new and in-progress lists, their counts, a
 * notifications count and a refresh flag.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.ui._base.BaseViewModel

data class OrdersViewModel(
    val notificationsCount: Int,
    val newOrdersCount: Int,
    val inProgressOrdersCount: Int,
    val newOrders: List<Order>,
    val inProgressOrders: List<Order>,
    val isRefreshVisible: Boolean
) : BaseViewModel
