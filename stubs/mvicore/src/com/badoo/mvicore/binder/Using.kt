// Stand-in for the MVICore library (com.badoo.mvicore), which no registry serves: written for this
// project from its callers, with only the members they use.

package com.badoo.mvicore.binder

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * A connection whose items pass through the transformer on their way; an item it maps to null is
 * dropped.
 */
infix fun <Out, In> Pair<ObservableSource<out Out>, Consumer<In>>.using(transformer: (Out) -> In?): Connection<In> =
    Connection(
        from = Observable.wrap(first).concatMap { item ->
            transformer(item)?.let { Observable.just(it) } ?: Observable.empty()
        },
        to = second
    )

@JvmName("usingConnection")
fun <Out, In> using(connection: Pair<ObservableSource<out Out>, Consumer<In>>, transformer: (Out) -> In?): Connection<In> =
    connection using transformer
