/*
 * Bundles five measurement histories (Baevsky uses its own history type) with optional arrow
 * dynamics, and offers a single check for whether data is present.
 */
package com.lorrenex.app.screens.main.screens.home.measurements.data

import com.lorrenex.app.data.models.CardioArrowDynamics

data class MeasurementHistoryIndicators(
    val totalPower: MeasurementHistory,
    val pars: MeasurementHistory,
    val stressIndexes: MeasurementHistory,
    val lnrmssd: MeasurementHistory,
    val baevskyIndexes: BaevskyMeasurementHistory,
    val arrows: CardioArrowDynamics?
) {
    /**
     * True only when each of the five histories holds at least one value. Arrows are not checked,
     * and one empty list makes the whole result false.
     */
    fun isNotEmpty(): Boolean =
        totalPower.values.isNotEmpty() &&
                pars.values.isNotEmpty() &&
                stressIndexes.values.isNotEmpty() &&
                lnrmssd.values.isNotEmpty() &&
                baevskyIndexes.values.isNotEmpty()
}
