/*
 * Runs the password change as an MVICore feature: a Save wish makes the actor call the profile
 * interactor and turn its outcome into effects, the reducer folds those effects into State, and
 * the news publisher raises one-off news for success and general failure. Error4 is reported only
 * through the state flag, and other failures only as news. There is no bootstrapper, so nothing
 * happens until the first wish.
 */
package com.dorlavan.smarttracker.presentation.ui.edit_profile.change_password

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class ChangePasswordFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    schedulersProvider: SchedulersProvider
) : ActorReducerFeature<ChangePasswordFeature.Wish, ChangePasswordFeature.Effect, ChangePasswordFeature.State,
        ChangePasswordFeature.News>(
        State(),
        null,
        ActorImpl(profileInteractor, schedulersProvider),
        ReducerImpl(),
        NewsPublisherImpl()
) {

    data class State(
            val oldPassword: String = "",
            val newPassword: String = "",
            val changing: Boolean = false,
            val changeResultingError4: Boolean = false
    )

    sealed class Wish {
        class Save(val oldPassword: String, val newPassword: String) : Wish()
    }

    sealed class Effect {
        class Changing(val oldPassword: String, val newPassword: String) : Effect()
        object ChangeResultingSuccess : Effect()
        object ChangeResultingError4 : Effect()
        class ChangeResultingFail(val error: AppError) : Effect()
    }

    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {

        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            // Passwords are masked in the logged state copy.
            Logger.debug("state", state.copy(oldPassword = "***", newPassword = "***").toString(), "wish", wish.toString())

            return when (wish) {
                is Wish.Save -> {
                    // Emits Changing first, then ChangeResultingSuccess for each item from
                    // changePassword. An error ends the stream with one mapped effect instead of
                    // failing it: for example, Save("a","b") rejected with Error4 gives Changing
                    // and then ChangeResultingError4.
                    mProfileInteractor.changePassword(wish.oldPassword, wish.newPassword)
                            .map<Effect> { Effect.ChangeResultingSuccess }
                            .startWith(Effect.Changing(wish.oldPassword, wish.newPassword))
                            .onErrorReturn { throwable ->
                                val error = AppError.getError(throwable)
                                if (error == AppError.Error4) {
                                    Effect.ChangeResultingError4
                                } else {
                                    Effect.ChangeResultingFail(error);
                                }
                            }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                }
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())

            return when (effect) {
                is Effect.Changing -> state.copy(oldPassword = effect.oldPassword, newPassword = effect.newPassword,
                        changing = true, changeResultingError4 = false)

                // On success the submitted passwords stay in state.
                Effect.ChangeResultingSuccess -> state.copy(changing = false)

                Effect.ChangeResultingError4 -> state.copy(changing = false, changeResultingError4 = true)

                is Effect.ChangeResultingFail -> state.copy(changing = false)
            }
        }
    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())

            return when (effect) {
                is Effect.Changing -> null
                Effect.ChangeResultingSuccess -> News.Success
                Effect.ChangeResultingError4 -> null
                is Effect.ChangeResultingFail -> News.Error(effect.error)
            }
        }
    }
}
