package com.dorlavan.smarttracker.main

import com.riningan.util.Logger

import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Proxy

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the tests that call the app's classes directly: the executor and main threads run work
 * at once, in the caller, and the log stays on the device (Firebase is not started here).
 */
@RunWith(RobolectricTestRunner::class)
abstract class RulesCase {
    @Before
    fun runAtOnce() {
        Logger.Config.setOnMessageListener { _, _ -> }
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** A [T] whose every call [answer] gives, by method name and arguments. */
    inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            answer(method.name, args ?: emptyArray())
        } as T
}
