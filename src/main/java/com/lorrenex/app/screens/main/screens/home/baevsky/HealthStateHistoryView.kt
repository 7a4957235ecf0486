/*
 * Contract through which the presenter hands a Baevsky measurement history to the screen for
 * display.
 */
package com.lorrenex.app.screens.main.screens.home.baevsky

import com.lorrenex.app.common.arch.View
import com.lorrenex.app.screens.main.screens.home.measurements.data.BaevskyMeasurementHistory

interface HealthStateHistoryView : View {
    fun setData(baevskyHistory: BaevskyMeasurementHistory)
}
