/*
 * Configures the shared measurement chart row for the stress index: chart type, y-axis step and
 * ceiling, title, icon and two placeholder series. It then runs the base class setup once these
 * values exist.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType

class StressLevelViewHolder(itemView: View) : MeasurementChartViewHolder(itemView) {
    override val chartType: ChartType = ChartType.STRESS_INDEX
    override val axisLeftGranularity: Float = 100f
    override val maxYValue: Float = 1999F
    override val titleRes: Int = R.string.stress_level
    override val iconRes: Int = R.drawable.ic_stress_level

    /**
     * Both placeholder series hold ten values each.
     */
    override val placeholderData: Pair<List<Float>, List<Float>> = Pair (
        listOf(10f, 50f, 70f, 90f, 160f, 160f, 150f, 100f, 75f, 0f),
        listOf(10f, 50f, 70f, 100f, 140f, 180f, 140f, 80f, 80f, 0f)
    )

    // Runs after the properties above are set, since initialize() reads them
    init {
        initialize()
    }
}
