/*
 * Holds the order list for the history screen, plus separate flags for a running load and a
 * running refresh. The actor turns each wish into a stream of effects, the reducer folds every
 * effect into a new State, and the news publisher turns failed loads and refreshes into Error
 * news. At startup, the bootstrapper feeds each list from the orders interactor's change stream
 * back in as a Changed wish.
 */
package com.dorlavan.smarttracker.presentation.ui.history

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.domain.model.OrderStatus
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger

import io.reactivex.Observable

import javax.inject.Inject

class HistoryFeature @Inject constructor(
    ordersInteractor: OrdersInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<HistoryFeature.Wish, HistoryFeature.Effect, HistoryFeature.State, HistoryFeature.News>(
    State(),
    BootstrapperImpl(ordersInteractor, schedulersProvider),
    ActorImpl(ordersInteractor, schedulersProvider),
    ReducerImpl(),
    NewsPublisherImpl()
) {
    /**
     * orders holds the last list from a load, a refresh or a change. The getting and refreshing
     * flags are set and cleared independently, so both are true while a load and a refresh
     * overlap.
     */
    data class State(
        val orders: List<Order> = listOf(),
        val getting: Boolean = false,
        val refreshing: Boolean = false
    )

    sealed class Wish {
        object GetHistory : Wish()
        object Refresh : Wish()
        class Changed(val orders: List<Order>) : Wish()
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

    sealed class News {
        class Error(val error: AppError) : News()
    }

    /**
     * Each emitted list keeps only orders whose status is COMPLETE, so a list of three orders with
     * one COMPLETE becomes a one-order Changed wish. Lists from getHistory and updateHistory are
     * not filtered this way.
     */
    class BootstrapperImpl(
        private val mOrdersInteractor: OrdersInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            return mOrdersInteractor.changed()
                .map<Wish> { orders -> Wish.Changed(orders.filter { it.status == OrderStatus.COMPLETE }) }
                .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    class ActorImpl(
        private val mOrdersInteractor: OrdersInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // Changed needs no background work, so it emits its single Changing effect directly.
            return when (wish) {
                // startWith emits Getting before the fetch result, so the reducer raises the flag
                // first. onErrorReturn turns a failure into one GetResultingFail, which clears the
                // flag and publishes news instead of ending the effect stream with an error.
                Wish.GetHistory -> mOrdersInteractor.getHistory()
                    .map<Effect> { orders -> Effect.GetResultingSuccess(orders) }
                    .startWith(Effect.Getting)
                    .onErrorReturn { throwable -> Effect.GetResultingFail(AppError.getError(throwable)) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread(), true)
                // This has the same shape as GetHistory but drives the refreshing flag, so refresh
                // progress is tracked apart from load progress.
                Wish.Refresh -> mOrdersInteractor.updateHistory()
                    .map<Effect> { orders -> Effect.RefreshResultingSuccess(orders) }
                    .startWith(Effect.Refreshing)
                    .onErrorReturn { throwable -> Effect.RefreshResultingFail(AppError.getError(throwable)) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread(), true)
                is Wish.Changed -> Observable.just(Effect.Changing(wish.orders))
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            // A fail effect only clears its flag and keeps the previous orders, because the error
            // reaches the screen through news rather than through state.
            return when (effect) {
                Effect.Getting -> state.copy(getting = true)
                is Effect.GetResultingSuccess -> state.copy(orders = effect.orders, getting = false)
                is Effect.GetResultingFail -> state.copy(getting = false)
                Effect.Refreshing -> state.copy(refreshing = true)
                is Effect.RefreshResultingSuccess -> state.copy(orders = effect.orders, refreshing = false)
                is Effect.RefreshResultingFail -> state.copy(refreshing = false)
                is Effect.Changing -> state.copy(orders = effect.orders)
            }
        }
    }

    /**
     * Only the two fail effects produce news, each an Error carrying its AppError; every other
     * effect returns null and publishes nothing.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.GetResultingFail -> News.Error(effect.error)
                is Effect.RefreshResultingFail -> News.Error(effect.error)
                else -> null
            }
        }
    }
}
