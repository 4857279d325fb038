package com.dorlavan.smarttracker

import org.junit.Test

/** Job 1: App -> MainActivity -> Splash. */
class StartTest : PhoneCase() {
    @Test
    fun startShowsSplash() {
        waitFor("SplashFragment")
    }
}
