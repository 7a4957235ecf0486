/*
 * Carries out navigation from the weight and pressure confirmation screen by acting directly on
 * the activity it wraps. Going back uses the activity's back handling, showing a result replaces
 * this screen, and login opens the device question screen on top of it.
 */
package com.lorrenex.app.screens.confirmweightpressure.router

import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.common.FragmentContainerActivity
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity
import com.lorrenex.app.screens.hasdevice.HasDeviceActivity
import com.lorrenex.app.screens.result.MeasurementResultFragment

class ConfirmWeightAndPressureActivityRouter(
    private val activity: ConfirmWeightAndPressureActivity
) : ConfirmWeightAndPressureRouter {

    override fun openPreviousStep() {
        // Goes through the activity's own back handling instead of finishing outright.
        activity.onBackPressed()
    }

    override fun openMeasurementResult(result: MeasurementResult) {
        FragmentContainerActivity.launch(
            activity,
            MeasurementResultFragment.create(result, true)
        )
        // Finishing after the launch removes this screen from the back stack, so back from the
        // result does not return here.
        activity.finish()
    }

    override fun openLogin() {
        // The activity is not finished, so it stays underneath the opened screen.
        HasDeviceActivity.launch(activity)
    }
}
