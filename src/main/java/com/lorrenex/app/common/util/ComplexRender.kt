/*
 * Shape renderer that runs each wrapped renderer in the order given for the same point. Later
 * renderers draw over earlier ones, and with no renderers nothing is drawn.
 */
package com.lorrenex.app.common.util

import android.graphics.Canvas
import android.graphics.Paint
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class ComplexRender(vararg val renders: IShapeRenderer) : IShapeRenderer {
    override fun renderShape(
        c: Canvas?,
        dataSet: IScatterDataSet?,
        viewPortHandler: ViewPortHandler?,
        posX: Float,
        posY: Float,
        renderPaint: Paint?
    ) {
        renders.forEach { it.renderShape(c, dataSet, viewPortHandler, posX, posY, renderPaint) }
    }
}
