/*
 * Runs the registration screen as an MVICore feature. Wishes go through the actor, which turns
 * each into a stream of effects. The reducer folds each effect into the immutable State, and the
 * news publisher turns selected effects into one-off News. The bootstrapper also feeds wishes from
 * the phone verification feature's news. Sending a code and registering both read passport, phone
 * code and phone number from State, so the Change* wishes must have filled those fields first.
 */
package com.dorlavan.smarttracker.presentation.ui.registration

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The four collaborators are built here and share no state except through the State value and the
 * wish stream that ActorReducerFeature drives.
 */
class RegistrationFeature @Inject constructor(
    registrationApi: RegistrationApi,
    phoneCodesInteractor: PhoneCodesInteractor,
    schedulersProvider: SchedulersProvider,
    verifyPhoneFeature: VerifyPhoneFeature
): ActorReducerFeature<RegistrationFeature.Wish, RegistrationFeature.Effect,
        RegistrationFeature.State, RegistrationFeature.News>(
    initialState = State(),
    bootstrapper = BootstrapperImpl(verifyPhoneFeature, schedulersProvider),
    actor = ActorImpl(registrationApi, phoneCodesInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * Starts empty, with phoneCode null. SendCode and Registration only call the API once
     * phoneCode is set. The code* and registration* flags are progress markers that the reducer
     * sets and clears in pairs.
     */
    data class State(
        val passport: String = "",
        val phoneCodes: List<PhoneCode> = listOf(),
        val phoneCode: PhoneCode? = null,
        val phoneNumber: String = "",
        val agreementChecked: Boolean = false,
        val codeSending: Boolean = false,
        val codeSendSuccess: Boolean = false,
        val codeSendError6: Boolean = false,
        val codeSendError7: Boolean = false,
        val phoneVerified: Boolean = false,
        val password: String = "",
        val registrationStarting: Boolean = false,
        val registrationSuccess: Boolean = false
    )
    /**
     * Each subtype has exactly one branch in ActorImpl. GetPhoneCodes, SendCode and Registration
     * start asynchronous work; the rest are mapped synchronously.
     */
    sealed class Wish {
        object GetPhoneCodes: Wish()
        class ChangePassport(val passport: String): Wish()
        class ChangePhoneCode(val phoneCode: PhoneCode): Wish()
        class ChangePhoneNumber(val phoneNumber: String): Wish()
        class ChangeAgreementChecked(val isChecked: Boolean): Wish()
        object SendCode: Wish()
        class PhoneVerified(val phoneCode: PhoneCode, val phoneNumber: String): Wish()
        class ChangePassword(val password: String): Wish()
        object Registration: Wish()
    }
    /**
     * Every subtype is handled by both ReducerImpl and NewsPublisherImpl; adding one without a
     * branch in each reaches their trailing throw.
     */
    sealed class Effect {
        object GettingPhoneCodes : Effect()
        class GetPhoneCodesResultingSuccess(val phoneCodes: List<PhoneCode>) : Effect()
        object GetPhoneCodesResultingFail : Effect()
        class PassportChanging(val passport: String) : Effect()
        class PhoneCodeChanging(val phoneCode: PhoneCode) : Effect()
        class PhoneNumberChanging(val phoneNumber: String) : Effect()
        class AgreementCheckedChanging(val isChecked: Boolean) : Effect()
        object CodeSending : Effect()
        object CodeSendResultingSuccess : Effect()
        class CodeSendResultingFail(val error: AppError) : Effect()
        object CodeSendResultingError6 : Effect()
        object CodeSendResultingError7 : Effect()
        object CodeSendResultingError14 : Effect()
        object PhoneVerifying : Effect()
        object NotVerifying : Effect()
        class PasswordChanging(val password: String) : Effect()
        object RegistrationStarting : Effect()
        object RegistrationResultingSuccess : Effect()
        class RegistrationResultingFail(val error: AppError) : Effect()
    }

    /**
     * Only the results of sending a code and of registering produce news; every other effect
     * yields null.
     */
    sealed class News {
        class SendCodeSuccess(
            val passport: String,
            val phoneCode: PhoneCode,
            val phoneNumber: String
        ): News()
        class SendCodeError(val error: AppError): News()
        class RegistrationError(val error: AppError): News()
        object RegistrationSuccess : News()
    }

    /**
     * Connects VerifyPhoneFeature to this feature: each VerifySuccess it publishes becomes a
     * PhoneVerified wish here.
     */
    class BootstrapperImpl(
        private val mVerifyPhoneFeature: VerifyPhoneFeature,
        private val mSchedulersProvider: SchedulersProvider
    ): Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            // Observable.wrap adapts the news source to an Observable. Every other news type is
            // dropped by the filter.
            return Observable.wrap(mVerifyPhoneFeature.news)
                .filter { it is VerifyPhoneFeature.News.VerifySuccess }
                .map<Wish> {
                    // The cast cannot fail because the filter above lets only VerifySuccess
                    // through.
                    val success = it as VerifyPhoneFeature.News.VerifySuccess
                    Wish.PhoneVerified(success.phoneCode, success.phoneNumber)
                }
                .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    /**
     * Maps a wish plus the current state to effects. The asynchronous chains subscribe on the
     * executor scheduler and deliver on the post-execution scheduler.
     */
    class ActorImpl(
        private val mRegistrationApi: RegistrationApi,
        private val mPhoneCodesInteractor: PhoneCodesInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ): Actor<State, Wish, Effect> {

        /**
         * Branches are tested in declaration order; object wishes are matched by ==, the rest by
         * type.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            // the password is masked so that it never reaches the log
            Logger.debug("state", state.copy(password = "***").toString(), "wish", wish.toString())
            if (wish == Wish.GetPhoneCodes) {
                // For example, a successful load emits GettingPhoneCodes, then
                // GetPhoneCodesResultingSuccess. The startWith effect is always emitted first.
                // Because onErrorReturn sits after startWith, a failed load emits
                // GettingPhoneCodes, then GetPhoneCodesResultingFail and completes instead of
                // erroring. Passing true to observeOn delays errors behind queued items.
                return mPhoneCodesInteractor.get()
                    .map<Effect> { phoneCodes ->
                        Effect.GetPhoneCodesResultingSuccess(phoneCodes) }
                    .startWith(Effect.GettingPhoneCodes)
                    .onErrorReturn { Effect.GetPhoneCodesResultingFail }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread(), true)
            } else if (wish is Wish.ChangePassport) {
                return Observable.just(Effect.PassportChanging(wish.passport))
            } else if (wish is Wish.ChangePhoneCode) {
                return Observable.just(Effect.PhoneCodeChanging(wish.phoneCode))
            } else if (wish is Wish.ChangePhoneNumber) {
                return Observable.just(Effect.PhoneNumberChanging(wish.phoneNumber))
            } else if (wish is Wish.ChangeAgreementChecked) {
                return Observable.just(Effect.AgreementCheckedChanging(wish.isChecked))
            } else if (wish == Wish.SendCode) {
                // The API call only happens when phoneCode is non-null; passport and phone number
                // are sent as they stand, even if empty.
                return state.phoneCode?.let { phoneCode ->
                    mRegistrationApi.sendCode(state.passport, phoneCode, state.phoneNumber)
                        .map<Effect> { Effect.CodeSendResultingSuccess }
                        .startWith(Effect.CodeSending)
                        .onErrorReturn { e ->
                            val error = AppError.getError(e)
                            // Each recognised AppError gets its own effect so the reducer can set
                            // distinct flags, while any other error is carried inside
                            // CodeSendResultingFail.
                            if (error == AppError.Error6)
                                Effect.CodeSendResultingError6
                            else if (error == AppError.Error7)
                                Effect.CodeSendResultingError7
                            else if (error == AppError.Error10)
                                // Error10 is treated as a successful send
                                Effect.CodeSendResultingSuccess
                            else if (error == AppError.Error14)
                                // Error14 has its own effect; the reducer turns it into both error
                                // flags at once.
                                Effect.CodeSendResultingError14
                            else
                                Effect.CodeSendResultingFail(error)
                        }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                } ?: run {
                    // Without a phone code no request is made and no CodeSending precedes this
                    // effect, so the code-send flags from an earlier attempt are left as they
                    // were.
                    Observable.just<Effect>(Effect.CodeSendResultingFail(AppError.getError(NullPointerException("phoneCode"))))
                }
            } else if (wish is Wish.PhoneVerified) {
                // Accepts the verification only if its code and number still equal, by ==, the
                // ones in State. For example, if the user edited the number after sending, the
                // wish yields NotVerifying.
                return if (wish.phoneCode == state.phoneCode && wish.phoneNumber == state.phoneNumber) {
                    Observable.just(Effect.PhoneVerifying)
                }
                else {
                    // NotVerifying changes nothing in the reducer and publishes no news, so a
                    // stale verification is silently ignored.
                    Observable.just(Effect.NotVerifying)
                }
            } else if (wish is Wish.ChangePassword) {
                return Observable.just(Effect.PasswordChanging(wish.password))
            } else if (wish == Wish.Registration) {
                // Same shape as the SendCode chain: RegistrationStarting first, then exactly one
                // success or fail effect, with every API error becoming RegistrationResultingFail.
                return state.phoneCode?.let { phoneCode ->
                    mRegistrationApi.registration(
                        state.passport,
                        phoneCode,
                        state.phoneNumber,
                        state.password
                    )
                        .map<Effect> { Effect.RegistrationResultingSuccess }
                        .startWith(Effect.RegistrationStarting)
                        .onErrorReturn { e ->
                            Effect.RegistrationResultingFail(AppError.getError(e))
                        }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                } ?: run {
                    // Without a phone code no request is made and a failure effect wrapping a
                    // NullPointerException is emitted directly.
                    Observable.just<Effect>(Effect.RegistrationResultingFail(AppError.getError(NullPointerException("phoneCode"))))
                }
            }

            // Reached only if a Wish subtype has no branch above; all those currently declared are
            // covered.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Pure function from state and effect to a new State via copy; it never calls the API or
     * schedulers.
     */
    class ReducerImpl: Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            // The loading and failed-load effects return an unchanged copy; only a successful load
            // replaces phoneCodes.
            if (effect == Effect.GettingPhoneCodes) {
                return state.copy()
            } else if (effect is Effect.GetPhoneCodesResultingSuccess) {
                return state.copy(
                    phoneCodes = effect.phoneCodes
                )
            } else if (effect == Effect.GetPhoneCodesResultingFail) {
                return state.copy()
            } else if (effect is Effect.PassportChanging) {
                return state.copy(
                    passport = effect.passport
                )
            } else if (effect is Effect.PhoneCodeChanging) {
                return state.copy(
                    phoneCode = effect.phoneCode
                )
            } else if (effect is Effect.PhoneNumberChanging) {
                return state.copy(
                    phoneNumber = effect.phoneNumber
                )
            } else if (effect is Effect.AgreementCheckedChanging) {
                return state.copy(
                    agreementChecked = effect.isChecked
                )
            } else if (effect == Effect.CodeSending) {
                // Starting a send clears the success and both error flags, so only the outcome of
                // the latest attempt is visible.
                return state.copy(
                    codeSending = true,
                    codeSendSuccess = false,
                    codeSendError6 = false,
                    codeSendError7 = false
                )
            } else if (effect == Effect.CodeSendResultingSuccess) {
                // Also reached for Error10, which the actor maps to success.
                return state.copy(
                    codeSending = false,
                    codeSendSuccess = true
                )
            } else if (effect is Effect.CodeSendResultingFail) {
                // A generic failure only clears codeSending; the error itself reaches the UI
                // through SendCodeError news, not through State.
                return state.copy(
                    codeSending = false
                )
            } else if (effect == Effect.CodeSendResultingError6) {
                return state.copy(
                    codeSending = false,
                    codeSendError6 = true
                )
            } else if (effect == Effect.CodeSendResultingError7) {
                return state.copy(
                    codeSending = false,
                    codeSendError7 = true
                )
            } else if (effect == Effect.CodeSendResultingError14) {
                // For example, after CodeSending then CodeSendResultingError14, the state holds
                // codeSending false and codeSendError6 and codeSendError7 both true.
                return state.copy(
                    codeSending = false,
                    codeSendError6 = true,
                    codeSendError7 = true
                )
            } else if (effect == Effect.PhoneVerifying) {
                return state.copy(
                    phoneVerified = true
                )
            } else if (effect == Effect.NotVerifying) {
                // An empty copy keeps phoneVerified at whatever value it already had.
                return state.copy(

                )
            } else if (effect is Effect.PasswordChanging) {
                return state.copy(
                    password = effect.password
                )
            } else if (effect == Effect.RegistrationStarting) {
                // registrationSuccess is reset so that a second attempt does not show the earlier
                // result while running.
                return state.copy(
                    registrationStarting = true,
                    registrationSuccess = false
                )
            } else if (effect == Effect.RegistrationResultingSuccess) {
                return state.copy(
                    registrationStarting = false,
                    registrationSuccess = true
                )
            } else if (effect is Effect.RegistrationResultingFail) {
                // Leaves registrationSuccess as set by RegistrationStarting, false; the error is
                // delivered as news.
                return state.copy(
                    registrationStarting = false
                )
            }

            // Reached only if an Effect subtype has no branch above; all those currently declared
            // are covered.
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Decides which effects become News; null means nothing is published for that effect.
     */
    class NewsPublisherImpl: NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            // The null branches are listed one by one rather than falling through, so that an
            // unlisted effect reaches the throw at the end.
            if (effect == Effect.GettingPhoneCodes) return null
            else if (effect is Effect.GetPhoneCodesResultingSuccess) return null
            else if (effect == Effect.GetPhoneCodesResultingFail) return null
            else if (effect is Effect.PassportChanging) return null
            else if (effect is Effect.PhoneCodeChanging) return null
            else if (effect is Effect.PhoneNumberChanging) return null
            else if (effect is Effect.AgreementCheckedChanging) return null
            else if (effect == Effect.CodeSending) return null
            else if (effect == Effect.CodeSendResultingSuccess) {
                // Builds the news from the state passed in, handing the passport, code and number
                // that were sent on to the next step. It also covers the Error10 case mapped to
                // success.
                return News.SendCodeSuccess(state.passport, state.phoneCode!!, state.phoneNumber)
            }
            else if (effect is Effect.CodeSendResultingFail) {
                // Only the generic failure is published; the Error6, Error7 and Error14 outcomes
                // are exposed solely through the State flags.
                return News.SendCodeError(effect.error)
            }
            else if (effect == Effect.CodeSendResultingError6) return null
            else if (effect == Effect.CodeSendResultingError7) return null
            else if (effect == Effect.CodeSendResultingError14) return null
            else if (effect == Effect.PhoneVerifying) return null
            else if (effect == Effect.NotVerifying) return null
            else if (effect is Effect.PasswordChanging) return null
            else if (effect == Effect.RegistrationStarting) return null
            else if (effect == Effect.RegistrationResultingSuccess) return News.RegistrationSuccess
            else if (effect is Effect.RegistrationResultingFail) return News.RegistrationError(effect.error)

            // Reached only if an Effect subtype has no branch above.
            throw NoWhenBranchMatchedException()
        }
    }
}
