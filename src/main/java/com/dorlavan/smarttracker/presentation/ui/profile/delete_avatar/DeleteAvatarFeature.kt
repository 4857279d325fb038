/*
 * Runs the avatar removal and tracks whether it is in progress. A RemoveAvatar wish makes the
 * actor call the profile interactor, emitting AvatarRemoving first and then a success or failure
 * effect. The reducer maps these onto the single flag in State. The news publisher turns the
 * outcome effects into one-off Success or Error news. The request is subscribed on the executor
 * thread and its effects are delivered on the post-execution thread.
 */
package com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.Effect
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.Effect.AvatarRemoveResultingFail
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.Effect.AvatarRemoveResultingSuccess
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.Effect.AvatarRemoving
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.News
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.State
import com.dorlavan.smarttracker.presentation.ui.profile.delete_avatar.DeleteAvatarFeature.Wish
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class DeleteAvatarFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    actor = ActorImpl(profileInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * avatarRemoving is true from the AvatarRemoving effect until a success or failure effect
     * arrives.
     */
    data class State(
        val avatarRemoving: Boolean = false
    )

    sealed class Wish {
        object RemoveAvatar : Wish()
    }

    sealed class Effect {
        object AvatarRemoving : Effect()
        object AvatarRemoveResultingSuccess : Effect()
        class AvatarRemoveResultingFail(val error: AppError) : Effect()
    }

    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", "$state", "wish", "$wish")
            return when (wish) {
                // Every item removeAvatar emits becomes a success effect. startWith comes before
                // onErrorReturn, so a failing call still yields AvatarRemoving and then
                // AvatarRemoveResultingFail, and the stream completes without an error. A
                // succeeding call yields AvatarRemoving, then AvatarRemoveResultingSuccess. The
                // state argument is ignored, so a wish sent during a running removal starts
                // another request.
                Wish.RemoveAvatar -> mProfileInteractor
                    .removeAvatar()
                    .map<Effect> { AvatarRemoveResultingSuccess }
                    .startWith(AvatarRemoving)
                    .onErrorReturn { AvatarRemoveResultingFail(AppError.getError(it)) }
                    .subscribeOn(mSchedulersProvider.executorThread())
                    .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl :
        Reducer<State, Effect> {
        /**
         * Both outcomes clear the flag. The error is not stored in state and reaches the UI only
         * through news.
         */
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", "$effect")
            return when (effect) {
                AvatarRemoving -> state.copy(avatarRemoving = true)
                AvatarRemoveResultingSuccess -> state.copy(avatarRemoving = false)
                is AvatarRemoveResultingFail -> state.copy(avatarRemoving = false)
            }
        }
    }

    class NewsPublisherImpl :
        NewsPublisher<Wish, Effect, State, News> {
        /**
         * AvatarRemoving yields null, so it produces no news. Only the outcome effects are
         * published, as Success or as Error carrying the same AppError.
         */
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", "$effect")
            return when (effect) {
                AvatarRemoving -> null
                is AvatarRemoveResultingSuccess -> News.Success
                is AvatarRemoveResultingFail -> News.Error(effect.error)
            }
        }
    }
}
