package com.dorlavan.smarttracker.presentation.ui.order

import com.dorlavan.smarttracker.presentation.widget.OrdersItemDecoration

/**
 * Route photo type rows take the same surface spacing as the order lists.
 */
class RoutePhotoTypeItemDecoration : OrdersItemDecoration()
