package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.presentation.widget.OrdersItemDecoration

/**
 * Notification rows take the same surface spacing as the order lists.
 */
class NotificationsItemDecoration : OrdersItemDecoration()
