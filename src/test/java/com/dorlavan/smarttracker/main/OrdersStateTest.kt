/*
 * Checks the order list rules without the phone. It covers OrdersFeature's reducer under failures
 * and how OrdersFeature and HistoryFeature split the same changed stream. It also covers how
 * OrdersViewModelTransformer fills the tabs and the bell from the orders state paired with
 * MainFeature's state.
 */
package com.dorlavan.smarttracker.main

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.ui.MainFeature
import com.dorlavan.smarttracker.presentation.ui.history.HistoryFeature
import com.dorlavan.smarttracker.presentation.ui.orders.OrdersFeature
import com.dorlavan.smarttracker.presentation.ui.orders.OrdersFeature.Effect
import com.dorlavan.smarttracker.presentation.ui.orders.OrdersViewModelTransformer

import io.reactivex.Observable

import java.util.Date

import org.junit.Assert.assertEquals
import org.junit.Test

/** The orders and history lists' state rules. */
class OrdersStateTest : RulesCase() {
    @Test
    fun failuresKeepOrdersAndClearOnlyTheirFlag() {
        val reducer = OrdersFeature.ReducerImpl()
        val orders = listOf(order(1, OrderStatus.NEW))
        // Both flags are raised before any failure: first Getting, then Refreshing.
        var state = reducer(reducer(OrdersFeature.State(orders = orders), Effect.Getting), Effect.Refreshing)
        state = reducer(state, Effect.RefreshResultingFail(AppError.ErrorNoInternet))
        // A refresh failure clears only refreshing; the orders and the getting flag stay.
        assertEquals(OrdersFeature.State(orders, getting = true, refreshing = false), state)
        state = reducer(state, Effect.Changing(emptyList()))
        // Changing replaces the orders even with an empty list and leaves getting set.
        assertEquals(OrdersFeature.State(emptyList(), getting = true), state)
        state = reducer(state, Effect.GetResultingFail(AppError.ErrorNoInternet))
        // A get failure clears getting as well, which leaves the default State.
        assertEquals(OrdersFeature.State(), state)
    }

    @Test
    fun changesSplitIntoActualAndHistory() {
        // One order per status, with the order id equal to the status id.
        val all = OrderStatus.values().map { order(it.id, it) }
        val interactor = fake<OrdersInteractor> { name, _ -> if (name == "changed") Observable.just(all) else error(name) }
        val actual = OrdersFeature(interactor, SchedulersProvider())
        val history = HistoryFeature(interactor, SchedulersProvider())
        // The actual list takes NEW, IN_PROGRESS and LOAD, and history takes COMPLETE. Any other
        // status, such as REFUSAL, lands in neither list.
        assertEquals(listOf(OrderStatus.NEW, OrderStatus.IN_PROGRESS, OrderStatus.LOAD),
            Observable.wrap(actual).blockingFirst().orders.map { it.status })
        assertEquals(listOf(OrderStatus.COMPLETE), Observable.wrap(history).blockingFirst().orders.map { it.status })
    }

    @Test
    fun tabsSplitByProgressAndBellCountsNew() {
        val orders = listOf(order(1, OrderStatus.NEW), order(2, OrderStatus.IN_PROGRESS), order(5, OrderStatus.LOAD))
        // The transformer takes the orders state paired with the main state, which supplies the
        // bell count.
        val model = OrdersViewModelTransformer()(OrdersFeature.State(orders, refreshing = true) to MainFeature.State(newNotificationsCount = 3))
        assertEquals(listOf(1), model.newOrders.map { it.id })
        assertEquals(listOf(2, 5), model.inProgressOrders.map { it.id })
        // LOAD counts as in progress, so orders 2 and 5 give 2. The bell shows
        // newNotificationsCount, 3.
        assertEquals(listOf(1, 2, 3), listOf(model.newOrdersCount, model.inProgressOrdersCount, model.notificationsCount))
        assertEquals(true, model.isRefreshVisible)
    }

    private fun order(id: Int, status: OrderStatus) = Order(id, "", "", Date(), Date(), status,
        status == OrderStatus.IN_PROGRESS || status == OrderStatus.LOAD, 0.0, 0.0, 0.0, 0.0,
        "", "", "", "", "", "", "", "", "", "", emptyList(), mutableListOf())
}
