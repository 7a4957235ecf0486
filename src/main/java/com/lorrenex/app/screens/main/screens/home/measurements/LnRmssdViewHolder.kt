/*
 * Normalized rmssd chart row: configures the shared chart holder with a 10 left-axis step capped
 * at 100, its title and icon, and rising placeholder bars for empty cards.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import com.lorrenex.app.R
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType

class LnRmssdViewHolder(itemView: View) : MeasurementChartViewHolder(itemView) {
    override val chartType = ChartType.LNRMSSD

    override val axisLeftGranularity = 10f

    override val maxYValue = 100f

    override val titleRes = R.string.normalized_rmssd

    override val iconRes = R.drawable.ic_rmssd

    override val placeholderData: Pair<List<Float>, List<Float>> = Pair(
        listOf(10f, 20f, 30f, 40f, 50f, 60f, 70f, 80f, 90f, 0f),
        listOf(10f, 20f, 30f, 40f, 50f, 60f, 70f, 80f, 90f, 0f)
    )

    init {

        // This call stays in the subclass init so the overrides above are already set when the
        // base class reads them.
        initialize()
    }
}
