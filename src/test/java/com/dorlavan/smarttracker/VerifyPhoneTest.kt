package com.dorlavan.smarttracker

import org.junit.Assert.assertEquals
import org.junit.Test

/** The verify-phone dialog, and the SMS code receiver feeding it. */
class VerifyPhoneTest : PhoneCase() {
    private fun smsCount() = synchronized(server.state()) { server.state().sms.size }

    @Test
    fun wrongThenRightTypedCode() {
        askRestoreCode()
        val code = server.lastSmsCode()
        phone.type("etVerifyPhone", if (code == "0000") "1111" else "0000")
        waitFor("error=\"Wrong code\"")
        waitFor("Send the code again in 85 s")
        phone.type("etVerifyPhone", code)
        waitFor("etVerifyPhone TextInputEditText text=\"$code\" hint=\"Code\" [disabled]")
    }

    /**
     * The dialog works again after it was closed once on the same screen; there,
     * after the countdown, "Send again" sends a new code and counts down anew.
     */
    @Test
    fun reopenedDialogCountsDownResendsAndVerifies() {
        askRestoreCode()
        phone.tap("btnVerifyPhoneOk")
        phone.tap("btnRestoreGetCode")
        waitFor("Send the code again in 80 s")
        phone.waitSeconds(80.0)
        // The server's resend limit counts real time, which the phone's clock outruns here
        synchronized(server.state()) { server.state().codes.values.forEach { it.sentAt -= 90_000 } }
        val sent = smsCount()
        phone.tap("btnVerifyPhoneRepeat")
        assertEquals(sent + 1, smsCount())
        waitFor("Send the code again in 8")
        phone.type("etVerifyPhone", server.lastSmsCode())
        phone.tap("btnVerifyPhoneOk")
        waitFor("tilRestorePassword")
    }

    @Test
    fun smsCodeReachesDialog() {
        askRestoreCode()
        phone.sms("<#> Код подтверждения: ${server.lastSmsCode()}")
        waitFor("etVerifyPhone TextInputEditText text=\"${server.lastSmsCode()}\" hint=\"Code\" [disabled]")
    }
}
