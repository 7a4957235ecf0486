/*
 * Navigation targets reachable from the tests screen. TestsPresenter receives this interface, and
 * TestsFragmentRouter implements it by launching activities.
 */
package com.lorrenex.app.screens.main.screens.tests.router

import com.lorrenex.app.data.models.MeasurementResult
import com.lorrenex.app.screens.measurement.MeasurementType

interface TestsRouter {

    fun openLogin()

    fun openMeasurement(type: MeasurementType)

    fun openOnBoarding(type: MeasurementType)

    fun openMeasurementResult(result: MeasurementResult)

    fun close()
}
