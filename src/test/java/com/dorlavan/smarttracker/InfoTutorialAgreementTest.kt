/*
 * Walks the first-start screens of the whole app: the info pages to sign-in, the tutorial to the
 * orders list, and the agreement there and back. The first two tests also check the finish flag
 * written to the PROFILE preferences.
 */
package com.dorlavan.smarttracker

import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The info pages, the tutorial (reached from the splash, which routes there a driver who has not
 * finished it) and the agreement (opened from registration).
 */
class InfoTutorialAgreementTest : PhoneCase() {
    @Test
    fun infoPagesLeadToSignIn() {
        locationAllowed()
        allowNotifications()
        waitFor("Your orders in one place")
        // Four taps pass the pages before the last one, whose button reads Start; the fifth tap
        // leaves for sign-in.
        repeat(4) { phone.tap("btnInfo") }
        val last = waitFor("Get notifications")
        assertTrue(last, "btnInfo AppCompatButton \"Start\"" in last)
        phone.tap("btnInfo")
        waitFor("AuthorizationFragment")
        assertTrue(stored("PROFILE").getBoolean("IS_INFO_FINISHED", false))
    }

    @Test
    fun tutorialPagesLeadToOrders() {
        signedInBefore(tutorialFinished = false)
        allowNotifications()
        waitFor("image=drawable_tutorial_1")
        // Six taps move from image 1 to image 7, and the seventh tap ends the tutorial.
        repeat(6) { phone.tap("ivTutorial") }
        waitFor("image=drawable_tutorial_7")
        phone.tap("ivTutorial")
        waitFor("OrdersFragment")
        assertTrue(stored("PROFILE").getBoolean("IS_TUTORIAL_FINISHED", false))
    }

    @Test
    fun agreementOpensFromRegistrationAndCloses() {
        toSignInScreen()
        phone.tap("tvAuthorizationRegistration")
        waitFor("RegistrationFragment")
        phone.tap("tvRegistrationAgreement")
        waitFor("User agreement")
        phone.tap("nav")
        waitFor("RegistrationFragment")
    }
}
