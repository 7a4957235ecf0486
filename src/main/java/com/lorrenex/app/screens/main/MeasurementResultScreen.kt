/*
 * Screen showing one measurement result, with isRootScreen set to false; justMeasured flags a
 * fresh measurement.
 */
package com.lorrenex.app.screens.main

import com.lorrenex.app.data.models.MeasurementResult

data class MeasurementResultScreen(val measurementResult: MeasurementResult,
                                   val justMeasured: Boolean)
    : MainFrgScreen(isRootScreen = false)
