/*
 * Runs a phone-code verification flow as an MVICore feature. It asks one of two APIs to send a
 * code, runs a 90-second resend countdown, and checks a code that is either typed (once it reaches
 * four characters) or read from an incoming SMS. Wishes go to ActorImpl, which turns each into a
 * stream of Effects. ReducerImpl folds every Effect into State, and NewsPublisherImpl turns a few
 * of them into one-off News, while BootstrapperImpl feeds SMS results in as wishes. All countdowns
 * share one interrupt subject in the actor, so a wish that starts or stops a countdown first ends
 * any countdown already running.
 */
package com.dorlavan.smarttracker.presentation.ui.verify_phone

import com.dorlavan.smarttracker.data.repository.PhoneCodesRepositoryImpl
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.api.RestoreApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.interactor.ReadSmsInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * The four collaborators are passed only into the actor and the bootstrapper; the feature itself
 * keeps no reference to them.
 */
class VerifyPhoneFeature @Inject constructor(
    registrationApi: RegistrationApi,
    restoreApi: RestoreApi,
    readSmsInteractor: ReadSmsInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<VerifyPhoneFeature.Wish, VerifyPhoneFeature.Effect, VerifyPhoneFeature.State, VerifyPhoneFeature.News>(
    initialState = State(),
    bootstrapper = BootstrapperImpl(readSmsInteractor),
    actor = ActorImpl(
        registrationApi,
        restoreApi,
        readSmsInteractor,
        schedulersProvider
    ),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * An immutable snapshot that only ReducerImpl changes. codeSendRepeatTimer holds the seconds
     * left before a resend, from 90 down to 0. codeSendRepeatTimerStopTime is the wall-clock
     * millisecond at which the countdown was paused, or 0 when it is not paused. The three error
     * flags are set by the matching verify results and are all cleared when a new check or start
     * begins.
     */
    data class State(
        val isRestore: Boolean = false,
        val passport: String = "",
        val phoneCode: PhoneCode = PhoneCodesRepositoryImpl.PHONE_CODE_1,
        val phoneNumber: String = "",
        val codeSending: Boolean = false,
        val codeSendSuccess: Boolean = false,
        val codeSendRepeatTimer: Long = REPEAT_TIMER,
        val codeSendRepeatTimerStopTime: Long = 0,
        val code: String = "",
        val codeVerifying: Boolean = false,
        val codeVerifySuccess: Boolean = false,
        val codeVerifyError10: Boolean = false,
        val codeVerifyError12: Boolean = false,
        val codeVerifyError13: Boolean = false
    )

    /**
     * Inputs to the actor, sent from the screen, except SmsReceived, which the bootstrapper emits.
     */
    sealed class Wish {
        /**
         * Opens or reopens the flow with the data the code is sent for, and starts or resumes the
         * countdown; it does not send a code.
         */
        class StartTimer(
            val isRestore: Boolean,
            val passport: String,
            val phoneCode: PhoneCode,
            val phoneNumber: String
        ) : Wish()

        /**
         * Sends a code for the phone held in State, so StartTimer must have set that phone first.
         */
        object SendCode : Wish()
        /**
         * Carries the whole typed text, not one character; a check starts when its length is 4.
         */
        class ChangeCode(val code: String) : Wish()
        class SmsReceived(val code: String) : Wish()
        /**
         * Pauses the countdown and records when, so a later StartTimer can add the time passed
         * since then.
         */
        object StopTimer : Wish()
        /**
         * Ends the countdown without recording a stop time.
         */
        object CloseTimer : Wish()
    }

    /**
     * Steps emitted by the actor; each one is applied by ReducerImpl and then offered to
     * NewsPublisherImpl.
     */
    sealed class Effect {
        class Starting(
            val isRestore: Boolean,
            val passport: String,
            val phoneCode: PhoneCode,
            val phoneNumber: String
        ) : Effect()

        /**
         * time is the count of seconds elapsed, from 0 to 90, not the seconds left.
         */
        class RepeatTimerTicking(val time: Long) : Effect()
        /**
         * Emitted when a countdown stream fails; it sets the remaining time to zero.
         */
        object TimerFailing : Effect()
        object CodeSending : Effect()
        /**
         * Also emitted when sending fails with AppError.Error10.
         */
        object CodeSendResultingSuccess : Effect()
        class CodeSendResultingFail(val error: AppError) : Effect()
        class CodeChanging(val code: String) : Effect()
        class CodeVerifying(val code: String) : Effect()

        object CodeVerifyResultingSuccess : Effect()
        class CodeVerifyResultingFail(val error: AppError) : Effect()
        /**
         * Error10, Error12 and Error13 only set state flags; other verify failures become
         * CodeVerifyResultingFail and a News.
         */
        object CodeVerifyResultingError10 : Effect()
        object CodeVerifyResultingError12 : Effect()
        object CodeVerifyResultingError13 : Effect()
        object StopTimer : Effect()
        /**
         * Leaves State as it is.
         */
        object DialogClosing : Effect()
    }

    /**
     * One-off events for the screen, emitted by NewsPublisherImpl.
     */
    sealed class News {
        class CodeSendError(val error: AppError) : News()
        class VerifyError(val error: AppError) : News()
        /**
         * Carries the phone code and number from State at the time of success.
         */
        class VerifySuccess(
            val phoneCode: PhoneCode,
            val phoneNumber: String
        ) : News()
    }

    /**
     * Runs when the feature starts; every code the SMS reader reports becomes an SmsReceived wish,
     * which the actor checks like a typed code.
     */
    class BootstrapperImpl(private val mReadSmsInteractor: ReadSmsInteractor) : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            return mReadSmsInteractor.onSuccess().map { Wish.SmsReceived(it) }
        }
    }

    /**
     * Holds the only mutable part of the feature, interruptSignal; everything else comes from
     * State and the wish.
     */
    class ActorImpl(
        private val registrationApi: RegistrationApi,
        private val restoreApi: RestoreApi,
        private val readSmsInteractor: ReadSmsInteractor,
        private val schedulersProvider: SchedulersProvider
    ) : Actor<State, Wish, Effect> {

        /**
         * Each countdown stream ends through takeUntil on this subject. As a PublishSubject it
         * does not replay, so an onNext ends only the countdowns already subscribed; a stream
         * built after the call is not affected.
         */
        private val interruptSignal = PublishSubject.create<Unit>()

        /**
         * Returns a cold stream for each wish. Countdown and network streams subscribe on the
         * executor thread and deliver on the post-execution thread, while the single-value streams
         * for short codes, StopTimer and CloseTimer switch no threads.
         */
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", "$state", "wish", "$wish")
            return when (wish) {
                is Wish.StartTimer -> {
                    // SMS reading starts with each StartTimer, so codes that arrive during the
                    // countdown reach the bootstrapper's stream.
                    readSmsInteractor.startRead()

                    // Ends any running countdown before this one is built, so two never tick at
                    // once. To resume a countdown stopped 10 seconds ago with 60 seconds left,
                    // initialDelay = 10 + 90 - 60 = 40. intervalRange then emits 40 up to 90 (51
                    // values), the first at once and then one per second, and the reducer shows 50
                    // down to 0. With no stop time the count runs from 0. If 90 or more seconds
                    // have passed, a single 90 is emitted and the time left is 0.
                    interruptSignal.onNext(Unit)

                    // Seconds already counted down, including the time passed since the timer was stopped
                    val initialDelay = if (state.codeSendRepeatTimerStopTime != 0L)
                        (System.currentTimeMillis() - state.codeSendRepeatTimerStopTime) / 1000 + REPEAT_TIMER -
                                state.codeSendRepeatTimer
                    else 0
                    (if (initialDelay >= REPEAT_TIMER) Observable.just(REPEAT_TIMER) else
                        Observable.intervalRange(
                            initialDelay,
                            REPEAT_TIMER - initialDelay + 1,
                            0,
                            1,
                            TimeUnit.SECONDS
                        ))
                        .map { Effect.RepeatTimerTicking(it) as Effect }
                        .takeUntil(interruptSignal)
                        .startWith(
                            Effect.Starting(
                                wish.isRestore,
                                wish.passport,
                                wish.phoneCode,
                                wish.phoneNumber
                            )
                        )
                        .onErrorReturn {
                            // Starting is emitted before the first tick, so the reducer stores the
                            // new phone data and clears the flags first. Any error in the
                            // countdown becomes TimerFailing instead of ending the feature's
                            // stream.
                            Effect.TimerFailing
                        }
                        .subscribeOn(schedulersProvider.executorThread())
                        .observeOn(schedulersProvider.postExecutionThread())
                }

                // Picks the restore or registration API by the isRestore flag set by the last
                // Starting.
                Wish.SendCode -> {
                    // Stops the current countdown while the request runs; a new countdown starts
                    // only after the result arrives.
                    interruptSignal.onNext(Unit)

                    (if (state.isRestore) restoreApi.sendCode(
                        state.passport,
                        state.phoneCode,
                        state.phoneNumber
                    ) else registrationApi.sendCode(
                        state.passport,
                        state.phoneCode,
                        state.phoneNumber
                    ))
                        .map { Effect.CodeSendResultingSuccess as Effect }
                        .startWith(Effect.CodeSending)
                        .onErrorReturn {
                            // The throwable is turned into an AppError. Error10 counts as a sent
                            // code: the success flag is set, the countdown restarts, and no News
                            // is published.
                            val error = AppError.getError(it)
                            if (error == AppError.Error10) Effect.CodeSendResultingSuccess
                            else Effect.CodeSendResultingFail(error)
                        }
                        .flatMap { item ->
                            if (item is Effect.CodeSendResultingSuccess || item is Effect.CodeSendResultingFail) {
                                // Only the two result effects restart the countdown, so
                                // CodeSending passes through unchanged. This onNext stops a
                                // countdown that another wish started while the request was in
                                // flight. The new interval is subscribed after the call, so it
                                // keeps running; each result gives 91 ticks, 0 to 90.
                                interruptSignal.onNext(Unit)

                                // A new code gets the full countdown, as CodeSending resets the
                                // timer fields (the state this wish came with may hold a stop time).
                                Observable.intervalRange(0, REPEAT_TIMER + 1, 0, 1, TimeUnit.SECONDS)
                                    .map { Effect.RepeatTimerTicking(it) as Effect }
                                    .takeUntil(interruptSignal)
                                    .startWith(item)
                                    .onErrorReturn {
                                        // Countdown errors are handled inside this inner stream,
                                        // because the outer onErrorReturn sits before flatMap and
                                        // cannot catch them.
                                        Effect.TimerFailing
                                    }
                            } else
                                Observable.just(item)
                        }
                        .subscribeOn(schedulersProvider.executorThread())
                        .observeOn(schedulersProvider.postExecutionThread())
                }

                is Wish.ChangeCode -> if (wish.code.length == 4) checkCode(
                    state,
                    wish.code
                ) else Observable.just(Effect.CodeChanging(wish.code))

                // The countdown ends here and the reducer records the current time as the stop
                // time. The remaining seconds stay in State for the resume in StartTimer.
                Wish.StopTimer -> {
                    interruptSignal.onNext(Unit)
                    Observable.just(Effect.StopTimer)
                }

                // Ends the countdown; DialogClosing changes no state and publishes no News.
                Wish.CloseTimer -> {
                    interruptSignal.onNext(Unit)
                    Observable.just(Effect.DialogClosing)
                }

                is Wish.SmsReceived -> checkCode(
                    state,
                    wish.code
                )
            }
        }

        /**
         * Checks a code with the registration API, using the phone data in State. It emits
         * CodeVerifying first, then one result; a request error is mapped to an effect rather than
         * passed on.
         */
        private fun checkCode(state: State, code: String): Observable<out Effect> {
            return registrationApi.checkCode(
                state.passport,
                state.phoneCode,
                state.phoneNumber,
                code
            )
                .map {
                    // A verified code needs no resend, so the countdown is stopped.
                    interruptSignal.onNext(Unit)
                    Effect.CodeVerifyResultingSuccess as Effect
                }
                .startWith(Effect.CodeVerifying(code))
                .onErrorReturn {
                    // Error10 and Error12 leave the countdown running.
                    when (val error = AppError.getError(it)) {
                        AppError.Error10 -> Effect.CodeVerifyResultingError10
                        AppError.Error12 -> Effect.CodeVerifyResultingError12
                        // Error13 stops the countdown, and the reducer sets the remaining time to
                        // 0 at once.
                        AppError.Error13 -> {
                            interruptSignal.onNext(Unit)
                            Effect.CodeVerifyResultingError13
                        }

                        else -> Effect.CodeVerifyResultingFail(error)
                    }
                }
                .subscribeOn(schedulersProvider.executorThread())
                .observeOn(schedulersProvider.postExecutionThread())
        }
    }

    /**
     * A RepeatTimerTicking value t leaves 90 - t seconds, so tick 30 gives 60. Starting clears the
     * send and verify flags and the stop time, which the actor has already read, but keeps the
     * remaining time, so a stopped countdown can resume.
     */
    class ReducerImpl : Reducer<State, Effect> {
        /**
         * Pure, apart from StopTimer, which reads the clock. The effect that begins each step
         * (Starting, CodeSending or CodeVerifying) resets that step's flags, so flags from an
         * earlier attempt are cleared when a new one starts.
         */
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", "$effect")
            return when (effect) {
                is Effect.Starting ->
                    state.copy(
                        isRestore = effect.isRestore,
                        passport = effect.passport,
                        phoneCode = effect.phoneCode,
                        phoneNumber = effect.phoneNumber,
                        codeSending = false,
                        codeSendSuccess = false,
                        codeSendRepeatTimerStopTime = 0,
                        code = "",
                        codeVerifying = false,
                        codeVerifySuccess = false,
                        codeVerifyError10 = false,
                        codeVerifyError12 = false,
                        codeVerifyError13 = false
                    )

                is Effect.CodeSending -> state.copy(
                    codeSending = true,
                    codeSendSuccess = false,
                    codeSendRepeatTimer = REPEAT_TIMER,
                    codeSendRepeatTimerStopTime = 0
                )

                // codeSendSuccess stays true until the next CodeSending or Starting.
                Effect.CodeSendResultingSuccess -> state.copy(
                    codeSending = false,
                    codeSendSuccess = true
                )

                is Effect.CodeSendResultingFail ->
                    state.copy(codeSending = false)

                is Effect.RepeatTimerTicking ->
                    state.copy(codeSendRepeatTimer = REPEAT_TIMER - effect.time)

                is Effect.CodeChanging ->
                    state.copy(code = effect.code)

                is Effect.CodeVerifying ->
                    state.copy(
                        code = effect.code,
                        codeVerifying = true,
                        codeVerifySuccess = false,
                        codeVerifyError10 = false,
                        codeVerifyError12 = false,
                        codeVerifyError13 = false
                    )

                // codeVerifySuccess stays true until the next CodeVerifying or Starting.
                Effect.CodeVerifyResultingSuccess ->
                    state.copy(codeVerifying = false, codeVerifySuccess = true)

                is Effect.CodeVerifyResultingFail ->
                    state.copy(codeVerifying = false)

                is Effect.CodeVerifyResultingError10 ->
                    state.copy(codeVerifying = false, codeVerifyError10 = true)

                is Effect.CodeVerifyResultingError12 ->
                    state.copy(codeVerifying = false, codeVerifyError12 = true)

                is Effect.CodeVerifyResultingError13 ->
                    state.copy(codeVerifying = false, codeSendRepeatTimer = 0, codeVerifyError13 = true)

                // copy() with no arguments returns an equal State.
                Effect.DialogClosing ->
                    state.copy()

                // A failed countdown shows 0 seconds left instead of a frozen value.
                Effect.TimerFailing ->
                    state.copy(codeSendRepeatTimer = 0)

                // Only the stop time is set here; a later Starting clears it after the actor has
                // used it.
                Effect.StopTimer ->
                    state.copy(codeSendRepeatTimerStopTime = System.currentTimeMillis())
            }
        }
    }

    /**
     * Three effects produce News: a failed send, a successful verify, and a failed verify whose
     * error is not Error10, Error12 or Error13. Every other branch returns null, which publishes
     * nothing.
     */
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", "$effect")
            return when (effect) {
                is Effect.Starting -> null

                Effect.CodeSending -> null

                Effect.CodeSendResultingSuccess -> null

                is Effect.CodeSendResultingFail -> News.CodeSendError(effect.error)

                is Effect.CodeChanging -> null

                is Effect.CodeVerifying -> null

                // The phone code and number come from State, which Starting filled from the
                // StartTimer wish.
                Effect.CodeVerifyResultingSuccess ->
                    News.VerifySuccess(state.phoneCode, state.phoneNumber)

                is Effect.CodeVerifyResultingFail ->
                    News.VerifyError(effect.error)

                is Effect.CodeVerifyResultingError10 -> null

                is Effect.CodeVerifyResultingError12 -> null

                is Effect.CodeVerifyResultingError13 -> null

                is Effect.RepeatTimerTicking -> null

                Effect.DialogClosing -> null

                Effect.TimerFailing -> null

                Effect.StopTimer -> null
            }
        }
    }

    companion object {
        /**
         * Length of the resend countdown in seconds. It is the State default, the last tick value,
         * and the value each tick is subtracted from.
         */
        private const val REPEAT_TIMER = 90L
    }
}
