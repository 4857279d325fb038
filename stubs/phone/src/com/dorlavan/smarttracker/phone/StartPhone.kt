// The interactive start (test code, not app code): starts the stand-in server, then the app under
// Robolectric on the stand-in phone, and lets a person use it from the terminal ("help" lists the
// commands). Its main runs it through JUnit's runner, see the README.

package com.dorlavan.smarttracker.phone

import com.dorlavan.smarttracker.stub.StubServer

import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartPhone {
    companion object {
        private var sServer: StubServer? = null

        /**
         * Runs this class under Robolectric, with the same Android jars as the tests (the pom's
         * argLine).
         */
        @JvmStatic
        fun main(args: Array<String>) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
            JUnitCore.main(StartPhone::class.java.name)
        }

        /**
         * The server comes first: the Application, created next, builds its clients on its URL. Its
         * port is -Dstub.server.port (0, the default, takes a free one).
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            sServer = StubServer.start(Integer.getInteger(StubServer.PORT_PROPERTY, 0)).also {
                println("StubServer: ${it.url()}")
                Phone.pointAt(it.url())
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            sServer?.stop()
        }
    }

    @Test
    fun run() {
        val phone = Phone().start(sServer!!.url())
        try {
            phone.commandLoop(System.`in`.bufferedReader(), System.out)
        } finally {
            phone.reset()
        }
    }
}
