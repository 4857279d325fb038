/*
 * Restores the seeded driver's password: it asks for a code, enters the SMS code the server sent
 * and saves a new password. The server's stored password must then change, and the sign-in screen
 * shows a toast.
 */
package com.dorlavan.smarttracker

import org.junit.Assert.assertEquals
import org.junit.Test

/** Restore the password with a phone code. */
class RestoreTest : PhoneCase() {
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

/** The restore screen of the seeded driver 4510123456 with its phone, the code asked. */
fun PhoneCase.askRestoreCode() {
    // The passport and phone typed below are the seeded driver's, so the server accepts the
    // request and sends an SMS code.
    toSignInScreen()
    phone.tap("tvAuthorizationRestore")
    // Waiting for the spinner at position 0 keeps typing from starting before the restore screen
    // is ready.
    waitFor("spnRestorePhone AppCompatSpinner position=0")
    phone.type("etRestorePassport", "4510123456")
    phone.type("etRestorePhone", "9161234567")
    phone.tap("btnRestoreGetCode")
    waitFor("VerifyPhoneDialog")
}
