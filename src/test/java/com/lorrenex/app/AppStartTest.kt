/*
 * Checks that SplashActivity survives Robolectric's full create-to-resume setup and ends up with a
 * window decor view.
 */
package com.lorrenex.app

import com.lorrenex.app.screens.splash.SplashActivity
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun splashStarts() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNotNull(activity.window.decorView)
    }
}
