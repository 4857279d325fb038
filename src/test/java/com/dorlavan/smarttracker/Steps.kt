// A fake that the tests of the app's rules share.

package com.dorlavan.smarttracker

import java.lang.reflect.Proxy

/** A [T] whose [method] answers [answer]; any other call fails the test. */
inline fun <reified T> fake(method: String = "", noinline answer: () -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, called, _ ->
        if (called.name == method) answer() else throw AssertionError("unexpected ${called.name}")
    } as T
