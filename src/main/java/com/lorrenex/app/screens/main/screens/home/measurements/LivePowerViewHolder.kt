/*
 * Total power chart row: supplies the shared chart holder with its type, vitality title and icon,
 * a 500 left-axis step capped at 99999, and ten placeholder values per bar set for cards without
 * history.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType

class LivePowerViewHolder(itemView: View) : MeasurementChartViewHolder(itemView) {
    override val chartType = ChartType.TOTAL_POWER

    override val axisLeftGranularity = 500f

    override val maxYValue = 99999f

    override val titleRes = R.string.vitality

    override val iconRes = R.drawable.ic_vitality

    override val placeholderData: Pair<List<Float>, List<Float>>

    init {

        val averageY = listOf(500f, 1000f, 1200f, 800f, 1400f, 1500f, 2000f, 1800f, 2200f, 0f)

        val goalY = listOf(500f, 1100f, 1100f, 800f, 1200f, 1500f, 1800f, 2100f, 2250f, 0f)

        placeholderData = Pair(averageY, goalY)

        // This call comes after placeholderData is assigned because the base class reads these
        // overrides, which are unset while its own constructor runs.
        initialize()
    }
}
