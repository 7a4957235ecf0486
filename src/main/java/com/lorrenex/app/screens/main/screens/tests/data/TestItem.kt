/*
 * Holds one row of the tests list: display strings plus the measurement type passed on when the
 * row is opened.
 */
package com.lorrenex.app.screens.main.screens.tests.data

import com.lorrenex.app.screens.measurement.MeasurementType

data class TestItem(
    val illness: String,
    val title: String,
    val recommendation: String,
    val duration: String,
    val measurementType: MeasurementType
)
