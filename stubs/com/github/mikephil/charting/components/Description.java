// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: the chart description (only switched on/off here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
