/*
 * Scatter-chart shape renderer that draws dashed guide lines from each point to the lines through
 * the canvas centre. It uses a copy of the given paint, so the library's paint keeps its own
 * style.
 */
package com.lorrenex.app.common.util

import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class DashLinePointRender(val lineWidth: Float) : IShapeRenderer {
    override fun renderShape(
        c: Canvas,
        dataSet: IScatterDataSet,
        viewPortHandler: ViewPortHandler,
        posX: Float,
        posY: Float,
        renderPaint: Paint
    ) {
        val newRenderPaint = Paint(renderPaint)
        newRenderPaint.strokeWidth = lineWidth
        newRenderPaint.style = Paint.Style.STROKE
        // Dashes are 6 dp on and 10 dp off, converted to pixels, with no phase offset.
        newRenderPaint.pathEffect = DashPathEffect(
            floatArrayOf(Utils.convertDpToPixel(6f), Utils.convertDpToPixel(10f)),
            0f
        )

        // The first line is horizontal at the point's height, from the vertical centre line to the
        // point. The second is vertical, from the horizontal centre line to the point.
        c.drawLine(c.width / 2f, posY, posX, posY, newRenderPaint)
        c.drawLine(posX, c.height / 2f, posX, posY, newRenderPaint)
    }
}
