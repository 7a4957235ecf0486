// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: draws each scatter point through its data set's shape renderer.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class ScatterChartRenderer extends DataRenderer {
    protected ScatterDataProvider mChart;

    public ScatterChartRenderer(ScatterDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void initBuffers() { }

    @Override
    public void drawData(Canvas c) {
        ScatterData data = mChart.getScatterData();
        // Draws every set that has entries; the library also skips sets marked invisible and draws
        // value labels, which this stub never does.
        for (IScatterDataSet set : data.getDataSets())
            if (set.getEntryCount() > 0) drawDataSet(c, set);
    }

    protected void drawDataSet(Canvas c, IScatterDataSet dataSet) {
        IShapeRenderer shape = dataSet.getShapeRenderer();
        if (shape == null) return;
        float[] pt = new float[2];
        int count = (int) Math.min(Math.ceil(dataSet.getEntryCount() * mAnimator.getPhaseX()), dataSet.getEntryCount());
        for (int i = 0; i < count; i++) {
            Entry e = dataSet.getEntryForIndex(i);
            pt[0] = e.getX();
            pt[1] = e.getY() * mAnimator.getPhaseY();
            mChart.getTransformer(dataSet.getAxisDependency()).pointValuesToPixel(pt);
            if (!mViewPortHandler.isInBoundsX(pt[0]) || !mViewPortHandler.isInBoundsY(pt[1])) continue;
            mRenderPaint.setColor(dataSet.getColor(i));
            shape.renderShape(c, dataSet, mViewPortHandler, pt[0], pt[1], mRenderPaint);
        }
    }
}
