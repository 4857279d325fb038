// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.binder

import com.badoo.mvicore.binder.lifecycle.Lifecycle
import com.badoo.mvicore.consumer.wrap
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Keeps connections from sources to consumers. They are live only between the lifecycle's BEGIN and
 * END, and are connected again at each new BEGIN; one bound inside the window is connected at once.
 */
class Binder(lifecycle: Lifecycle) {
    private val mConnections = mutableListOf<Connection<*>>()
    private var mLive: CompositeDisposable? = null

    init {
        Observable.wrap(lifecycle).distinctUntilChanged().subscribe { event ->
            when (event) {
                Lifecycle.Event.BEGIN -> begin()
                Lifecycle.Event.END -> end()
            }
        }
    }

    fun <T> bind(connection: Pair<ObservableSource<out T>, Consumer<T>>) {
        bind(Connection(from = connection.first, to = connection.second))
    }

    fun <T> bind(connection: Connection<T>) {
        mConnections += connection
        mLive?.let { connect(connection, it) }
    }

    private fun begin() {
        val live = CompositeDisposable()
        mLive = live
        mConnections.forEach { connect(it, live) }
    }

    private fun end() {
        mLive?.dispose()
        mLive = null
    }

    private fun <T> connect(connection: Connection<T>, live: CompositeDisposable) {
        val from = connection.from ?: return
        val to = connection.to.wrap(standalone = false, name = connection.name)
        live.add(Observable.wrap(from).subscribe(to))
    }
}
