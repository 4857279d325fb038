/*
 * Registers a new driver through the phone UI: it picks a phone code, verifies the number with the
 * code the server sent by SMS and sets a password. It then checks the account that the server
 * stored.
 */
package com.dorlavan.smarttracker

import org.junit.Assert.assertEquals
import org.junit.Test

/** Registration with phone codes, a sent and verified code, and a password. */
class RegistrationTest : PhoneCase() {
    @Test
    fun registrationCreatesAccount() {
        toSignInScreen()
        phone.tap("tvAuthorizationRegistration")
        // The spinner starts at position 0 of 11 codes, so waiting for this text also waits for
        // the codes to load.
        waitFor("spnRegistrationPhone AppCompatSpinner position=0 of 11")
        phone.type("etRegistrationPassport", "4599000111")
        // Position 4 is the code that the server stores as phone_code 5, as the assertion below
        // checks.
        phone.select("spnRegistrationPhone", 4)
        phone.type("etRegistrationPhone", "7011234567")
        phone.tap("cbRegistrationAgreement")
        phone.tap("btnRegistrationGetCode")
        waitFor("VerifyPhoneDialog")
        phone.type("etVerifyPhone", server.lastSmsCode())
        phone.tap("btnVerifyPhoneOk")
        phone.type("etRegistrationPassword", "secret7")
        phone.tap("btnRegistrationStart")
        waitFor("AuthorizationFragment")
        synchronized(server.state()) {
            val account = server.state().accountByLogin("4599000111")
            assertEquals(listOf("secret7", 5, "7011234567"), listOf(account.password, account.phone_code, account.phone))
        }
    }
}
