/*
 * Signs in on the phone, opens the profile from the drawer and checks that the screen dump shows
 * the seeded driver's full name, passport, formatted +7 phone and default avatar.
 */
package com.dorlavan.smarttracker

import org.junit.Assert.assertTrue
import org.junit.Test

/** The profile shows the signed-in driver. */
class ProfileTest : PhoneCase() {
    @Test
    fun profileShowsTheDriver() {
        signIn()
        drawer("tvMainProfile")
        val screen = waitFor("(ProfileFragment)")
        assertTrue(screen, "tvProfileName AppCompatTextView \"Петров Иван Сергеевич\"" in screen)
        assertTrue(screen, "tvProfilePassport AppCompatTextView \"4510123456\"" in screen)
        assertTrue(screen, "tvProfilePhone AppCompatTextView \"+7 (916) 123-45-67\"" in screen)
        assertTrue(screen, "civProfileAvatar CircleImageView image=ic_profile" in screen)
    }
}
