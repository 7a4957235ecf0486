/*
 * Carries out MeasurementRouter navigation on a plain Activity by starting other activities,
 * recreating this one or finishing it.
 */
package com.lorrenex.app.screens.measurement.router

import android.app.Activity
import com.lorrenex.app.common.arch.Router
import com.lorrenex.app.screens.confirmweightpressure.ConfirmWeightAndPressureActivity
import com.lorrenex.app.screens.instruction.InstructionActivity
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.utils.DeviceType

class MeasurementFragmentRouter(
    private val activity: Activity
) : Router, MeasurementRouter {

    override fun restartMeasurement(type: MeasurementType) {
        // Restarts by having Android destroy and rebuild this activity.
        activity.recreate()
    }

    override fun openConfirmWeightAndPressure() {
        ConfirmWeightAndPressureActivity.launch(activity)
        // Finishes this activity after launching the next one, so Back from the confirm screen
        // doesn't return to the measurement.
        close()
    }

    override fun openInstruction(device: DeviceType) {
        // Unlike the confirm screen, the instruction opens on top and this activity stays in the
        // back stack.
        InstructionActivity.launch(activity, device)
    }

    override fun close() {
        activity.finish()
    }
}
