/*
 * Runs the avatar-save flow as an MVICore feature. A SaveAvatar wish reaches the actor, which
 * scales the bitmap, encodes it as Base64 and hands it to the profile interactor off the main
 * thread. Each resulting effect goes to the reducer, which toggles the saving flag, and to the
 * news publisher, which turns it into a one-off News for the UI.
 */
package com.dorlavan.smarttracker.presentation.ui.crop

import android.graphics.Bitmap
import com.dorlavan.smarttracker.common.extensions.toBase64
import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The actor, reducer and news publisher are built per feature instance, so the interactor and
 * schedulers are shared only through this actor.
 */
class CropFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<
        CropFeature.Wish,
        CropFeature.Effect,
        CropFeature.State,
        CropFeature.News>(
    initialState = State(),
    actor = ActorImpl(profileInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl(),
) {

    sealed class Wish {
        class SaveAvatar(val bitmap: Bitmap) : Wish()
    }

    sealed class News {
        object Saving : News()
        object SaveSuccess : News()
        class SaveError(val error: AppError) : News()
        class ReadError(val error: AppError) : News()
    }

    data class State(
        val bitmap: Bitmap? = null,
        val saving: Boolean = false
    )

    sealed class Effect {
        object SavingImage : Effect()
        object SaveImageResultingSuccess : Effect()
        class SaveImageResultingFail(val error: AppError) : Effect()
    }

    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Actor<State, Wish, Effect> {

        /**
         * Emits SavingImage first through startWith, then one success for each value setAvatar
         * emits. A failure in scaling, encoding or the interactor becomes a single fail effect, so
         * the stream completes rather than erroring.
         */
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            return when (wish) {
                is Wish.SaveAvatar ->
                    Observable
                        .just(wish.bitmap)
                        .map { bitmap ->
                            Bitmap.createScaledBitmap(bitmap, AVATAR_SAVE_SIZE, AVATAR_SAVE_SIZE, false)
                        }
                        .flatMap { bitmap -> mProfileInteractor.setAvatar(bitmap.toBase64()) }
                        .map { Effect.SaveImageResultingSuccess as Effect }
                        .startWith(Effect.SavingImage)
                        .onErrorReturn { Effect.SaveImageResultingFail(AppError.getError(it)) }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl : Reducer<State, Effect> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                // Saving stays true from the start until either outcome arrives, and both outcomes
                // reset it.
                Effect.SavingImage -> state.copy(saving = true)
                Effect.SaveImageResultingSuccess -> state.copy(saving = false)
                is Effect.SaveImageResultingFail -> state.copy(saving = false)
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<Wish, Effect, State, News> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            // Every effect maps to news, so this never returns null despite the nullable type.
            return when (effect) {
                Effect.SavingImage -> News.Saving
                Effect.SaveImageResultingSuccess -> News.SaveSuccess
                is Effect.SaveImageResultingFail -> News.SaveError(effect.error)
            }
        }
    }

    private companion object {
        /**
         * Edge length in pixels of the stored avatar.
         */
        private const val AVATAR_SAVE_SIZE = 256
    }
}
