/*
 * Drives the notifications screen as an MVICore feature. Wishes go to the actor, which calls the
 * interactor and returns a stream of effects. The reducer folds those effects into State, and the
 * news publisher turns a few of them into one-off News. The bootstrapper feeds every list emitted
 * by the interactor's changed() stream back in as a Changed wish, so State also follows updates
 * made outside this screen. The getting and refreshing flags are each set by a starting effect and
 * cleared by the matching success or failure effect.
 */
package com.dorlavan.smarttracker.presentation.ui.notifications

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The feature starts from State(): an empty list with both flags false, until a load, refresh or
 * change effect arrives.
 */
class NotificationsFeature @Inject constructor(notificationsInteractor: NotificationsInteractor,
                                               schedulersProvider: SchedulersProvider
) : ActorReducerFeature<NotificationsFeature.Wish, NotificationsFeature.Effect, NotificationsFeature.State, NotificationsFeature.News>(
        State(),
        BootstrapperImpl(notificationsInteractor, schedulersProvider),
        ActorImpl(notificationsInteractor, schedulersProvider),
        ReducerImpl(),
        NewsPublisherImpl()
) {
    /**
     * GetNotifications and Refresh start loads, ReadNotification opens one item, and Changed is
     * produced by the bootstrapper rather than the UI.
     */
    sealed class Wish {
        object GetNotifications : Wish()
        class ReadNotification(val notification: Notification) : Wish()
        class Changed(val notifications: List<Notification>) : Wish()
        object Refresh : Wish()
    }

    sealed class Effect {
        object NotificationsGetting : Effect()
        class NotificationsGetResultingSuccess(val notifications: List<Notification>) : Effect()
        class NotificationsGetResultingFail(val error: AppError) : Effect()
        class Changing(val notifications: List<Notification>) : Effect()
        class Opening(val notification: Notification) : Effect()
        class NotOpening(val notification: Notification) : Effect()
        object Refreshing : Effect()
        class RefreshResultingSuccess(val notifications: List<Notification>) : Effect()
        class RefreshResultingFail(val error: AppError) : Effect()
    }

    /**
     * The reducer sets getting and refreshing independently, so both can be true at once if a load
     * and a refresh overlap.
     */
    data class State(
            val getting: Boolean = false,
            val notifications: List<Notification> = listOf(),
            val refreshing: Boolean = false
    )

    sealed class News {
        class GetNotificationsError(val error: AppError) : News()
        class Open(val notification: Notification) : News()
    }

    /**
     * Each list from changed() becomes Changed, which the actor turns into Changing and the
     * reducer stores as the new list.
     */
    class BootstrapperImpl(private val mNotificationsInteractor: NotificationsInteractor, private val mSchedulersProvider: SchedulersProvider) : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            return mNotificationsInteractor.changed()
                    .map<Wish> { Wish.Changed(it) }
                    .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    class ActorImpl(private val mNotificationsInteractor: NotificationsInteractor, private val mSchedulersProvider: SchedulersProvider) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())

            // startWith makes the loading effect arrive before the result. onErrorReturn comes
            // after it, so a failure ends the stream with a Fail effect instead of an error. For
            // example, getAll emitting three items yields NotificationsGetting, then Success with
            // those three.
            return when (wish) {
                is Wish.GetNotifications -> mNotificationsInteractor.getAll()
                        .map<Effect> { Effect.NotificationsGetResultingSuccess(it) }
                        .startWith(Effect.NotificationsGetting)
                        .onErrorReturn { Effect.NotificationsGetResultingFail(AppError.getError(it)) }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())

                // only new notifications are marked as read before opening
                is Wish.ReadNotification -> Observable.wrap(if (wish.notification.status == NotificationStatus.NEW) mNotificationsInteractor.read(wish.notification.id)
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                else Observable.just(Unit))
                        .map { if (wish.notification.isNoOrder()) Effect.NotOpening(wish.notification) else Effect.Opening(wish.notification) }

                is Wish.Changed -> Observable.just(Effect.Changing(wish.notifications))

                is Wish.Refresh -> mNotificationsInteractor.updateAll()
                        .map<Effect> { Effect.RefreshResultingSuccess(it) }
                        .startWith(Effect.Refreshing)
                        .onErrorReturn { Effect.RefreshResultingFail(AppError.getError(it)) }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread(), true)
            }
        }
    }

    class ReducerImpl() : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())

            // A failed load or refresh only clears its flag and keeps the previously shown list.
            // Opening and NotOpening leave State as it was, since they exist only to drive news.
            return when (effect) {
                is Effect.NotificationsGetting -> state.copy(getting = true)
                is Effect.NotificationsGetResultingSuccess -> state.copy(getting = false, notifications = effect.notifications)
                is Effect.NotificationsGetResultingFail -> state.copy(getting = false)
                is Effect.Changing -> state.copy(notifications = effect.notifications)
                is Effect.Opening -> state.copy()
                is Effect.NotOpening -> state.copy()
                is Effect.Refreshing -> state.copy(refreshing = true)
                is Effect.RefreshResultingSuccess -> state.copy(refreshing = false, notifications = effect.notifications)
                is Effect.RefreshResultingFail -> state.copy(refreshing = false)
            }
        }
    }

    class NewsPublisherImpl() : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())

            // Both failure effects publish the same GetNotificationsError news. Only Opening
            // publishes Open, so a no-order notification may be marked read but is never opened.
            return when (effect) {
                is Effect.NotificationsGetting -> null
                is Effect.NotificationsGetResultingSuccess -> null
                is Effect.NotificationsGetResultingFail -> News.GetNotificationsError(effect.error)
                is Effect.Changing -> null
                is Effect.Opening -> News.Open(effect.notification)
                is Effect.NotOpening -> null
                is Effect.Refreshing -> null
                is Effect.RefreshResultingSuccess -> null
                is Effect.RefreshResultingFail -> News.GetNotificationsError(effect.error)
            }
        }
    }

}
