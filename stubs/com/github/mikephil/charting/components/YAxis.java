// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a y axis (left or right).
package com.github.mikephil.charting.components;

import android.graphics.Paint;
import com.github.mikephil.charting.utils.Utils;

/**
 * calculate is not overridden, so unlike the library's y axis, no top or bottom spacing is added
 * to the data range.
 */
public class YAxis extends AxisBase {
    public enum AxisDependency { LEFT, RIGHT }

    private final AxisDependency mAxisDependency;
    protected float mMinWidth = 0f;
    protected float mMaxWidth = Float.POSITIVE_INFINITY;
    protected boolean mInverted = false;

    public YAxis(AxisDependency position) {
        mAxisDependency = position;
    }

    public AxisDependency getAxisDependency() { return mAxisDependency; }
    public float getMinWidth() { return mMinWidth; }
    public void setMinWidth(float dp) { mMinWidth = dp; }
    public float getMaxWidth() { return mMaxWidth; }
    public void setMaxWidth(float dp) { mMaxWidth = dp; }
    public boolean isInverted() { return mInverted; }
    public void setInverted(boolean enabled) { mInverted = enabled; }

    /** Width the labels need beside the content, kept within min/max width (dp). */
    public float getRequiredWidthSpace(Paint p) {
        p.setTextSize(mTextSize);
        float width = Utils.calcTextWidth(p, getLongestLabel()) + getXOffset() * 2f;
        if (mMinWidth > 0f) width = Math.max(width, Utils.convertDpToPixel(mMinWidth));
        if (mMaxWidth > 0f && mMaxWidth != Float.POSITIVE_INFINITY) width = Math.min(width, Utils.convertDpToPixel(mMaxWidth));
        return width;
    }
}
