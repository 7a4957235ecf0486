// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the data sets of a chart and their joint bounds.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {
    protected List<T> mDataSets;
    protected float mXMin, mXMax, mYMin, mYMax;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets == null ? new ArrayList<>() : dataSets;
        notifyDataChanged();
    }

    /** Recomputes the bounds after the entries changed. */
    public void notifyDataChanged() {
        mXMin = mYMin = Float.MAX_VALUE;
        mXMax = mYMax = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            set.calcMinMax();
            if (set.getEntryCount() == 0) continue;
            mXMin = Math.min(mXMin, set.getXMin());
            mXMax = Math.max(mXMax, set.getXMax());
            mYMin = Math.min(mYMin, set.getYMin());
            mYMax = Math.max(mYMax, set.getYMax());
        }
        // With no entries at all, the bounds become 0 here. The library leaves them at the
        // ±Float.MAX_VALUE starting values.
        if (mXMin > mXMax) mXMin = mXMax = mYMin = mYMax = 0f;
    }

    public List<T> getDataSets() { return mDataSets; }
    public int getDataSetCount() { return mDataSets.size(); }
    public T getDataSetByIndex(int index) { return mDataSets.get(index); }
    public float getXMin() { return mXMin; }
    public float getXMax() { return mXMax; }
    public float getYMin() { return mYMin; }
    public float getYMax() { return mYMax; }

    public float getYMin(YAxis.AxisDependency axis) {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets)
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) min = Math.min(min, set.getYMin());
        // When no set uses this axis, the library returns the other axis's minimum (and likewise
        // for the maximum). This stub gives 0.
        return min == Float.MAX_VALUE ? 0f : min;
    }

    public float getYMax(YAxis.AxisDependency axis) {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets)
            if (set.getAxisDependency() == axis && set.getEntryCount() > 0) max = Math.max(max, set.getYMax());
        return max == -Float.MAX_VALUE ? 0f : max;
    }
}
