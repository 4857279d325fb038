/*
 * Covers the drawer's driver header, its section items and debug item, and a logout that must
 * remove the session token on the server.
 */
package com.dorlavan.smarttracker.main

import android.content.pm.PackageManager
import android.util.Base64

import com.dorlavan.smarttracker.PhoneCase

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

import java.security.MessageDigest

/** The drawer, and logout. */
class DrawerLogoutTest : PhoneCase() {
    @Test
    fun drawerShowsDriverAndOpensSections() {
        signIn()
        drawer("tvMainHistory")
        waitFor("HistoryFragment")
        val screen = drawer()
        assertTrue(screen, "ivMainAvatar CircleImageView image=ic_profile" in screen)
        assertTrue(screen, "tvMainName AppCompatTextView \"Петров Иван Сергеевич\"" in screen)
        // The current section's item is shown both disabled and selected.
        assertTrue(screen, "tvMainHistory AppCompatTextView \"History\" [disabled] [selected]" in screen)
        phone.tap("tvMainDebug")
        // The debug item shows the SMS hash of the installed package's signature.
        @Suppress("DEPRECATION")
        val signature = phone.app.packageManager.getPackageInfo(phone.app.packageName, PackageManager.GET_SIGNATURES).signatures!!.single()
        // The expected text is SHA-256 over the package name, a space and the signature's
        // characters, Base64-encoded without line wrapping and cut to 11 characters.
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${phone.app.packageName} ${signature.toCharsString()}".toByteArray())
        val hash = Base64.encodeToString(digest, Base64.NO_WRAP).substring(0, 11)
        waitFor("tvMainDebug AppCompatTextView \"$hash\"")
        // The avatar in the drawer header opens the profile.
        phone.tap("ivMainAvatar")
        waitFor("ProfileFragment")
        drawer("tvMainOrders")
        waitFor("№ЗК-0101")
    }

    @Test
    fun logoutEndsSessionOnServer() {
        signIn()
        drawer("tvMainLogout")
        waitFor("Log out of your account?")
        phone.tap("btnLogoutExit")
        waitFor("AuthorizationFragment")
        // After logout, the server holds no session token at all.
        synchronized(server.state()) { assertEquals(emptyMap<String, Int>(), server.state().tokens) }
    }
}
