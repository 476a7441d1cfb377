/*
 * Builds and styles MPAndroidChart bar, line and pie charts from a WorkSheetReportDetail, and
 * supplies the number, unit, date-range and URL text shown around them. Each set…ChartData entry
 * point rounds the series values in place through handleReportValueDot, splits the report's map
 * into parallel series and key lists with getMapDataKeys, builds data sets for the chosen display
 * mode, applies the shared axis style, and installs value formatters that scale each value by the
 * y-axis magnitude and append its unit. The automatic magnitude path, formateAuto, writes the
 * chosen unit into the first yAxisList entry's suffix, and getUnitByMagnitudeUnit reads it back,
 * so a value must be scaled before its unit is fetched. handleDateTime and handleEmptyValue
 * rewrite a report's x labels and series in place, and the builders index every series by the
 * first series' positions. Shared state is limited to constants and the static y-axis formatter.
 */
package com.lorbedor.presentation.ui.worksheet.util;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.text.Html;
import android.text.TextUtils;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.ReportMap;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.customview.MyBarChartRender;
import com.lorbedor.presentation.ui.customview.MyLineChartRender;
import com.lorbedor.presentation.ui.customview.MyPieChartRender;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds only static helpers; apart from the constants, its one piece of shared state is the y-axis
 * formatter declared at the bottom, which both bar and line charts use.
 */
public class WorkSheetReportUtils {

    /**
     * Palette indexed by series, legend or slice position modulo its length, so with twelve
     * entries the thirteenth series (index 12) wraps back to the first colour (12 % 12 = 0).
     */
    public static final String[] COLORS = {"#64B5F6", "#4DB6AC", "#FFB74D", "#E57373", "#9575CD", "#A1887F", "#90A4AE", "#4DD0E1", "#81C784", "#FFD54F", "#FF8A65", "#7986CB"
    };
    /**
     * Colour for pie slices whose label is empty or "空"; such slices take this grey and do not use
     * up a palette entry.
     */
    public static final String EMPTY_COLOR = "#E0E0E0";
    /**
     * Passed to animateY and animateXY, which MPAndroidChart reads as milliseconds.
     */
    public final static int ANIMATE_DURATION = 1400;
    /**
     * A colour resource id, not a resolved colour int; it has to go through getColor before a
     * chart can use it.
     */
    public final static int LIMIT_LINE_COLOR = R.color.text_gray_3;
    /**
     * Width handed to LimitLine.setLineWidth in getLimitLine, for both the lifecycle line and the
     * today marker.
     */
    public final static float LIMIT_LINE_WIDTH = 1;

    /**
     * Shared look for bar and line charts: a dashed bottom x-axis line without vertical grid, a
     * left axis starting at zero with a dashed horizontal grid, the right axis disabled, no
     * description and a hidden legend. Both chart builders call it after installing their axis
     * formatters; because it pins the left minimum to 0, setChartMinValue has to run after it to
     * lower that minimum for negative data.
     */
    public static void setBarLineChartBaseStyle(BarLineChartBase barLineChartBase) {
        // Intervals alternate on and off lengths, so {20, 10} draws 20-pixel dashes separated by
        // 10-pixel gaps, starting at phase 0.
        DashPathEffect dashPathEffect = new DashPathEffect(new float[]{20, 10}, 0);
        DashPathEffect xAxisDashPathEffect = new DashPathEffect(new float[]{20, 10}, 2);
        barLineChartBase.setGridBackgroundColor(getColor(R.color.divider_gray));
        XAxis leftXAxis = barLineChartBase.getXAxis();
        leftXAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        leftXAxis.setDrawLabels(true);
        leftXAxis.setDrawGridLines(false);
        leftXAxis.enableAxisLineDashedLine(20, 10, 0);
        leftXAxis.setAxisLineWidth(0.8f);
        leftXAxis.setAxisLineColor(getColor(R.color.divider_gray));
        leftXAxis.setDrawAxisLine(true);
        // Granularity 1 keeps x labels on whole positions, matching the integer x values (list
        // indexes) every builder gives its entries.
        leftXAxis.setGranularity(1);
        leftXAxis.setTextColor(getColor(R.color.text_gray));
        YAxis leftAxis = barLineChartBase.getAxisLeft();
        YAxis rightAxis = barLineChartBase.getAxisRight();
        leftAxis.setDrawZeroLine(false);
        leftAxis.setZeroLineWidth(0);
        // Fixed at 0 here; setChartMinValue later moves it below zero only when some plotted value
        // is negative.
        leftAxis.setAxisMinimum(0);
        // Lets the left axis step by halves, so a small range such as 0 to 2 can show 0.5 and 1.5
        // labels instead of only whole numbers.
        leftAxis.setGranularity(0.5f);
        rightAxis.setEnabled(false);
        leftAxis.setTextColor(getColor(R.color.text_gray));
        rightAxis.setTextColor(getColor(R.color.text_gray));
        leftAxis.setDrawGridLines(true);
        rightAxis.setDrawGridLines(true);
        leftAxis.setGridDashedLine(dashPathEffect);
        leftAxis.setGridColor(getColor(R.color.divider_gray));
        leftAxis.setGridLineWidth(0.8f);
        leftAxis.setDrawAxisLine(false);
        barLineChartBase.setDrawGridBackground(false);
        barLineChartBase.setDrawBorders(false);
        barLineChartBase.getDescription().setEnabled(false);
        // Shown when setData receives null, which the builders pass when no data set could be
        // built.
        barLineChartBase.setNoDataText(getString(R.string.no_record_data));
        barLineChartBase.setNoDataTextColor(getColor(R.color.text_gray_3));
        Legend legend = barLineChartBase.getLegend();
        // The library legend is switched off by setLegendStyle; getLegends produces legend entries
        // as data instead, with the same palette indexing the series use.
        setLegendStyle(legend);
    }

    /**
     * 设置图例样式
     *
     * @param legend
     */
    public static void setLegendStyle(Legend legend) {
        // Form, position and wrapping are set even though the legend is disabled at the end, so
        // enabling it afterwards shows circle markers wrapped above the chart on the left.
        legend.setForm(Legend.LegendForm.CIRCLE);
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setWordWrapEnabled(true);
        legend.setEnabled(false);
    }

    /***
     * 判断数字是否是整数
     * @param value
     * @return
     */
    public static boolean isNumberIsIntValue(double value) {
        // The int cast truncates toward zero: 3.7 becomes 3, the gap 0.7 exceeds 0.00001 and the
        // result is false; 4.000001 becomes 4, the gap 0.000001 is within tolerance and the result
        // is true.
        double currentValue = value;
        double preValue = (int) value;
        // Checks the size of the fraction in either direction, so a negative value such as -2.5
        // is not treated as an integer.
        return !(Math.abs(currentValue - preValue) > 0.00001);
    }

    /**
     * Absolute relative change between number and contrastNumber, as a percent with two decimals:
     * 120 against 100 gives |20 / 100| = 0.2, shown as "20.00%"; 80 against 100 also gives
     * "20.00%", so the direction of the change is not in this string. A contrastNumber of 0 makes
     * the quotient infinite or NaN, which DecimalFormat renders with its infinity or NaN symbol
     * instead of digits.
     */
    public static String getPercentByDetail(WorkSheetReportDetail workSheetReportDetail) {
        double a = workSheetReportDetail.number;
        double b = workSheetReportDetail.contrastNumber;
        double result = Math.abs((a - b) / b);
        double percent = result * 100;
        DecimalFormat format = new DecimalFormat("#0.00");
        String num = format.format(percent) + "%";
        return num;
    }

    /**
     * Turns the report's rangeType code into a display label. Codes without a case (7, 14 and any
     * other value) keep the initial "today" label; 18 and 19 fill rangeValue into a format string,
     * and 20 returns rangeValue itself.
     */
    public static String getRangeTypeStr(WorkSheetReport workSheetReport) {
        String rangeTypeStr = getString(R.string.today);
        //时间类型0全部,1今天,2昨天3明天4本周5上周6下周8本月9上月10下月11本季度12上季度13下季度15本年16去年17明年18今天前range天19今天后range天
        switch (workSheetReport.rangeType) {
            case 0:
                rangeTypeStr = getString(R.string.all);
                break;
            case 1:
                rangeTypeStr = getString(R.string.today);
                break;
            case 2:
                rangeTypeStr = getString(R.string.yesterday);
                break;
            case 3:
                rangeTypeStr = getString(R.string.tomorrow);
                break;
            case 4:
                rangeTypeStr = getString(R.string.this_week);
                break;
            case 5:
                rangeTypeStr = getString(R.string.last_week);
                break;
            case 6:
                rangeTypeStr = getString(R.string.next_week);
                break;
            case 8:
                rangeTypeStr = getString(R.string.this_month);
                break;
            case 9:
                rangeTypeStr = getString(R.string.last_month);
                break;
            case 10:
                rangeTypeStr = getString(R.string.next_month);
                break;
            case 11:
                rangeTypeStr = getString(R.string.this_quarter);
                break;
            case 12:
                rangeTypeStr = getString(R.string.last_quarter);
                break;
            case 13:
                rangeTypeStr = getString(R.string.next_quarter);
                break;
            case 15:
                rangeTypeStr = getString(R.string.this_year);
                break;
            case 16:
                rangeTypeStr = getString(R.string.last_year);
                break;
            case 17:
                rangeTypeStr = getString(R.string.next_year);
                break;
            case 18:
                rangeTypeStr = getString(R.string.today_pre_days, workSheetReport.rangeValue);
                break;
            case 19:
                rangeTypeStr = getString(R.string.today_after_days, workSheetReport.rangeValue);
                break;
            // The custom range code shows rangeValue as given instead of a resource string.
            case 20:
                rangeTypeStr = workSheetReport.rangeValue;
                break;
        }
        return rangeTypeStr;
    }

