/*
 * Launches the app and waits only for the splash fragment to appear.
 */
package com.dorlavan.smarttracker

import org.junit.Test

/** App -> MainActivity -> Splash. */
class StartTest : PhoneCase() {
    @Test
    fun startShowsSplash() {
        waitFor("SplashFragment")
    }
}
