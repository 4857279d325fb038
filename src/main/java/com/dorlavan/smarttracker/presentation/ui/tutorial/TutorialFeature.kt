/*
 * Holds the tutorial page number and advances it on each Next wish until the last page, where it
 * marks the tutorial finished through ProfileInteractor and emits Complete news. As in MVICore's
 * ActorReducerFeature, the actor turns a wish plus the current state into effects, the reducer
 * folds each effect into a new state, and the news publisher picks news from each effect. State
 * starts at page 1 and there is no bootstrapper, so nothing happens until a wish arrives.
 */
package com.dorlavan.smarttracker.presentation.ui.tutorial

import com.dorlavan.smarttracker.domain.SchedulersProvider
import com.dorlavan.smarttracker.presentation.interactor.ProfileInteractor
import com.badoo.mvicore.feature.ActorReducerFeature
import com.riningan.util.Logger
import io.reactivex.Observable
import javax.inject.Inject

class TutorialFeature @Inject constructor(
    profileInteractor: ProfileInteractor,
    schedulersProvider: SchedulersProvider
) :
    ActorReducerFeature<TutorialFeature.Wish, TutorialFeature.Effect, TutorialFeature.State, TutorialFeature.News>(
        initialState = State(),
        bootstrapper = null,
        actor = ActorImpl(profileInteractor, schedulersProvider),
        reducer = ReducerImpl(),
        newsPublisher = NewsPublisherImpl()
    ) {

    /**
     * Pages start at 1, and the view model transformer has images for pages 1 through 7.
     */
    data class State(
        val page: Int = 1
    )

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

    class ReducerImpl : (TutorialFeature.State, TutorialFeature.Effect) -> TutorialFeature.State {
        override fun invoke(state: State, effect: Effect): State {
            Logger.debug("effect", effect.toString())
            // Counting moves to the next page, for example from 3 to 4, while Finishing leaves the
            // page unchanged.
            return when (effect) {
                is Effect.Counting -> state.copy(page = state.page + 1)
                is Effect.Finishing -> state.copy()
            }
        }
    }

    class NewsPublisherImpl : (TutorialFeature.Wish, TutorialFeature.Effect, TutorialFeature.State) -> TutorialFeature.News? {
        override fun invoke(wish: Wish, effect: Effect, state: State): News? {
            Logger.debug("effect", effect.toString())
            // Only Finishing produces news, so the screen changes only after setTutorialFinished
            // emits.
            return when (effect) {
                is Effect.Counting -> null
                is Effect.Finishing -> News.Complete
            }
        }
    }

    class ActorImpl(
        private val mProfileInteractor: ProfileInteractor,
        private val mSchedulersProvider: SchedulersProvider
    ) : Function2<TutorialFeature.State, TutorialFeature.Wish, Observable<out TutorialFeature.Effect>> {
        override fun invoke(state: State, wish: Wish): Observable<out Effect> {
            Logger.debug("state", state.toString(), "wish", wish.toString())
            return when (wish) {
                is Wish.Next -> {
                    // On page 7 a click finishes the tutorial instead of counting: starting from
                    // page 1, six clicks reach page 7 and the seventh click starts the finishing
                    // call.
                    if (state.page == MAX_TUTORIAL_PAGE) {
                        // The interactor call runs on the executor thread and its results arrive
                        // on the post-execution thread, and each item it emits becomes a Finishing
                        // effect.
                        return mProfileInteractor
                            .setTutorialFinished()
                            .map { Effect.Finishing as Effect }
                            .subscribeOn(mSchedulersProvider.executorThread())
                            .observeOn(mSchedulersProvider.postExecutionThread())
                    }
                    Observable.just(Effect.Counting)
                }
            }
        }
    }

    companion object {
        private const val MAX_TUTORIAL_PAGE = 7
    }
}
