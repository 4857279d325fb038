/*
 * Runs the app's startup checks as an MVICore actor-reducer feature. A Wish goes to ActorImpl,
 * which chains Rx permission requests, location and battery checks, and profile-dependent syncing
 * into a stream of Effects. ReducerImpl returns the single empty State unchanged, so all output
 * comes from NewsPublisherImpl, which turns effects into one-off News. Start runs first. If it
 * stops at a location inform effect, the flow waits for a Request wish with the user's answer, and
 * every path that passes the inform steps ends in processFinal. Permission requests and activity
 * launches go through RxHolder, work subscribes on the executor scheduler, and results are
 * observed on the post-execution scheduler.
 */
package com.dorlavan.smarttracker.presentation.ui.splash

import android.Manifest
import android.content.Intent
import android.os.Build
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
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import com.vanniktech.rxpermission.Permission
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * With no bootstrapper, nothing runs until a Wish arrives, so Start must be sent to begin the
 * sequence.
 */
class SplashFeature @Inject constructor(
        profileInteractor: ProfileInteractor,
        syncInteractor: SyncInteractor,
        firebaseNotificationsInteractor: FirebaseNotificationsInteractor,
        notificationsInteractor: NotificationsInteractor,
        coordinatesInteractor: CoordinatesInteractor,
        ordersInteractor: OrdersInteractor,
        rxHolder: RxHolder,
        schedulersProvider: SchedulersProvider
) : ActorReducerFeature<SplashFeature.Wish, SplashFeature.Effect, SplashFeature.State, SplashFeature.News>(
        initialState = State(),
        bootstrapper = null,
        actor = ActorImpl(
                profileInteractor,
                syncInteractor,
                firebaseNotificationsInteractor,
                notificationsInteractor,
                coordinatesInteractor,
                ordersInteractor,
                rxHolder,
                schedulersProvider
        ),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
) {

    /**
     * Start begins the checks, the two Request wishes carry the user's answer to an inform prompt,
     * and Resume is accepted but only yields Effect.Nothing.
     */
    sealed class Wish {
        object Start : Wish()
        /**
         * When isAllowed is false, no request is made and processLocation goes straight to
         * processFinal.
         */
        data class RequestLocationPermissions(val isAllowed: Boolean) : Wish()
        data class RequestBackgroundLocationPermissions(val isAllowed: Boolean) : Wish()
        object Resume : Wish()
    }

    /**
     * Effects come from ActorImpl; none of them changes State, and they matter only through the
     * news they map to.
     */
    sealed class Effect {
        object Nothing : Effect()
        object Checking : Effect()
        /**
         * Only processNoProfile builds this, as (false, false, info), and processHasProfile, as
         * (true, tutorial, true), so the tutorial flag only matters when authorized.
         */
        class CheckResulting(val isAuthorized: Boolean, val isTutorialFinished: Boolean, val isInfoFinished: Boolean) : Effect()
        /**
         * Emitted when any uncaught error reaches the end of processHasProfile, including a
         * rethrown 401, and published as Logout.
         */
        object NotAuthorized : Effect()
        object LocationPermissionsInform : Effect()
        object BackgroundLocationPermissionsInform : Effect()
    }

    /**
     * Carries no data; the feature's observable output is its News.
     */
    class State

    sealed class News {
        object AuthorizedFirst : News()
        object AuthorizedOther : News()
        object NotAuthorizedFirst : News()
        object NotAuthorizedOther : News()
        object Logout : News()
        object LocationInform : News()
        object BackgroundLocationInform : News()
    }

    /**
     * News depends only on the Effect; the wish and state arguments are not read.
     */
    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            // Branches are tested in order: CheckResulting(true, true, true) gives
            // AuthorizedOther, (true, false, true) gives AuthorizedFirst, (false, false, true)
            // gives NotAuthorizedOther and (false, false, false) gives NotAuthorizedFirst; Nothing
            // and Checking publish no news.
            return when (effect) {
                is Effect.Nothing -> null
                is Effect.Checking -> null
                is Effect.CheckResulting -> if (effect.isAuthorized && effect.isTutorialFinished) News.AuthorizedOther
                else if (effect.isAuthorized) News.AuthorizedFirst
                else if (effect.isInfoFinished) News.NotAuthorizedOther
                else News.NotAuthorizedFirst
                is Effect.NotAuthorized -> News.Logout
                is Effect.LocationPermissionsInform -> News.LocationInform
                is Effect.BackgroundLocationPermissionsInform -> News.BackgroundLocationInform
            }
        }
    }

    /**
     * The exhaustive when forces every new Effect subtype to be listed here, even though each one
     * returns the incoming state.
     */
    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.Nothing,
                Effect.Checking,
                is Effect.CheckResulting,
                Effect.NotAuthorized,
                Effect.LocationPermissionsInform,
                Effect.BackgroundLocationPermissionsInform -> state
            }
        }
    }

    /**
     * Holds only the injected interactors and schedulers, with no mutable state, so every Wish
     * builds a fresh Observable.
     */
    class ActorImpl(
            private val mProfileInteractor: ProfileInteractor,
            private val mSyncInteractor: SyncInteractor,
            private val mFirebaseNotificationsInteractor: FirebaseNotificationsInteractor,
            private val mNotificationsInteractor: NotificationsInteractor,
            private val mCoordinatesInteractor: CoordinatesInteractor,
            private val mOrdersInteractor: OrdersInteractor,
            private val mRxHolder: RxHolder,
            private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // Start emits Checking first through startWith, then either one inform effect or
            // whatever processLocation emits.
            return when (wish) {
                is Wish.Start -> Observable.just(Unit)
                        .observeOn(mSchedulersProvider.postExecutionThread())
                        // Always ask notification permissions
                        .flatMap {
                            // On Android 13 and later, the notification permission is requested,
                            // and 500 ms after the answer arrives the chain moves on; the answer
                            // itself does not change the next step.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                                mRxHolder.request(Manifest.permission.POST_NOTIFICATIONS)
                                        .delay(500L, TimeUnit.MILLISECONDS)
                            else Observable.just(it)
                        }
                        // Ask has location permissions
                        .flatMap {
                            // On Android 10 and later, background location is part of the check,
                            // so lacking only the background grant still leads to
                            // LocationPermissionsInform.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                                mRxHolder.isGranted(
                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                )
                            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                mRxHolder.isGranted(
                                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                                )
                            else mRxHolder.isGranted(
                                    Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                            )
                        }
                        // Check has permissions. Inform or process
                        .flatMap {
                            // A true result still runs processLocation(true), which requests
                            // foreground location again. A false result emits
                            // LocationPermissionsInform, ending the Start stream until a
                            // RequestLocationPermissions wish arrives.
                            if (it) processLocation(true)
                            else Observable.just(Effect.LocationPermissionsInform)
                        }
                        .startWith(Effect.Checking)
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())

                is Wish.Resume -> Observable.just(Effect.Nothing)

                is Wish.RequestLocationPermissions -> processLocation(wish.isAllowed)
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())

                is Wish.RequestBackgroundLocationPermissions -> processBackgroundLocation(wish.isAllowed)
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }

        /**
         * Requests location permissions in the way each Android version allows, then finishes
         * through processFinal or stops at the background inform effect.
         */
        private fun processLocation(isAllowRequest: Boolean): Observable<Effect> {
            // The when takes the first matching case, so a refusal wins over every version branch.
            // On Android 11 and later, the foreground results are collected with toList so they
            // can be checked together.
            return when {
                // No - move to next. Unchecked BG location
                !isAllowRequest -> processFinal()

                // Android 11+ - foreground location first, background checked separately
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> mRxHolder.request(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                )
                        .toList()
                        .toObservable()
                        .delay(500L, TimeUnit.MILLISECONDS)
                        // Check BG permission if was agree with other
                        .flatMap { permissions ->
                            // All granted? Check BG permission
                            if (permissions.all { it.state() == Permission.State.GRANTED }) mRxHolder.isGranted(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                                    .flatMap {
                                        // Reached only when every collected foreground result is
                                        // GRANTED. An existing background grant finishes, and
                                        // otherwise the stream stops at
                                        // BackgroundLocationPermissionsInform until a
                                        // RequestBackgroundLocationPermissions wish arrives.
                                        if (it) processFinal()
                                        else Observable.just(Effect.BackgroundLocationPermissionsInform)
                                    }
                            // All nor granted or some denied. Move to next. Unchecked BG location
                            else processFinal()
                        }

                // Android 10 - request all location permissions at once
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> mRxHolder.request(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION
                )
                        .toList()
                        .toObservable()
                        .flatMap { processFinal() }

                // Default - Android < 10
                else -> mRxHolder.request(
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                        .toList()
                        .toObservable()
                        .flatMap { processFinal() }
            }
        }

        /**
         * Background location is requested only when allowed and on Android 10 or later. The
         * request's result is not inspected, and every path continues into processFinal.
         */
        private fun processBackgroundLocation(isAllowRequest: Boolean): Observable<Effect> {
            return if (isAllowRequest && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) mRxHolder.request(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                    .flatMap { processFinal() }
            else processFinal()
        }

        /**
         * Ensures the location service is on and offers the battery optimization screen, then
         * branches on the profile: a null profile value goes to processNoProfile, anything else to
         * processHasProfile.
         */
        private fun processFinal(): Observable<Effect> {
            return mCoordinatesInteractor.isServiceAvailable()
                    // Open location settings if the service is unavailable
                    .flatMap {
                        // When the service is unavailable, the system location settings screen is
                        // started, and the chain resumes with whatever RxHolder.start emits.
                        if (it) Observable.just(Unit)
                        else mRxHolder.start(Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }
                    // Ask battery optimization disable if need
                    .flatMap {
                        // A null batteryOptimizationIntent means nothing is launched and the chain
                        // continues at once.
                        DeviceUtil.batteryOptimizationIntent
                                ?.let { mRxHolder.start(it) }
                                ?: Observable.just(Unit)
                    }
                    .flatMap { mProfileInteractor.getProfile() }
                    .flatMap { if (it.value == null) processNoProfile()
                    else processHasProfile() }
        }

        /**
         * Waits 5 seconds, then reports unauthorized with the interactor's info-finished flag as
         * the third field.
         */
        private fun processNoProfile(): Observable<Effect> {
            return Observable.just(Unit)
                    .delay(5L, TimeUnit.SECONDS)
                    .flatMap { mProfileInteractor.isInfoFinished() }
                    .map<Effect> { Effect.CheckResulting(false, false, it) }
        }

        /**
         * Each flatMap waits for the previous step's emission, so the order is: coordinates
         * service, profile, sync, Firebase, orders, notifications, then the tutorial flag.
         */
        private fun processHasProfile(): Observable<Effect> {
            // Collection that is already running is left alone. Otherwise the ROM-specific intent
            // is launched if present, and then the coordinates service is stopped before it is
            // started again. The later observeOn moves the remaining steps onto the executor
            // scheduler.
            return mCoordinatesInteractor.isCoordinatesCollecting()
                    .flatMap {
                        if (it) Observable.just(Unit)
                        // Ask permissions for specific ROM. Relaunch service
                        else (DeviceUtil.specificROMIntent
                                ?.let { intent -> mRxHolder.start(intent) }
                                ?: Observable.just(Unit))
                                .flatMap { mCoordinatesInteractor.stop() }
                                .flatMap { mCoordinatesInteractor.start() }
                    }
                    .observeOn(mSchedulersProvider.executorThread())
                    .flatMap { mProfileInteractor.updateProfile() }
                    .onErrorReturn {
                        // Errors from updateProfile other than Error401 become Unit, and the chain
                        // goes on. A 401 is thrown again inside the handler, skips the remaining
                        // steps, and ends at the final onErrorReturn as NotAuthorized.
                        AppError.getError(it)
                                .let { error -> if (error == AppError.Error401) throw error }
                    }
                    .flatMap { mSyncInteractor.sync() }
                    .flatMap { mFirebaseNotificationsInteractor.process() }
                    .flatMap {
                        // A failed updateActual is turned into Unit, so the history update and
                        // notification steps still run.
                        mOrdersInteractor.updateActual()
                                .map { Unit }
                                .onErrorReturn { }
                    }
                    .flatMap {
                        // A failed updateHistory is likewise turned into Unit. Errors from sync,
                        // Firebase processing or mOrdersInteractor.start are not caught here and
                        // end as NotAuthorized.
                        mOrdersInteractor.updateHistory()
                                .map { Unit }
                                .onErrorReturn { }
                    }
                    .flatMap { mOrdersInteractor.start() }
                    .flatMap {
                        // Only updateAll failures are absorbed here. Errors from
                        // mNotificationsInteractor.start or isTutorialFinished still fall through
                        // to Effect.NotAuthorized.
                        mNotificationsInteractor.updateAll()
                                .map { Unit }
                                .onErrorReturn { }
                    }
                    .flatMap { mNotificationsInteractor.start() }
                    .flatMap { mProfileInteractor.isTutorialFinished() }
                    .map<Effect> { Effect.CheckResulting(true, it, true) }
                    .onErrorReturn { Effect.NotAuthorized }
        }
    }
}
