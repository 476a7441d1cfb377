// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): a y axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private boolean mDrawZeroLine;
    private float mZeroLineWidth = 1f;

    public void setDrawZeroLine(boolean drawZeroLine) {
        mDrawZeroLine = drawZeroLine;
    }

    public void setZeroLineWidth(float width) {
        mZeroLineWidth = width;
    }

    public String getFormattedLabel(float value) {
        return format(value);
    }
}
