/*
 * Performs onboarding navigation on the activity. Opening a measurement launches
 * MeasurementActivity and then finishes onboarding.
 */
package com.lorrenex.app.screens.onboarding.router

import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.onboarding.OnBoardingActivity

class OnBoardingActivityRouter(
    private val activity: OnBoardingActivity
) : OnBoardingRouter {

    override fun openMeasurement(type: MeasurementType) {
        MeasurementActivity.launch(activity, type)
        // Finishing after the launch takes onboarding off the back stack.
        activity.finish()
    }

    override fun close() {
        activity.finish()
    }
}
