package com.dorlavan.smarttracker.main

import android.view.View
import android.view.ViewGroup

import androidx.core.view.children

import com.dorlavan.smarttracker.PhoneCase

import org.junit.Before

/**
 * Base of the tests that start on the orders screen: the seeded driver 4510123456 has signed in
 * from the app's start, allowing what it asks and passing the info pages and the tutorial.
 */
abstract class SignedInCase : PhoneCase() {
    @Before
    fun signIn() {
        waitFor("asks permission")
        phone.allow()
        repeat(2) {
            waitFor("btnSplashPermissionOk")
            phone.tap("btnSplashPermissionOk")
            phone.allow()
        }
        waitFor("btnInfo")
        repeat(5) { phone.tap("btnInfo") }
        phone.type("etAuthorizationPassport", "4510123456")
        phone.type("etAuthorizationPassword", "123456")
        phone.tap("btnAuthorization")
        waitFor("btnAuthorizationPermissionOk")
        phone.tap("btnAuthorizationPermissionOk")
        waitFor("TutorialFragment")
        while ("TutorialFragment" in phone.screen()) phone.tap("ivTutorial")
        waitFor("№ЗК-0101")
    }

    /**
     * Opens the drawer with the toolbar's menu button and taps [item] in it, if given.
     */
    fun drawer(item: String? = null): String {
        phone.tap("nav")
        draw()
        item?.let {
            phone.tap(it)
            draw()
        }
        return phone.screen()
    }

    /**
     * The phone draws nothing, so what drawing moves on (the drawer's slide, the pager's scroll) is
     * moved on here, as each frame would.
     */
    fun draw() {
        fun scroll(view: View) {
            view.computeScroll()
            (view as? ViewGroup)?.children?.forEach(::scroll)
        }
        repeat(2) {
            phone.activity?.window?.decorView?.let(::scroll)
            phone.waitSeconds(0.1)
        }
    }
}
