/*
 * Mutable adapter item carrying the header's Baevsky history and whether a first measurement was
 * made.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory

internal class Header : MainAdapterItem() {
    var firstMeasurementMade = false
    var history: BaevskyMeasurementHistory? = null
}
