/*
 * Implements HasDeviceRouter by launching other screens from the held HasDeviceActivity: the main
 * screen, registration, or a web page hosted in a fragment container.
 */
package com.lorrenex.app.screens.hasdevice.router

import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.main.MainActivity
import com.lorrenex.app.screens.registration.RegistrationActivity

class HasDeviceActivityRouter(
    private val activity: HasDeviceActivity
) : HasDeviceRouter {

    override fun openMain() =
        MainActivity.launch(activity)

    override fun openRegistration() =
        RegistrationActivity.launch(activity, false)

    /**
     * Wraps a WebFragment for a fixed shop URL, tagged ScreenType.BUY_ENGY, in
     * FragmentContainerActivity instead of opening a dedicated activity.
     */
    override fun openBuyEngyScreen() {
        FragmentContainerActivity.launch(
            activity, WebFragment.create(
                "https://shop.example/device/?utm_sourse=android_app",
                null,
                true,
                ScreenType.BUY_ENGY
            )
        )
    }

}
