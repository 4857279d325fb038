/*
 * Drives a profile-editing screen as an MVICore feature. Each Wish goes to ActorImpl, which turns
 * it into a stream of Effects. Field edits map to a single immediate effect. Loading, sending a
 * phone code and saving run on the executor thread and report back on the post-execution thread.
 * ReducerImpl folds every effect into the immutable State, and NewsPublisherImpl turns some
 * effects into one-off News for the screen. BootstrapperImpl listens to VerifyPhoneFeature and
 * feeds successful verifications back in as PhoneVerified wishes. The shared phoneVerified flag
 * ties these together: changing the code or number clears it, verification sets it, and Save
 * refuses to call the interactor while it is false.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.RegistrationApi
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.dorlavan.smarttracker.presentation.ui.verify_phone.VerifyPhoneFeature
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Holds no fields of its own. The constructor dependencies are handed to the bootstrapper and
 * actor, and all screen data lives in State.
 */
class EditProfileFeature @Inject constructor(
    registrationApi: RegistrationApi,
    profileInteractor: ProfileInteractor,
    phoneCodesInteractor: PhoneCodesInteractor,
    schedulersProvider: SchedulersProvider,
    verifyPhoneFeature: VerifyPhoneFeature
) :
    ActorReducerFeature<EditProfileFeature.Wish, EditProfileFeature.Effect, EditProfileFeature.State, EditProfileFeature.News>(
        initialState = State(),
        bootstrapper = BootstrapperImpl(verifyPhoneFeature, schedulersProvider),
        actor = ActorImpl(
            registrationApi, profileInteractor, phoneCodesInteractor, schedulersProvider
        ),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
    ) {

    /**
     * Inputs to the feature. PhoneVerified is produced by BootstrapperImpl from VerifyPhoneFeature
     * news, and the other wishes come from the screen.
     */
    sealed class Wish {
        object GetProfile : Wish()
        class ChangePassport(val passport: String) : Wish()
        class ChangeSurname(val surname: String) : Wish()
        class ChangeName(val name: String) : Wish()
        class ChangeSecondName(val secondName: String) : Wish()
        class ChangePhoneCode(val phoneCode: PhoneCode) : Wish()
        class ChangePhone(val phoneNumber: String) : Wish()
        object VerifyPhone : Wish()
        class PhoneVerified(val phoneCode: PhoneCode, val phoneNumber: String) : Wish()

        object Save : Wish()
    }

    /**
     * Intermediate results emitted by ActorImpl. An "-ing" effect marks the start of an operation,
     * and the "Resulting" effects carry its outcome.
     */
    sealed class Effect {
        object ProfileGetting : Effect()
        class ProfileGetResultingSuccess(val profile: Profile, val phoneCodes: List<PhoneCode>) : Effect()
        class ProfileGetResultingFail(val error: AppError) : Effect()

        class PassportChanging(val passport: String) : Effect()
        class SurnameChanging(val surname: String) : Effect()
        class NameChanging(val name: String) : Effect()
        class SecondNameChanging(val secondName: String) : Effect()
        class PhoneCodeChanging(val phoneCode: PhoneCode) : Effect()
        class PhoneChanging(val phoneNumber: String) : Effect()

        object PhoneCodeSending : Effect()
        class PhoneCodeSendResultingFail(val error: AppError) : Effect()
        object PhoneCodeSendResultingError7 : Effect()
        object PhoneCodeSendResultingSuccess : Effect()
        object PhoneVerifying : Effect()
        object NotVerifying : Effect()

        object Saving : Effect()
        object SaveResultingSuccess : Effect()
        class SaveResultingFail(val error: AppError) : Effect()
        object SaveResultingErrorPhoneNotVerified : Effect()
        object SaveResultingErrorSecondPhoneNotVerified : Effect()
        object SaveResultingError14 : Effect()
        object SaveResultingError15 : Effect()
    }

    /**
     * phoneVerified starts as true, so an untouched phone counts as verified. Only
     * PhoneCodeChanging, PhoneChanging and SaveResultingError14 set it to false.
     */
    data class State(
        val profileGetting: Boolean = false,
        val profileGetSuccess: Boolean = false,
        val passport: String = "",
        val surname: String = "",
        val name: String = "",
        val secondName: String = "",
        val phoneCodes: List<PhoneCode> = listOf(),
        val phoneCode: PhoneCode? = null,
        val phoneNumber: String = "",
        val phoneVerified: Boolean = true,
        val phoneCodeSending: Boolean = false,
        val phoneCodeSendSuccess: Boolean = false,
        val phoneCodeSendError7: Boolean = false,
        val saving: Boolean = false,
        val saveErrorPhoneNotVerified: Boolean = false,
        val saveErrorSecondPhoneNotVerified: Boolean = false,
        val saveError14: Boolean = false,
        val saveError15: Boolean = false
    )

    /**
     * One-off events for the screen. Several error outcomes (Error7, Error14, Error15, phone not
     * verified) have no News and surface only through State flags.
     */
    sealed class News {
        object Saving : News()
        object SaveSuccess : News()
        class SaveError(
            val error: AppError
        ) : News()

        class GetProfileError(
            val error: AppError
        ) : News()

        class PhoneCodeSendSuccess(
            val passport: String,
            val phoneCode: PhoneCode,
            val phoneNumber: String
        ) : News()

        class PhoneCodeSendError(
            val error: AppError
        ) : News()
    }

    class ReducerImpl : Reducer<State, Effect> {

        /**
         * Pure function that maps the previous state and one effect to the next state, always via
         * copy, so unrelated fields carry over unchanged.
         */
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())

            return when (effect) {

                is Effect.ProfileGetting -> {
                    state.copy(profileGetting = true)
                }
                is Effect.ProfileGetResultingSuccess -> {
                    // Resolves the profile's phoneCodeId against the loaded list. If no id
                    // matches, phoneCode becomes null, and a later Save then fails with
                    // SaveResultingFail.
                    val phoneCode = effect.phoneCodes.find {
                        it.id == effect.profile.phoneCodeId
                    }
                    // Replaces every form field with the loaded values and marks the phone as
                    // verified, because the stored number is taken as already confirmed.
                    state.copy(
                        profileGetting = false,

                        profileGetSuccess = true,
                        passport = effect.profile.passport,
                        surname = effect.profile.surname,
                        name = effect.profile.name,
                        secondName = effect.profile.secondName,
                        phoneCodes = effect.phoneCodes,
                        phoneCode = phoneCode,
                        phoneNumber = effect.profile.phoneNumber,
                        phoneVerified = true
                    )
                }
                is Effect.ProfileGetResultingFail -> {
                    // Only the loading flag is cleared and earlier field values stay. The error
                    // reaches the screen through News.GetProfileError.
                    state.copy(profileGetting = false)
                }

                is Effect.PassportChanging -> {
                    state.copy(
                        passport = effect.passport
                    )
                }
                is Effect.SurnameChanging -> {
                    state.copy(
                        surname = effect.surname
                    )
                }
                is Effect.NameChanging -> {
                    state.copy(
                        name = effect.name
                    )
                }
                is Effect.SecondNameChanging -> {
                    state.copy(
                        secondName = effect.secondName
                    )
                }
                is Effect.PhoneCodeChanging -> {
                    // Read before the copy so the old selection can be compared with the new one.
                    val phoneCode = state.phoneCode

                    // Only an id change clears verification. Example: the old code has id 1, and
                    // picking id 1 again keeps phoneVerified, picking id 2 sets it to false, and
                    // any pick while the old code is null sets it to false.
                    state.copy(
                        phoneCode = effect.phoneCode,
                        phoneVerified = if (phoneCode == null) {
                            false
                        } else {
                            if (effect.phoneCode.id == phoneCode.id) {
                                state.phoneVerified
                            } else {
                                false
                            }
                        }
                    )
                }
                is Effect.PhoneChanging -> {
                    state.copy(
                        phoneNumber = effect.phoneNumber,
                        phoneVerified = if (effect.phoneNumber == state.phoneNumber) {
                            state.phoneVerified
                        } else {
                            false
                        }
                    )
                }

                is Effect.PhoneCodeSending -> {
                    // Clears the previous send outcome so stale success or Error7 flags are not
                    // shown during a new request.
                    state.copy(
                        phoneCodeSending = true,
                        phoneCodeSendSuccess = false,
                        phoneCodeSendError7 = false
                    )
                }
                is Effect.PhoneCodeSendResultingSuccess -> {
                    state.copy(
                        phoneCodeSending = false,
                        phoneCodeSendSuccess = true
                    )
                }
                is Effect.PhoneCodeSendResultingFail -> {
                    // phoneCodeSendSuccess stays false here because PhoneCodeSending already
                    // cleared it. The error itself goes out as News.PhoneCodeSendError.
                    state.copy(
                        phoneCodeSending = false
                    )
                }
                is Effect.PhoneCodeSendResultingError7 -> {
                    state.copy(
                        phoneCodeSending = false,
                        phoneCodeSendError7 = true
                    )
                }
                is Effect.PhoneVerifying -> {
                    // Reached only when the verified code and number match the current form, which
                    // ActorImpl checks before emitting this effect.
                    state.copy(
                        phoneVerified = true
                    )
                }
                is Effect.NotVerifying -> {
                    // Returns an equal copy, so a verification for stale values leaves the state
                    // as it was.
                    state.copy(
                    )
                }

                is Effect.Saving -> {
                    // Resets every save error flag so only the outcome of this attempt is visible.
                    state.copy(
                        saving = true,
                        saveErrorPhoneNotVerified = false,
                        saveErrorSecondPhoneNotVerified = false,
                        saveError14 = false,
                        saveError15 = false
                    )
                }
                is Effect.SaveResultingSuccess -> {
                    state.copy(
                        saving = false
                    )
                }
                is Effect.SaveResultingFail -> {
                    // Clears the busy flag only. The error is delivered through News.SaveError.
                    state.copy(
                        saving = false
                    )
                }
                is Effect.SaveResultingErrorPhoneNotVerified -> {
                    state.copy(
                        saving = false,
                        saveErrorPhoneNotVerified = true
                    )
                }
                is Effect.SaveResultingErrorSecondPhoneNotVerified -> {
                    state.copy(
                        saving = false,
                        saveErrorSecondPhoneNotVerified = true
                    )
                }
                is Effect.SaveResultingError14 -> {
                    // Besides flagging the error, this clears phoneVerified. Every further Save
                    // then stops at the phone-not-verified check until the phone is verified
                    // again.
                    state.copy(
                        saving = false,
                        phoneVerified = false,
                        saveError14 = true
                    )
                }
                is Effect.SaveResultingError15 -> {
                    state.copy(
                        saving = false,
                        saveError15 = true
                    )
                }
            }
        }
    }

    /**
     * Started by MVICore when the feature is created. Its wishes go through the same actor as the
     * screen's wishes.
     */
    class BootstrapperImpl(
        private val mVerifyPhoneFeature: VerifyPhoneFeature,
        private val mSchedulersProvider: SchedulersProvider
    ) : () -> Observable<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()

            // wrap adapts the other feature's news source into an Observable. The filter lets only
            // VerifySuccess through, which makes the cast in the following map safe.
            return Observable.wrap(mVerifyPhoneFeature.news)
                .filter { it is VerifyPhoneFeature.News.VerifySuccess }
                .map<Wish> { (it as VerifyPhoneFeature.News.VerifySuccess).let { Wish.PhoneVerified(it.phoneCode, it.phoneNumber) } }
                .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }

    class ActorImpl(
        private val mRegistrationApi: RegistrationApi,
        private val mProfileInteractor: ProfileInteractor,
        private val mPhoneCodesInteractor: PhoneCodesInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Actor<State, Wish, Effect> {

        /**
         * Chooses an effect stream per wish from the current state. Network-backed branches emit a
         * start effect first and convert any error into an effect, so the returned stream never
         * terminates with an error.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())

            return when (wish) {
                is Wish.GetProfile -> {
                    // Phone codes are loaded first. For each emission, the profile is fetched and
                    // paired with them, so the reducer can resolve the profile's code from the
                    // list.
                    mPhoneCodesInteractor.get()
                        .flatMap { phoneCodes ->
                            mProfileInteractor.getProfile().map {
                                Pair(it, phoneCodes)
                            }
                        }
                        .map<Effect> { Effect.ProfileGetResultingSuccess(it.first.value!!, it.second) }
                        .startWith(Effect.ProfileGetting)
                        .onErrorReturn { Effect.ProfileGetResultingFail(AppError.getError(it)) }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
                }

                is Wish.ChangePassport -> {
                    // Plain field edits emit one effect synchronously with no scheduler switch.
                    Observable.just(Effect.PassportChanging(wish.passport))
                }
                is Wish.ChangeSurname -> {
                    Observable.just(Effect.SurnameChanging(wish.surname))
                }
                is Wish.ChangeName -> {
                    Observable.just(Effect.NameChanging(wish.name))
                }
                is Wish.ChangeSecondName -> {
                    Observable.just(Effect.SecondNameChanging(wish.secondName))
                }
                is Wish.ChangePhoneCode -> {
                    Observable.just(Effect.PhoneCodeChanging(wish.phoneCode))
                }
                is Wish.ChangePhone -> {
                    Observable.just(Effect.PhoneChanging(wish.phoneNumber))
                }

                is Wish.VerifyPhone -> {
                    // Copied into a local so the null check smart-casts it for the sendCode call.
                    val phoneCode = state.phoneCode
                    if (phoneCode != null) {
                        // Sends the code request with the current passport, code and number. The
                        // request uses these values as they were when the wish was processed.
                        mRegistrationApi.sendCode(state.passport, phoneCode, state.phoneNumber)
                            .map<Effect> { Effect.PhoneCodeSendResultingSuccess }
                            .startWith(Effect.PhoneCodeSending)
                            .onErrorReturn {
                                // Maps domain errors to effects. Error7 gets its own state flag,
                                // and Error10 is handled exactly like a successful send, so it
                                // also publishes News.PhoneCodeSendSuccess. Every other error
                                // becomes a generic failure.
                                AppError.getError(it).let { error ->
                                    when (error) {
                                        is AppError.Error7 -> {
                                            Effect.PhoneCodeSendResultingError7
                                        }
                                        is AppError.Error10 -> {
                                            Effect.PhoneCodeSendResultingSuccess
                                        }
                                        else -> {
                                            Effect.PhoneCodeSendResultingFail(error)
                                        }
                                    }
                                }
                            }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                    } else {
                        // Without a selected code, no request is made and the failure is reported
                        // immediately, with the error built from a NullPointerException.
                        Observable.just(Effect.PhoneCodeSendResultingFail(AppError.getError(NullPointerException("phoneCode"))))
                    }
                }
                is Wish.PhoneVerified -> {
                    // Both values are compared with the current form using ==, so for PhoneCode
                    // this relies on its equals. If the user edited the code or number after
                    // sending, the result is NotVerifying and the phone stays unverified.
                    if (wish.phoneCode == state.phoneCode && wish.phoneNumber == state.phoneNumber) {
                        Observable.just(Effect.PhoneVerifying)
                    } else {
                        Observable.just(Effect.NotVerifying)
                    }
                }

                is Wish.Save -> {
                    // Checks run in order, so an unverified phone wins over a missing code.
                    // Example: in the initial state, phoneVerified is true and phoneCode is null,
                    // so Save yields SaveResultingFail without calling the interactor.
                    when {
                        !state.phoneVerified -> {
                            Observable.just(Effect.SaveResultingErrorPhoneNotVerified)
                        }
                        state.phoneCode == null -> {
                            Observable.just(Effect.SaveResultingFail(AppError.getError(NullPointerException("phoneCode"))))
                        }
                        else -> {
                            // The null check above lets state.phoneCode be passed as non-null
                            // here.
                            mProfileInteractor.change(
                                state.passport,
                                state.name,
                                state.surname,
                                state.secondName,
                                state.phoneCode,
                                state.phoneNumber
                            )
                                .map<Effect> { Effect.SaveResultingSuccess }
                                .startWith(Effect.Saving)
                                .onErrorReturn {
                                    // Error14 and Error15 become dedicated effects with their own
                                    // State flags, and everything else becomes SaveResultingFail
                                    // carrying the error.
                                    AppError.getError(it).let { error ->
                                        when (error) {
                                            is AppError.Error14 -> {
                                                Effect.SaveResultingError14
                                            }
                                            is AppError.Error15 -> {
                                                Effect.SaveResultingError15
                                            }
                                            else -> {
                                                Effect.SaveResultingFail(error)
                                            }
                                        }
                                    }
                                }
                                .subscribeOn(mSchedulersProvider.executorThread())
                                .observeOn(mSchedulersProvider.postExecutionThread())
                        }
                    }
                }
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {

        /**
         * Returns null for effects that produce no News, which MVICore treats as nothing to
         * publish.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())

            return when (effect) {
                is Effect.ProfileGetResultingFail -> {
                    News.GetProfileError(effect.error)
                }

                is Effect.PhoneCodeSendResultingSuccess -> {
                    // The passport, code and number are read from the state passed in rather than
                    // from the request. The !! throws if the code in that state is null.
                    News.PhoneCodeSendSuccess(state.passport, state.phoneCode!!, state.phoneNumber)
                }
                is Effect.PhoneCodeSendResultingFail -> {
                    News.PhoneCodeSendError(effect.error)
                }

                is Effect.Saving -> {
                    // Published at the start of each save that reaches the interactor, but not for
                    // the early checks that fail before it.
                    News.Saving
                }
                is Effect.SaveResultingSuccess -> {
                    News.SaveSuccess
                }
                is Effect.SaveResultingFail -> {
                    News.SaveError(effect.error)
                }

                else -> null
            }
        }
    }
}
