/*
 * Runs the login screen and the setup that follows it as an MVICore ActorReducerFeature. The actor
 * turns each Wish into a stream of Effects. The reducer folds those effects into State, and the
 * news publisher turns some of them into one-off News. A Login wish yields LoginStarting, then
 * either PermissionsInform or an error effect. A RequestPermissions wish walks through runtime
 * permission prompts and system settings screens, then starts the interactors one after another,
 * and finally emits OrdersOpening or TutorialOpening. Both chains turn failures into effects, so
 * the UI sees an error as an Effect rather than as a stream error.
 */
package com.dorlavan.smarttracker.presentation.ui.authorization

import android.Manifest
import android.content.Intent
import android.os.Build
import android.provider.Settings
import com.dorlavan.smarttracker.common.DeviceUtil
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.common.RxHolder
import com.dorlavan.smarttracker.presentation.interactor.CoordinatesInteractor
import com.dorlavan.smarttracker.presentation.interactor.FirebaseNotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.NotificationsInteractor
import com.dorlavan.smarttracker.presentation.interactor.OrdersInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.dorlavan.smarttracker.presentation.interactor.SyncInteractor
import com.dorlavan.smarttracker.presentation.ui.authorization.AuthorizationFeature.Effect.*
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import com.vanniktech.rxpermission.Permission
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The interactors, RxHolder and schedulers are used only by ActorImpl. The reducer and the news
 * publisher keep no state of their own.
 */
class AuthorizationFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    syncInteractor: SyncInteractor,
    firebaseNotificationsInteractor: FirebaseNotificationsInteractor,
    notificationsInteractor: NotificationsInteractor,
    ordersInteractor: OrdersInteractor,
    coordinatesInteractor: CoordinatesInteractor,
    rxHolder: RxHolder,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<AuthorizationFeature.Wish, AuthorizationFeature.Effect, AuthorizationFeature.State, AuthorizationFeature.News>(
    initialState = State(),
    actor = ActorImpl(profileInteractor, syncInteractor, firebaseNotificationsInteractor, notificationsInteractor, ordersInteractor, coordinatesInteractor, rxHolder, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * loginStarting is true from LoginStarting until any later effect except PermissionsInform.
     * loginError4 is set only by LoginResultingError4 and is cleared again when the next login
     * starts.
     */
    data class State(
        val passport: String = "",
        val password: String = "",
        val loginStarting: Boolean = false,
        val loginError4: Boolean = false,
    ) {
        /**
         * Masks the password, because the actor and the reducer log every state, wish and effect
         * they handle.
         */
        override fun toString() =
            "State(passport=$passport, password=***, loginStarting=$loginStarting, loginError4=$loginError4)"
    }

    sealed class Wish {
        /**
         * The credentials travel in the wish itself. The reducer writes them into State at
         * LoginStarting, so State matches the submitted values even if no Passport or Password
         * wish came first.
         */
        data class Login(val passport: String, val password: String) : Wish() {
            override fun toString() = "Login(passport=$passport, password=***)"
        }
        data class Passport(val passport: String) : Wish()
        data class Password(val password: String) : Wish() {
            override fun toString() = "Password(password=***)"
        }
        /**
         * When false, every location permission request is skipped. The notification prompt, the
         * settings steps and the interactor startup still run.
         */
        data class RequestPermissions(val allowBackgroundLocation: Boolean) : Wish()
    }

    sealed class Effect {
        data class LoginStarting(val passport: String, val password: String) : Effect() {
            override fun toString() = "LoginStarting(passport=$passport, password=***)"
        }
        /**
         * Kept apart from LoginResultingFail so that AppError.Error4 can set a State flag without
         * emitting any News.
         */
        data object LoginResultingError4 : Effect()
        data class LoginResultingFail(val error: AppError) : Effect()
        data object OrdersOpening : Effect()
        data object TutorialOpening : Effect()
        data class PassportChanged(val passport: String) : Effect()
        data class PasswordChanged(val password: String) : Effect() {
            override fun toString() = "PasswordChanged(password=***)"
        }
        /**
         * Changes no State. Its only purpose is to produce News.Inform.
         */
        data object PermissionsInform : Effect()
    }

    sealed class News {
        data class Authorized(val first: Boolean) : News()
        data class Error(val error: AppError) : News()
        data object Inform : News()
    }

    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mSyncInteractor: SyncInteractor,
        private val mFirebaseNotificationsInteractor: FirebaseNotificationsInteractor,
        private val mNotificationsInteractor: NotificationsInteractor,
        private val mOrdersInteractor: OrdersInteractor,
        private val mCoordinatesInteractor: CoordinatesInteractor,
        val mRxHolder: RxHolder,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {
        /**
         * Passport and Password map directly to a single change effect. Login and
         * RequestPermissions return longer chains that do their work on the executor scheduler and
         * deliver effects on the post-execution scheduler.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            return when (wish) {
                is Wish.Passport -> Observable.just(PassportChanged(wish.passport))
                is Wish.Password -> Observable.just(PasswordChanged(wish.password))
                is Wish.Login -> {
                    // startWith emits LoginStarting as soon as the chain is subscribed, before the
                    // login result arrives. Each item from login becomes PermissionsInform.
                    // Because onErrorReturn comes after startWith, a failed login still shows
                    // LoginStarting first and then ends with exactly one error effect.
                    mProfileInteractor.login(wish.passport, wish.password)
                        .observeOn(mSchedulersProvider.postExecutionThread())
                        .map<Effect> { PermissionsInform }
                        .startWith(LoginStarting(wish.passport, wish.password))
                        .onErrorReturn {
                            // Only AppError.Error4 gets its own effect. Every other mapped error
                            // is carried inside LoginResultingFail.
                            val error = AppError.getError(it)
                            if (error == AppError.Error4) LoginResultingError4 else LoginResultingFail(error)
                        }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                }

                is Wish.RequestPermissions -> {
                    // The prompts and settings screens below run on the post-execution scheduler.
                    // The chain switches to the executor only after the last settings step.
                    Observable.just(Unit)
                        .observeOn(mSchedulersProvider.postExecutionThread())
                        .flatMap {
                            // POST_NOTIFICATIONS is a runtime permission only from API 33. The
                            // result of the request is not checked, so the chain goes on whether
                            // it is granted or denied. The 500 ms delay spaces this prompt out
                            // from the next one.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                mRxHolder.request(Manifest.permission.POST_NOTIFICATIONS)
                                    .delay(500, TimeUnit.MILLISECONDS)
                            } else {
                                Observable.just(true)
                            }
                        }
                        .flatMap {
                            if (!wish.allowBackgroundLocation) {
                                Observable.just(true)
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                // Background location is asked for only once fine and coarse location are granted
                                mRxHolder.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .toList()
                                    .toObservable()
                                    .delay(500, TimeUnit.MILLISECONDS)
                                    .flatMap { permissions ->
                                        if (permissions.all { it.state() === Permission.State.GRANTED }) {
                                            // If either foreground permission is denied, the list
                                            // of results passes through unchanged and setup
                                            // continues without asking for background access.
                                            mRxHolder.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                        } else Observable.just(it)

                                    }
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // On API 29 background location may be requested together with the
                                // foreground permissions.
                                mRxHolder.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .toList()
                                    .toObservable()
                            } else {
                                // Below API 29 there is no separate background location
                                // permission. None of these grant results is checked before the
                                // next step.
                                mRxHolder.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    .toList()
                                    .toObservable()
                            }
                        }
                        .flatMap {
                            // The permission outcome is only a trigger here. What the next step
                            // uses is this availability flag.
                            mCoordinatesInteractor.isServiceAvailable()
                        }
                        .flatMap {
                            // Opens the location settings screen only when the service is reported
                            // unavailable. Whatever that screen emits just moves the chain
                            // forward.
                            if (!it) mRxHolder.start(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)) else Observable.just(Unit)
                        }
                        .flatMap {
                            // A null intent skips this step, and so does the specific-ROM step
                            // below.
                            DeviceUtil.batteryOptimizationIntent?.let { mRxHolder.start(it) } ?: Observable.just(Unit)
                        }
                        .flatMap {
                            // After this step the work moves to the executor. Sync, both order
                            // updates and the notification update map their errors to Unit, so a
                            // failure there does not stop startup. The Firebase send, the three
                            // start calls and isTutorialFinished have no such guard, so an error
                            // in any of them ends the chain in an error effect.
                            DeviceUtil.specificROMIntent?.let { mRxHolder.start(it) } ?: Observable.just(Unit)
                        }
                        .observeOn(mSchedulersProvider.executorThread())
                        .flatMap { mSyncInteractor.sync().onErrorReturn {} }
                        .flatMap { mFirebaseNotificationsInteractor.send() }
                        .flatMap { mOrdersInteractor.updateActual().map { }.onErrorReturn {} }
                        .flatMap { mOrdersInteractor.updateHistory().map { }.onErrorReturn {} }
                        .flatMap { mOrdersInteractor.start() }
                        .flatMap { mNotificationsInteractor.updateAll().map { }.onErrorReturn {} }
                        .flatMap { mNotificationsInteractor.start() }
                        .flatMap { mCoordinatesInteractor.start() }
                        .flatMap { mProfileInteractor.isTutorialFinished() }
                        .map<Effect> { if (it) OrdersOpening else TutorialOpening }
                        .onErrorReturn {
                            // Catches errors from every unguarded step, the permission prompts
                            // included. A failure after login therefore still reaches the UI as
                            // News.Error.
                            val error = AppError.getError(it)
                            if (error == AppError.Error4) LoginResultingError4 else LoginResultingFail(error)
                        }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                }
            }
        }
    }

    /**
     * Every effect except PermissionsInform, PassportChanged and PasswordChanged clears
     * loginStarting.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is PassportChanged -> state.copy(passport = effect.passport)

                is PasswordChanged -> state.copy(password = effect.password)

                is LoginStarting -> state.copy(
                    passport = effect.passport,
                    password = effect.password,
                    loginStarting = true,
                    loginError4 = false
                )

                is LoginResultingError4 -> state.copy(loginStarting = false, loginError4 = true)
                is LoginResultingFail -> state.copy(loginStarting = false)

                is OrdersOpening -> state.copy(loginStarting = false)
                is TutorialOpening -> state.copy(loginStarting = false)
                // Leaves State unchanged. This effect exists only for the news publisher.
                PermissionsInform -> state
            }
        }
    }

    /**
     * Returns null for the effects that only change State. MVICore publishes no News for those.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                // Authorized(first = true) is emitted when isTutorialFinished returned false. For
                // example, a false result gives TutorialOpening, which gives Authorized(true).
                TutorialOpening -> News.Authorized(true)
                OrdersOpening -> News.Authorized(false)
                is LoginResultingError4 -> null
                is LoginStarting -> null
                is LoginResultingFail -> News.Error(effect.error)
                is PassportChanged -> null
                is PasswordChanged -> null
                // Emitted for each item a successful login produces.
                PermissionsInform -> News.Inform
            }
        }
    }
}
