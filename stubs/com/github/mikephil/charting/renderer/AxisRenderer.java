// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: computes an axis' label values and draws its lines.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mAxisLabelPaint;
    protected Paint mLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        mTrans = trans;
        mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStyle(Paint.Style.STROKE);
        mLinePaint.setColor(0xFF808080);
    }

    public Paint getPaintAxisLabels() { return mAxisLabelPaint; }

    /**
     * Fills the axis' label values for the range min..max: labelCount values spread evenly when
     * the count is forced, otherwise the multiples of a round interval (at least the granularity).
     */
    public void computeAxis(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        float[] entries = new float[0];
        if (labelCount > 0 && range > 0 && !Double.isInfinite(range)) {
            if (mAxis.isForceLabelsEnabled()) {
                entries = new float[labelCount];
                double interval = labelCount > 1 ? range / (labelCount - 1) : 0;
                for (int i = 0; i < labelCount; i++) entries[i] = (float) (min + i * interval);
            } else {
                double raw = range / labelCount, mag = Math.pow(10, Math.floor(Math.log10(raw))), n = raw / mag;
                // Snaps the interval to 1, 2, 5 or 10 times a power of ten. For example, range 18
                // over 6 labels gives raw 3, n = 3 and interval 5; the library keeps a leading
                // digit up to 5 and would use 3.
                double interval = (n > 5 ? 10 : n > 2 ? 5 : n > 1 ? 2 : 1) * mag;
                if (mAxis.isGranularityEnabled() && interval < mAxis.getGranularity()) interval = mAxis.getGranularity();
                double first = Math.ceil(Math.min(min, max) / interval) * interval;
                int count = Math.max(0, (int) Math.floor((Math.max(min, max) - first) / interval + 1e-6) + 1);
                entries = new float[count];
                for (int i = 0; i < count; i++) entries[i] = (float) (first + i * interval);
            }
        }
        mAxis.mEntries = entries;
        mAxis.mEntryCount = entries.length;
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
