// Steps that the whole-app tests of jobs 23-29 share: signing in, the drawer, the popup menu that
// the stand-in phone does not read, waiting for the server, and fakes for the rule tests.

package com.dorlavan.smarttracker

import android.view.View
import android.widget.ListView

import java.lang.reflect.Proxy

/** Base64 of a 64x64 red PNG: a gallery picture and a seeded avatar. */
const val RED_PNG = "iVBORw0KGgoAAAANSUhEUgAAAEAAAABACAIAAAAlC+aJAAAAeElEQVR4nO3PQQkAMAzAwAqrfyZrIvY4BoEIuMzZ/brhgga0" +
    "oAEtaEALGtCCBrSgAS1oQAsa0IIGtKABLWhACxrQgga0oAEtaEALGtCCBrSgAS1oQAsa0IIGtKABLWhACxrQgga0oAEtaEALGtCCBrSgAS1oQAseuzfrAS2gdd8fAAAAAElFTkSuQmCC"

/**
 * Signs the driver in from the app's start, as a person does: allows what the app asks on the way
 * (permissions, info pages, tutorial) and waits for the orders. The device is at 55.75, 37.61.
 */
fun PhoneCase.signIn(login: String = "4510123456", password: String = "123456") {
    phone.location(55.75, 37.61)
    answerUntil("etAuthorizationPassport")
    phone.type("etAuthorizationPassport", login)
    phone.type("etAuthorizationPassword", password)
    phone.tap("btnAuthorization")
    answerUntil("OrdersFragment")
}

fun PhoneCase.openFromDrawer(item: String) {
    phone.tap("nav")
    waitFor(item)
    phone.tap(item)
}

/**
 * Taps the item titled [title] of the open popup menu; the stand-in phone reads dialogs only, so
 * the popup's list is found among the window manager's views.
 */
fun PhoneCase.tapPopupItem(title: String) {
    val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    @Suppress("UNCHECKED_CAST")
    val roots = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
    fun lists(view: View): List<ListView> = (if (view is ListView) listOf(view) else emptyList()) +
        ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } } ?: emptyList())
    val list = roots.flatMap(::lists).last()
    val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == title }
    list.performItemClick(list.getChildAt(position) ?: list, position, list.adapter.getItemId(position))
    phone.waitSeconds(1.0)
}

/** Waits (at most [seconds] of app time) until [condition] holds under the server's lock. */
fun PhoneCase.waitForServer(seconds: Int = 10, condition: (com.dorlavan.smarttracker.stub.StubState) -> Boolean) {
    repeat(seconds * 4) {
        if (PhoneCase.server.state().let { synchronized(it) { condition(it) } }) return
        phone.waitSeconds(0.25)
    }
    throw AssertionError("the server's state did not change as expected")
}

private fun PhoneCase.answerUntil(text: String) {
    repeat(80) {
        val screen = phone.screen()
        when {
            text in screen -> return
            "asks permission" in screen -> phone.allow()
            "btnSplashPermissionOk" in screen -> phone.tap("btnSplashPermissionOk")
            "btnAuthorizationPermissionOk" in screen -> phone.tap("btnAuthorizationPermissionOk")
            "btnInfo " in screen -> phone.tap("btnInfo")
            "ivTutorial " in screen -> phone.tap("ivTutorial")
            else -> phone.waitSeconds(0.5)
        }
    }
    throw AssertionError("\"$text\" not shown:\n${phone.screen()}")
}

/** A [T] whose [method] answers [answer]; any other call fails the test. */
inline fun <reified T> fake(method: String = "", noinline answer: () -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, called, _ ->
        if (called.name == method) answer() else throw AssertionError("unexpected ${called.name}")
    } as T
