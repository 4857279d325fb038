/*
 * Runs the removal of one photo from an order's route as an MVICore feature. A RemoveRoutePhoto
 * wish goes to the actor, which calls the orders interactor on the executor thread and emits
 * effects on the post-execution thread. The effects are a progress effect, then a success or
 * failure effect. The reducer folds these effects into the single removing flag. The news
 * publisher turns only the outcome effects into one-shot news for listeners. The actor ignores the
 * current state, so each wish starts a new call even while one is running.
 */
package com.dorlavan.smarttracker.presentation.ui.order.remove_route_photo

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.RoutePhoto
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Created by injection; only the actor needs the interactor and schedulers, while the reducer and
 * news publisher take no dependencies.
 */
class RemoveRoutePhotoFeature @Inject constructor(
    ordersInteractor: OrdersInteractor,
    schedulersProvider: SchedulersProvider
) :
    ActorReducerFeature<RemoveRoutePhotoFeature.Wish, RemoveRoutePhotoFeature.Effect, RemoveRoutePhotoFeature.State, RemoveRoutePhotoFeature.News>(
        initialState = State(),
        actor = ActorImpl(ordersInteractor, schedulersProvider),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
    ) {
    /**
     * removing starts false, turns true when a removal starts, and turns false again when its
     * success or failure effect is reduced.
     */
    data class State(
        val removing: Boolean = false
    )

    sealed class Wish {
        class RemoveRoutePhoto(val orderId: Int, val routePhoto: RoutePhoto) : Wish()
    }

    sealed class Effect {
        object RemovingRoutePhoto : Effect()
        object RemoveRoutePhotoResultingSuccess : Effect()
        class RemoveRoutePhotoResultingFail(val error: AppError) : Effect()
    }

    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    class ActorImpl(
        private val mOrdersInteractor: OrdersInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // RemovingRoutePhoto is emitted first via startWith. After it come a success effect
            // for each item the interactor emits, or one fail effect if the call errors.
            // onErrorReturn keeps the error from ending the feature's stream.
            return when (wish) {
                is Wish.RemoveRoutePhoto ->
                    mOrdersInteractor.removeOrderRoutePhoto(wish.orderId, wish.routePhoto.id)
                        .map { Effect.RemoveRoutePhotoResultingSuccess as Effect }
                        .onErrorReturn { Effect.RemoveRoutePhotoResultingFail(AppError.getError(it)) }
                        .startWith(Effect.RemovingRoutePhoto)
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.RemovingRoutePhoto -> state.copy(
                    removing = true
                )
                is Effect.RemoveRoutePhotoResultingSuccess -> state.copy(
                    removing = false
                )
                is Effect.RemoveRoutePhotoResultingFail -> state.copy(
                    removing = false
                )
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            // RemovingRoutePhoto yields null, so listeners hear only the final result.
            return when (effect) {
                is Effect.RemovingRoutePhoto -> null
                is Effect.RemoveRoutePhotoResultingSuccess -> News.Success
                is Effect.RemoveRoutePhotoResultingFail -> News.Error(effect.error)
            }
        }
    }
}
