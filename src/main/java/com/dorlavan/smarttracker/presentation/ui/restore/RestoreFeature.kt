/*
 * Drives a restore screen as an MVICore feature: ActorImpl turns each wish into a stream of
 * effects, ReducerImpl folds them into the immutable State, and NewsPublisherImpl emits one-off
 * News for send-code and save outcomes. The phone-code, send-code and restore calls subscribe on
 * the executor scheduler and deliver on the post-execution scheduler. The bootstrapper subscribes
 * to VerifyPhoneFeature's news, so a verification finished there comes back here as a wish.
 * Send-code and save read passport, phone code, number and password from the current state, so the
 * Change wishes must arrive first; with no phone code selected, both fail at once.
 */
package com.dorlavan.smarttracker.presentation.ui.restore

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.RestoreApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.Effect
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.Effect.*
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.News
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.News.*
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.State
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.Wish
import com.dorlavan.smarttracker.presentation.ui.restore.RestoreFeature.Wish.*
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature.News.VerifySuccess
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Built by injection; the bootstrapper and actor are created from the constructor dependencies,
 * and the initial State has empty strings, no phone codes and a null phone code.
 */
class RestoreFeature @Inject constructor(
    restoreApi: RestoreApi,
    phoneCodesInteractor: PhoneCodesInteractor,
    schedulersProvider: SchedulersProvider,
    verifyPhoneFeature: VerifyPhoneFeature
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    bootstrapper = BootstrapperImpl(verifyPhoneFeature, schedulersProvider),
    actor = ActorImpl(restoreApi, phoneCodesInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * Inputs to the feature; PhoneVerified comes from the bootstrapper, and every other wish comes
     * from callers of accept.
     */
    sealed class Wish {
        object GetPhoneCodes : Wish()
        class ChangePassport(val passport: String) : Wish()
        class ChangePhoneCode(val phoneCode: PhoneCode) : Wish()
        class ChangePhoneNumber(val phoneNumber: String) : Wish()
        object SendCode : Wish()
        class PhoneVerified(val phoneCode: PhoneCode, val phoneNumber: String) : Wish()
        class ChangePassword(val password: String) : Wish()
        object Save : Wish()
    }

    /**
     * Error6 and Error7 get their own effects so the reducer can raise a dedicated flag for each,
     * while any other send failure only clears codeSending and is reported through News.
     */
    sealed class Effect {
        object GettingPhoneCodes : Effect()
        class GetPhoneCodesResultingSuccess(val phoneCodes: List<PhoneCode>) : Effect()
        object GetPhoneCodesResultingFail : Effect()
        class PassportChanging(val passport: String) : Effect()
        class PhoneCodeChanging(val phoneCode: PhoneCode) : Effect()
        class PhoneNumberChanging(val phoneNumber: String) : Effect()
        object CodeSending : Effect()
        object CodeSendResultingSuccess : Effect()
        object CodeSendResultingFailError6 : Effect()
        object CodeSendResultingFailError7 : Effect()
        class CodeSendResultingFail(val error: AppError) : Effect()
        object PhoneVerifying : Effect()
        object NotVerifying : Effect()
        class PasswordChanging(val password: String) : Effect()
        object RestoreStarting : Effect()
        object RestoreResultingSuccess : Effect()
        class RestoreResultingFail(val error: AppError) : Effect()
    }

    /**
     * Only CodeSending resets the three send-outcome flags, and only PhoneVerifying sets
     * phoneVerified, which no effect here clears.
     */
    data class State(
        val passport: String = "",
        val phoneCodes: List<PhoneCode> = emptyList(),
        val phoneCode: PhoneCode? = null,
        val phoneNumber: String = "",
        val codeSending: Boolean = false,
        val codeSendSuccess: Boolean = false,
        val codeSendError6: Boolean = false,
        val codeSendError7: Boolean = false,
        val phoneVerified: Boolean = false,
        val password: String = "",
        val restoreStarting: Boolean = false,
        val restoreSuccess: Boolean = false
    )

    /**
     * Published once per matching effect, separate from State; SendCodeSuccess carries the
     * passport, code and number from the state after the success effect was reduced.
     */
    sealed class News {
        class SendCodeSuccess(
            val passport: String, val phoneCode: PhoneCode, val phoneNumber: String
        ) : News()

        class SendCodeError(val error: AppError) : News()
        object SaveSuccess : News()
        class SaveError(val error: AppError) : News()
    }

    // Turns successful phone verifications of VerifyPhoneFeature into PhoneVerified wishes
    class BootstrapperImpl(
        private val mVerifyPhoneFeature: VerifyPhoneFeature,
        private val mSchedulersProvider: SchedulersProvider
    ) : Bootstrapper<Wish> {
        /**
         * The cast after filter cannot fail because only VerifySuccess items pass the filter.
         */
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            return Observable.wrap(mVerifyPhoneFeature.news)
                .filter { it is VerifySuccess }
                .map { it as VerifySuccess }
                .map<Wish> { PhoneVerified(it.phoneCode, it.phoneNumber) }
                .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    class ActorImpl(
        private val mRestoreApi: RestoreApi,
        private val mPhoneCodesInteractor: PhoneCodesInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            // Logs a copy with the password replaced, so the real password never reaches the log.
            Logger.debug("state", state.copy(password = "***").toString(), "wish", wish.toString())
            // For GetPhoneCodes, startWith comes before onErrorReturn, so GettingPhoneCodes is
            // always emitted first and a failure ends the stream with GetPhoneCodesResultingFail
            // instead of an error; observeOn with delayError true lets that last effect through.
            return when (wish) {
                is GetPhoneCodes -> mPhoneCodesInteractor.get()
                    .map<Effect> { GetPhoneCodesResultingSuccess(it) }
                    .startWith(GettingPhoneCodes)
                    .onErrorReturn { GetPhoneCodesResultingFail }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread(), true)
                is ChangePassport -> Observable.just(PassportChanging(wish.passport))
                is ChangePhoneCode -> Observable.just(PhoneCodeChanging(wish.phoneCode))
                is ChangePhoneNumber -> Observable.just(PhoneNumberChanging(wish.phoneNumber))
                is SendCode -> if (state.phoneCode != null)
                    // Emits CodeSending, then one success or failure effect. The else branch
                    // passes a NullPointerException through AppError.getError, so a missing phone
                    // code reaches the reducer and news as an ordinary CodeSendResultingFail.
                    mRestoreApi.sendCode(state.passport, state.phoneCode, state.phoneNumber)
                        .map<Effect> { CodeSendResultingSuccess }
                        .startWith(CodeSending)
                        .onErrorReturn { throwable ->
                            when (val error = AppError.getError(throwable)) {
                                AppError.Error6 -> CodeSendResultingFailError6
                                AppError.Error7 -> CodeSendResultingFailError7
                                // Error10 is mapped to the success effect, so the reducer sets
                                // codeSendSuccess and SendCodeSuccess is published exactly as for
                                // a normal reply.
                                AppError.Error10 -> CodeSendResultingSuccess
                                else -> CodeSendResultingFail(error)
                            }
                        }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                else Observable.just(
                    CodeSendResultingFail(AppError.getError(NullPointerException("phoneCode")))
                )
                is PhoneVerified -> if (wish.phoneCode == state.phoneCode && wish.phoneNumber == state.phoneNumber)
                    // The verification counts only if it matches what is in the state now. For
                    // example, a state number of "555" with a verified "556" gives NotVerifying,
                    // and phoneVerified keeps its old value.
                    Observable.just(PhoneVerifying)
                else Observable.just(NotVerifying)
                is ChangePassword -> Observable.just(PasswordChanging(wish.password))
                is Save -> if (state.phoneCode != null)
                    // Same pattern as send-code: RestoreStarting first, then success or a
                    // RestoreResultingFail carrying the classified error. A null phone code fails
                    // at once without calling the API.
                    mRestoreApi.restore(
                        state.passport, state.phoneCode, state.phoneNumber, state.password
                    )
                        .map<Effect> { RestoreResultingSuccess }
                        .startWith(RestoreStarting)
                        .onErrorReturn { throwable ->
                            RestoreResultingFail(AppError.getError(throwable))
                        }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                else Observable.just(
                    RestoreResultingFail(AppError.getError(NullPointerException("phoneCode")))
                )
            }
        }
    }

    /**
     * Pure function of state and effect; each branch returns a copy, so earlier State instances
     * are never changed.
     */
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                // Effects that need no state change still appear, so the when stays exhaustive
                // over the sealed class.
                GettingPhoneCodes -> state.copy()
                is GetPhoneCodesResultingSuccess -> state.copy(phoneCodes = effect.phoneCodes)
                GetPhoneCodesResultingFail -> state.copy()
                is PassportChanging -> state.copy(passport = effect.passport)
                is PhoneCodeChanging -> state.copy(phoneCode = effect.phoneCode)
                is PhoneNumberChanging -> state.copy(phoneNumber = effect.phoneNumber)
                // Starting a send clears all earlier outcomes, so at most one of codeSendSuccess,
                // codeSendError6 and codeSendError7 is true after the reply.
                CodeSending -> state.copy(
                    codeSending = true, codeSendSuccess = false, codeSendError6 = false,
                    codeSendError7 = false
                )
                // Leaves the error flags alone because CodeSending already cleared them.
                CodeSendResultingSuccess -> state.copy(codeSending = false, codeSendSuccess = true)
                CodeSendResultingFailError6 -> state.copy(
                    codeSending = false, codeSendError6 = true
                )
                CodeSendResultingFailError7 -> state.copy(
                    codeSending = false, codeSendError7 = true
                )
                is CodeSendResultingFail -> state.copy(codeSending = false)
                // Sets the flag only; the phone number or code can still change afterwards without
                // clearing it.
                PhoneVerifying -> state.copy(phoneVerified = true)
                NotVerifying -> state.copy()
                is PasswordChanging -> state.copy(password = effect.password)
                // A new save clears any earlier success so the UI does not see a stale result
                // while the request runs.
                RestoreStarting -> state.copy(restoreStarting = true, restoreSuccess = false)
                RestoreResultingSuccess -> state.copy(restoreStarting = false, restoreSuccess = true)
                is RestoreResultingFail -> state.copy(restoreStarting = false)
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        /**
         * Runs after the reducer with the new state; it returns null for every effect except
         * send-code and save outcomes.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                GettingPhoneCodes -> null
                is GetPhoneCodesResultingSuccess -> null
                GetPhoneCodesResultingFail -> null
                is PassportChanging -> null
                is PhoneCodeChanging -> null
                is PhoneNumberChanging -> null
                CodeSending -> null
                // The !! holds: the actor emits this effect only when phoneCode was non-null, and
                // ChangePhoneCode can only store a non-null code afterwards.
                CodeSendResultingSuccess -> SendCodeSuccess(
                    state.passport, state.phoneCode!!, state.phoneNumber
                )
                // Error6 and Error7 failures produce no news; they are shown only through their
                // State flags.
                CodeSendResultingFailError6 -> null
                CodeSendResultingFailError7 -> null
                is CodeSendResultingFail -> SendCodeError(effect.error)
                PhoneVerifying -> null
                NotVerifying -> null
                is PasswordChanging -> null
                RestoreStarting -> null
                // Save failures, including a missing phone code, arrive as SaveError with the
                // AppError from the actor.
                RestoreResultingSuccess -> SaveSuccess
                is RestoreResultingFail -> SaveError(effect.error)
            }
        }
    }
}
