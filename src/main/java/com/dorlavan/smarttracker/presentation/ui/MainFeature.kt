/*
 * Holds the main screen's state as an MVICore feature: sign-in status, avatar, name, navigation
 * section, status bar color, count of new notifications and an online flag. The bootstrapper turns
 * profile and notification change streams into wishes. The actor turns each wish, together with
 * the current state, into a stream of effects. The reducer folds each effect into a new State, and
 * the news publisher turns some effects into one-off events. The only state kept outside State is
 * the actor's interrupt subject, which ties a profile's background sync chain to that profile.
 */
package com.dorlavan.smarttracker.presentation.ui

import com.dorlavan.smarttracker.R
import com.dorlavan.smarttracker.app.App
import com.dorlavan.smarttracker.app.di.SessionScope
import com.dorlavan.smarttracker.common.ColorUtil
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.Notification
import com.dorlavan.smarttracker.domain.model.NotificationStatus
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor
import com.dorlavan.smarttracker.presentation.ui._base.FragmentPreferences
import com.dorlavan.smarttracker.presentation.ui._base.NavigationState
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.riningan.util.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * Scoped to SessionScope, so one feature, and one interrupt subject, serves each session
 * component. It starts signed out, offline and in the LOCKED navigation state.
 */
@SessionScope
class MainFeature @Inject constructor(profileInteractor: ProfileInteractor,
                                      syncInteractor: SyncInteractor,
                                      firebaseNotificationsInteractor: FirebaseNotificationsInteractor,
                                      ordersInteractor: OrdersInteractor,
                                      notificationsInteractor: NotificationsInteractor,
                                      schedulersProvider: SchedulersProvider)
    : ActorReducerFeature<MainFeature.Wish, MainFeature.Effect, MainFeature.State, MainFeature.News>(
    initialState = State(),
    bootstrapper = BootstrapperImpl(profileInteractor, notificationsInteractor, schedulersProvider),
    actor = ActorImpl(syncInteractor, firebaseNotificationsInteractor, ordersInteractor, notificationsInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()) {
    /**
     * The bootstrapper sends SetProfile and SetNotifications; the other wishes come from callers
     * of the feature.
     */
    sealed class Wish {
        object Create : Wish()
        object Start : Wish()
        class SetProfile(val profile: Profile?) : Wish()
        class SetNotifications(val notifications: MutableList<Notification>) : Wish()
        class FragmentChanged(val fragmentPreferences: FragmentPreferences?) : Wish()
        object OpenMenu : Wish()
        object Destroy : Wish()
    }

    /**
     * Nothing is the result of wishes that only do side work, so the reducer keeps the state and
     * no news is published.
     */
    sealed class Effect {
        object Nothing : Effect()
        object Creating : Effect()
        class SettingProfile(val profile: Profile?) : Effect()
        class SettingNotifications(val notifications: MutableList<Notification>) : Effect()
        class FragmentChanging(val fragmentPreferences: FragmentPreferences?) : Effect()
        object OpeningMenu : Effect()
        class ChangingState(val isOnline: Boolean) : Effect()
    }

    /**
     * statusBarColor stays 0 until the first FragmentChanging effect, which always stores a real
     * color.
     */
    data class State(val isAuthorized: Boolean = false,
                     val avatarBase64: String = "",
                     val name: String = "",
                     val navigationState: NavigationState = NavigationState.LOCKED,
                     val statusBarColor: Int = 0,
                     val newNotificationsCount: Int = 0,
                     val isOnline: Boolean = false)

    /**
     * News are one-shot events, apart from State, for things the view must react to once.
     */
    sealed class News {
        object Start : News()
        object FragmentChanged : News()
        object OpenMenu : News()
    }

    class BootstrapperImpl(private val mProfileInteractor: ProfileInteractor,
                           private val mNotificationsInteractor: NotificationsInteractor,
                           private val mSchedulersProvider: SchedulersProvider)
        : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            // A null profile value reaches the actor as SetProfile(null), which signs the screen
            // out. The notification list is copied into a MutableList for the wish. Merged wishes
            // are delivered on the post-execution thread.
            return Observable.merge(mProfileInteractor.changed().map { Wish.SetProfile(it.value) },
                    mNotificationsInteractor.changed().map { Wish.SetNotifications(it.toMutableList()) })
                    .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    class ActorImpl(private val mSyncInteractor: SyncInteractor,
                    private val mFirebaseNotificationsInteractor: FirebaseNotificationsInteractor,
                    private val mOrdersInteractor: OrdersInteractor,
                    private val mNotificationsInteractor: NotificationsInteractor,
                    private val mSchedulersProvider: SchedulersProvider)
        : Actor<State, Wish, Effect> {
        // Emitting here stops a running connectivity/sync chain started for a previous profile
        private val mInterruptSignal = PublishSubject.create<Unit>()

        /**
         * Destroy stops orders before notifications at once, on the calling thread: the feature is
         * disposed right after it, which would cancel work still waiting for the executor thread.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // Start runs only when signed in: actual orders, then history, then new notifications,
            // one after another on the executor thread. Any error becomes Nothing, so a failed
            // refresh does not end the feature's effect stream.
            return when (wish) {
                is Wish.Create -> Observable.just(Effect.Creating)
                is Wish.Start -> if (state.isAuthorized) mOrdersInteractor.updateActual().flatMap { mOrdersInteractor.updateHistory() }.flatMap { mNotificationsInteractor.updateNew() }.map { Effect.Nothing as Effect }.onErrorReturn { Effect.Nothing }.subscribeOn(mSchedulersProvider.executorThread()).observeOn(mSchedulersProvider.postExecutionThread()) else Observable.just(Effect.Nothing)
                is Wish.SetProfile -> if (wish.profile == null) {
                    // On sign-out, the chain started for the previous profile is stopped before
                    // the state is cleared.
                    mInterruptSignal.onNext(Unit)
                    Observable.just(Effect.SettingProfile(wish.profile))
                } else if (state.isAuthorized) Observable.just(Effect.SettingProfile(wish.profile)) else {
                    // The first non-null profile after a signed-out state starts a new chain.
                    // Later profile updates find isAuthorized already true and only update the
                    // state. For example, profile A arrives, then A is edited, then null arrives,
                    // then B arrives: only A and B start chains.
                    mInterruptSignal.onNext(Unit)
                    // Each connectivity change checks internet access and then the sync server.
                    // Only a true result goes on, processing orders, then notifications, then
                    // Firebase notifications. Each pass yields ChangingState(true). startWith
                    // sends SettingProfile first, so isAuthorized is set before any later
                    // SetProfile is handled.
                    ReactiveNetwork.observeNetworkConnectivity(App.context)
                            .flatMapSingle { ReactiveNetwork.checkInternetConnectivity() }
                            .flatMap { isConnected ->
                                when {
                                    // A failing server check becomes false, so it is filtered out
                                    // instead of ending the whole chain.
                                    isConnected -> mSyncInteractor.isOnline().map { true }.onErrorReturn { false }
                                    else -> Observable.just(false)
                                }
                            }
                            .filter { it }
                            .flatMap { mOrdersInteractor.process() }
                            .flatMap { mNotificationsInteractor.process() }
                            .flatMap { mFirebaseNotificationsInteractor.process() }
                            .map { Effect.ChangingState(true) as Effect }
                            .takeUntil(mInterruptSignal)
                            .startWith(Effect.SettingProfile(wish.profile))
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                }
                is Wish.SetNotifications -> Observable.just(Effect.SettingNotifications(wish.notifications))
                is Wish.FragmentChanged -> Observable.just(Effect.FragmentChanging(wish.fragmentPreferences))
                is Wish.OpenMenu -> Observable.just(Effect.OpeningMenu)
                is Wish.Destroy -> mOrdersInteractor.stop().flatMap { mNotificationsInteractor.stop() }.map { Effect.Nothing as Effect }.observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Works on the state alone. Every branch returns a copy built from the previous state and
         * the effect.
         */
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            // SettingProfile marks the screen signed in exactly when the profile is non-null. A
            // null profile empties both avatar and name. SettingNotifications counts only NEW
            // items; three notifications with one NEW give 1.
            return when (effect) {
                is Effect.Nothing, is Effect.Creating, is Effect.OpeningMenu -> state.copy()
                is Effect.SettingProfile -> state.copy(
                        isAuthorized = effect.profile != null,
                        avatarBase64 = effect.profile?.avatar ?: "",
                        name = effect.profile?.fullName ?: ""
                )
                is Effect.SettingNotifications -> state.copy(newNotificationsCount = effect.notifications.count { it.status == NotificationStatus.NEW })
                is Effect.FragmentChanging -> state.copy(
                        navigationState = when (effect.fragmentPreferences?.navigationState) {
                            // Only these four sections pass through. A null preferences object, or
                            // any other value, gives LOCKED.
                            NavigationState.ORDERS -> NavigationState.ORDERS
                            NavigationState.HISTORY -> NavigationState.HISTORY
                            NavigationState.PROFILE -> NavigationState.PROFILE
                            NavigationState.ABOUT -> NavigationState.ABOUT
                            else -> NavigationState.LOCKED
                        },
                        statusBarColor = if (effect.fragmentPreferences == null) ColorUtil.getColor(R.color.colorPrimaryDark) else {
                            // A color of 0 counts as unset and is replaced by colorPrimaryDark.
                            // For example, preferences with color 0 store the colorPrimaryDark
                            // value, while a nonzero color is kept as is.
                            if (effect.fragmentPreferences.statusBarColor == 0) ColorUtil.getColor(R.color.colorPrimaryDark) else effect.fragmentPreferences.statusBarColor
                        })
                is Effect.ChangingState -> state.copy(isOnline = effect.isOnline)
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * Only three effects publish news: Creating gives Start, FragmentChanging gives
         * FragmentChanged and OpeningMenu gives OpenMenu. All other effects return null, so they
         * change only the state.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.SettingProfile -> null
                is Effect.SettingNotifications -> null
                is Effect.FragmentChanging -> News.FragmentChanged
                is Effect.Creating -> News.Start
                is Effect.OpeningMenu -> News.OpenMenu
                is Effect.ChangingState -> null
                is Effect.Nothing -> null
            }
        }
    }
}
