/*
 * Holds the route screen's MVI logic: ActorImpl turns each wish into effects, ReducerImpl folds
 * each effect into State, and NewsPublisherImpl turns failures into one-off news. A route request
 * first emits a loading effect, then one success or failure effect, so getting is raised and later
 * cleared. BuildRoute only marks the map ready and does not depend on the request, so the two can
 * arrive in either order.
 */
package com.dorlavan.smarttracker.presentation.ui.route

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Order
import com.dorlavan.smarttracker.presentation.interactor.RoutesInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.google.android.gms.maps.model.LatLng
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class RouteFeature @Inject constructor(
    routesInteractor: RoutesInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<RouteFeature.Wish, RouteFeature.Effect, RouteFeature.State, RouteFeature.News>(
    initialState = State(),
    actor = ActorImpl(routesInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {

    sealed class Wish {
        class GetRoute(val order: Order) : Wish()
        object BuildRoute : Wish()
    }

    sealed class Effect {
        class GettingRoute(val order: Order) : Effect()
        class GetRouteResultingSuccess(val route: List<LatLng>) : Effect()
        class GetRouteResultingFail(val error: AppError) : Effect()
        object BuildingRoute : Effect()
    }

    sealed class News {
        class GetError(val error: AppError) : News()
    }

    data class State(
        val getting: Boolean = false,
        val mapReady: Boolean = false,
        val title: String = "",
        val start: LatLng = LatLng(0.0, 0.0),
        val finish: LatLng = LatLng(0.0, 0.0),
        val route: List<LatLng> = emptyList()
    )

    class ActorImpl(
        private val mRoutesInteractor: RoutesInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {

        override fun invoke(
            state: State,
            wish: Wish
        ): Observable<out Effect> {
            Logger.debug("state", "$state", "wish", "$wish")
            return when (wish) {
                is Wish.GetRoute -> {
                    // Interactor errors become a GetRouteResultingFail effect instead of ending
                    // the stream, and startWith puts GettingRoute ahead of the result, so the
                    // reducer fills the title and endpoints before the route arrives. The work
                    // subscribes on the executor scheduler and delivers on the post-execution one.
                    mRoutesInteractor.get(
                        wish.order.latStart,
                        wish.order.lngStart,
                        wish.order.latFin,
                        wish.order.lngFin
                    ).map<Effect> { Effect.GetRouteResultingSuccess(it) }
                        .onErrorReturn { Effect.GetRouteResultingFail(AppError.getError(it)) }
                        .startWith(Effect.GettingRoute(wish.order))
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                }
                // Emits at once, with no scheduler switch.
                Wish.BuildRoute -> Observable.just(Effect.BuildingRoute)
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {

        override fun invoke(
            state: State,
            effect: Effect
        ): State {
            Logger.debug("effect", "$effect")
            return when (effect) {
                is Effect.GettingRoute -> {
                    // Endpoints come straight from the order: latStart 1.0 and lngStart 2.0 give
                    // start LatLng(1.0, 2.0). The previous route stays until a result replaces it.
                    state.copy(
                        getting = true,
                        title = effect.order.number,
                        start = LatLng(effect.order.latStart, effect.order.lngStart),
                        finish = LatLng(effect.order.latFin, effect.order.lngFin)
                    )
                }
                is Effect.GetRouteResultingSuccess -> {
                    state.copy(
                        getting = false,
                        route = effect.route
                    )
                }
                is Effect.GetRouteResultingFail -> {
                    // Only clears the loading flag. A route from an earlier success stays in
                    // state, and the error reaches the UI through news instead.
                    state.copy(
                        getting = false
                    )
                }
                Effect.BuildingRoute -> {
                    // No effect ever sets mapReady back to false.
                    state.copy(
                        mapReady = true
                    )
                }
            }
        }
    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(
            wish: Wish,
            effect: Effect,
            state: State
        ): News? {
            Logger.debug("effect", "$effect")
            // Only failures produce news; the other effects return null, which publishes nothing.
            return when (effect) {
                is Effect.GettingRoute -> null
                is Effect.GetRouteResultingSuccess -> null
                is Effect.GetRouteResultingFail -> News.GetError(effect.error)
                Effect.BuildingRoute -> null
            }
        }
    }
}
