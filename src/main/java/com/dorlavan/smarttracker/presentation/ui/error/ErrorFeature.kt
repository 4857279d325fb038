/*
 * Holds the state of sending an error report and runs the send. A Send wish makes the actor call
 * ErrorApi and emit a Sending effect, then a success or fail effect. The reducer folds each effect
 * into State, and the news publisher turns the outcome effects into one-off News for listeners.
 * The request is subscribed on the executor thread, and effects are delivered on the
 * post-execution thread.
 */
package com.dorlavan.smarttracker.presentation.ui.error

import com.dorlavan.smarttracker.domain.AppError
import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.domain.api.ErrorApi
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.Effect
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.Effect.SendResultingFail
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.Effect.SendResultingSuccess
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.Effect.Sending
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.News
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.News.Error
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.News.Success
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.State
import com.dorlavan.smarttracker.presentation.ui.error.ErrorFeature.Wish
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class ErrorFeature @Inject constructor(
    schedulersProvider: SchedulersProvider,
    errorApi: ErrorApi
) : ActorReducerFeature<Wish, Effect, State, News>(
    initialState = State(),
    actor = ActorImpl(errorApi, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    sealed class Wish {
        class Send(val message: String) : Wish()
    }

    /**
     * message keeps the last text sent and is not cleared on success or failure.
     */
    data class State(
        val sending: Boolean = false,
        val message: String = ""
    )

    sealed class Effect {
        class Sending(val message: String) : Effect()
        object SendResultingSuccess : Effect()
        class SendResultingFail(val error: AppError) : Effect()
    }

    sealed class News {
        object Success : News()
        class Error(val error: AppError) : News()
    }

    /**
     * Maps a wish to a stream of effects; state is read only for logging.
     */
    class ActorImpl(
        private val mErrorApi: ErrorApi,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<State, Wish, Observable<out Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            // For Send, the stream emits Sending(message) first, then one SendResultingSuccess per
            // item ErrorApi.send emits. Any error becomes SendResultingFail through
            // AppError.getError and ends the stream without an error reaching the feature. Because
            // startWith comes before onErrorReturn, Sending is emitted even when the request
            // fails.
            return when (wish) {
                is Wish.Send ->
                    mErrorApi
                        .send(wish.message)
                        .map<Effect> { SendResultingSuccess }
                        .startWith(Sending(wish.message))
                        .onErrorReturn { SendResultingFail(AppError.getError(it)) }
                        .subscribeOn(mSchedulersProvider.executorThread())
                        .observeOn(mSchedulersProvider.postExecutionThread())
            }
        }
    }

    class ReducerImpl : Function2<State, Effect, State> {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            // Sending raises the flag and records the message; both outcomes only lower the flag.
            return when (effect) {
                is Sending -> state.copy(
                    sending = true,
                    message = effect.message
                )
                is SendResultingSuccess -> state.copy(
                    sending = false
                )
                is SendResultingFail -> state.copy(
                    sending = false
                )
            }
        }
    }

    class NewsPublisherImpl : Function3<Wish, Effect, State, News?> {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            // Sending publishes nothing (null); each success or fail effect publishes one News,
            // and the fail news carries the AppError.
            return when (effect) {
                is Sending -> null
                is SendResultingSuccess -> Success
                is SendResultingFail -> Error(effect.error)
            }
        }
    }
}
