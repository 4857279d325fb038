/*
 * Runs a logout as an MVICore feature. A Logout wish starts the actor's reactive chain, which
 * emits a starting effect and then a success or fail effect. The reducer turns those effects into
 * the logoutStarting flag. The news publisher turns the final effect into one-off Success or Error
 * news. The work runs on the executor scheduler, and results arrive on the post-execution
 * scheduler.
 */
package com.dorlavan.smarttracker.presentation.ui.logout

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The constructor only passes the interactors and schedulers into ActorImpl, and the feature
 * starts with logoutStarting set to false.
 */
class LogoutFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    ordersInteractor: OrdersInteractor,
    notificationsInteractor: NotificationsInteractor,
    coordinatesInteractor: CoordinatesInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<LogoutFeature.Wish, LogoutFeature.Effect, LogoutFeature.State, LogoutFeature.News>(
    initialState = State(),
    reducer = ReducerImpl(),
    actor = ActorImpl(profileInteractor, ordersInteractor, notificationsInteractor, coordinatesInteractor, schedulersProvider),
    newsPublisher = NewsPublisherImpl()
) {
    sealed class Wish {
        /**
         * withProfileLogout is passed negated to ProfileInteractor.logout, so true here sends
         * false there.
         */
        class Logout(val withProfileLogout: Boolean) : Wish()
    }

    sealed class Effect {
        object LogoutStarting : Effect()
        object LogoutResultingSuccess : Effect()
        class LogoutResultingFail(val error: AppError) : Effect()
    }

    /**
     * This is true only between LogoutStarting and the result effect that follows it.
     */
    data class State(
        val logoutStarting: Boolean = false
    )

    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    /**
     * Holds the interactors that the logout chain stops and clears, in the order profile, orders,
     * notifications, coordinates.
     */
    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mOrdersInteractor: OrdersInteractor,
        private val mNotificationsInteractor: NotificationsInteractor,
        private val mCoordinatesInteractor: CoordinatesInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {
        /**
         * LogoutStarting is emitted first through startWith, before any interactor work is
         * subscribed.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // A failure from logout or from any stop step skips the remaining steps and becomes
            // LogoutResultingFail. The cast to Effect lets startWith and the final onErrorReturn
            // share one element type.
            return when (wish) {
                // Stop each interactor, then clear its data; clearing failures are ignored
                is Wish.Logout -> mProfileInteractor.logout(!wish.withProfileLogout)
                    .flatMap { mOrdersInteractor.stop() }
                    .flatMap { mOrdersInteractor.clear().onErrorReturn { } }
                    .flatMap { mNotificationsInteractor.stop() }
                    .flatMap { mNotificationsInteractor.clear().onErrorReturn { } }
                    .flatMap { mCoordinatesInteractor.stop() }
                    .flatMap { mCoordinatesInteractor.clear().onErrorReturn { } }
                    .map { Effect.LogoutResultingSuccess as Effect }.startWith(Effect.LogoutStarting)
                    .onErrorReturn { Effect.LogoutResultingFail(AppError.getError(it)) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                Effect.LogoutStarting -> state.copy(logoutStarting = true)
                // Both result effects reset the flag, so a failed logout leaves the state as it
                // was before the wish.
                Effect.LogoutResultingSuccess -> state.copy(logoutStarting = false)
                is Effect.LogoutResultingFail -> state.copy(logoutStarting = false)
            }
        }
    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                // LogoutStarting only changes state, so returning null publishes no news and
                // listeners hear only the outcome.
                Effect.LogoutStarting -> null
                Effect.LogoutResultingSuccess -> News.Success
                is Effect.LogoutResultingFail -> News.Error(effect.error)
            }
        }
    }
}
