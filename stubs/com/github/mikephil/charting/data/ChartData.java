// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): the data sets of a chart and their common value formatter.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    protected final List<T> mDataSets;
    private IValueFormatter mValueFormatter;

    public ChartData(List<T> dataSets) {
        mDataSets = dataSets != null ? dataSets : new ArrayList<T>();
    }

    public List<T> getDataSets() {
        return mDataSets;
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public void setValueFormatter(IValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public IValueFormatter getValueFormatter() {
        return mValueFormatter;
    }

    public void setDrawValues(boolean enabled) {
        for (T set : mDataSets) {
            set.setDrawValues(enabled);
        }
    }

    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getYMin());
        }
        return mDataSets.isEmpty() ? 0f : min;
    }

    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getYMax());
        }
        return mDataSets.isEmpty() ? 0f : max;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (T set : mDataSets) {
            min = Math.min(min, set.getXMin());
        }
        return mDataSets.isEmpty() ? 0f : min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (T set : mDataSets) {
            max = Math.max(max, set.getXMax());
        }
        return mDataSets.isEmpty() ? 0f : max;
    }
}
