// Stand-in for MPAndroidChart (com.github.mikephil.charting, v3.1-era API; served only from JitPack): a chart with x and y axes: it draws the grid, the axis labels and limit lines, and maps values to pixels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    private boolean mDrawBorders;
    private boolean mDrawGridBackground;
    private final Paint mGridBackgroundPaint = new Paint();
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mXMin;
    private float mXMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        mGridBackgroundPaint.setColor(color);
    }

    /** Half a unit on both sides of the x range, so that bars at the ends fit. */
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected void calculateOffsets() {
        float labelSpace = 28 * getResources().getDisplayMetrics().density;
        mViewPortHandler.setChartDimens(getPaddingLeft() + labelSpace, getPaddingTop() + labelSpace / 2,
                getWidth() - getPaddingRight() - labelSpace / 2, getHeight() - getPaddingBottom() - labelSpace);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        mXAxis.calculate(mData.getXMin() - getXPadding(), mData.getXMax() + getXPadding());
        mXMin = mXAxis.mAxisMinimum;
        mXMax = mXAxis.mAxisMaximum;
    }

    @Override
    public float getPixelX(float x) {
        android.graphics.RectF content = mViewPortHandler.getContentRect();
        return content.left + (x - mXMin) / (mXMax - mXMin) * content.width();
    }

    @Override
    public float getPixelY(float y) {
        android.graphics.RectF content = mViewPortHandler.getContentRect();
        return content.bottom - (y - mAxisLeft.mAxisMinimum) / (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * content.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        android.graphics.RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        mAxisPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
        if (mAxisLeft.isEnabled()) {
            int count = 5;
            for (int i = 0; i <= count; i++) {
                float value = mAxisLeft.mAxisMinimum + (mAxisLeft.mAxisMaximum - mAxisLeft.mAxisMinimum) * i / count;
                float y = getPixelY(value);
                mAxisPaint.setColor(0xFFE0E0E0);
                canvas.drawLine(content.left, y, content.right, y, mAxisPaint);
                mAxisPaint.setColor(mAxisLeft.getTextColor());
                mAxisPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(mAxisLeft.getFormattedLabel(value), content.left - 4, y, mAxisPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            mAxisPaint.setColor(mXAxis.getTextColor());
            mAxisPaint.setTextAlign(Paint.Align.CENTER);
            for (float x = (float) Math.ceil(mXMin); x <= mXMax; x += 1f) {
                canvas.drawText(mXAxis.getFormattedLabel(x), getPixelX(x), content.bottom + mAxisPaint.getTextSize() + 4, mAxisPaint);
            }
        }
        Paint limitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        limitPaint.setStyle(Paint.Style.STROKE);
        for (LimitLine limitLine : mAxisLeft.getLimitLines()) {
            limitPaint.setColor(limitLine.getLineColor());
            limitPaint.setStrokeWidth(limitLine.getLineWidth());
            limitPaint.setPathEffect(limitLine.getDashPathEffect());
            float y = getPixelY(limitLine.getLimit());
            canvas.drawLine(content.left, y, content.right, y, limitPaint);
        }
        for (LimitLine limitLine : mXAxis.getLimitLines()) {
            limitPaint.setColor(limitLine.getLineColor());
            limitPaint.setStrokeWidth(limitLine.getLineWidth());
            limitPaint.setPathEffect(limitLine.getDashPathEffect());
            float x = getPixelX(limitLine.getLimit());
            canvas.drawLine(x, content.top, x, content.bottom, limitPaint);
        }
        if (mDrawBorders) {
            Paint border = new Paint();
            border.setStyle(Paint.Style.STROKE);
            border.setColor(0xFF000000);
            canvas.drawRect(content, border);
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float distance = Math.abs(getPixelX(e.getX()) - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
