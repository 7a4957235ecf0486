/*
 * Draws bar data sets like the parent renderer, but as rounded rectangles, with shadows rounded by
 * the same radius. The bar buffer is fed with the data set and the animation phases and converted
 * to pixels. Each bar's four coordinates are then clipped to the viewport, adjusted against the
 * pixel y of value zero, colored and drawn. Null or empty sets are handed to the parent
 * implementation.
 */
package com.github.mikephil.charting.renderer

import android.graphics.Canvas
import android.graphics.RectF
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

class RoundedBarRender(
    renderer: BarChartRenderer,
    val cornerRadius: Float
) : BarChartRenderer(renderer.mChart, renderer.mAnimator, renderer.mViewPortHandler) {

    override fun drawDataSet(c: Canvas?, dataSet: IBarDataSet?, index: Int) {
        if (dataSet == null || dataSet.entryCount == 0) {
            super.drawDataSet(c, dataSet, index)
            return
        }
        val trans = mChart.getTransformer(dataSet.axisDependency)

        mShadowPaint.setColor(dataSet.barShadowColor)

        val phaseX = mAnimator.phaseX
        val phaseY = mAnimator.phaseY

        val isInverted = mChart.isInverted(dataSet.axisDependency)

        // initialize the buffer
        val buffer = mBarBuffers[index]
        buffer.setPhases(phaseX, phaseY)
        buffer.setDataSet(index)
        buffer.setBarWidth(mChart.getBarData().barWidth)
        buffer.setInverted(isInverted)

        buffer.feed(dataSet)

        trans.pointValuesToPixel(buffer.buffer)

        // Pixel position of the value point (0, 0); only its y, the zero line, is used below.
        val zeroLinePoints = floatArrayOf(0f, 0f)
        trans.pointValuesToPixel(zeroLinePoints)

        val shadowRect = RectF()
        val barRect = RectF()
        // Bars are read four floats at a time and are expected in increasing x. Bars left of the
        // viewport are skipped, and the first bar past its right edge ends the loop.
        for (j in 0..<buffer.size() step 4) {
            // 4 = left + top + right + bottom
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) continue

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break

            // draw the bar shadow before the value
            if (mChart.isDrawBarShadowEnabled() && c != null) {
                shadowRect.set(
                    buffer.buffer[j],
                    mViewPortHandler.contentTop(),
                    buffer.buffer[j + 2],
                    mViewPortHandler.contentBottom()
                )
                c.drawRoundRect(shadowRect, cornerRadius, cornerRadius, mShadowPaint)
            }

            // Non-inverted bars reach from the buffer top down to the content bottom, not to the
            // buffer bottom. Inverted bars reach from the content top to the buffer bottom.
            var barRectTop = if (isInverted) mViewPortHandler.contentTop() else buffer.buffer[j + 1]
            var barRectBottom =
                if (isInverted) buffer.buffer[j + 3] else mViewPortHandler.contentBottom()
            // bars at or beyond the zero line are drawn with a minimal height
            val critLim = (buffer.buffer[j + 2] - buffer.buffer[j]) * EMPTY_BAR_INTEREST
            // A bar whose free edge is at or past the zero line gets a height of 0.7 bar widths
            // from the content edge. For example, a bar 20 px wide is drawn 14 px tall.
            if (if (isInverted) barRectBottom <= zeroLinePoints[1] else barRectTop >= zeroLinePoints[1]) {
                if (isInverted) {
                    barRectBottom = mViewPortHandler.contentTop() + critLim
                } else {
                    barRectTop = mViewPortHandler.contentBottom() - critLim
                }
            }

            // Clamps the free edge to the content area so tall bars stay inside it.
            if (if (isInverted) barRectBottom > mViewPortHandler.contentBottom() else barRectTop < mViewPortHandler.contentTop()) {
                if (isInverted) {
                    barRectBottom = mViewPortHandler.contentBottom()
                } else {
                    barRectTop = mViewPortHandler.contentTop()
                }
            }

            // The paint color is saved here and restored after drawing, so per-bar colors do not
            // carry over into later draws.
            val color = mRenderPaint.color
            // Set the color for the currently drawn value. If the index
            // is out of bounds, reuse colors.
            mRenderPaint.setColor(
                if (dataSet.getColors().size > 1)
                    dataSet.getColor(j / 4)
                else
                    dataSet.color
            )
            barRect.set(
                buffer.buffer[j],
                barRectTop,
                buffer.buffer[j + 2],
                barRectBottom
            )
            if (c != null) {
                c.drawRoundRect(barRect, cornerRadius, cornerRadius, mRenderPaint)
            }
            mRenderPaint.setColor(color)
        }
    }

    companion object {
        private const val EMPTY_BAR_INTEREST = 0.7f
    }
}
