// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: what the bar renderer asks of its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.Transformer;

public interface BarDataProvider {
    BarData getBarData();
    boolean isDrawBarShadowEnabled();
    boolean isInverted(YAxis.AxisDependency axis);
    Transformer getTransformer(YAxis.AxisDependency axis);
}
