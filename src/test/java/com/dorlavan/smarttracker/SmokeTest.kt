package com.dorlavan.smarttracker

import com.dorlavan.smarttracker.phone.Phone
import com.dorlavan.smarttracker.stub.StubServer

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    private val mServer = StubServer.start(0)
    private lateinit var mPhone: Phone

    @After
    fun tearDown() {
        mPhone.reset()
        mServer.stop()
    }

    @Test
    fun start() {
        mPhone = Phone().start(mServer.url())
        mPhone.waitSeconds(1.0)
        val screen = mPhone.screen()
        println(screen)
        assertTrue(screen, screen.contains("Splash") || screen.contains("splash"))
    }
}
