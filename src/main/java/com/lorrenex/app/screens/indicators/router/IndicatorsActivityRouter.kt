/*
 * Handles indicators-screen navigation: each indicator type maps to a fixed details URL, shown in
 * a web fragment inside a container activity, and closing finishes the host activity.
 */
package com.lorrenex.app.screens.indicators.router

import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.common.web.ScreenType
import com.lorrenex.app.screens.common.web.WebFragment
import com.lorrenex.app.screens.indicators.IndicatorsActivity
import com.lorrenex.app.screens.result.data.IndicatorType

class IndicatorsActivityRouter(private val activity: IndicatorsActivity) : IndicatorsRouter {

    override fun openIndicatorDetailsScreen(indicatorType: IndicatorType) {
        // The when is used as a value with no else branch, so each IndicatorType needs a URL here,
        // and a new type stops compilation until one is added.
        val detailsUrl = when (indicatorType) {
            IndicatorType.HR -> "https://vendor.example/measurement/hr"
            IndicatorType.LNRMSSD -> "https://vendor.example/measurement/rmssd"
            IndicatorType.PARS -> "https://vendor.example/measurement/pars"
            IndicatorType.STRESS_INDEX -> "https://vendor.example/measurement/stressIndex"
            IndicatorType.TOTAL_POWER -> "https://vendor.example/measurement/totalPower"
            IndicatorType.DEGRADATION_RATE -> "https://vendor.example/measurement/degradationRate"
            IndicatorType.FUNCTIONAL_CHANGES_INDEX -> "https://vendor.example/measurement/functionalChangesIndex"
        }

        // The details open in a separate container activity started from this one, tagged
        // INDICATOR_DETAILS as the screen type.
        FragmentContainerActivity.launch(
            context = activity,
            fragment = WebFragment.create(
                detailsUrl,
                "",
                true,
                ScreenType.INDICATOR_DETAILS
            )
        )
    }

    override fun close() {
        // Closing ends the whole screen by finishing the activity rather than removing a fragment.
        activity.finish()
    }
}
