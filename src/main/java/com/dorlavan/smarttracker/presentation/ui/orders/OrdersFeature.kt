/*
 * Keeps the orders screen's state in an MVICore actor-reducer feature. The bootstrapper turns each
 * list reported by the interactor's changed stream into a Changed wish, keeping only NEW, LOAD and
 * IN_PROGRESS orders. GetOrders and Refresh run an interactor call on the executor thread and emit
 * a start effect followed by a success or failure effect. The reducer maps effects onto the list
 * and the two loading flags, and the news publisher turns each failure effect into an Error news.
 */
package com.dorlavan.smarttracker.presentation.ui.orders

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger

import io.reactivex.Observable

import javax.inject.Inject

class OrdersFeature @Inject constructor(
    ordersInteractor: OrdersInteractor,
    schedulersProvider: SchedulersProvider) :
    ActorReducerFeature<OrdersFeature.Wish, OrdersFeature.Effect, OrdersFeature.State, OrdersFeature.News>(
        initialState = State(),
        bootstrapper = BootstrapperImpl(ordersInteractor, schedulersProvider),
        actor = ActorImpl(ordersInteractor, schedulersProvider),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
    ) {

    sealed class Wish {
        object GetOrders : Wish()
        class Changed(val orders: List<Order>) : Wish()
        object Refresh : Wish()
    }

    sealed class Effect {

        object Getting : Effect()
        class GetResultingSuccess(val orders: List<Order>) : Effect()
        class GetResultingFail(val error: AppError) : Effect()

        object Refreshing : Effect()
        class RefreshResultingSuccess(val orders: List<Order>) : Effect()
        class RefreshResultingFail(val error: AppError) : Effect()

        class Changing(val orders: List<Order>) : Effect()
    }

    /**
     * getting and refreshing are raised by their own start effect and cleared by either of their
     * result effects, so a load and a refresh are tracked independently.
     */
    data class State(
        val orders: List<Order> = emptyList(),
        val historyOrders: List<Order> = emptyList(),
        val getting: Boolean = false,
        val refreshing: Boolean = false
    )

    sealed class News {
        class Error(val error: AppError) : News()
    }

    class BootstrapperImpl(
        private val mOrdersInteractor: OrdersInteractor,
        private val mSchedulersProvider: SchedulersProvider) : Bootstrapper<Wish> {

        /**
         * For example, a change of three orders where one is IN_PROGRESS and two have other
         * statuses becomes Changed with one order, and the reducer then replaces orders with that
         * single item.
         */
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            // only orders that are still active (new, loading or in progress)
            return mOrdersInteractor.changed()
                    .map<Wish> { it -> Wish.Changed(it.filter { it.status == OrderStatus.IN_PROGRESS || it.status == OrderStatus.NEW || it.status == OrderStatus.LOAD}) }
                    .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    class ActorImpl(
        private val mOrdersInteractor: OrdersInteractor,
        private val mSchedulersProvider: SchedulersProvider) : Actor<State, Wish, Effect> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("wish", wish.toString(), "state", state.toString())

            return when (wish) {
                is Wish.GetOrders -> {
                    // startWith puts Getting ahead of the result, so the flag is raised before the
                    // request completes. onErrorReturn sits after map and startWith, so a failure
                    // ends the stream with GetResultingFail instead of an error and the feature
                    // keeps running.
                    mOrdersInteractor.getActual()
                            .map<Effect> { it -> Effect.GetResultingSuccess(it) }
                            .startWith(Effect.Getting)
                            .onErrorReturn { Effect.GetResultingFail(AppError.getError(it)) }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread(), true)
                }

                is Wish.Changed -> {
                    // Changed needs no background work, so it maps to a single Changing effect
                    // that carries the already filtered list.
                    Observable.just(Effect.Changing(wish.orders))
                }

                is Wish.Refresh -> {
                    // Same shape as GetOrders, but it calls updateActual and drives the refreshing
                    // flag instead of getting.
                    mOrdersInteractor.updateActual()
                            .map<Effect> { it -> Effect.RefreshResultingSuccess(it) }
                            .startWith(Effect.Refreshing)
                            .onErrorReturn { error -> Effect.RefreshResultingFail(AppError.getError(error)) }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread(), true)
                }
            }
        }
    }

    class ReducerImpl : Reducer<State, Effect> {

        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())

            // Both success effects and Changing replace orders wholesale. The failure effects only
            // clear their flag, so the previously shown list stays in place after an error.
            return when (effect) {
                is Effect.Getting -> { state.copy(getting = true) }
                is Effect.GetResultingSuccess -> { state.copy(getting = false, orders = effect.orders) }
                is Effect.GetResultingFail -> { state.copy(getting = false) }

                is Effect.Refreshing -> { state.copy(refreshing = true) }
                is Effect.RefreshResultingSuccess -> { state.copy(refreshing = false, orders = effect.orders) }
                is Effect.RefreshResultingFail -> { state.copy(refreshing = false) }

                is Effect.Changing -> { state.copy(orders = effect.orders) }
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {

        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())

            // Only the two failure effects produce news, carrying the AppError built in the actor.
            // Every other effect returns null, and the feature publishes no news for it.
            return when (effect) {
                is Effect.Getting -> { null }
                is Effect.GetResultingSuccess -> { null }
                is Effect.GetResultingFail -> { News.Error(effect.error) }

                is Effect.Refreshing -> { null }
                is Effect.RefreshResultingSuccess -> { null }
                is Effect.RefreshResultingFail -> { News.Error(effect.error) }

                is Effect.Changing -> { null }
            }
        }
    }
}
