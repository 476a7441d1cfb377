/*
 * Builds the text drawn on each pie-chart slice by joining the slice label, its Y value rendered
 * through WorkSheetReportUtils, and the percent the chart passes in, each part only when its show
 * flag is set. The chart, flags and report detail come from the five-argument constructor and are
 * read on every call. Entries that are not PieEntry get a plain value-and-percent string instead.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.text.TextUtils;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;

import java.text.DecimalFormat;

/**
 * Formats pie-chart values as dimension, number and percent, depending on which parts are shown.
 */
public class MyPieChartPercentValueFormatter implements IValueFormatter {

    public DecimalFormat mFormat;
    private PieChart pieChart;
    private WorkSheetReportDetail mWorkSheetPort;
    private final DecimalFormat m2Format = new DecimalFormat("##.##");
    private boolean mShowPercent;
    private boolean mShowNumber;
    private boolean mShowDimeon;

    public MyPieChartPercentValueFormatter() {
        // The grouping size is the count of digits after the last comma, two here, and no fraction
        // digits are kept, so 12345 formats as "1,23,45".
        mFormat = new DecimalFormat("###,###,##");
    }

    public MyPieChartPercentValueFormatter(PieChart pieChart, boolean showPercent, boolean showNumber, boolean showDimeon, WorkSheetReportDetail mWorkSheetPort) {
        this();
        this.pieChart = pieChart;
        this.mShowPercent = showPercent;
        this.mShowNumber = showNumber;
        this.mShowDimeon = showDimeon;
        this.mWorkSheetPort = mWorkSheetPort;
    }

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        if (entry instanceof PieEntry) {
            StringBuilder showText = new StringBuilder();
            PieEntry pieEntry = (PieEntry) entry;
            float entryData = pieEntry.getY();
            float showValue = (float) WorkSheetReportUtils.formatValueMagnitude(mWorkSheetPort, entryData, dataSetIndex, pieChart.getYMax());
            int dot = -1;
            // The decimal count comes from the report's own mYDot when a Y-axis name is set,
            // otherwise from the per-dataset entry in map; -1 means no fixed count.
            if (!TextUtils.isEmpty(mWorkSheetPort.yaxisName)) {
                dot = mWorkSheetPort.mYDot;
            } else if (mWorkSheetPort.map != null) {
                dot = mWorkSheetPort.map.get(dataSetIndex).mYDot;
            }
            dot = WorkSheetReportUtils.getReportMagnitudeDot(mWorkSheetPort, dataSetIndex, dot);
            try {
                // When the first Y axis has magnitude 0 and no ydot, the earlier dot is
                // overridden: 1500.5 gets 0 decimals and 999 gets -1. A null or empty yAxisList
                // throws here and is caught, so the earlier dot is kept.
                if (mWorkSheetPort.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(mWorkSheetPort.yAxisList.get(0).ydot)) {//不是高级设置
                    dot = showValue > 1000 ? 0 : -1;//大于1000 小数点eq 0
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String showVal = String.valueOf(showValue);
            if (dot >= 0) {//小数点个数
                showVal = WorkSheetReportUtils.toWestNumFormatWithDot(showVal, dot);
            } else {
                showVal = WorkSheetReportUtils.toWestNumFormat(showVal);
            }
            showVal += WorkSheetReportUtils.getUnitByMagnitudeUnit(mWorkSheetPort, dataSetIndex);
            // "##.##" keeps at most two decimals, so 33.333 gives " (33.33%)" and 25.0 gives "
            // (25%)".
            String percentVal = " (" + m2Format.format(value) + "%)";
            showVal = " " + showVal;
            String dimension = pieEntry.getLabel();

            // The parts carry no separator of their own; the number's leading space splits it from
            // the label, and with the label hidden the text starts with that space.
            showText.append(mShowDimeon ? dimension : "");
            showText.append(mShowNumber ? showVal : "");
            showText.append(mShowPercent ? percentVal : "");
            return showText.toString();
        } else {
            return entry.getY() + " (" + mFormat.format(value) + "%)";
        }
    }
}
