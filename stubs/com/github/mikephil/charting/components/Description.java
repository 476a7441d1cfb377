// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): the description text of a chart.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
