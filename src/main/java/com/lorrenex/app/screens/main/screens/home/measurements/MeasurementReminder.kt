/*
 * Adapter item holding a mutable count of remaining measurements.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

internal data class MeasurementReminder(
    var measurementsLeft: Int
) : MainAdapterItem()
