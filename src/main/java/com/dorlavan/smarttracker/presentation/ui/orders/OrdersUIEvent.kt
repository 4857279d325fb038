/*
 * User actions on the orders screen, sent by OrdersFragment: resume, pull-to-refresh and a toolbar
 * navigation tap.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.presentation.ui._base.BaseUIEvent

sealed class OrdersUIEvent : BaseUIEvent {
    object OnResume : OrdersUIEvent()
    object OnRefresh : OrdersUIEvent()
    object OnMenuClick : OrdersUIEvent()
}
