package com.dorlavan.smarttracker

import com.dorlavan.smarttracker.phone.Phone
import com.dorlavan.smarttracker.stub.StubServer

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
}
