/*
 * Draws x-axis labels in evenly spaced slots across the chart's content width rather than at
 * transformed entry positions, and can tint each label by its integer entry value.
 */
package com.lorrenex.app.screens.main.screens.home.measurements

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class MeasurementChartLabelRenderer(
    viewPortHandler: ViewPortHandler,
    xAxis: XAxis,
    trans: Transformer
) : XAxisRenderer(viewPortHandler, xAxis, trans) {

    /**
     * Indexed by the integer entry value; when this is null or the value is out of range, the
     * paint's own colour is used.
     */
    var labelsColors: List<Int>? = null

    override fun drawLabels(c: Canvas?, pos: Float, anchor: MPPointF?) {
        val labelRotationAngleDegrees = mXAxis.labelRotationAngle
        val centeringEnabled = mXAxis.isCenterAxisLabelsEnabled
        val labelCount = mXAxis.mEntryCount
        // The width is split into labelCount + 0.6 slots: with 10 labels and 1060 px of content
        // the step is 100, so centred labels fall at the left offset plus 50, 150 and so on up to
        // 950.
        var step = mViewPortHandler.contentWidth() / (labelCount + EXTRA_VISIBLE_LABELS)
        val leftOffset = mViewPortHandler.offsetLeft()
        val xOffset = FloatArray(labelCount)

        for (i in 0 until labelCount) {
            xOffset[i] = leftOffset + step * i
        }

        val centeringOffset = step / 2f
        for (i in 0 until labelCount) {
            val xPosition = if (centeringEnabled) xOffset[i] + centeringOffset else xOffset[i]
            if (!mViewPortHandler.isInBoundsX(xPosition)) continue
            val label = mXAxis.valueFormatter.getAxisLabel(
                mXAxis.mEntries[i],
                mXAxis
            )
            val value = mXAxis.mEntries[i].toInt()
            // Every label shares one paint, so its colour is saved here and restored after
            // drawing, which keeps one label's tint off the next.
            val defaultColor = mAxisLabelPaint.color
            if (labelsColors != null && value >= 0 && value < labelsColors!!.size) {
                mAxisLabelPaint.color = labelsColors!![value]
            }

            c?.save()
            Utils.drawXAxisValue(
                c,
                label,
                xPosition,
                pos,
                mAxisLabelPaint,
                anchor,
                labelRotationAngleDegrees
            )
            c?.restore()
            mAxisLabelPaint.color = defaultColor
        }
    }

    companion object {
        /** extra label slots added to the entry count when computing the label step */
        private const val EXTRA_VISIBLE_LABELS = 0.6f

    }

}
