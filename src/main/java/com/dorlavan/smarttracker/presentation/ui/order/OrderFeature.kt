/*
 * Runs an order screen as an MVICore feature. ActorImpl turns each wish into a stream of effects,
 * ReducerImpl folds every effect into an immutable State, and NewsPublisherImpl turns some effects
 * into one-off News. BootstrapperImpl feeds order-list updates from OrdersInteractor back in as
 * Changed wishes, so a loaded order stays current. The order is fetched on a GetOrder only while
 * none is held. A failed fetch and a route request reach the view as News rather than State.
 */
package com.dorlavan.smarttracker.presentation.ui.order

import android.Manifest
import android.content.Intent
import android.net.Uri
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.common.RxHolder
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import com.vanniktech.rxpermission.Permission
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Starts from a default State with no order, page 0, filter 0 and no expanded route photo types.
 */
class OrderFeature @Inject constructor(ordersInteractor: OrdersInteractor,
                                       schedulersProvider: SchedulersProvider,
                                       rxHolder: RxHolder)
    : ActorReducerFeature<OrderFeature.Wish, OrderFeature.Effect, OrderFeature.State, OrderFeature.News>(
        State(),
        BootstrapperImpl(ordersInteractor, schedulersProvider),
        ActorImpl(ordersInteractor, schedulersProvider, rxHolder),
        ReducerImpl(),
        NewsPublisherImpl()) {

    /**
     * isInitiated turns true on the first GettingOrder and stays true. error5 records whether the
     * last failed fetch was an AppError.Error5.
     */
    data class State(val isInitiated: Boolean = false,
                     val getting: Boolean = false,
                     val error5: Boolean = false,
                     val order: Order? = null,
                     val pageIndex: Int = 0,
                     val filterRoutePhotoTypeId: Int = 0,
                     val expandedRoutePhotoTypeIds: List<Int> = emptyList()
    )

    sealed class Wish {
        /**
         * A routePhotoTypeId of 0 preselects nothing; a non-zero id on the first fetch opens page
         * 2 with that type expanded.
         */
        class GetOrder(val orderId: Int,
                       val routePhotoTypeId: Int,
                       val routePhotoId: Int
        ) : Wish()
        object GetRoute : Wish()
        class ChangePage(val pageIndex: Int) : Wish()
        class ChangeFilter(val routePhotoTypeId: Int) : Wish()
        class ToggleRoutePhotoType(val routePhotoTypeId: Int) : Wish()
        class Call(val phone: String) : Wish()
        class Changed(val orders: List<Order>) : Wish()
    }

    sealed class Effect {
        object Nothing : Effect()
        class ChangingPage(val pageIndex: Int) : Effect()
        class ChangingFilter(val routePhotoTypeId: Int) : Effect()
        class ChangingOrder(val order: Order) : Effect()
        class TogglingRoutePhotoType(val routePhotoTypeId: Int) : Effect()
        class GetOrderResultingSuccess(val order: Order, val routePhotoId: Int) : Effect()
        class GetOrderResultingFail(val error: AppError) : Effect()
        class GettingOrder(val routePhotoTypeId: Int, val routePhotoId: Int): Effect()
        object GettingRoute : Effect()
    }

    sealed class News {
        class Route(val order: Order): News()
        class GetOrderError(val error: AppError): News()
    }

    class BootstrapperImpl(private val mOrdersInteractor: OrdersInteractor,
                           private val mSchedulersProvider: SchedulersProvider)
        : Function0<Observable<Wish>> {

        /**
         * Emissions are observed on the post-execution scheduler, the same one the actor's effects
         * are observed on.
         */
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            return mOrdersInteractor.changed()
                .map<Wish> { orders -> Wish.Changed(orders) }
                .observeOn(mSchedulersProvider.postExecutionThread())
        }

    }

    class ActorImpl(private val mOrdersInteractor: OrdersInteractor,
                    private val mSchedulersProvider: SchedulersProvider,
                    private val mRxHolder: RxHolder)
        : Function2<State, Wish, Observable<out Effect>> {

        /**
         * Most wishes map straight to one effect, and state is read only for GetOrder and Changed.
         * For Changed, the list passes the filter only when an order is held and the list has an
         * order with the same id. That first match then replaces the held order; otherwise no
         * effect is emitted.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("wish", "$wish", "state", "$state")
            return when(wish) {
                is Wish.GetOrder -> if (state.order == null) {
                        // Loading subscribes on the executor thread. GettingOrder is emitted
                        // first, so the reducer marks the load before any result. Errors become
                        // GetOrderResultingFail rather than ending the stream.
                        mOrdersInteractor.getAndUpdateById(wish.orderId)
                            .map<Effect> { order ->
                                Effect.GetOrderResultingSuccess(order, wish.routePhotoId)
                            }
                            .onErrorReturn { error ->
                                Effect.GetOrderResultingFail(AppError.getError(error))
                            }
                            .startWith(Effect.GettingOrder(wish.routePhotoTypeId, wish.routePhotoId))
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                    } else {
                        // While an order is held, further GetOrder wishes are no-ops, so only a
                        // fetch that failed or never ran is repeated.
                        Observable.just(Effect.Nothing)
                    }
                is Wish.GetRoute -> Observable
                    .just(Effect.GettingRoute)
                is Wish.ChangePage -> Observable.just(Effect.ChangingPage(wish.pageIndex))
                is Wish.ChangeFilter -> Observable.just(Effect.ChangingFilter(wish.routePhotoTypeId))
                is Wish.Changed -> Observable
                    .just(wish.orders)
                    .filter { orders -> state.order?.let { orders.any { order -> order.id == it.id } } ?: false }
                    .map { orders -> Effect.ChangingOrder(orders.first { it.id == state.order!!.id }) }
                is Wish.ToggleRoutePhotoType -> Observable
                    .just(Effect.TogglingRoutePhotoType(wish.routePhotoTypeId))
                is Wish.Call ->
                    mRxHolder
                        .request(Manifest.permission.CALL_PHONE)
                        .doOnNext { permission ->
                            if (permission.state() != Permission.State.GRANTED) {
                                // Any state other than GRANTED throws here, so the ACTION_CALL
                                // intent for "tel:" plus the phone string starts only after
                                // permission is granted. The started call maps to Effect.Nothing.
                                throw AppError.ErrorPermissionsDenied
                            }
                        }
                        .flatMap { mRxHolder.start(Intent(Intent.ACTION_CALL, Uri.parse("tel:${wish.phone}"))) }
                        .map<Effect> { Effect.Nothing }
                        .subscribeOn(mSchedulersProvider.postExecutionThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }

    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", "$effect")
            // GettingOrder sets getting and clears error5. Only before the first fetch
            // (isInitiated false) does a non-zero type id jump to page 2 and expand just that
            // type. Example: fresh state with GettingOrder(3, 5) gives pageIndex 2 and expanded
            // [3]. A later GettingOrder after a failure sees isInitiated true and keeps page and
            // expansion.
            return when(effect) {
                is Effect.GettingOrder -> state
                    .copy(isInitiated = true,
                          getting = true,
                          error5 = false,
                          pageIndex = if (!state.isInitiated && effect.routePhotoTypeId != 0) 2 else state.pageIndex,
                          expandedRoutePhotoTypeIds = if (!state.isInitiated && effect.routePhotoTypeId != 0)
                              listOf(effect.routePhotoTypeId)
                          else state.expandedRoutePhotoTypeIds)
                is Effect.GetOrderResultingSuccess -> state
                    .copy(getting = false,
                          order = effect.order,
                          expandedRoutePhotoTypeIds = state.expandedRoutePhotoTypeIds
                              .toMutableList()
                              .apply {
                                  // Expanded ids whose type the loaded order does not have are
                                  // dropped; expanded [3, 8] with only type 3 in the order becomes
                                  // [3].
                                  removeAll { effect.order.getRoutePhotoType(it) == null }
                              }
                    )
                is Effect.GetOrderResultingFail -> state
                    .copy(getting = false,
                          error5 = effect.error is AppError.Error5)
                is Effect.GettingRoute -> state.copy()
                is Effect.Nothing -> state.copy()
                is Effect.ChangingPage -> state.copy(pageIndex = effect.pageIndex)
                is Effect.ChangingFilter -> state.copy(filterRoutePhotoTypeId = effect.routePhotoTypeId)
                is Effect.ChangingOrder -> state.copy(order = effect.order)
                is Effect.TogglingRoutePhotoType -> state
                    .copy(expandedRoutePhotoTypeIds = state.expandedRoutePhotoTypeIds
                              .toMutableList().apply {
                                  // Toggling adds an absent id and removes a present one: [3]
                                  // toggled with 8 gives [3, 8], then with 3 gives [8].
                                  if (contains(effect.routePhotoTypeId)) remove(effect.routePhotoTypeId)
                                  else add(effect.routePhotoTypeId)
                              })
            }
        }

    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", "$effect")
            // News comes from only two effects. One is a failed fetch whose error is not Error5;
            // Error5 is carried only by State.error5. The other is GettingRoute, which sends the
            // held order, or nothing if no order is loaded yet.
            return when (effect) {
                is Effect.GettingOrder -> null
                is Effect.GetOrderResultingSuccess -> null
                is Effect.GetOrderResultingFail -> if (effect.error is AppError.Error5) null
                else News.GetOrderError(effect.error)
                is Effect.GettingRoute -> state.order?.let { News.Route(it) }
                is Effect.Nothing -> null
                is Effect.ChangingPage -> null
                is Effect.ChangingFilter -> null
                is Effect.ChangingOrder -> null
                is Effect.TogglingRoutePhotoType -> null
            }
        }

    }

}
