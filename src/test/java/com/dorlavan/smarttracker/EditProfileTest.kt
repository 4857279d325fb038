/*
 * Runs the whole app through PhoneCase to edit the signed-in driver's profile, and checks both the
 * screen text and the account stored on the server. One test saves a new name while the server is
 * held, so it can catch the saving dialog. The other shows that a changed phone is refused until
 * it is verified with the SMS code the server last sent.
 */
package com.dorlavan.smarttracker

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Edit the profile, verify a new phone, save. */
class EditProfileTest : PhoneCase() {
    /**
     * Waits until the name field shows the seeded name, so the form has loaded before any typing
     * starts.
     */
    private fun openEditProfile() {
        signIn()
        drawer("tvMainProfile")
        waitFor("(ProfileFragment)")
        phone.menu("miProfileEdit")
        waitFor("etEditProfileName TextInputEditText text=\"Иван\"")
    }

    /** Saving shows the edit-profile saving dialog, then returns to the profile. */
    @Test
    fun savingShowsItsDialogAndReturnsToTheProfile() {
        openEditProfile()
        phone.type("etEditProfileName", "Олег")
        // The server holds the request while the screen is read; the clock stays still meanwhile.
        phone.stepSeconds = 0.0
        synchronized(server.state()) {
            phone.menu("miEditProfileSave")
            val saving = phone.screen()
            assertTrue(saving, "Saving the profile…" in saving)
        }
        phone.stepSeconds = 1.0
        val screen = waitFor("(ProfileFragment)")
        assertTrue(screen, "tvProfileName AppCompatTextView \"Петров Олег Сергеевич\"" in screen)
        assertEquals("Олег", synchronized(server.state()) { server.state().account(1).name })
    }

    @Test
    fun newPhoneIsSavedOnlyAfterItsVerification() {
        openEditProfile()
        phone.type("etEditProfilePhone", "9161112233")
        phone.menu("miEditProfileSave")
        // The first save is refused with a not-verified error on the phone field. Verifying
        // through the dialog and then waiting a second lets the second save go through.
        waitFor("tvEditProfilePhoneError AppCompatTextView \"Phone number not verified\"")
        phone.tap("ivEditProfilePhone")
        phone.tap("Verify")
        waitFor("VerifyPhoneDialog")
        phone.type("etVerifyPhone", server.lastSmsCode())
        phone.tap("btnVerifyPhoneOk")
        phone.waitSeconds(1.0)
        phone.menu("miEditProfileSave")
        assertTrue(waitFor("(ProfileFragment)").contains("tvProfilePhone AppCompatTextView \"+7 (916) 111-22-33\""))
        assertEquals("9161112233", synchronized(server.state()) { server.state().account(1).phone })
    }
}
