// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a set of bars.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    private int mBarShadowColor = Color.rgb(215, 215, 215);

    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }

    @Override public int getBarShadowColor() { return mBarShadowColor; }
    public void setBarShadowColor(int color) { mBarShadowColor = color; }
}