    /**
     * Same mapping as the WorkSheetReport overload but reading the detail's rangeType and
     * rangeValue; the two switches carry identical cases, so a change to one needs the same change
     * to the other.
     */
    public static String getRangeTypeStr(WorkSheetReportDetail workSheetReportDetail) {
        String rangeTypeStr = getString(R.string.today);
        //时间类型0全部,1今天,2昨天3明天4本周5上周6下周8本月9上月10下月11本季度12上季度13下季度15本年16去年17明年18今天前range天19今天后range天
        switch (workSheetReportDetail.rangeType) {
            case 0:
                rangeTypeStr = getString(R.string.all);
                break;
            case 1:
                rangeTypeStr = getString(R.string.today);
                break;
            case 2:
                rangeTypeStr = getString(R.string.yesterday);
                break;
            case 3:
                rangeTypeStr = getString(R.string.tomorrow);
                break;
            case 4:
                rangeTypeStr = getString(R.string.this_week);
                break;
            case 5:
                rangeTypeStr = getString(R.string.last_week);
                break;
            case 6:
                rangeTypeStr = getString(R.string.next_week);
                break;
            case 8:
                rangeTypeStr = getString(R.string.this_month);
                break;
            case 9:
                rangeTypeStr = getString(R.string.last_month);
                break;
            case 10:
                rangeTypeStr = getString(R.string.next_month);
                break;
            case 11:
                rangeTypeStr = getString(R.string.this_quarter);
                break;
            case 12:
                rangeTypeStr = getString(R.string.last_quarter);
                break;
            case 13:
                rangeTypeStr = getString(R.string.next_quarter);
                break;
            case 15:
                rangeTypeStr = getString(R.string.this_year);
                break;
            case 16:
                rangeTypeStr = getString(R.string.last_year);
                break;
            case 17:
                rangeTypeStr = getString(R.string.next_year);
                break;
            case 18:
                rangeTypeStr = getString(R.string.today_pre_days, workSheetReportDetail.rangeValue);
                break;
            case 19:
                rangeTypeStr = getString(R.string.today_after_days, workSheetReportDetail.rangeValue);
                break;
            case 20:
                rangeTypeStr = workSheetReportDetail.rangeValue;
                break;
        }
        return rangeTypeStr;
    }

    /**
     * Delegates to the int overload with the report's particleSizeType.
     */
    public static String getParticleTypeStr(WorkSheetReport workSheetReport) {
        return getParticleTypeStr(workSheetReport.particleSizeType);
    }

    /**
     * Codes 1, 2 and 3 map to day, week and month; any other code keeps the R.string.sun label set
     * first.
     */
    public static String getParticleTypeStr(int particleSizeType) {
        String particleSizeTypeStr = getString(R.string.sun);
//粒度类型1日,2周,3月
        switch (particleSizeType) {
            case 1:
                particleSizeTypeStr = getString(R.string.day);
                break;
            case 2:
                particleSizeTypeStr = getString(R.string.week);
                break;
            case 3:
                particleSizeTypeStr = getString(R.string.month);
                break;
        }
        return particleSizeTypeStr;
    }


    /**
     * Resource strings come from ResUtil, so these helpers take no Context; the varargs overload
     * passes format arguments such as rangeValue.
     */
    public static String getString(int resId) {
        return ResUtil.getStringRes(resId);
    }

    public static String getString(int resId, Object... args) {
        return ResUtil.getStringRes(resId, args);
    }

    /**
     * Resolves a colour resource id to a colour int through ResUtil; chart setters need the
     * resolved value, not the id.
     */
    public static int getColor(int colorResId) {
        return ResUtil.getColorRes(colorResId);
    }

    /**
     * Builds one plain bar series: x is the item's position from values.indexOf, y its value as
     * float, labelled keys.get(k). Each item is also appended to allValues so setChartMinValue can
     * see it. indexOf returns the first equal item, which matches the loop position while items
     * are distinct.
     */
    public static BarDataSet getBarDataSet(ArrayList<ReportChartData> values, ArrayList<String> keys, int k, ArrayList<ReportChartData> allValues) {
        List<BarEntry> yVals1 = new ArrayList<>();
        for (ReportChartData data : values) {
            yVals1.add(new BarEntry(values.indexOf(data), (float) data.v));
            allValues.add(data);
        }
        BarDataSet lineDataSet = new BarDataSet(yVals1, keys.get(k));
        return lineDataSet;
    }


    /**
     * Fills a bar chart from the report in one of three modes chosen from displaySetup: stacked
     * (isPile), percent-stacked (isPerPile) or one data set per series, grouped when there are
     * several. It rounds values in place first, takes x labels from the first series, installs
     * axis and value formatters, sets bar width and grouping, lowers the y minimum for negative
     * data, optionally animates and finally redraws.
     */
    public static void setBarChartData(WorkSheetReportDetail workSheetReport, BarChart mBarChart, boolean isAnimateY) {
        // The custom renderer replaces the default one and is built from the chart's own animator
        // and viewport handler, so animation and scaling still apply to it.
        mBarChart.setRenderer(new MyBarChartRender(mBarChart, mBarChart.getAnimator(), mBarChart
                .getViewPortHandler()));
        // Rounds every series value in the report itself, so all entries and allValues below see
        // rounded numbers; running it again with the same decimal count leaves the values
        // unchanged.
        handleReportValueDot(workSheetReport);
        // Final because the anonymous x formatter captures it. It holds the first series' labels
        // only, so every other series is expected to follow the same x order, which
        // handleEmptyValue arranges.
        final ArrayList<String> mLabels = new ArrayList<>();//x轴labels
        List<IBarDataSet> dataSets = new ArrayList<>();
        final boolean showNumber;

        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber) {
            showNumber = true;
        } else {
            showNumber = false;
        }
        ArrayList<ArrayList<ReportChartData>> datas = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        // Fills keys and datas in parallel: index i in each refers to map entry i, and the series
        // lists are the report's own lists.
        getMapDataKeys(workSheetReport, datas, keys);
        ArrayList<ReportChartData> allValues = new ArrayList<>();//所有数值,用来计算y轴最小值

        if (!datas.isEmpty()) {
            mLabels.clear();
            for (ReportChartData data : datas.get(0)) {
                mLabels.add(data.x);
            }
        }

