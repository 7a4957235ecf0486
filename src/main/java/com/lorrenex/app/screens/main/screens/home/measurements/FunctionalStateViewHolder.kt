/*
 * Sets up the PARS bar chart row. Its title, icon, placeholder series and axis settings fill the
 * abstract members of MeasurementChartViewHolder. The left axis is inverted once at construction,
 * and bindAxis sizes the axis and places its labels to fit the bound data.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.view.View
import com.lorrenex.app.R
import com.lorrenex.app.common.util.setSpecificPositionLeftAxisLabels
import com.lorrenex.app.screens.main.screens.home.measurements.data.ChartType
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData

class FunctionalStateViewHolder(
    itemView: View
) : MeasurementChartViewHolder(itemView) {

    override val chartType = ChartType.PARS
    override val axisLeftGranularity = 2f
    private val minYValue = 8f
    override val maxYValue = 10f
    private val maxLabelsCount = 6
    override val titleRes = R.string.functional_state
    override val iconRes = R.drawable.ic_functional_state

    override val placeholderData = Pair(
        listOf(2f, 2f, 3f, 2f, 2f, 5f, 8f, 3f, 3f, 0f),
        listOf(2f, 2f, 4f, 2f, 3f, 6f, 6f, 4f, 4f, 0f)
    )

    init {
        initialize()

        // With the axis inverted, zero sits at the top and larger values are drawn lower.
        with(binding) {
            chart
                .axisLeft
                .isInverted = true
        }
    }

    override fun bindAxis(chart: BarChart) {
        with(chart.axisLeft) {
            val maxVal = (chart.data as BarData).getYMax(YAxis.AxisDependency.LEFT)
            // The axis top is minYValue (8) unless the data's maximum exceeds 8, in which case it
            // becomes maxYValue (10); for example, a maximum of 9 gives 10.
            axisMaximum = if (maxVal > minYValue) maxYValue else minYValue
            granularity = axisLeftGranularity

            // A top of 10 uses 6 forced labels; otherwise labelsCount, from the parent, is used.
            val count = if (axisMaximum == maxYValue) maxLabelsCount else labelsCount
            setLabelCount(count, true)

            // Labels step by the granularity from zero, so 6 labels at granularity 2 give 0, 2, 4,
            // 6, 8 and 10.
            val values = FloatArray(count) { index -> index * granularity }
            setSpecificPositionLeftAxisLabels(chart, values)
        }
    }
}
