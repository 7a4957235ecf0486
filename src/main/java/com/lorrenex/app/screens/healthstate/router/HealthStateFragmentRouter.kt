/*
 * Implements HealthStateRouter by starting FragmentContainerActivity from the root activity. The
 * container hosts a WebFragment that shows a fixed measurement page with a back button and the
 * indicator-details screen type.
 */
package com.lorrenex.app.screens.healthstate.router

import com.lorrenex.app.common.arch.Router
import com.lorrenex.app.screens.RootFragmentActivity
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment

class HealthStateFragmentRouter(private val activity: RootFragmentActivity): Router, HealthStateRouter {
    override fun openDetails() {
        FragmentContainerActivity.launch(
            activity,
            WebFragment.create(
                "https://vitals.example/measurement/baevsky",
                "",
                showBackButton = true,
                screenType = ScreenType.INDICATOR_DETAILS
            )
        )
    }
}
