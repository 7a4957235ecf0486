/*
 * Draws each scatter data set as the parent renderer does, but first joins the first entry of the
 * previously drawn set to the first entry of the current one with a stroke in the current set's
 * color. previousPoint carries that position between calls, and onStop clears it and the cached
 * Paint.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.charts.ScatterChart
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet

class ConnectedPointsRender(
    private val renderer: ScatterChartRenderer,
    private val lineWidth: Float
) : ScatterChartRenderer(renderer.mChart, renderer.mAnimator, renderer.mViewPortHandler) {
    /**
     * Pixel position of the last drawn set's first entry. It is null until a set with entries is
     * drawn, so the first set gets no connecting line.
     */
    private var previousPoint: Pair<Float, Float>? = null
    private var paint: Paint? = null

    override fun drawDataSet(c: Canvas, dataSet: IScatterDataSet) {
        val chart = renderer.mChart as ScatterChart
        // Pixels per axis unit are content width over the x range. For example, width 1000,
        // offsets 50 and 50 and range 10 give 90, so x = 2 lands at 500 + 180 = 680, counted from
        // the view centre; y is negated because screen y grows downward.
        val scaleX = (chart.width - chart.renderer.mViewPortHandler.offsetLeft() -
                chart.renderer.mViewPortHandler.offsetRight()) / chart.xAxis.mAxisRange
        val scaleY = (chart.height - chart.renderer.mViewPortHandler.offsetBottom() -
                chart.renderer.mViewPortHandler.offsetTop()) / chart.axisLeft.mAxisRange
        val centr = Pair(chart.width / 2, chart.height / 2)
        if (previousPoint != null && dataSet.entryCount > 0) {
            if (paint == null) {
                paint = Paint()
            } else {
                paint!!.reset()
            }
            paint!!.apply {
                strokeWidth = lineWidth
                style = Paint.Style.STROKE
                color = dataSet.color
            }
            dataSet.getEntryForIndex(0)?.also {
                c.drawLine(
                    previousPoint!!.first, previousPoint!!.second,
                    centr.first.toFloat() + it.x * scaleX, centr.second.toFloat() + it.y * scaleY * (-1),
                    paint!!
                )
            }
        }
        if (dataSet.entryCount > 0) dataSet.getEntryForIndex(0).also {
            previousPoint = Pair(
                centr.first.toFloat() + it.x * scaleX, centr.second.toFloat() + it.y * scaleY * (-1)
            )
        }
        super.drawDataSet(c, dataSet)
    }

    fun onStop(){
        previousPoint = null
        paint = null
    }
}
