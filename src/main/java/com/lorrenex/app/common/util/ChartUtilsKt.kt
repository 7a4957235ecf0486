@file:JvmName("ChartUtilsKt")

package com.lorrenex.app.common.util

import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.AxisBase

/**
 * Centres the axis on zero: 5f gives a range of -5 to 5.
 */
fun AxisBase.setSymmetricCornerPoints(axisCornerAbsPoint: Float) {
    this.axisMaximum = axisCornerAbsPoint
    this.axisMinimum = -axisCornerAbsPoint
}

/**
 * Replaces the left Y axis renderer with one built from the chart's view port, left axis and left
 * axis transformer, plus the given labels.
 */
fun setSpecificPositionLeftAxisLabels(chart: BarLineChartBase<*>, labels: FloatArray) {
    val viewPortHandler = chart.getViewPortHandler()
    val axisLeft = chart.getAxisLeft()
    val transformerLeft = chart.getTransformer(chart.getAxisLeft().axisDependency)
    chart.rendererLeftYAxis = SpecificPositionLabelsYAxisRenderer(
        viewPortHandler,
        axisLeft,
        transformerLeft,
        labels
    )
}
