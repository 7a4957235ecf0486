/*
 * Declares the navigation targets the measurement result presenter can reach. The presenter
 * depends only on this interface, while MeasurementResultFragmentRouter does the actual Activity
 * launches.
 */
package com.lorrenex.app.screens.result.router

import com.lorrenex.app.data.models.HealthItem
import com.lorrenex.app.screens.measurement.MeasurementType
import com.lorrenex.app.screens.result.data.MeasurementIndicator

interface MeasurementResultRouter {
    fun openMain()
    fun openChat()
    fun openIndicators(value: MeasurementIndicator)
    fun openHealthStateDetails(baevsky: HealthItem?, functionalReserve: HealthItem?, strainRate: HealthItem?)
    fun openTests()
    fun openMeasurement(type: MeasurementType)
    fun openLogin()
    fun close()
}
