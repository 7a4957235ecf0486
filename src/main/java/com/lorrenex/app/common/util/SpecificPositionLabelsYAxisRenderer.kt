/*
 * MPAndroidChart Y axis renderer that replaces the default label loop with one over a fixed array
 * of values, each formatted by the axis's value formatter.
 */
package com.lorrenex.app.common.util

import android.graphics.Canvas
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.renderer.YAxisRenderer
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

// Draws Y axis labels only for the given values.
internal class SpecificPositionLabelsYAxisRenderer(viewPortHandler: ViewPortHandler, yAxis: YAxis, trans: Transformer,
                                          private val specificLabelPositions: FloatArray) : YAxisRenderer(viewPortHandler, yAxis, trans) {

    override fun drawYLabels(c: Canvas, fixedPosition: Float, positions: FloatArray, offset: Float) {
        for (i in specificLabelPositions.indices) {

            val label: String = mYAxis.valueFormatter.getAxisLabel(specificLabelPositions[i], mYAxis)

            // positions holds x,y pairs, so index i * 2 + 1 is the y pixel of pair i. It needs at
            // least two entries per specific label.
            c.drawText(label, fixedPosition, positions[i * 2 + 1] + offset, mAxisLabelPaint)
        }
    }
}