        // Maps an axis position back to its label. A label in yyyy-MM-dd form from the current
        // year is cut to its month and day; any other label stays as it is.
        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Positions at or past the label count return an empty string, hiding ticks past
                // the data. Fractional positions from centred group labels are truncated by the
                // int cast, and a negative position is read through its absolute value.
                if (value < mLabels.size()) {
                    String lable = mLabels.get((int) Math.abs(value) % mLabels.size());
                    // parse(String) needs only a leading match, so a label with a time after the
                    // date also parses, and the substring below then keeps only its month and day.
                    SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    try {
                        Date labelDate = formater.parse(lable);
                        if (DateUtil.isSameYear(labelDate, new Date())) {
                            // substring(5, 10) drops the "yyyy-" prefix and anything after the
                            // day.
                            lable = lable.substring(5, 10);
                        }
                    } catch (ParseException e) {
                    }
                    lable = "" + lable;
                    return lable;
                } else {
                    return "";
                }
            }
        });

        // Shared abbreviating formatter for the y axis; the percent-stacked branch below replaces
        // it with a percent formatter.
        mBarChart.getAxisLeft().setValueFormatter(mYaxisFormatter);

        // displaySetup is null-checked here as for showNumber above; without it plain bars are
        // drawn.
        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPile) {
            // Stacked mode: one BarEntry per x position carrying every series' value at that
            // position, so a single data set holds all series as stack segments. Series A [1, 2]
            // and B [3, 4] give entries (0, [1, 3]) and (1, [2, 4]).
            dataSets.clear();
            List<BarEntry> data = new ArrayList<>();
            if (!datas.isEmpty()) {
                for (int i = 0, j = datas.get(0).size(); i < j; i++) {
                    float[] dataArr = new float[datas.size()];
                    for (int k = 0; k < datas.size(); k++) {
                        // Reads position i of every series, so every series must have at least as
                        // many points as the first.
                        dataArr[k] = (float) datas.get(k).get(i).v;
                    }
                    data.add(new BarEntry(i, dataArr));
                }
            }

            // One colour per stack segment in series order, lined up with the keys passed as stack
            // labels.
            ArrayList<Integer> colors = new ArrayList<>();
            for (ArrayList<ReportChartData> values : datas) {
                colors.add(Color.parseColor(COLORS[datas.indexOf(values) % COLORS.length]));
            }

            BarDataSet lineDataSet;
            if (!data.isEmpty()) {
                lineDataSet = new BarDataSet(data, "");
                lineDataSet.setColors(colors);
                String[] keysArr = new String[keys.size()];
                keys.toArray(keysArr);
                lineDataSet.setStackLabels(keysArr);
                lineDataSet.setDrawValues(false);
                // A white highlight at alpha 80 of 255 lays a light wash over a touched bar.
                lineDataSet.setHighLightAlpha(80);
                lineDataSet.setHighLightColor(getColor(R.color.white));
                lineDataSet.setDrawValues(showNumber);
                dataSets.add(lineDataSet);
            }

            // Raw segment values go into allValues, so a negative segment still lowers the axis
            // minimum.
            for (ArrayList<ReportChartData> values : datas) {
                allValues.addAll(values);
            }

        } else if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPerPile) {
            dataSets.clear();
            List<BarEntry> data = new ArrayList<>();
            if (!datas.isEmpty()) {
                for (int i = 0, j = datas.get(0).size(); i < j; i++) {
                    float[] dataArr = new float[datas.size()];
                    // The total is a double, so fractional segments keep their exact sum.
                    double totalValue = 0;
                    for (int k = 0; k < datas.size(); k++) {
                        totalValue += datas.get(k).get(i).v;
                    }
                    for (int k = 0; k < datas.size(); k++) {
                        DecimalFormat df = new DecimalFormat("#.00");
                        // The zero check keeps a segment of 0 at 0, so an all-zero column yields
                        // zeros rather than dividing 0 by a zero total.
                        dataArr[k] = (float) (datas.get(k).get(i).v == 0 ? 0 : datas.get(k).get(i).v / totalValue * 100.0);
                    }
                    data.add(new BarEntry(i, dataArr));
                }
            }

            ArrayList<Integer> colors = new ArrayList<>();
            for (ArrayList<ReportChartData> values : datas) {
                colors.add(Color.parseColor(COLORS[datas.indexOf(values) % COLORS.length]));
            }

            BarDataSet lineDataSet;
            if (!data.isEmpty()) {
                lineDataSet = new BarDataSet(data, "");
                lineDataSet.setColors(colors);
                String[] keysArr = new String[keys.size()];
                keys.toArray(keysArr);
                lineDataSet.setStackLabels(keysArr);
                lineDataSet.setDrawValues(false);
                lineDataSet.setHighLightAlpha(80);
                lineDataSet.setHighLightColor(getColor(R.color.white));
                lineDataSet.setDrawValues(showNumber);
                dataSets.add(lineDataSet);
            }

            // allValues receives the raw values, not the percentages, so setChartMinValue still
            // reacts to negative raw data.
            for (ArrayList<ReportChartData> values : datas) {
                allValues.addAll(values);
            }
            // Replaces the abbreviating y formatter for this mode only: the axis value 50 prints
            // as "50.0%", because a float's string form keeps one decimal.
            mBarChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    return value + "%";
                }
            });

        } else {
            // One data set per series, each coloured by its series position.
            dataSets.clear();//清空数据

            for (ArrayList<ReportChartData> values : datas) {
                // datas.indexOf uses ArrayList.equals, so the index equals the loop position as
                // long as no earlier series compares equal to this one.
                BarDataSet lineDataSet = getBarDataSet(values, keys, datas.indexOf(values), allValues);
                lineDataSet.setColor(Color.parseColor(COLORS[datas.indexOf(values) % COLORS.length]));
                lineDataSet.setDrawValues(false);
                lineDataSet.setHighLightAlpha(80);
                lineDataSet.setHighLightColor(getColor(R.color.white));
                lineDataSet.setDrawValues(showNumber);
                dataSets.add(lineDataSet);
            }

        }

        // Applied after the formatters; its zero minimum is adjusted afterwards by
        // setChartMinValue.
        setBarLineChartBaseStyle(mBarChart);
        BarData data = null;

        // With no series, data stays null and setData(null) shows the no-data text.
        if (!dataSets.isEmpty()) {
            data = new BarData(dataSets);
            // Value labels above bars: picks a decimal count, scales the value by the y-axis
            // magnitude, groups thousands and appends the unit suffix.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler1) {

                    // The chart's current maximum is passed as valueMax, so automatic magnitude
                    // picks one unit from the largest value instead of per bar: with yMax 25000
                    // every label is divided by 10000 and takes the 万 suffix.
                    float yMax = mBarChart.getYMax();
                    String valueStr = String.valueOf(value);
                    // Decimal count: the report-wide mYDot when yaxisName is set, otherwise the
                    // map entry for this data set; -1 stands for no fixed decimal count.
                    int reportDetailReloadDot = -1;
                    if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                        reportDetailReloadDot = workSheetReport.mYDot;
                    } else {
                        if (workSheetReport.map != null) {
                            // In stacked and percent-stacked modes there is a single data set, so
                            // dataSetIndex is 0 and the first map entry is used.
                            reportDetailReloadDot = workSheetReport.map.get(dataSetIndex).mYDot;
                        }
                    }
                    // A yAxisList entry at this index overrides the choice: an empty ydot gives
                    // -1, otherwise its integer value.
                    reportDetailReloadDot = getReportMagnitudeDot(workSheetReport, dataSetIndex, reportDetailReloadDot);
                    try {
                        // When the first axis uses automatic magnitude (0) and has no ydot, values
                        // above 1000 get 0 decimals and others free format. A missing or empty
                        // yAxisList throws here; the exception is printed and the earlier choice
                        // stands.
                        if (workSheetReport.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(workSheetReport.yAxisList.get(0).ydot)) {
                            if (value > 1000) {
                                reportDetailReloadDot = 0;
                            } else {
                                reportDetailReloadDot = -1;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // String.valueOf of a double can give exponent form such as "1.0E-5";
                    // BigDecimal accepts it in the formatting calls that follow.
                    String formatValue = String.valueOf(formatValueMagnitude(workSheetReport, value, dataSetIndex, yMax));
                    // Here a count of 0 takes the fixed pattern "#,##0", which rounds half to
                    // even: 12345.6 becomes "12,346". With -1 the free format keeps up to twelve
                    // decimals, giving "12,345.6".
                    String valueresult = reportDetailReloadDot >= 0 ? toWestNumFormatWithDot(formatValue, reportDetailReloadDot) : toWestNumFormat(formatValue);
                    // The suffix comes from the first yAxisList entry, which under automatic
                    // magnitude is the unit formateAuto has just written.
                    valueresult += getUnitByMagnitudeUnit(workSheetReport, dataSetIndex);
                    valueStr = valueresult;
                    return valueStr;
                }
            });
        }

        mBarChart.setData(data);

        if (data != null) {
            // Bar width shrinks with the number of data sets: 0.67 for one, about 0.203 for three.
            // With groupBars(0, 0.3, 0.03) each group then spans 0.3 + n × (0.7 / n) = 1.0,
            // exactly one x unit.
            data.setBarWidth(0.7f / dataSets.size() - 0.03f);
            // Grouping applies only to non-stacked charts; percent-stacked charts have isPile
            // false but a single data set, so they take the ungrouped branch.
            if (workSheetReport.displaySetup == null || !workSheetReport.displaySetup.isPile) {
                if (dataSets.size() > 1) {
                    // Grouping from 0 places group i inside [i, i + 1), so labels are centred and
                    // the axis is bounded to 0 through the label count.
                    data.groupBars(0, 0.3f, 0.03f);
                    XAxis axis = mBarChart.getXAxis();
                    axis.setAxisMaximum(mLabels.size());//x轴最大值
                    axis.setCenterAxisLabels(true);
                    axis.setAxisMinimum(0f);//x轴最小值
                } else {
                    XAxis axis = mBarChart.getXAxis();
                    // Clears bounds and centring left by an earlier grouped render on the same
                    // chart instance.
                    axis.resetAxisMaximum();
                    axis.resetAxisMinimum();
                    axis.setCenterAxisLabels(false);
                }
            } else {
                XAxis axis = mBarChart.getXAxis();
                axis.resetAxisMaximum();
                axis.resetAxisMinimum();
                axis.setCenterAxisLabels(false);
            }
        }
        // Runs after setBarLineChartBaseStyle so a negative minimum overrides the zero minimum set
        // there.
        setChartMinValue(mBarChart, allValues);
        if (isAnimateY) {
            mBarChart.animateY(ANIMATE_DURATION);
        }
        mBarChart.invalidate();
    }

    /**
     * The suffix always comes from the first yAxisList entry whatever index is passed; a null
     * report or a missing or empty list gives an empty string.
     */
    public static String getUnitByMagnitudeUnit(WorkSheetReportDetail workSheetReportDetail, int index) {
        String unit = "";
        if (workSheetReportDetail != null) {
            if (workSheetReportDetail.yAxisList != null && workSheetReportDetail.yAxisList.size() > 0) {
                unit = workSheetReportDetail.yAxisList.get(0).suffix;
            }
        }
        return unit;
    }


    /**
     * Decimal count for one data set: when yAxisList has an entry at dataSetIndex, an empty ydot
     * gives -1 and any other ydot is parsed with Integer.parseInt, so it must be an integer
     * string; otherwise defaultDot is returned.
     */
    public static int getReportMagnitudeDot(WorkSheetReportDetail workSheetReportDetail, int dataSetIndex, int defaultDot) {
        if (workSheetReportDetail != null
                && workSheetReportDetail.yAxisList != null
                && workSheetReportDetail.yAxisList.size() > 0
                && dataSetIndex < workSheetReportDetail.yAxisList.size()) {
            return TextUtils.isEmpty(workSheetReportDetail.yAxisList.get(dataSetIndex).ydot) ? -1 : Integer.parseInt(workSheetReportDetail.yAxisList.get(dataSetIndex).ydot);
        }
        return defaultDot;
    }

    /**
     * Formats a value with mYDot decimals, rounding half up from the exact decimal string: "2.345"
     * with mYDot 2 gives "2.35". A count of 0 truncates instead, so 2.9 gives "2".
     */
    private static String formattReportValueShow(float value, String valueStr, int mYDot) {
        if (mYDot == 0) {
            valueStr = String.valueOf((int) value);
        } else {
            StringBuilder pattern = new StringBuilder("#0.");
            for (int i = 0; i < mYDot; i++) {
                pattern.append("0");
            }
            DecimalFormat df = new DecimalFormat(pattern.toString());
            //Y轴小数点位数：设置小数点后面保留的位数
            df.setRoundingMode(RoundingMode.HALF_UP);
            // A string starting with the decimal point such as ".5" gets a leading zero, giving
            // "0.5".
            if (valueStr.indexOf(".") == 0) {
                valueStr = "0" + valueStr;
            }
            if (!TextUtils.isEmpty(valueStr)) {
                float v = Float.parseFloat(valueStr);
                valueStr = df.format(new BigDecimal(valueStr));
            }
        }
        return valueStr;
    }


    /**
     * 按照Y轴小数点位数处理数值
     */
    private static void handleReportValueDot(WorkSheetReportDetail workSheetReportDetail) {
        // With yaxisName set every series uses the report's mYDot; otherwise each map entry uses
        // its own mYDot.
        if (workSheetReportDetail != null) {
            if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
                int dot = workSheetReportDetail.mYDot;
                if (workSheetReportDetail.map != null) {
                    for (ReportMap reportMap : workSheetReportDetail.map) {
                        handleMapDot(reportMap, dot);
                    }
                }
            } else {
                if (workSheetReportDetail.map != null) {
                    for (ReportMap reportMap : workSheetReportDetail.map) {
                        handleMapDot(reportMap, reportMap.mYDot);
                    }
                }
            }
        }
    }

    /**
     * Rounds one series' values in place. A count of 0 truncates toward zero (2.9 to 2, -2.9 to
     * -2); other counts go through DecimalFormat's default half-even rounding on the exact decimal
     * string, so 2.345 at two decimals becomes 2.34. Any exception is printed and stops rounding
     * for the rest of that series.
     */
    private static void handleMapDot(ReportMap map, int dot) {
        try {
            if (map != null) {
                if (map.value != null && map.value.size() > 0) {
                    for (ReportChartData reportChartData : map.value) {
                        if (dot == 0) {
                            reportChartData.v = (int) reportChartData.v;
                        } else {
                            StringBuilder pattern = new StringBuilder("#0.");
                            for (int i = 0; i < dot; i++) {
                                pattern.append("0");
                            }
                            // US symbols make the decimal separator a period, so
                            // Double.parseDouble can read the formatted string back under any
                            // device locale.
                            DecimalFormat df = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
                            // String.valueOf of a double gives exponent form for large or tiny
                            // values, such as "1.0E7"; BigDecimal parses that form.
                            String value = String.valueOf(reportChartData.v);
                            //Y轴小数点位数：设置小数点后面保留的位数
                            if (value.indexOf(".") == 0) {
                                value = "0" + value;
                            }
                            if (!TextUtils.isEmpty(value)) {
                                value = df.format(new BigDecimal(value));
                            }
                            double v = Double.parseDouble(value);
                            reportChartData.v = Double.parseDouble(value);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends to the given lists without clearing them, so callers pass fresh ones; the lists
     * added to datas are the report's own series lists, and changes to their items change the
     * report.
     */
    public static void getMapDataKeys(WorkSheetReportDetail workSheetReport, ArrayList<ArrayList<ReportChartData>> datas, ArrayList<String> keys) {
        if (workSheetReport.map != null && workSheetReport.map.size() > 0) {
            for (ReportMap reportMap : workSheetReport.map) {
                keys.add(reportMap.key);
                datas.add(reportMap.value);
            }
        }
    }

    /***
     * 获取图例
     * @param workSheetReport
     * @param result
     */
    public static void getLegends(WorkSheetReportDetail workSheetReport, ArrayList<ReportLegend> result) {
        // Keys follow map order, so legend position i describes series i in the bar and line
        // charts.
        ArrayList<String> keys = new ArrayList<>();
        if (workSheetReport.map != null && workSheetReport.map.size() > 0) {
            for (ReportMap reportMap : workSheetReport.map) {
                keys.add(reportMap.key);
            }
        }
        // Types 1 and 2 give one legend per series key, type 2 possibly adding a contrast entry;
        // type 3 gives one per aggregation item; any other type adds nothing.
        switch (workSheetReport.reportType) {
            case 1:
                for (String key : keys) {
                    ReportLegend legend = new ReportLegend();
                    legend.legend = key;
                    // keys.indexOf returns the first match, so duplicate keys share the first
                    // one's colour.
                    legend.colorStr = COLORS[keys.indexOf(key) % COLORS.length];
                    result.add(legend);
                }
                break;
            case 2:
                for (String key : keys) {
                    ReportLegend legend = new ReportLegend();
                    legend.legend = key;
                    legend.colorStr = COLORS[keys.indexOf(key) % COLORS.length];
                    result.add(legend);
                }
                ArrayList<ArrayList<ReportChartData>> contrastDatas = new ArrayList<>();
                ArrayList<String> contrastKeys = new ArrayList<>();
                getContrastMapDataKeys(workSheetReport, contrastDatas, contrastKeys);
                // Same condition under which setLineChartData draws the contrast line: contrast
                // data present, a nonzero contrastType and exactly one series.
                if (!contrastDatas.isEmpty()
                        && workSheetReport.displaySetup != null
                        && workSheetReport.displaySetup.contrastType != 0
                        && workSheetReport.map.size() == 1) {
                    ReportLegend legend = new ReportLegend();
                    // contrastType 1 selects the last-period label; any other nonzero value
                    // selects the last-year label.
                    legend.legend = getString(workSheetReport.displaySetup.contrastType == 1 ? R.string.contrast_last_period : R.string.contrast_last_year);
                    legend.colorStr = "#9e9e9e";
                    // Inserted at position 0, matching setLineChartData, which adds the contrast
                    // data set before the series.
                    result.add(0, legend);
                }
                break;
            case 3:
                // aggregations must be non-null for type 3, as there is no check before the loop.
                for (ReportChartData data : workSheetReport.aggregations) {
                    ReportLegend legend = new ReportLegend();
                    legend.legend = data.x;
                    legend.colorStr = COLORS[workSheetReport.aggregations.indexOf(data) % COLORS.length];
                    result.add(legend);
                }
                break;
        }
    }

    /***
     * 获取对比线数据和名称
     * @param workSheetReport
     * @param contrastDatas
     * @param contrastKeys
     */
    public static void getContrastMapDataKeys(WorkSheetReportDetail workSheetReport, ArrayList<ArrayList<ReportChartData>> contrastDatas, ArrayList<String> contrastKeys) {
        // A null contrastMap leaves both lists untouched; otherwise keys and series are appended
        // in parallel.
        if (workSheetReport.contrastMap != null) {
            for (ReportMap reportMap : workSheetReport.contrastMap) {
                contrastKeys.add(reportMap.key);
                contrastDatas.add(reportMap.value);
            }
        }
    }


    /**
     * Fills a line chart from the report. It rounds values in place, optionally adds a grey
     * contrast line first, then builds one line per series in plain, stacked, accumulated or
     * accumulated-stacked form, installs formatters, adds lifecycle and today limit lines, lowers
     * the y minimum for negative data, optionally animates and sets the data last.
     */
    public static void setLineChartData(WorkSheetReportDetail workSheetReport, final LineChart mLineChart, boolean isAnimateXY) {
        ChartAnimator animator = mLineChart.getAnimator();
        ViewPortHandler viewPortHandler = mLineChart.getViewPortHandler();
        // The custom renderer takes the chart's animator and viewport handler so animation and
        // zoom still apply to it.
        mLineChart.setRenderer(new MyLineChartRender(mLineChart, animator, viewPortHandler));
        handleReportValueDot(workSheetReport);
        final ArrayList<String> mLabels = new ArrayList<>();//x轴labels
        List<ILineDataSet> dataSets = new ArrayList<>();
        final boolean showNumber;
        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber) {
            showNumber = true;
        } else {
            showNumber = false;
        }
        ArrayList<ArrayList<ReportChartData>> datas = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        getMapDataKeys(workSheetReport, datas, keys);

        ArrayList<ArrayList<ReportChartData>> contrastDatas = new ArrayList<>();
        ArrayList<String> contrastKeys = new ArrayList<>();
        getContrastMapDataKeys(workSheetReport, contrastDatas, contrastKeys);

        ArrayList<ReportChartData> allValues = new ArrayList<>();//所有数值,用来计算y轴最小值
        // The contrast line is added only when there is exactly one series, and it becomes data
        // set 0; the real series therefore sit one index higher in the value formatter below.
        if (!contrastDatas.isEmpty()
                && workSheetReport.displaySetup != null
                && workSheetReport.displaySetup.contrastType != 0
                && datas.size() == 1) {
            // Contrast values join allValues so a negative contrast value also lowers the axis
            // minimum.
            allValues.addAll(contrastDatas.get(0));
            LineDataSet contrastLineDataSet = getContrastLineDataSet(contrastDatas.get(0), workSheetReport.displaySetup.contrastType);
            setLineDataSetBaseStyle(contrastLineDataSet, getColor(R.color.text_gray_3));
            contrastLineDataSet.setDrawValues(false);
            contrastLineDataSet.setDrawValues(showNumber);
            dataSets.add(contrastLineDataSet);
        }

        if (!datas.isEmpty()) {
            for (ReportChartData data : datas.get(0)) {
                mLabels.add(data.x);
            }
        }

        // The two flags select among four line modes; a null displaySetup gives the plain mode.
        boolean isPile = workSheetReport.displaySetup != null && workSheetReport.displaySetup.isPile;
        boolean isAccumulate = workSheetReport.displaySetup != null && workSheetReport.displaySetup.isAccumulate;

        for (ArrayList<ReportChartData> values : datas) {
            // dayInPeriod holds the series' position in datas and drives both the stacking offsets
            // and the key lookup.
            int dayInPeriod = datas.indexOf(values);
            LineDataSet lineDataSet;
            ArrayList<ReportChartData> value = values;
            String keyName = "";
            //获取数据List
            if (isPile && !isAccumulate) {//堆积
                if (dayInPeriod == 0) {
                    lineDataSet = getLineDataSet(value, keys, dayInPeriod, allValues);
                } else {
                    List<Entry> entryList = new ArrayList<>();
                    int size = datas.get(0).size();
                    //记录前面各组在每个位置上的数据，做累加计算
                    Float[] perDayCount = new Float[size];
                    for (int i = 0; i < dayInPeriod; i++) {
                        ArrayList<ReportChartData> chartDataPerList = datas.get(i);
                        for (ReportChartData perData : chartDataPerList) {
                            int index = datas.get(i).indexOf(perData);
                            // Points past the first series' length are left out of the offsets.
                            if (index < size) {
                                if (perDayCount[index] == null) perDayCount[index] = 0f;
                                perDayCount[index] += (float) perData.v;
                            }
                        }
                    }

                    for (ReportChartData data : value) {
                        int index = value.indexOf(data);
                        float x = value.indexOf(data);
                        double v = data.v + perDayCount[index];//累加了前面各组的数据
                        entryList.add(new Entry(x, (float) v));
                        // allValues receives raw values, not the stacked heights.
                        allValues.add(data);
                    }
                    keyName = keys.get(dayInPeriod);
                    lineDataSet = new LineDataSet(entryList, keyName);
                }
            } else if (!isPile && isAccumulate) {//累计
                List<Entry> entryList = new ArrayList<>();
                float perDayCount = 0;
                for (ReportChartData data : value) {
                    float x = value.indexOf(data);
                    double v = data.v + perDayCount;
                    entryList.add(new Entry(x, (float) v));
                    allValues.add(data);
                    perDayCount = (float) (v = data.v + perDayCount);
                }
                keyName = keys.get(dayInPeriod);
                lineDataSet = new LineDataSet(entryList, keyName);
            } else if (isPile && isAccumulate) {//累计堆积
                List<Entry> entryList = new ArrayList<>();
                int size = datas.get(0).size();
                Float[] perDayCount = new Float[size];
                for (int i = 0; i < dayInPeriod; i++) {
                    ArrayList<ReportChartData> chartDataPerList = datas.get(i);
                    for (ReportChartData perData : chartDataPerList) {
                        int index = datas.get(i).indexOf(perData);
                        if (index < size) {
                            if (perDayCount[index] == null) perDayCount[index] = 0f;
                            perDayCount[index] += (float) perData.v;
                        }
                    }
                }

                float perDayCountX = 0;
                for (ReportChartData data : value) {
                    int index = value.indexOf(data);
                    float x = value.indexOf(data);
                    double v = data.v + perDayCountX;//累加前一个
                    entryList.add(new Entry(x, (float) (v + (dayInPeriod == 0 ? 0 : perDayCount[index]))));//累计堆积
                    allValues.add(data);
                    perDayCountX = (float) (v + (dayInPeriod == 0 ? 0 : perDayCount[index]));
                }
                keyName = keys.get(dayInPeriod);
                lineDataSet = new LineDataSet(entryList, keyName);
            } else {//普通
                lineDataSet = getLineDataSet(value, keys, dayInPeriod, allValues);
            }
            // Colour follows the series position in datas, so the contrast line does not shift the
            // palette.
            setLineDataSetBaseStyle(lineDataSet, Color.parseColor(COLORS[datas.indexOf(values) % COLORS.length]));
            lineDataSet.setDrawValues(false);
            lineDataSet.setDrawValues(showNumber);
            dataSets.add(lineDataSet);
        }

        // Unlike the bar formatter there is no range check: any position maps through its absolute
        // value modulo the label count, so with 5 labels position 7 shows label 2. Non-date labels
        // make parse throw; the exception is printed and the label is kept.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                String lable = mLabels.get((int) Math.abs(value) % mLabels.size());
                SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                try {
                    Date labelDate = formater.parse(lable);
                    if (DateUtil.isSameYear(labelDate, new Date())) {
                        lable = lable.substring(5, 10);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                lable = "" + lable;
                return lable;
            }
        });


        // The line chart has no percent mode, so the shared abbreviating formatter always applies
        // here.
        mLineChart.getAxisLeft().setValueFormatter(mYaxisFormatter);
        setBarLineChartBaseStyle(mLineChart);
        LineData data = null;
        if (!dataSets.isEmpty()) {
            data = new LineData(dataSets);
            // Value labels on points; the result is built from scaled value, decimal count and
            // suffix as in the bar chart.
            data.setValueFormatter(new IValueFormatter() {
                @Override
                public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler1) {
                    String valueStr = String.valueOf(value);

                    int reportDetailReloadDot = -1;
                    if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                        reportDetailReloadDot = workSheetReport.mYDot;
                        valueStr = formattReportValueShow(value, valueStr, reportDetailReloadDot);
                    } else {
                        if (workSheetReport.map != null) {
                            // With the contrast line at index 0, dataSetIndex can run one past the
                            // single map entry; the catch then falls back to the first entry's
                            // mYDot.
                            try {
                                reportDetailReloadDot = workSheetReport.map.get(dataSetIndex).mYDot;
                            } catch (Exception e) {
                                reportDetailReloadDot = workSheetReport.map.get(0).mYDot;
                                e.printStackTrace();
                            }
                        }
                    }
                    reportDetailReloadDot = getReportMagnitudeDot(workSheetReport, dataSetIndex, reportDetailReloadDot);
                    // The chart's maximum drives the automatic unit, so all point labels share one
                    // unit.
                    String formatValue = String.valueOf(formatValueMagnitude(workSheetReport, value, dataSetIndex, mLineChart.getYMax()));
                    // Unlike the bar chart, a count of 0 here goes to the free format with up to
                    // twelve decimals instead of the fixed integer pattern.
                    String valueResult = reportDetailReloadDot > 0 ? toWestNumFormatWithDot(formatValue, reportDetailReloadDot) : toWestNumFormat(formatValue);
                    valueResult += getUnitByMagnitudeUnit(workSheetReport, dataSetIndex);
                    valueStr = valueResult;
                    return valueStr;
                }
            });
        }
        if (workSheetReport.displaySetup != null) {
            // A horizontal dashed line on the left axis at lifecycleValue.
            if (workSheetReport.displaySetup.isLifecycle) {//添加生命周期监控限制线
                LimitLine limitLine = getLimitLine(workSheetReport.displaySetup.lifecycleValue);
                mLineChart.getAxisLeft().addLimitLine(limitLine);
            }
            // Draws a vertical marker at the x position whose label equals today's yyyy-MM-dd. The
            // comparison uses the raw label, so labels must already be in that form, as
            // handleDateTime produces. The loop stops at the first label for which
            // DateUtil.getDateStrFromAPI returns an empty string.
            if (workSheetReport.displaySetup.isToday && datas.size() > 0) {
                for (ReportChartData data1 : datas.get(0)) {
                    String dateStr = DateUtil.getDateStrFromAPI(data1.x, "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(dateStr)) {
                        String todayStr = DateUtil.getStr(new Date(), "yyyy-MM-dd");
                        if (todayStr.equals(data1.x)) {
                            // indexOf gives the label's position in the first series, which is the
                            // x value of its entries.
                            LimitLine limitLine = getLimitLine(datas.get(0).indexOf(data1));
                            mLineChart.getXAxis().addLimitLine(limitLine);
                        }
                    } else {
                        break;
                    }
                }
            }
        }

        // Runs after the style so a negative minimum replaces the zero minimum set there.
        setChartMinValue(mLineChart, allValues);
        if (isAnimateXY) {
            mLineChart.animateXY(ANIMATE_DURATION, ANIMATE_DURATION);
        }
        mLineChart.setData(data);
    }


    /**
     * Sorts allValues by value in place and, when the smallest value is negative, sets the left
     * axis minimum one below it: a smallest value of -3.2 gives -4.2. Otherwise the zero minimum
     * from setBarLineChartBaseStyle stays.
     */
    private static void setChartMinValue(BarLineChartBase barLineChartBase, ArrayList<ReportChartData> allValues) {
        if (!allValues.isEmpty()) {
            Collections.sort(allValues, new Comparator<ReportChartData>() {
                @Override
                public int compare(ReportChartData t0, ReportChartData t1) {
                    // Explicit comparisons avoid the truncation a subtraction cast to int would
                    // cause for differences below 1.
                    return t0.v == t1.v ? 0 : (t0.v < t1.v ? -1 : 1);
                }
            });
            float first = (float) allValues.get(0).v;
            double last = allValues.get(allValues.size() - 1).v;

            if (first < 0) {
                barLineChartBase.getAxisLeft().setAxisMinimum(first - 1);
            }
        }
    }

    /***
     * 限制线
     * @param yvalue
     * @return
     */
    private static LimitLine getLimitLine(double yvalue) {
        LimitLine limitLine = new LimitLine((float) yvalue);
        limitLine.setLineColor(getColor(R.color.text_gray_3));
        limitLine.setLineWidth(LIMIT_LINE_WIDTH);
        limitLine.enableDashedLine(20, 10, 0);
        return limitLine;
    }

    /**
     * Smooth horizontal-bezier lines without point circles. Turning off both highlight indicators
     * and then re-enabling the vertical one leaves only a vertical highlight line, drawn in the
     * brand blue; that call order matters.
     */
    private static void setLineDataSetBaseStyle(LineDataSet lineDataSet, int color) {
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        lineDataSet.setCubicIntensity(0.2f);
        lineDataSet.setColor(color);
        lineDataSet.setLineWidth(1);
        lineDataSet.setDrawHighlightIndicators(false);
        lineDataSet.setDrawVerticalHighlightIndicator(true);
        lineDataSet.setHighLightColor(getColor(R.color.blue_lorbedor));
        lineDataSet.setHighlightLineWidth(1.6f);
        lineDataSet.setDrawCircles(false);
    }

    /**
     * 获取普通的lineDataSet
     *
     * @param values
     * @param keys
     * @param k
     */
    private static LineDataSet getLineDataSet(ArrayList<ReportChartData> values, ArrayList<String> keys, int k, ArrayList<ReportChartData> allValues) {
        // x is the item's position from indexOf and y its value; each item is also appended to
        // allValues for setChartMinValue.
        List<Entry> yVals1 = new ArrayList<>();
        for (ReportChartData data : values) {
            yVals1.add(new Entry(values.indexOf(data), (float) data.v));
            allValues.add(data);
        }
        return new LineDataSet(yVals1, keys.get(k));
    }

    /**
     * 获取对比类型的lineDataSet
     *
     * @param values
     * @param type
     * @return
     */
    private static LineDataSet getContrastLineDataSet(ArrayList<ReportChartData> values, int type) {
        // Type 1 gets the last-period label and any other type the last-year label. These values
        // are not added to allValues here; setLineChartData adds them itself.
        String lable = getString(type == 1 ? R.string.contrast_last_period : R.string.contrast_last_year);
        List<Entry> yVals1 = new ArrayList<>();
        for (ReportChartData data : values) {
            yVals1.add(new Entry(values.indexOf(data), (float) data.v));
        }
        return new LineDataSet(yVals1, lable);
    }


    /**
     * Fills a pie chart from the report's aggregations: one slice per nonzero item, grey for empty
     * labels, palette colours for the rest. It optionally animates and, when mShowTotal is set,
     * writes the scaled total with its unit into the centre.
     */
    public static void setPieChartData(WorkSheetReportDetail workSheetReport, PieChart pieChart, boolean isAnimate) {
        pieChart.setRenderer(new MyPieChartRender(pieChart, pieChart.getAnimator(), pieChart.getViewPortHandler()));
        boolean showNumber = workSheetReport.displaySetup != null && workSheetReport.displaySetup.showNumber;
        ArrayList<String> xVals = new ArrayList<>();
        ArrayList<Integer> colors = new ArrayList<>();
        List<PieEntry> yVals1 = new ArrayList<>();
        // new BigDecimal(double) keeps each value's exact binary expansion, so 0.1 adds a long
        // decimal tail; the centre text later limits the digits shown through the formatting
        // helpers.
        BigDecimal total = new BigDecimal("0");
        int notNullValueCount = 0;
        for (ReportChartData data : workSheetReport.aggregations) {
            total = total.add(new BigDecimal(data.v));
            int index = workSheetReport.aggregations.indexOf(data);
            PieEntry entry = new PieEntry((float) data.v, data.x);
            // Named slices take palette index position minus the empty-labelled slices seen so
            // far, so empty slices don't consume colours: labels A, 空, B give A colour 0, the
            // empty slice grey and B colour 1.
            if (!TextUtils.isEmpty(data.x) && !"空".equals(data.x)) {//空的,就直接用背景颜色
                colors.add(Color.parseColor(COLORS[(index - notNullValueCount) % COLORS.length]));
            } else {
                notNullValueCount++;
                colors.add(Color.parseColor(EMPTY_COLOR));
            }
            // Zero-valued slices are left out of the entries, and their colours are dropped with
            // them so later slices keep their own colours.
            if (entry.getValue() != 0) {
                yVals1.add(entry);
            } else {
                // With A worth 0 and B worth 5, A's colour 0 is removed with it and B keeps
                // palette colour 1.
                colors.remove(colors.size() - 1);
            }
        }

        PieDataSet dataSet = new PieDataSet(yVals1, "");
        dataSet.setValueTextColor(getColor(R.color.text_gray_3));
        dataSet.setValueTextSize(10);
        dataSet.setColors(colors);
        dataSet.setSliceSpace(1f);
        dataSet.setValueLinePart1OffsetPercentage(80f);
        dataSet.setValueLinePart1Length(0.25f);
        dataSet.setValueLinePart2Length(1f);
        dataSet.setValueTextSize(12f);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueLineColor(getColor(R.color.text_gray_3));
        dataSet.setValueLineWidth(0.8f);

        // With percent values on, the chart hands each slice's percentage of the total to the
        // value formatter instead of the raw value.
        pieChart.setUsePercentValues(true);

        PieData data = null;
        // When every slice is zero no entry remains, data stays null and the no-data text shows.
        if (dataSet.getEntryCount() != 0) {
            data = new PieData(dataSet);
            data.setDrawValues(true);
            // Labels are hidden when none of percent, dimension or number display is switched on.
            if (!workSheetReport.isShowPercent() && !workSheetReport.isShowDimeon() && !workSheetReport.isShowNumber()) {
                data.setDrawValues(false);
            }
            data.setValueFormatter(new MyPieChartPercentValueFormatter(pieChart, workSheetReport.isShowPercent(), showNumber, workSheetReport.isShowDimeon(), workSheetReport));
        }
        pieChart.getDescription().setEnabled(false);
        pieChart.setDrawEntryLabels(false);
        // The hole covers 60% of the radius with a translucent ring to 62%, leaving a thin
        // coloured ring and room for the centre text.
        pieChart.setHoleRadius(60f);
        pieChart.setTransparentCircleRadius(62f);
        pieChart.setNoDataText(getString(R.string.no_record_data));
        pieChart.setNoDataTextColor(getColor(R.color.text_gray_3));
        Legend legend = pieChart.getLegend();
        setLegendStyle(legend);
        legend.setXEntrySpace(8);
        legend.setEnabled(false);

        if (isAnimate) {
            pieChart.animateY(ANIMATE_DURATION, Easing.EaseInOutQuad);
        }
        // The total is scaled before the unit is read, since automatic magnitude writes the unit
        // into the first yAxisList suffix during scaling.
        if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.mShowTotal) {
            total = formatValueMagnitude(workSheetReport, total);
            String unit = getUnitByMagnitudeUnit(workSheetReport, 0);

            int reportDetailReloadDot = -1;
            if (!TextUtils.isEmpty(workSheetReport.yaxisName)) {
                reportDetailReloadDot = workSheetReport.mYDot;
            } else {
                // The map is checked for emptiness first, so both the try and the catch read the
                // first entry.
                if (workSheetReport.map != null && !workSheetReport.map.isEmpty()) {
                    try {
                        reportDetailReloadDot = workSheetReport.map.get(0).mYDot;
                    } catch (Exception e) {
                        reportDetailReloadDot = workSheetReport.map.get(0).mYDot;
                        e.printStackTrace();
                    }
                }
            }
            reportDetailReloadDot = getReportMagnitudeDot(workSheetReport, 0, reportDetailReloadDot);
            // toPlainString avoids exponent notation before the number is grouped.
            String value = total.toPlainString();
            // As in the line chart, a count of 0 goes to the free format rather than the fixed
            // integer pattern.
            value = reportDetailReloadDot > 0 ? toWestNumFormatWithDot(value, reportDetailReloadDot) : toWestNumFormat(value);
            // Two lines built as HTML: the total label in small grey type, then the value and unit
            // in bold enlarged black.
            pieChart.setCenterText(Html.fromHtml("<p><br/><br/><font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font><br/><font size=\"7\" color=\"black\"><b><big>" + value + unit + "</big></b></font></p>"));
        }
        pieChart.setCenterTextSize(14);
        pieChart.setCenterTextColor(getColor(R.color.text_gray_3));
        pieChart.setData(data);
    }

    /**
     * 把total,按照对应的magnitude,转换尺寸
     *
     * @param workSheetReport
     * @param total
     */
    public static BigDecimal formatValueMagnitude(WorkSheetReportDetail workSheetReport, BigDecimal total) {
        int magnitude = 1;
        if (workSheetReport.yAxisList != null && workSheetReport.yAxisList.size() > 0) {
            magnitude = workSheetReport.yAxisList.get(0).magnitude;//1-无,0-自动,默认为1
        }
        switch (magnitude) {
            case 1:
            default:
                break;
            case 0:
                total = formateAuto(total, workSheetReport);
                break;
            case 2:
                total = total.divide(new BigDecimal(1000));
                break;
            case 3:
                total = total.divide(new BigDecimal(10000));
                break;
            case 4:
                total = total.divide(new BigDecimal(1000000));
                break;
            case 5:
                total = total.divide(new BigDecimal(100000000));
                break;
            case 6:
                total = total.divide(new BigDecimal(1000000000));
                break;
        }
        return total;
    }

    /**
     * Labels for the range filter: 20 is the custom-time label, 18 and 19 use filter strings
     * without a day count, and unlisted codes keep the "today" label.
     */
    public static String getRangeTypeFilterStr(int rangeTypeFilter) {
        String rangeTypeFilterStr = getString(R.string.today);
        switch (rangeTypeFilter) {
            case 20:
                rangeTypeFilterStr = getString(R.string.custom_time);
                break;
            case 0:
                rangeTypeFilterStr = getString(R.string.all);
                break;
            case 1:
                rangeTypeFilterStr = getString(R.string.today);
                break;
            case 18:
                rangeTypeFilterStr = getString(R.string.today_pre_days_filter);
                break;
            case 2:
                rangeTypeFilterStr = getString(R.string.yesterday);
                break;
            case 3:
                rangeTypeFilterStr = getString(R.string.tomorrow);
                break;
            case 19:
                rangeTypeFilterStr = getString(R.string.today_after_days_filter);
                break;
            case 4:
                rangeTypeFilterStr = getString(R.string.this_week);
                break;
            case 5:
                rangeTypeFilterStr = getString(R.string.last_week);
                break;
            case 6:
                rangeTypeFilterStr = getString(R.string.next_week);
                break;
            case 8:
                rangeTypeFilterStr = getString(R.string.this_month);
                break;
            case 9:
                rangeTypeFilterStr = getString(R.string.last_month);
                break;
            case 10:
                rangeTypeFilterStr = getString(R.string.next_month);
                break;
            case 11:
                rangeTypeFilterStr = getString(R.string.this_quarter);
                break;
            case 12:
                rangeTypeFilterStr = getString(R.string.last_quarter);
                break;
            case 13:
                rangeTypeFilterStr = getString(R.string.next_quarter);
                break;
            case 15:
                rangeTypeFilterStr = getString(R.string.this_year);
                break;
            case 16:
                rangeTypeFilterStr = getString(R.string.last_year);
                break;
            case 17:
                rangeTypeFilterStr = getString(R.string.next_year);
                break;

        }
        return rangeTypeFilterStr;
    }

    /**
     * 把x轴上能识别的时间统一转换为yyyy-MM-dd格式
     *
     * @param workSheetReportDetail
     */
    public static void handleDateTime(WorkSheetReportDetail workSheetReportDetail) {
        // Rewrites each series label in place to the yyyy-MM-dd string DateUtil returns, keeping
        // labels for which it returns an empty string; contrastMap and aggregations are not
        // touched.
        ArrayList<ArrayList<ReportChartData>> datas = new ArrayList<>();
        ArrayList<String> keys = new ArrayList<>();
        getMapDataKeys(workSheetReportDetail, datas, keys);
        if (datas.size() > 0) {
            for (ArrayList<ReportChartData> chatDatas : datas) {
                for (ReportChartData each : chatDatas) {
                    String dateStrFromAPI = DateUtil.getDateStrFromAPI(each.x, "yyyy-MM-dd");
                    if (!TextUtils.isEmpty(dateStrFromAPI)) {
                        each.x = dateStrFromAPI;
                    }
                }
            }
        }
    }

    /**
     * Aligns every later series to the first series' x labels: for each label it takes the later
     * series' first point with that label or inserts a zero point. If the first series has x [a,
     * b, c] and another has (b, 5) and (d, 2), that one becomes (a, 0), (b, 5), (c, 0), dropping
     * d. Replacement entries copy only key and mYDot.
     */
    public static void handleEmptyValue(WorkSheetReportDetail reportDetailReload) {
        ArrayList<String> xArr = new ArrayList<>();
        if (reportDetailReload.map == null || reportDetailReload.map.isEmpty()) {
            return;
        } else if (reportDetailReload.map.get(0).value != null && reportDetailReload.map.get(0).value.size() > 0) {
            for (ReportChartData perXdata : reportDetailReload.map.get(0).value) {
                xArr.add(perXdata.x);
            }
        }
        if (reportDetailReload.map.size() > 1) {
            for (int i = 1; i < reportDetailReload.map.size(); i++) {
                ReportMap perMap = reportDetailReload.map.get(i);
                ReportMap newMap = new ReportMap();
                newMap.key = perMap.key;
                newMap.mYDot = perMap.mYDot;
                newMap.value = new ArrayList<>();
                ReportChartData existData = null;
                boolean isExist;
                if (xArr.size() > 0) {
                    for (String xReal : xArr) {
                        // indexOf returns the label's first position; with distinct labels this is
                        // the current size of newMap.value, so add(index, …) appends in label
                        // order.
                        int index = xArr.indexOf(xReal);
                        isExist = false;
                        for (ReportChartData perData : perMap.value) {
                            // Later series' x values are compared with equals, so each needs a
                            // non-null x.
                            if (perData.x.equals(xReal)) {
                                isExist = true;
                                existData = perData;
                                break;
                            }
                        }
                        if (!isExist) {
                            ReportChartData data = new ReportChartData();
                            data.x = xReal;
                            data.v = 0;
                            newMap.value.add(index, data);
                        } else {
                            newMap.value.add(index, existData);
                        }
                    }
                }
                // Removing the old entry and inserting the new one at i keeps the map's order.
                reportDetailReload.map.remove(perMap);
                reportDetailReload.map.add(i, newMap);
            }
        }
    }

    /**
     * Sums type 3 aggregations or all series values. Each double goes through Double.toString
     * before BigDecimal, so 0.1 and 0.2 sum to exactly 0.3 instead of 0.30000000000000004. The
     * seed is "0.0", so an empty report returns "0.0" and whole sums keep one decimal, such as
     * "5.0".
     */
    public static String formulateSum(WorkSheetReportDetail reportDetailReload) {
        BigDecimal dataSum = new BigDecimal(Double.toString(0));
        if (reportDetailReload.reportType == 3) {
            if (reportDetailReload.aggregations != null && reportDetailReload.aggregations.size() > 0) {
                for (ReportChartData perData : reportDetailReload.aggregations) {
                    dataSum = dataSum.add(new BigDecimal(Double.toString(perData.v)));
                    double v = perData.v;
                }
            }
        } else {
            if (reportDetailReload.map != null && reportDetailReload.map.size() > 0) {
                for (ReportMap perMap : reportDetailReload.map) {
                    if (perMap.value != null && perMap.value.size() > 0) {
                        for (ReportChartData perData : perMap.value) {
                            dataSum = dataSum.add(new BigDecimal(Double.toString(perData.v)));
                            double v = perData.v;
                        }
                    }
                }
            }
        }
        // Logs the plain total for debugging.
        L.d("统计图计算总计:" + dataSum.toPlainString());
        return dataSum.toPlainString();
    }

    /**
     * Groups thousands and keeps up to twelve decimals with trailing zeros dropped: "1234567.50"
     * gives "1,234,567.5". There is no catch, so a string BigDecimal can't parse throws
     * NumberFormatException to the caller.
     */
    public static String toWestNumFormat(String value) {
        DecimalFormat decimalFormatMax100 = new DecimalFormat("#,###.############");
        String format = decimalFormatMax100.format(new BigDecimal(value));
        return format;
    }

    /**
     * Groups thousands with exactly dot decimals: ("1234.5", 2) gives "1,234.50". A dot of 0 or
     * less gives the integer pattern with half-even rounding, so "1234.5" becomes "1,234". A
     * string BigDecimal can't parse is returned unchanged.
     */
    public static String toWestNumFormatWithDot(String value, int dot) {
        StringBuilder result = new StringBuilder("#,##0");
        if (dot > 0) {
            result.append(".");
            for (int i = 0; i < dot; i++) {
                result.append("0");
            }
        }
        DecimalFormat dotFormat = new DecimalFormat(result.toString());
        try {
            value = dotFormat.format(new BigDecimal(value));
        } catch (Exception e) {

        }
        return value;
    }

    public static String toWestNumFormatWithDotHasK(String value, int dot, boolean grouping) {
        // Grouping as requested, no percent sign and optional '#' fraction digits.
        return toWestNumFormatWithDotHasK(value, dot, grouping, false, true);
    }

    public static String toWestNumFormatWithDotHasK(String value, int dot, boolean grouping, boolean hasPercent, boolean isHasK) {
        // A percent string is first parsed back to its fraction ("12.5%" to 0.125); a hasPercent
        // pattern multiplies by 100 again, so ("12.5%", 2, true, true, true) returns "12.5%".
        if (!TextUtils.isEmpty(value) && value.contains("%")) {
            value = removePercentShow(value);
        }
        StringBuilder result = new StringBuilder("#,##0");
        if (dot > 0) {
            result.append(".");
            for (int i = 0; i < dot; i++) {
                // With isHasK the fraction digits are optional '#' and trailing zeros disappear;
                // otherwise '0' keeps exactly dot decimals.
                if (isHasK) {
                    result.append("#");
                } else {
                    result.append("0");
                }
            }
        }
        if (hasPercent) {
            result.append("%");
        }
        DecimalFormat dotFormat = new DecimalFormat(result.toString());
        dotFormat.setGroupingUsed(grouping);
        try {
            value = dotFormat.format(new BigDecimal(value));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String removeWestNumFormat(String value, int dot, boolean hasPercent) {
        return removeWestNumFormat(value, dot, false, hasPercent);
    }

    /**
     * Same pattern as the formatting variant but with grouping off, for plain numeric text:
     * ("1234.5", 2, false, false) gives "1234.50". A lone "-" returns an empty string, and a
     * string BigDecimal can't parse is returned unchanged.
     */
    public static String removeWestNumFormat(String value, int dot, boolean isHasK, boolean hasPercent) {
        StringBuilder result = new StringBuilder("#,##0");
        if ("-".equals(value)) {
            return "";
        }
        if (dot > 0) {
            result.append(".");
            for (int i = 0; i < dot; i++) {
                if (isHasK) {
                    result.append("#");
                } else {
                    result.append("0");
                }
            }
        }
        if (hasPercent) {
            result.append("%");
        }
        DecimalFormat dotFormat = new DecimalFormat(result.toString());
        dotFormat.setGroupingUsed(false);
        try {
            value = dotFormat.format(new BigDecimal(value));
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Integer with thousands grouping: 1234567 gives "1,234,567".
     */
    public static String toWestNumFormat(int value) {
        DecimalFormat decimalFormatMax100 = new DecimalFormat("#,##0");
        String format = decimalFormatMax100.format(value);
        return format;
    }


    /**
     * Whole floats are grouped without decimals (1234.0 gives "1,234"); others keep Float's own
     * string without grouping (1234.5 gives "1234.5").
     */
    public static String toWestNumFormat(float value) {
        String valueStr = String.valueOf(value);
        if (isNumberIsIntValue(value)) {
            DecimalFormat decimalFormatMax100 = new DecimalFormat("#,##0");
            valueStr = decimalFormatMax100.format(value);
        }
        return valueStr;
    }

    /**
     * Whole doubles are grouped without decimals; others are grouped with up to six decimals and
     * trailing zeros dropped: 1234.56789012 gives "1,234.56789".
     */
    public static String toWestNumFormat(double value) {
        String format;
        if (isNumberIsIntValue(value)) {
            DecimalFormat decimalFormatMax100 = new DecimalFormat("#,##0");
            format = decimalFormatMax100.format(value);
        } else {
            DecimalFormat decimalFormatMax100 = new DecimalFormat("#,##0.######");
            format = decimalFormatMax100.format(value);
        }
        return format;
    }

    public static String getH5ReportUrl(String reportId, String token) {
        // Adds a slash after HOST only when it lacks one, then appends reportId and token as query
        // parameters, concatenated as given.
        String url = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "mobileChart?" + "reportId=" + reportId + "&access_token=" + token;
        // The logged text stops before "&access_token=", so the token is left out of the log.
        L.d("h5统计图URL：" + url.substring(0, url.indexOf("&access_token=")));
        return url;
    }

    /**
     * Builds HOST, the mobileView path with viewId, 0, appId and worksheetId, then the token from
     * GlobalEntity and hideAddRecord=1 as query parameters.
     */
    public static String getCustomReportUrl(String viewId, String appId, String worksheetId) {
        StringBuilder url = new StringBuilder();
        url.append(NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/"));
        url.append("mobile/mobileView/");
        url.append(viewId);
        url.append("/0/");
        url.append(appId);
        url.append("/");
        url.append(worksheetId);
        // Captured before the query is appended, so the log line below carries the path without
        // the token.
        String urlWithoutToken = url.toString();
        url.append("?access_token=");
        url.append(new GlobalEntity().getToken());
        url.append("&hideAddRecord=1");
        L.d("h5嵌入URL：" + urlWithoutToken);
        return url.toString();
    }


    /**
     * Scales the report's number by the first yAxisList magnitude code: 0 picks a unit from the
     * number itself (valueMax -1), 2 to 6 divide by powers of ten, 7 and 8 multiply by 100 and
     * 1000, and 1 or other codes leave it unchanged.
     */
    public static double formatValueMagnitude(WorkSheetReportDetail reportDetailReload) {
        double total = reportDetailReload.number;
        int magnitude = 1;
        if (reportDetailReload.yAxisList != null && reportDetailReload.yAxisList.size() > 0) {
            magnitude = reportDetailReload.yAxisList.get(0).magnitude;//1-无,0-自动,默认为1
        }
        switch (magnitude) {
            case 1:
            default:
                break;
            case 0:
                total = formateAuto(total, reportDetailReload, -1);
                break;
            case 2:
                total = total / 1000;
                break;
            case 3:
                total = total / 10000;
                break;
            case 4:
                total = total / 1000000;
                break;
            case 5:
                total = total / 100000000;
                break;
            case 6:
                total = total / 1000000000;
                break;
            case 7:
                total = total * 100;
                break;
            case 8:
                total = total * 1000;
                break;
        }
        return total;
    }

    /**
     * Divides by the largest unit reached and stores that unit in the first yAxisList suffix. With
     * valueMax -1 the thresholds test total itself: 25000 becomes 2.5 with 万. Otherwise they test
     * valueMax, so all labels share one unit: with a maximum of 2,000,000, a value of 500 becomes
     * 0.0005 with M. Below 1000, including any negative value, nothing is divided and the suffix
     * is set to empty, clearing a unit left by an earlier call.
     */
    private static double formateAuto(double total, WorkSheetReportDetail reportDetailReload, float valueMax) {
        String magnitueStr = "";
        if (valueMax == -1) {//不传就通过总数计算
            if (total >= 1000000000) {//十亿
                total = total / 1000000000;
                magnitueStr = "B";
            } else if (total >= 100000000) {//亿
                total = total / 100000000;
                magnitueStr = "亿";
            } else if (total >= 1000000) {//百万
                total = total / 1000000;
                magnitueStr = "M";
            } else if (total >= 10000) {//万
                total = total / 10000;
                magnitueStr = "万";
            } else if (total >= 1000) { //千
                total = total / 1000;
                magnitueStr = "K";
            }
        } else {
            BigDecimal dataValue = new BigDecimal(total);
            BigDecimal valueMaxBig = new BigDecimal(valueMax);
            // compareTo(...) <= -1 means strictly less than, and > -1 means greater than or equal.
            if (valueMaxBig.compareTo(new BigDecimal(1000000000)) <= -1) {//B-0
                if (valueMaxBig.compareTo(new BigDecimal(100000000)) > -1) {//亿
                    total = total / 100000000;
                    magnitueStr = "亿";
                } else if (valueMaxBig.compareTo(new BigDecimal(1000000)) > -1) {//百万
                    total = total / 1000000;
                    magnitueStr = "M";
                } else if (valueMaxBig.compareTo(new BigDecimal(10000)) > -1) {//万
                    total = total / 10000;
                    magnitueStr = "万";
                } else if (valueMaxBig.compareTo(new BigDecimal(1000)) > -1) { //千
                    total = total / 1000;
                    magnitueStr = "K";
                }
            } else {
                total = total / 1000000000;
                magnitueStr = "B";
            }
        }
        if (reportDetailReload.yAxisList != null && reportDetailReload.yAxisList.size() > 0) {
            reportDetailReload.yAxisList.get(0).suffix = magnitueStr;
        }
        return total;
    }

    /**
     * 按数值大小自动换算单位,并把单位写入yAxisList第一项的suffix
     *
     * @param value
     * @param reportDetailReload
     * @return
     */
    private static BigDecimal formateAuto(BigDecimal value, WorkSheetReportDetail reportDetailReload) {
        // Applies the same thresholds as the total-based double path with exact decimal division:
        // 123456789 becomes 1.23456789 with the 亿 suffix.
        String magnitueStr = "";
        if (value.compareTo(new BigDecimal(1000000000)) > -1) {//十亿
            value = value.divide(new BigDecimal(1000000000));
            magnitueStr = "B";
        } else if (value.compareTo(new BigDecimal(100000000)) > -1) {//亿
            value = value.divide(new BigDecimal(100000000));
            magnitueStr = "亿";
        } else if (value.compareTo(new BigDecimal(1000000)) > -1) {//百万
            value = value.divide(new BigDecimal(1000000));
            magnitueStr = "M";
        } else if (value.compareTo(new BigDecimal(10000)) > -1) {//万
            value = value.divide(new BigDecimal(10000));
            magnitueStr = "万";
        } else if (value.compareTo(new BigDecimal(1000)) > -1) { //千
            value = value.divide(new BigDecimal(1000));
            magnitueStr = "K";
        }
        if (reportDetailReload.yAxisList != null && reportDetailReload.yAxisList.size() > 0) {
            reportDetailReload.yAxisList.get(0).suffix = magnitueStr;
        }
        return value;
    }

    /**
     * Scales one data set's value by the magnitude of its own yAxisList entry; an index past the
     * list end uses 1 and returns the value unchanged. Code 7 and any code without a case also
     * leave it unchanged, and 0 defers to formateAuto with the chart maximum.
     */
    public static double formatValueMagnitude(WorkSheetReportDetail reportDetailReload, double total, int index, float valueMax) {
        int magnitude = 1;
        if (reportDetailReload.yAxisList != null && reportDetailReload.yAxisList.size() > 0 && index < reportDetailReload.yAxisList.size()) {
            magnitude = reportDetailReload.yAxisList.get(index).magnitude;//1-无,0-自动,默认为1
        }
        switch (magnitude) {
            case 1:
            default:
                break;
            case 0:
                total = formateAuto(total, reportDetailReload, valueMax);
                break;
            case 2:
                total = total / 1000;
                break;
            case 3:
                total = total / 10000;
                break;
            case 4:
                total = total / 1000000;
                break;
            case 5:
                total = total / 100000000;
                break;
            case 6:
                total = total / 1000000000;
                break;
            case 7:
                break;
        }
        return total;
    }

    /**
     * Uses the default locale's percent format, which multiplies by 100 and rounds half to even.
     * With the flag set the count caps the decimals: ("0.1234", 1, true, false) gives "12.3%".
     * Without it the count is a minimum, which also raises the maximum: ("0.5", 2, false, false)
     * gives "50.00%".
     */
    public static String formateValuePercentShow(String valueStr, int minFractionDigits, boolean isMaximumFractionDigits, boolean isGroupingUsed) {
        NumberFormat nf = NumberFormat.getPercentInstance();
        if (isMaximumFractionDigits) {
            nf.setMaximumFractionDigits(minFractionDigits);
        } else {
            nf.setMinimumFractionDigits(minFractionDigits);
        }
        nf.setGroupingUsed(isGroupingUsed);
        return nf.format(new BigDecimal(valueStr));
    }

    /**
     * Parses a percent string into its fraction: "12.5%" gives "0.125", and "100%" gives "1"
     * because whole results come back as Long. Text the percent format can't parse is printed as
     * an exception and returned unchanged.
     */
    public static String removePercentShow(String valueStr) {
        NumberFormat nf = NumberFormat.getPercentInstance();
        try {
            Number parse = nf.parse(valueStr);
            valueStr = parse.toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return valueStr;
    }

    /**
     * Shared y-axis formatter that abbreviates with B, M and lowercase k: 2,000,000 gives "2M",
     * 1500 gives "1.5k", 250 gives "250" and 0.5 gives "0.5". Negative values are not abbreviated,
     * so -2000 prints as "-2000.0".
     */
    private static IAxisValueFormatter mYaxisFormatter = new IAxisValueFormatter() {


        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            try {
                String valueStr = String.valueOf(value);
                if (value >= 1000000000) {//十亿
                    valueStr = (isNumberIsIntValue(value / 1000000000) ? String.valueOf((int) (value / 1000000000)) : String.valueOf(value / 1000000000)) + "B";
                } else if (value >= 1000000) {//百万
                    valueStr = (isNumberIsIntValue(value / 1000000) ? String.valueOf((int) (value / 1000000)) : String.valueOf(value / 1000000)) + "M";
                } else if (value >= 1000) {
                    valueStr = (isNumberIsIntValue(value / 1000) ? String.valueOf((int) (value / 1000)) : String.valueOf(value / 1000)) + "k";
                } else if (value < 1000 && isNumberIsIntValue(value)) {
                    return String.valueOf((int) value);
                }
                return valueStr;
            } catch (Exception e) {
                e.printStackTrace();
                // On any exception the plain float string is shown so axis drawing can continue.
                return String.valueOf(value);
            }
        }

    };


}
