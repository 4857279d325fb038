/*
 * Drives the profile screen as an MVICore feature. ActorImpl turns each Wish into a stream of
 * Effects drawn from the profile, phone-code and image-picker interactors. ReducerImpl folds every
 * Effect into an immutable State, and NewsPublisherImpl turns failures, picked image URIs and
 * avatar-removal confirmation into one-off News. BootstrapperImpl feeds profile changes published
 * by ProfileInteractor back in as Change wishes, so the state follows edits made outside this
 * screen.
 */
package com.dorlavan.smarttracker.presentation.ui.profile

import android.net.Uri
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.model.PhoneCode
import com.dorlavan.smarttracker.domain.model.Profile
import com.dorlavan.smarttracker.presentation.interactor.ImagePickerInteractor
import com.dorlavan.smarttracker.presentation.interactor.PhoneCodesInteractor
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The feature starts from a default State: flags false, strings empty and phoneCode null until a
 * profile load resolves one.
 */
class ProfileFeature @Inject constructor(profileInteractor: ProfileInteractor, imagePickerInteractor: ImagePickerInteractor, phoneCodesInteractor: PhoneCodesInteractor, schedulersProvider: SchedulersProvider) :
        ActorReducerFeature<ProfileFeature.Wish, ProfileFeature.Effect, ProfileFeature.State, ProfileFeature.News>(
                State(),
                BootstrapperImpl(profileInteractor, schedulersProvider),
                ActorImpl(profileInteractor, phoneCodesInteractor, imagePickerInteractor, schedulersProvider),
                ReducerImpl(),
                NewsPublisherImpl()
        ) {

    /**
     * phoneCode is resolved from the profile's phoneCodeId against the loaded code list, and stays
     * null when no code matches.
     */
    data class State(val checking: Boolean = false, val profileGetting: Boolean = false, val avatarBase64: String = "", val name: String = "", val passport: String = "", val phoneCode: PhoneCode? = null, val phoneNumber: String = "")

    sealed class Wish {
        object GetProfile : Wish()
        object GetNewPhoto : Wish()
        object GetGallery : Wish()
        class Change(val profile: Profile) : Wish()
        object ConfirmAvatarRemoving : Wish()
    }

    sealed class Effect {
        object ProfileGetting : Effect()
        /**
         * Carries the phone-code list alongside the profile so the reducer can turn
         * profile.phoneCodeId into a PhoneCode object.
         */
        class ProfileGetResultingSuccess(val profile: Profile, val phoneCodes: List<PhoneCode>) : Effect()
        class ProfileGetResultingFail(val error: AppError) : Effect()
        class GetImageResultingSuccess(val isFromCamera: Boolean, val uri: Uri) : Effect()
        class GetImageResultingFail(val error: AppError) : Effect()
        class Changing(val profile: Profile) : Effect()
        object ConfirmingAvatarRemoving : Effect()
    }

    sealed class News {
        class GetProfileError(val error: AppError) : News()
        class GetSuccess(val isFromCamera: Boolean, val uri: Uri) : News()
        class GetError(val error: AppError) : News()
        object ConfirmAvatarRemoving : News()
    }

    class ActorImpl(private val mProfileInteractor: ProfileInteractor, private val mPhoneCodesInteractor: PhoneCodesInteractor, private val mImagePickerInteractor: ImagePickerInteractor, private val mSchedulersProvider: SchedulersProvider) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // GetProfile loads phone codes first, then the profile for each code list, and pairs
            // them. Containers holding null are dropped, so no success effect follows for them.
            // startWith makes ProfileGetting the first emission, and an error from either call
            // becomes one ProfileGetResultingFail that ends the stream. A normal run emits
            // ProfileGetting, then ProfileGetResultingSuccess(profile, codes). Unlike loading, the
            // two image wishes subscribe and observe on the post-execution scheduler, and the
            // true/false flag records camera versus gallery for the news.
            return when (wish) {
                is Wish.GetProfile ->
                    mPhoneCodesInteractor
                            .get()
                            .flatMap { phoneCodes ->
                                mProfileInteractor
                                        .getProfile()
                                        .map { container -> Pair(container, phoneCodes) }
                            }
                            .filter { (container, _) -> container.value != null }
                            .map { (container, phoneCodes) -> Effect.ProfileGetResultingSuccess(container.value!!, phoneCodes) as Effect }
                            .startWith(Effect.ProfileGetting)
                            .onErrorReturn { Effect.ProfileGetResultingFail(AppError.getError(it)) }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                is Wish.GetNewPhoto ->
                    mImagePickerInteractor.getCameraUri().map { Effect.GetImageResultingSuccess(true, it) as Effect }.onErrorReturn { Effect.GetImageResultingFail(AppError.getError(it)) }.subscribeOn(mSchedulersProvider.postExecutionThread()).observeOn(mSchedulersProvider.postExecutionThread())
                is Wish.GetGallery ->
                    mImagePickerInteractor.getGalleryUri().map { Effect.GetImageResultingSuccess(false, it) as Effect }.onErrorReturn { Effect.GetImageResultingFail(AppError.getError(it)) }.subscribeOn(mSchedulersProvider.postExecutionThread()).observeOn(mSchedulersProvider.postExecutionThread())
                is Wish.Change -> {
                    // Changing is emitted at once so text fields update before phone codes arrive.
                    // The later success lets the reducer resolve phoneCode. If loading codes
                    // fails, Changing is repeated instead of an error effect, so no error news is
                    // published.
                    mPhoneCodesInteractor.get()
                            .map { phoneCodes ->
                                Effect.ProfileGetResultingSuccess(wish.profile, phoneCodes) as Effect
                            }
                            .startWith(Effect.Changing(wish.profile))
                            .onErrorReturn { Effect.Changing(wish.profile) }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                }
                is Wish.ConfirmAvatarRemoving -> Observable.just(Effect.ConfirmingAvatarRemoving)
            }
        }
    }

    /**
     * Only ProfileGetResultingSuccess updates phoneCode, and only ProfileGetting and its two
     * results touch profileGetting. For example, phoneCodeId 3 against codes with ids 1 and 2
     * gives phoneCode null. Image and confirmation effects return an unchanged copy, because their
     * outcome travels as news instead of state.
     */
    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.ProfileGetting -> state.copy(profileGetting = true)
                is Effect.ProfileGetResultingSuccess -> state.copy(profileGetting = false,
                        avatarBase64 = effect.profile.avatar,
                        name = effect.profile.fullName,
                        passport = effect.profile.passport,
                        phoneCode = effect.phoneCodes.firstOrNull { it.id == effect.profile.phoneCodeId },
                        phoneNumber = effect.profile.phoneNumber)
                is Effect.ProfileGetResultingFail -> state.copy(profileGetting = false)
                is Effect.GetImageResultingSuccess -> state.copy()
                is Effect.GetImageResultingFail -> state.copy()
                is Effect.Changing -> state.copy(avatarBase64 = effect.profile.avatar,
                        name = effect.profile.fullName,
                        passport = effect.profile.passport,
                        phoneNumber = effect.profile.phoneNumber)
                is Effect.ConfirmingAvatarRemoving -> state.copy()
            }
        }
    }

    /**
     * News depends on the effect alone; wish and state are ignored. A null result means the effect
     * publishes nothing, which covers loading progress, successful loads and Changing.
     */
    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                is Effect.ProfileGetting -> null
                is Effect.ProfileGetResultingSuccess -> null
                is Effect.ProfileGetResultingFail -> News.GetProfileError(effect.error)
                is Effect.GetImageResultingSuccess -> News.GetSuccess(effect.isFromCamera, effect.uri)
                is Effect.GetImageResultingFail -> News.GetError(effect.error)
                is Effect.Changing -> null
                is Effect.ConfirmingAvatarRemoving -> News.ConfirmAvatarRemoving
            }
        }
    }

    /**
     * The bootstrapper's wishes enter the actor like UI wishes, so each profile change runs the
     * Change path. Null-valued containers are filtered out before the non-null assertion. There is
     * no subscribeOn, so the change stream's own scheduling applies until observeOn moves delivery
     * to the post-execution scheduler.
     */
    class BootstrapperImpl(private val mProfileInteractor: ProfileInteractor, private val mSchedulersProvider: SchedulersProvider) : Bootstrapper<Wish> {
        override fun invoke(): Observable<Wish> {
            Logger.debug()
            return mProfileInteractor
                    .changed()
                    .filter { it.value != null }
                    .map<Wish> { Wish.Change(it.value!!) }
                    .observeOn(mSchedulersProvider.postExecutionThread())
        }
    }
}
