/*
 * Implements TestsRouter by starting other activities from the tests activity. Opening a
 * measurement or a measurement result also finishes the current activity, so Back does not return
 * to it. Login and onboarding open on top of it and leave it running, and close only finishes it.
 */
package com.lorrenex.app.screens.main.screens.tests.router

import android.app.Activity
import com.lorrenex.app.common.arch.Router
import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.measurement.MeasurementActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.onboarding.OnBoardingActivity
import com.lorrenex.app.screens.result.MeasurementResultFragment

class TestsFragmentRouter(
        private val activity: Activity
) : Router, TestsRouter {

    /**
     * Login here means opening HasDeviceActivity, and the tests screen stays beneath it.
     */
    override fun openLogin() {
        HasDeviceActivity.launch(activity)
    }

    override fun openMeasurement(type: MeasurementType) {
        MeasurementActivity.launch(activity, type)
        activity.finish()
    }

    /**
     * Unlike openMeasurement, this does not finish the activity, so the tests screen is still
     * there after onboarding.
     */
    override fun openOnBoarding(type: MeasurementType) {
        OnBoardingActivity.launch(activity, type)
    }

    /**
     * justMeasured = true shows the result as a fresh measurement. The tests screen is
     * then closed.
     */
    override fun openMeasurementResult(result: MeasurementResult) {
        FragmentContainerActivity.launch(activity, MeasurementResultFragment.create(result, justMeasured = true))
        activity.finish()
    }

    override fun close() {
        activity.finish()
    }
}
