/*
 * Navigation actions of the measurement screen; MeasurementModule binds this interface to
 * MeasurementFragmentRouter.
 */
package com.lorrenex.app.screens.measurement.router

import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.utils.DeviceType

interface MeasurementRouter {

    fun restartMeasurement(type: MeasurementType)

    fun openConfirmWeightAndPressure()

    fun openInstruction(device: DeviceType)

    fun close()
}
