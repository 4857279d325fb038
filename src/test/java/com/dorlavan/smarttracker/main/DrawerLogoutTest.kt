package com.dorlavan.smarttracker.main

import android.content.pm.Signature
import android.util.Base64

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

import java.security.MessageDigest

/** Jobs 10 (drawer) and 11 (logout). */
class DrawerLogoutTest : SignedInCase() {
    @Test
    fun drawerShowsDriverAndOpensSections() {
        // The installed app is signed, as on a device; the debug item shows its SMS hash.
        val signature = Signature("3082010a0282010100c3")
        shadowOf(phone.app.packageManager).getInternalMutablePackageInfo(phone.app.packageName).signatures = arrayOf(signature)
        drawer("tvMainHistory")
        waitFor("HistoryFragment")
        val screen = drawer()
        assertTrue(screen, "ivMainAvatar CircleImageView image=ic_profile" in screen)
        assertTrue(screen, "tvMainName AppCompatTextView \"Петров Иван Сергеевич\"" in screen)
        assertTrue(screen, "tvMainHistory AppCompatTextView \"History\" [disabled] [selected]" in screen)
        phone.tap("tvMainDebug")
        val digest = MessageDigest.getInstance("SHA-256")
            .digest("${phone.app.packageName} ${signature.toCharsString()}".toByteArray())
        val hash = Base64.encodeToString(digest, Base64.NO_WRAP).substring(0, 11)
        waitFor("tvMainDebug AppCompatTextView \"$hash\"")
        phone.tap("ivMainAvatar")
        waitFor("ProfileFragment")
        drawer("tvMainOrders")
        waitFor("№ЗК-0101")
    }

    @Test
    fun logoutEndsSessionOnServer() {
        drawer("tvMainLogout")
        waitFor("Log out of your account?")
        phone.tap("btnLogoutExit")
        waitFor("AuthorizationFragment")
        synchronized(server.state()) { assertEquals(emptyMap<String, Int>(), server.state().tokens) }
    }
}
