/*
 * Drives sign-in on the phone against the test server. It covers the permission dialog and the
 * system location prompts, and then the stored sync period, session token and location work. It
 * also covers a returning driver who skips location, a wrong password and a stopped server.
 */
package com.dorlavan.smarttracker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Sign in, the permission dialog, then the start of sync, orders and location collection;
 * a wrong password and an unreachable server. Also the splash's route to sign-in once the info pages
 * were seen, after "Not now" on the splash's location dialog.
 */
class SignInTest : PhoneCase() {
    /**
     * Types the seeded driver's passport; the password decides whether the server accepts the
     * login.
     */
    private fun openSignIn(password: String) {
        toSignInScreen()
        phone.type("etAuthorizationPassport", "4510123456")
        phone.type("etAuthorizationPassword", password)
        phone.tap("btnAuthorization")
    }

    @Test
    fun firstSignInAsksLocationAndStartsSyncAndTracking() {
        openSignIn("123456")
        waitFor("btnAuthorizationPermissionOk")
        phone.tap("btnAuthorizationPermissionOk")
        waitFor("asks permission: android.permission.ACCESS_FINE_LOCATION")
        phone.allow()
        waitFor("asks permission: android.permission.ACCESS_BACKGROUND_LOCATION")
        phone.allow()
        val screen = waitFor("TutorialFragment")
        assertTrue(screen, "work: GetCoordinateWork" in screen)
        // The sync period of 300 s that the server sends at sign-in is stored in the SYNC
        // preferences.
        assertEquals(300L, stored("SYNC").getLong("ORDERS_UPDATE_PERIOD", 0))
        synchronized(server.state()) {
            // The session token stored on the phone must map to account 1 on the server.
            assertEquals(1, server.state().tokens[stored("PREFERENCES").getString("TOKEN", null)])
        }
    }

    @Test
    fun returningDriverSkippingLocationGoesToOrders() {
        // An earlier sign-in count of 1 sends the driver to the orders instead of the tutorial.
        stored("PROFILE").edit().putInt("AUTHORIZED_COUNT", 1).commit()
        openSignIn("123456")
        waitFor("btnAuthorizationPermissionCancel")
        phone.tap("btnAuthorizationPermissionCancel")
        val screen = waitFor("№ЗК-0101")
        assertTrue(screen, "OrdersFragment" in screen)
        // Cancelling the dialog means no system permission request is made.
        assertFalse(screen, "asks permission" in screen)
    }

    @Test
    fun wrongPasswordShowsErrorAndFreesTheForm() {
        // 111111 is not the seeded password, so the server rejects the login.
        openSignIn("111111")
        val screen = waitFor("Wrong passport number or password")
        // Neither a disabled view nor a dialog may remain, so the form is usable again.
        assertFalse(screen, "[disabled]" in screen)
        assertFalse(screen, "dialog" in screen)
    }

    @Test
    fun unreachableServerShowsToast() {
        // With the server stopped, the login fails with ConnectException, shown in the toast text.
        server.stop()
        openSignIn("123456")
        val screen = waitFor("toast:")
        assertTrue(screen, "toast: \"Could not sign in: connection failed (ConnectException)\"" in screen)
        assertFalse(screen, "[disabled]" in screen)
    }
}
