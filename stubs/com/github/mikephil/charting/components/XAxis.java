// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the x axis.
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    protected float mLabelRotationAngle = 0f;

    public XAxisPosition getPosition() { return mPosition; }
    public void setPosition(XAxisPosition position) { mPosition = position; }
    public float getLabelRotationAngle() { return mLabelRotationAngle; }
    public void setLabelRotationAngle(float angle) { mLabelRotationAngle = angle; }
}
