// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): draws the bars (stacked segments in the set's colours) and their values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {

    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = mChart.getPixelX(e.getX() - half);
                float right = mChart.getPixelX(e.getX() + half);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(set.getColor(i));
                    c.drawRect(left, mChart.getPixelY(Math.max(e.getY(), 0f)), right, mChart.getPixelY(Math.min(e.getY(), 0f)), mRenderPaint);
                } else {
                    float base = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        mRenderPaint.setColor(set.getColor(k));
                        c.drawRect(left, mChart.getPixelY(base + vals[k]), right, mChart.getPixelY(base), mRenderPaint);
                        base += vals[k];
                    }
                }
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mValuePaint.setColor(set.getValueTextColor());
            mValuePaint.setTextSize(set.getValueTextSize());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                c.drawText(formatValue(data, e.getY(), e, s), mChart.getPixelX(e.getX()), mChart.getPixelY(e.getY()) - 4, mValuePaint);
            }
        }
    }
}
