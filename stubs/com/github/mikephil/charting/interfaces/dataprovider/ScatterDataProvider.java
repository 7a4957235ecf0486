// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: what the scatter renderer asks of its chart.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.utils.Transformer;

public interface ScatterDataProvider {
    ScatterData getScatterData();
    Transformer getTransformer(YAxis.AxisDependency axis);
}
