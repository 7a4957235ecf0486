// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the bar data sets and the bar width (in x units).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() { return mBarWidth; }
    public void setBarWidth(float barWidth) { mBarWidth = barWidth; }

    /**
     * Puts the i-th bars of all sets side by side in group i: groups start at fromX, each group is
     * the sets' bars (bar width + barSpace each) followed by groupSpace.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int maxCount = 0;
        for (IBarDataSet set : mDataSets) maxCount = Math.max(maxCount, set.getEntryCount());
        float barSlot = mBarWidth + barSpace;
        float groupWidth = mDataSets.size() * barSlot + groupSpace;
        for (int i = 0; i < maxCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                if (i < set.getEntryCount()) set.getEntryForIndex(i).setX(x + barSlot / 2f);
                x += barSlot;
            }
        }
        notifyDataChanged();
    }
}
