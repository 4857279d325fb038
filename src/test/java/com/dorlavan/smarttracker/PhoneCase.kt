package com.dorlavan.smarttracker

import com.dorlavan.smarttracker.phone.Phone
import com.dorlavan.smarttracker.stub.StubServer
import com.dorlavan.smarttracker.stub.StubState

import org.junit.After
import org.junit.AfterClass
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Base of the tests that run the whole app: the stand-in server on a free port (seeded afresh for
 * each test, on the same port), the app started on the stand-in phone through its launcher intent.
 */
@RunWith(RobolectricTestRunner::class)
abstract class PhoneCase {
    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start(0)
            Phone.pointAt(server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    lateinit var phone: Phone

    @Before
    fun startPhone() {
        phone = Phone().start(server.url())
    }

    @After
    fun resetPhone() {
        phone.reset()
        val port = server.port()
        server.stop()
        server = StubServer.start(port)
    }

    /** Waits until [text] is on the screen (at most [seconds] of app time) and returns the screen. */
    fun waitFor(text: String, seconds: Int = 10): String {
        repeat(seconds * 4) {
            phone.screen().let { if (it.contains(text)) return it }
            phone.waitSeconds(0.25)
        }
        throw AssertionError("\"$text\" not shown:\n${phone.screen()}")
    }

    /** Waits until [condition] holds for the server's state, under its lock (at most 10 s of app time). */
    fun waitForServer(condition: StubState.() -> Boolean) {
        repeat(40) {
            if (synchronized(server.state()) { server.state().condition() }) return
            phone.waitSeconds(0.25)
        }
        throw AssertionError("the server's state did not change as expected")
    }

    /**
     * From the start to the sign-in screen as a driver who has seen the info pages and chooses
     * "Not now" on the location dialog.
     */
    fun toSignInScreen() {
        stored("PROFILE").edit().putBoolean("IS_INFO_FINISHED", true).commit()
        allowNotifications()
        waitFor("btnSplashPermissionCancel")
        phone.tap("btnSplashPermissionCancel")
        waitFor("AuthorizationFragment")
    }

    /**
     * Signs the seeded driver 4510123456 in from the app's start as a new user does: allows what it
     * asks, passes the info pages and the tutorial, and waits for the orders. The device is at
     * 55.75, 37.61.
     */
    fun signIn() {
        phone.location(55.75, 37.61)
        allowNotifications()
        repeat(2) {
            waitFor("btnSplashPermissionOk")
            phone.tap("btnSplashPermissionOk")
            phone.allow()
        }
        waitFor("btnInfo")
        while ("AuthorizationFragment" !in phone.screen()) phone.tap("btnInfo")
        phone.type("etAuthorizationPassport", "4510123456")
        phone.type("etAuthorizationPassword", "123456")
        phone.tap("btnAuthorization")
        waitFor("btnAuthorizationPermissionOk")
        phone.tap("btnAuthorizationPermissionOk")
        waitFor("TutorialFragment")
        while ("TutorialFragment" in phone.screen()) phone.tap("ivTutorial")
        waitFor("№ЗК-0101")
    }

    /** Opens the drawer with the toolbar's menu button and taps [item] in it, if given; returns the screen. */
    fun drawer(item: String? = null): String {
        phone.tap("nav")
        item?.let {
            waitFor(it)
            phone.tap(it)
        }
        return phone.screen()
    }
}
