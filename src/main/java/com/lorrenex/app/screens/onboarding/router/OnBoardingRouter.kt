/*
 * Navigation actions the onboarding presenter can request without holding the activity.
 */
package com.lorrenex.app.screens.onboarding.router

import com.lorrenex.app.screens.measurement.MeasurementType

interface OnBoardingRouter {
    fun openMeasurement(type: MeasurementType)
    fun close()
}
