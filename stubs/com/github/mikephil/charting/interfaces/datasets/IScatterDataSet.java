// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: a scatter data set as the scatter renderer sees it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.renderer.scatter.IShapeRenderer;

public interface IScatterDataSet extends IDataSet<Entry> {
    IShapeRenderer getShapeRenderer();
}
