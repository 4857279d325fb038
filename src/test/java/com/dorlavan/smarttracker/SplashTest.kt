package com.dorlavan.smarttracker

import android.Manifest
import android.content.Context
import android.content.SharedPreferences

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The splash screen asks for permissions, then routes by the stored session. A signed-in
 * driver gets a fresh profile, the sync periods, the pending push token sent and the orders; a
 * session the server rejects (401) ends in the quick logout. Its route to sign-in is in
 * SignInTest, to the tutorial in InfoTutorialAgreementTest.
 */
class SplashTest : PhoneCase() {
    @Test
    fun firstStartAsksPermissionsThenShowsInfo() {
        allowNotifications()
        waitFor("Location access")
        phone.tap("btnSplashPermissionOk")
        waitFor("asks permission: android.permission.ACCESS_FINE_LOCATION")
        phone.allow()
        waitFor("Location in the background")
        phone.tap("btnSplashPermissionOk")
        waitFor("asks permission: android.permission.ACCESS_BACKGROUND_LOCATION")
        phone.allow()
        waitFor("InfoFragment")
    }

    @Test
    fun signedInDriverGetsFreshProfileSyncAndOrders() {
        synchronized(server.state()) {
            server.state().accounts[0].name = "Степан"
            server.state().sync.sync_period = 420
        }
        signedInBefore(tutorialFinished = true)
        stored("FIREBASE_NOTIFICATION").edit().putString("TOKEN_TO_SEND", "push-1").commit()
        allowNotifications()
        waitFor("OrdersFragment")
        waitFor("№ЗК-0101")
        assertEquals("Степан", stored("PROFILE").getString("NAME", null))
        assertEquals(420L, stored("SYNC").getLong("ORDERS_UPDATE_PERIOD", 0))
        synchronized(server.state()) { assertEquals("push-1", server.state().accounts[0].push_token) }
    }

    @Test
    fun rejectedSessionLogsOutToSignIn() {
        signedInBefore(tutorialFinished = true, token = "expired")
        allowNotifications()
        waitFor("AuthorizationFragment")
        assertFalse(stored("PROFILE").getBoolean("IS_AUTHORIZED", true))
    }
}

/** Allows notifications when the splash, first of all, asks for them. */
fun PhoneCase.allowNotifications() {
    waitFor("asks permission: android.permission.POST_NOTIFICATIONS")
    phone.allow()
}

/** Location was allowed (all the time) before: the splash asks only for notifications. */
fun PhoneCase.locationAllowed() = shadowOf(phone.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)

/** The app's preferences file [name]. */
fun PhoneCase.stored(name: String): SharedPreferences = phone.app.getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * The phone as a driver left it after signing in earlier: location allowed, info seen, the
 * session stored ([token], by default one that the server knows).
 */
fun PhoneCase.signedInBefore(tutorialFinished: Boolean, token: String? = null) {
    locationAllowed()
    val session = token ?: "session-1".also { synchronized(PhoneCase.server.state()) { PhoneCase.server.state().tokens[it] = 1 } }
    stored("PREFERENCES").edit().putString("TOKEN", session).commit()
    stored("PROFILE").edit().putBoolean("IS_AUTHORIZED", true).putBoolean("IS_INFO_FINISHED", true)
        .putBoolean("IS_TUTORIAL_FINISHED", tutorialFinished).commit()
}
