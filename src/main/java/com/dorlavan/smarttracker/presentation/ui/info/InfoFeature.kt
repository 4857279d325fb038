/*
 * Runs a five-page info walkthrough as an MVICore feature, where each Next wish either advances
 * the page counter or, on the last page, marks the info as finished through the profile
 * interactor. The actor turns wishes into effects, the reducer applies Counting by incrementing
 * the page, and the news publisher turns Finishing into a Complete news item for the navigation
 * listener. State is shared only through these three parts, with the reducer's result feeding the
 * next actor call.
 */
package com.dorlavan.smarttracker.presentation.ui.info

import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class InfoFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    schedulersProvider: SchedulersProvider,
) : ActorReducerFeature<InfoFeature.Wish, InfoFeature.Effect, InfoFeature.State, InfoFeature.News>(
    initialState = State(),
    actor = ActorImpl(profileInteractor, schedulersProvider),
    reducer = ReducerImpl(),
    newsPublisher = NewsPublisherImpl()
) {
    /**
     * Pages count from 1 up to MAX_PAGE; Counting is emitted only below MAX_PAGE, so starting from
     * the default the page never goes past 5.
     */
    data class State(val page: Int = 1)
    sealed class Wish {
        object Next : Wish()
    }

    sealed class Effect {
        object Counting : Effect()
        object Finishing : Effect()
    }

    sealed class News {
        object Complete : News()
    }

    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mSchedulersProvider: SchedulersProvider,
    ) : Actor<State, Wish, Effect> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            return when (wish) {
                Wish.Next -> {
                    // Example: starting at page 1, four Next wishes raise the page to 5, and the
                    // fifth calls setInfoFinished, whose work runs on the executor thread and
                    // whose result arrives as Finishing on the post-execution thread.
                    if (state.page == MAX_PAGE) {
                        mProfileInteractor.setInfoFinished()
                            .map { Effect.Finishing }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                    } else
                        Observable.just(Effect.Counting)
                }
            }
        }
    }

    class ReducerImpl : Reducer<State, InfoFeature.Effect> {
        override fun invoke(state: State, effect: InfoFeature.Effect): State {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                Effect.Counting -> state.copy(page = state.page + 1)
                // Finishing leaves the page unchanged; its only effect is the news item the
                // publisher emits for it.
                Effect.Finishing -> state.copy()
            }
        }
    }

    class NewsPublisherImpl : NewsPublisher<InfoFeature.Wish, Effect, State, News> {
        override fun invoke(wish: InfoFeature.Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            return when (effect) {
                Effect.Counting -> null
                Effect.Finishing -> News.Complete
            }
        }
    }

    companion object {
        private const val MAX_PAGE = 5
    }
}
