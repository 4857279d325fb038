package com.dorlavan.smarttracker

import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 7: restore the password with a phone code. */
class RestoreTest : PhoneCodeCase() {
    @Test
    fun restoreSetsNewPassword() {
        askRestoreCode()
        phone.type("etVerifyPhone", server.lastSmsCode())
        phone.tap("btnVerifyPhoneOk")
        phone.type("etRestorePassword", "secret7")
        phone.tap("btnRestoreSave")
        val screen = waitFor("AuthorizationFragment")
        assert(screen.contains("toast: \"Password changed\"")) { screen }
        synchronized(server.state()) {
            assertEquals("secret7", server.state().accountByLogin("4510123456").password)
        }
    }
}
