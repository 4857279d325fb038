/*
 * Builds an OrdersViewModel from a pair of orders-feature state and main-feature state on each
 * emission. Orders are split by isInProgress into two lists, and their sizes become the counts.
 * The notification count comes from the main state, and refresh visibility mirrors the feature's
 * refreshing flag.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.riningan.util.Logger

class OrdersViewModelTransformer : (Pair<OrdersFeature.State, MainFeature.State>) -> OrdersViewModel {

    override fun invoke(state: Pair<OrdersFeature.State, MainFeature.State>): OrdersViewModel {
        Logger.debug("state", state.toString())
        val featureState = state.first
        val mainState = state.second
        // These are two filter passes over the same list, so every order lands in exactly one list
        // and keeps its source order.
        val newOrders = featureState.orders.filter { !it.isInProgress }
        val inProgressOrders = featureState.orders.filter { it.isInProgress }
        return OrdersViewModel(
            notificationsCount = mainState.newNotificationsCount,
            newOrdersCount = newOrders.size,
            inProgressOrdersCount = inProgressOrders.size,
            newOrders = newOrders,
            inProgressOrders = inProgressOrders,
            isRefreshVisible = featureState.refreshing
        )
    }
}
