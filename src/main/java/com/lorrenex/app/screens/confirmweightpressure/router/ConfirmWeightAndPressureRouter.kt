/*
 * Declares the three navigation exits of the weight and pressure confirmation screen, letting its
 * logic stay unaware of activities.
 */
package com.lorrenex.app.screens.confirmweightpressure.router

import com.lorrenex.app.data.models.MeasurementResult

interface ConfirmWeightAndPressureRouter {
    fun openPreviousStep()
    fun openMeasurementResult(result: MeasurementResult)
    fun openLogin()
}
