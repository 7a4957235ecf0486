/*
 * Implements SplashRouter by launching the next activity and then finishing the splash activity,
 * so it leaves the back stack.
 */
package com.lorrenex.app.screens.splash.router

import android.os.Bundle
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.splash.SplashActivity

class SplashActivityRouter(private val activity: SplashActivity) : SplashRouter {

    override fun openChoice() {
        HasDeviceActivity.launch(activity)
        activity.finish()
    }

    override fun openMain(extraParams: Bundle?) {
        // MainActivity.launch always gets a Bundle, empty when the caller passes null.
        MainActivity.launch(activity, extraParams ?: Bundle())
        activity.finish()
    }

}
