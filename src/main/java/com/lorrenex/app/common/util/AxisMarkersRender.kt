/*
 * Scatter-chart shape renderer that writes an entry's x and y values as bold labels beside the
 * lines through the canvas centre. Its dataPosition counter picks the entry and advances by one on
 * each renderShape call. This only matches the point being drawn while calls arrive in entry
 * order, and the counter is shared by every data set drawn with the same instance.
 */
package com.lorrenex.app.common.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class AxisMarkersRender(val fontSize: Float) : IShapeRenderer {
    var dataPosition: Int = 0

    override fun renderShape(
        c: Canvas,
        dataSet: IScatterDataSet,
        viewPortHandler: ViewPortHandler,
        posX: Float,
        posY: Float,
        renderPaint: Paint
    ) {
        // The counter wraps to 0 once it reaches entryCount, so the next pass over the points
        // starts again from the first entry.
        if (dataPosition >= dataSet.entryCount) dataPosition = 0
        val entry = dataSet.getEntryForIndex(dataPosition)
        val delta = Utils.convertDpToPixel(8f)
        val centerX = c.width / 2f
        val centerY = c.height / 2f
        // The copy keeps the library's shared paint unchanged, and it is restyled for text with
        // the data set colour.
        Paint(renderPaint).apply {
            color = dataSet.color.withOpacity(1f)
            textSize = fontSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            style = Paint.Style.FILL_AND_STROKE
            pathEffect = null
            val textBoundsX = Rect()
            val textBoundsY = Rect()

            val xValue = entry.x.toDouble().doubleValueAsString()
            val yValue = entry.y.toDouble().doubleValueAsString()

            getTextBounds(xValue, 0, xValue.length, textBoundsX)
            getTextBounds(yValue, 0, yValue.length, textBoundsY)

            // The baseline is placed on the opposite side of the horizontal centre line from the
            // point. With centerY 500, a text height of 30 and a delta of 24, a point above the
            // line (y > 0) gets a baseline at 554, and any other point gets one at 476.
            c.drawText(
                xValue,
                posX - textBoundsX.width() / 2,
                if (entry.y > 0) centerY + textBoundsX.height() + delta else centerY - delta,
                this
            )

            // A point right of centre (x > 0) gets its label left of the vertical centre line,
            // ending delta before it. Any other point gets its label starting delta to the right.
            // The label is vertically centred on posY.
            c.drawText(
                yValue,
                if (entry.x > 0) centerX - textBoundsY.width() - delta else centerX + delta,
                posY + textBoundsY.height() / 2,
                this
            )
        }
        dataPosition++
    }
}
