package com.dorlavan.smarttracker.common.extensions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.BiFunction

/**
 * Pairs the latest values of both sources, in argument order, once each has emitted.
 */
fun <A : Any, B : Any> combineLatest(a: ObservableSource<A>, b: ObservableSource<B>): ObservableSource<Pair<A, B>> =
    Observable.combineLatest(a, b, BiFunction { first: A, second: B -> first to second })

@JvmName("combineLatestInfix")
infix fun <A : Any, B : Any> ObservableSource<A>.combineLatest(other: ObservableSource<B>): ObservableSource<Pair<A, B>> =
    combineLatest(this, other)
