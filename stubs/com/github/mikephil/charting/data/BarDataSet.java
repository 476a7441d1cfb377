// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): a set of bars (stacked when its entries hold several values).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    private String[] mStackLabels = new String[0];
    private int mHighLightAlpha = 120;

    public BarDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    public void setStackLabels(String[] labels) {
        mStackLabels = labels;
    }

    public void setHighLightAlpha(int alpha) {
        mHighLightAlpha = alpha;
    }
}
