/*
 * Runs the whole app to change the password from the edit-profile screen and to open the about
 * screen from the drawer. A wrong current password must keep the dialog open with its error, and
 * the seeded one must store the new password on the server. The about test checks the toolbar
 * title, the menu's notifications count and the WebView's page.
 */
package com.dorlavan.smarttracker

import android.webkit.WebView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Change password, and the about screen. */
class PasswordAboutTest : PhoneCase() {
    @Test
    fun wrongCurrentPasswordIsShownThenTheRightOneChangesIt() {
        signIn()
        drawer("tvMainProfile")
        waitFor("(ProfileFragment)")
        phone.menu("miProfileEdit")
        phone.tap("btnEditProfileChangePassword")
        phone.type("etChangePasswordOld", "111111")
        phone.type("etChangePasswordNew", "777777")
        phone.tap("btnChangePasswordSave")
        val wrong = waitFor("tvChangePasswordError AppCompatTextView \"Wrong current password\"")
        assertTrue(wrong, "ChangePasswordDialog" in wrong)
        phone.type("etChangePasswordOld", "123456")
        phone.type("etChangePasswordNew", "777777")
        phone.tap("btnChangePasswordSave")
        phone.waitSeconds(1.0)
        assertFalse(phone.screen().contains("ChangePasswordDialog"))
        assertEquals("777777", synchronized(server.state()) { server.state().account(1).password })
    }

    @Test
    fun aboutShowsItsPageAndTheNotificationsBadge() {
        signIn()
        drawer("tvMainAbout")
        val screen = waitFor("AboutFragment")
        assertTrue(screen, "tlbAbout Toolbar title=\"About\"" in screen)
        assertTrue(screen, "tvAllMenuNotifications AppCompatTextView \"2\"" in screen)
        // Robolectric's WebView shadow records the last URL the view was asked to load, so the
        // page is checked without any network.
        val page = phone.activity!!.findViewById<WebView>(R.id.wvAbout)
        assertEquals("https://st.tracker.example/api/about", shadowOf(page).lastLoadedUrl)
    }
}
