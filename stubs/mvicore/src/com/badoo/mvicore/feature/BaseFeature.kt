// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.feature

import com.badoo.mvicore.element.Actor
import com.badoo.mvicore.element.Bootstrapper
import com.badoo.mvicore.element.NewsPublisher
import com.badoo.mvicore.element.Reducer
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.observers.DisposableObserver
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * A store of state. Each wish becomes an action; the actor turns the action into effects; each
 * effect, in the order it arrives, gives a new state through the reducer (emitted to subscribers,
 * the current one replayed on subscribe) and then, seeing that state, optional news. The
 * bootstrapper's actions run from creation on. After dispose() nothing more is run.
 */
open class BaseFeature<Wish : Any, Action : Any, Effect : Any, State : Any, News : Any>(
    initialState: State,
    bootstrapper: Bootstrapper<Action>?,
    private val mWishToAction: (Wish) -> Action,
    private val mActor: Actor<State, Action, Effect>,
    private val mReducer: Reducer<State, Effect>,
    private val mNewsPublisher: NewsPublisher<Action, Effect, State, News>?
) : Consumer<Wish>, ObservableSource<State>, Disposable {
    private val mLock = Any()
    private val mDisposables = CompositeDisposable()
    @Volatile
    private var mState: State = initialState
    // Serialized, so a state or news emitted from inside a subscriber's callback is delivered
    // after the current one, and every subscriber sees them in order.
    private val mStates = BehaviorSubject.createDefault(initialState)
    private val mStatesOut = mStates.toSerialized()
    private val mNews = PublishSubject.create<News>()
    private val mNewsOut = mNews.toSerialized()

    val news: ObservableSource<News> get() = mNews

    init {
        bootstrapper?.let { mDisposables.add(it().subscribe { action -> execute(action) }) }
    }

    override fun accept(wish: Wish) {
        execute(mWishToAction(wish))
    }

    override fun subscribe(observer: Observer<in State>) {
        mStates.subscribe(observer)
    }

    override fun dispose() {
        mDisposables.dispose()
    }

    override fun isDisposed(): Boolean = mDisposables.isDisposed

    private fun execute(action: Action) {
        if (isDisposed) return
        // Each run leaves the set when it ends, so a long-lived feature keeps only the live ones.
        val run = object : DisposableObserver<Effect>() {
            override fun onNext(effect: Effect) = reduce(action, effect)

            override fun onError(e: Throwable) {
                mDisposables.delete(this)
                RxJavaPlugins.onError(e)
            }

            override fun onComplete() {
                mDisposables.delete(this)
            }
        }
        mDisposables.add(run)
        mActor(mState, action).subscribe(run)
    }

    private fun reduce(action: Action, effect: Effect) {
        if (isDisposed) return
        synchronized(mLock) {
            val state = mReducer(mState, effect)
            mState = state
            mStatesOut.onNext(state)
            mNewsPublisher?.invoke(action, effect, state)?.let { mNewsOut.onNext(it) }
        }
    }
}
