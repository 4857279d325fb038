/*
 * Drives the app end to end: it signs in, sends a report from the error screen, waits for the
 * toast and the return to orders, and then checks that the stub server holds exactly one feedback
 * entry, for account 1.
 */
package com.dorlavan.smarttracker.main

import com.dorlavan.smarttracker.PhoneCase

import org.junit.Assert.assertEquals
import org.junit.Test

/** The error screen sends the driver's report to the server's feedback. */
class FeedbackTest : PhoneCase() {
    @Test
    fun reportReachesServer() {
        signIn()
        drawer("tvMainError")
        waitFor("ErrorFragment")
        phone.type("etError", "Фото не отправляется")
        phone.menu("miErrorSend")
        waitFor("toast: \"Report sent\"")
        waitFor("OrdersFragment")
        synchronized(server.state()) {
            val feedback = server.state().feedback.single()
            assertEquals(1, feedback.account_id)
            assertEquals("Фото не отправляется", feedback.message)
        }
    }
}
