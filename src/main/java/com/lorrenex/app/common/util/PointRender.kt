/*
 * Draws each scatter-chart point as a filled circle with the fixed radius pointRadius.
 */
package com.lorrenex.app.common.util

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class PointRender(val pointRadius: Float) : IShapeRenderer {

    override fun renderShape(
        c: Canvas,
        dataSet: IScatterDataSet,
        viewPortHandler: ViewPortHandler,
        posX: Float,
        posY: Float,
        renderPaint: Paint
    ) {
        // Works on a copy so that forcing fill and clearing any dash effect leaves the chart's
        // shared paint unchanged.
        val paint = Paint(renderPaint).also {
            it.style = Paint.Style.FILL
            it.pathEffect = null
        }
        c.drawCircle(posX, posY, pointRadius, paint)
    }
}
