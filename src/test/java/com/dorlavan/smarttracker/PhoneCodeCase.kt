package com.dorlavan.smarttracker

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView

/**
 * Base of the tests of the phone-code screens: reaches them from the app's start as a new user
 * does (notification permission, no location, the info pages, authorization).
 */
abstract class PhoneCodeCase : PhoneCase() {
    init {
        // Android calls a spinner's onItemSelected only when a valid selection changes, after
        // layout; Robolectric's default calls it on every setSelection, -1 on an empty list too.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    fun toAuthorization() {
        waitFor("asks permission: android.permission.POST_NOTIFICATIONS")
        phone.allow()
        phone.tap("btnSplashPermissionCancel")
        waitFor("InfoFragment")
        while (!phone.screen().contains("AuthorizationFragment")) phone.tap("btnInfo")
    }

    /** Taps the link in [id]'s text (the phone taps views, not the spans in their text). */
    fun tapLink(id: Int) {
        val view = phone.activity!!.findViewById<TextView>(id)!!
        (view.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.single().onClick(view)
        phone.waitSeconds(1.0)
    }

    /** Restore screen of the seeded driver [login] with its [phoneNumber], code asked. */
    fun askRestoreCode(login: String = "4510123456", phoneNumber: String = "9161234567") {
        toAuthorization()
        phone.tap("tvAuthorizationRestore")
        waitFor("spnRestorePhone AppCompatSpinner position=0")
        phone.type("etRestorePassport", login)
        phone.type("etRestorePhone", phoneNumber)
        phone.tap("btnRestoreGetCode")
        waitFor("VerifyPhoneDialog")
    }
}
