// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: maps values linearly onto the view port's content rectangle.
package com.github.mikephil.charting.utils;

public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin = 0f, mDeltaX = 1f, mYMin = 0f, mDeltaY = 1f;
    private boolean mInverted = false;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    /** Value range shown: x from xMin over deltaX, y from yMin over deltaY; inverted puts yMin at the top. */
    public void prepareMatrix(float xMin, float deltaX, float yMin, float deltaY, boolean inverted) {
        mXMin = xMin;
        mDeltaX = deltaX == 0f ? 1f : deltaX;
        mYMin = yMin;
        mDeltaY = deltaY == 0f ? 1f : deltaY;
        mInverted = inverted;
    }

    /** Converts x,y value pairs to pixels in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler h = mViewPortHandler;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = h.contentLeft() + (pts[i] - mXMin) / mDeltaX * h.contentWidth();
            float fy = (pts[i + 1] - mYMin) / mDeltaY * h.contentHeight();
            pts[i + 1] = mInverted ? h.contentTop() + fy : h.contentBottom() - fy;
        }
    }
}
