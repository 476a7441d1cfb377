/*
 * Shows one worksheet report full screen as a bar, line, pie or single-number chart, under a
 * header with the report name, time range and granularity. Dagger and Bundler fill the presenter
 * and arguments in initInjector, and setView draws whatever detail the report already carries.
 * Detail from the presenter later comes in through renderReportDetail, which normalises it and
 * redraws. Filter changes come back from the filter screen as an EventConfirmReportFilter on the
 * event bus; the report's settings are then updated in place and new detail is requested. A tap on
 * a chart fills the shared values list, which a horizontal strip above the chart displays.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartClickTopAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetReportDetailActivity extends BaseActivityV2 implements IWorkSheetReportDetailView {

    /**
     * Filled by the Dagger component in initInjector and handed to the base class through
     * bindPresenter. Both filter paths ask it for fresh detail with getFilterDetail.
     */
    @Inject
    IWorkSheetReportDetailPresenter mPresenter;

    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;
    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;
    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;
    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;
    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;
    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.ll_chart_top)
    LinearLayout mLlChartTop;
    @BindView(R.id.iv_filter)
    DrawableBoundsTextView mIvFilter;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;

    /**
     * Its controls supply the extra date fields offered in the time-field spinner. A cloned copy
     * of the same list is used when rebuilding filter controls.
     */
    @Arg
    WorksheetTemplateEntity mTemplateEntity;
    /**
     * The report on screen. The bus event, the filter dialog's confirm and renderReportDetail all
     * change its detail, range and filter fields in place, and the header and chart are redrawn
     * from it.
     */
    @Arg(optional = true)
    WorkSheetReport workSheetReport;
    @Arg
    String mProjectId;
    @Arg(optional = true)
    String mAppId;

    private WorkSheetReportChartClickTopAdapter mAdapter;
    private WorkSheetReportChartLegendAdapter mLegendAdapter;

    /**
     * Labels for the time-field spinner. Entry i describes mTimeFiledIds entry i, so the two lists
     * must always be appended together.
     */
    private ArrayList<String> mTimeFiledStrs = new ArrayList<>();
    /**
     * Field ids matching mTimeFiledStrs index for index. The two built-in ids come first, then the
     * ids of the qualifying template controls.
     */
    private ArrayList<String> mTimeFiledIds = new ArrayList<>();
    /**
     * Display text for each range id, built from mTimeRangeIds in the same order.
     */
    private ArrayList<String> mTimeRangeStrs = new ArrayList<>();
    /**
     * Range-type ids offered in the range spinner. A range type not in this list has no spinner
     * position.
     */
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    /**
     * Day-count labels, each formatted from the entry at the same index in mTimeRangeValuesIds.
     */
    private ArrayList<String> mTimeRangeValues = new ArrayList<>();
    /**
     * Day counts written as rangeValue when range type 18 or 19 is chosen.
     */
    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();
    /**
     * Rows for the tap strip. Each chart selection clears and rebuilds this list, and the adapter
     * is given this same list object.
     */
    private ArrayList<ReportChartData> values = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_report_detail;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep delivering events to, and holding, a destroyed activity.
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Sets up the legend list, shows either the error panel or the chart, fills the header, then
     * wires chart taps, header text, click handlers and spinner data.
     */
    @Override
    protected void setView() {
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // The legend adapter must exist before renderChartDetail runs, because each chart case
        // calls mLegendAdapter.setDataList.
        mLegendAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mLegendAdapter);
        // With no detail yet, neither the error panel nor the chart body changes visibility and
        // nothing is drawn; a later renderReportDetail draws the chart.
        if (workSheetReport.mWorkSheetReportDetail != null) {
            // Status 0 shows the error panel in place of the chart body. Any other status draws
            // the chart.
            if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                mLlError.setVisibility(View.VISIBLE);
                mRlChartBody.setVisibility(View.GONE);
            } else {
                mRlChartBody.setVisibility(View.VISIBLE);
                mLlError.setVisibility(View.GONE);
                renderChartDetail(workSheetReport);
            }
        }
        mTvReportName.setText(workSheetReport.name);

        // The tap strip scrolls horizontally, one row per matched series.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        initListener();
        refreshTopView();
        initClick();
        // initSpinnerData appends to the spinner lists, so it must run only once; a second call
        // would duplicate every entry.
        initSpinnerData();
    }

    /**
     * Dates and empty values are normalised before the detail is stored, so the chart, the tap
     * handlers and later filters all see the processed data. The server's filterRangeId replaces
     * the local one.
     */
    @Override
    public void renderReportDetail(WorkSheetReportDetail workSheetReportDetail) {
        WorkSheetReportUtils.handleDateTime(workSheetReportDetail);
        WorkSheetReportUtils.handleEmptyValue(workSheetReportDetail);
        workSheetReport.mWorkSheetReportDetail = workSheetReportDetail;
        workSheetReport.filterRangeId = workSheetReportDetail.filterRangeId;
        renderChartDetail(workSheetReport);
    }

    @Subscribe
    public void onEventConfirmReportFilter(EventConfirmReportFilter event) {
        // Only events for the report shown here are applied. Events for other reports are ignored,
        // since each report's filter screen posts on the same bus.
        if (event.mWorkSheetReport != null && event.mWorkSheetReport.id.equals(workSheetReport.id)) {
            workSheetReport.id = event.mWorkSheetReport.id;
            workSheetReport.filterRangeId = event.mWorkSheetReport.filterRangeId;
            workSheetReport.rangeType = event.mWorkSheetReport.rangeType;
            workSheetReport.rangeValue = event.mWorkSheetReport.rangeValue;
            workSheetReport.particleSizeType = event.mWorkSheetReport.particleSizeType;
            // The filter items are rebuilt with a fresh Gson and with getTemplateControls, a
            // shallow copy of the template's control list. Changes to that list's membership
            // therefore do not reach mTemplateEntity.mControls, although the control objects
            // themselves are shared.
            workSheetReport.filterControls = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(event.mWorkSheetReport.filterControls, new Gson(), getTemplateControls());
            // The header is updated before the request, so the new range and granularity show
            // while the detail loads.
            refreshTopView();
            mPresenter.getFilterDetail(workSheetReport);
        }
    }

    /**
     * ArrayList.clone gives a new list holding the same control objects. If mControls is null, the
     * resulting exception is caught and null is returned.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> controlsClone = null;
        try {
            controlsClone = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return controlsClone;
    }

    /**
     * Attaches one selection listener to each chart type. Each rebuilds values from the current
     * detail and refreshes the strip, and clearing the selection hides the strip.
     */
    private void initListener() {
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // getMapDataKeys fills map with one list of points per series and xArrayKeys with
                // the series names, at the same index.
                ArrayList<ArrayList<ReportChartData>> map = new ArrayList<>();
                ArrayList<String> xArrayKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, map, xArrayKeys);

                // The entry's x is used as the point index within each series list.
                int positon = (int) e.getX();
                String keyLabel = "";
                String xLabel = "";
                values.clear();
                // Example: with series [[a0,a1],[b0,b1]], names ["Sales","Cost"] and a tap at x=1,
                // values becomes [a1 labelled Sales, b1 labelled Cost], and xLabel is b1.x because
                // the last matching series wins. When a series has no name at its index, keyLabel
                // keeps the previous series' label.
                for (ArrayList<ReportChartData> value : map) {
                    if (xArrayKeys.size() > map.indexOf(value)) {
                        keyLabel = xArrayKeys.get(map.indexOf(value));
                    }
                    for (ReportChartData data : value) {
                        // The match uses indexOf, so it depends on ReportChartData's equality: a
                        // point equal to an earlier one in the same list reports the earlier
                        // index.
                        if (value.indexOf(data) == positon) {
                            xLabel = data.x;
                            data.mLabels = keyLabel;
                            values.add(data);
                        }
                    }
                }

                ArrayList<ArrayList<ReportChartData>> mapContrast = new ArrayList<>();
                ArrayList<String> xArrayKeysContrast = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport.mWorkSheetReportDetail, mapContrast, xArrayKeysContrast);
                // The contrast point is added only for a single series with contrast turned on,
                // and only when the contrast series has an item at the tapped index.
                if (!mapContrast.isEmpty()
                        && workSheetReport.mWorkSheetReportDetail.displaySetup != null
                        && workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType != 0
                        && map.size() == 1
                        && positon >= 0 && positon < mapContrast.get(0).size()) {
                    // The contrast point goes in at index 0. The header row inserted next pushes
                    // it to position 1, giving [header, contrast, point].
                    ArrayList<ReportChartData> contrastValue = mapContrast.get(0);
                    ReportChartData contrastValueItem = contrastValue.get(positon);
                    contrastValueItem.isContrast = true;
                    // Contrast type 1 is labelled as last period; any other non-zero type is
                    // labelled as last year.
                    contrastValueItem.mLabels = workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year);
                    values.add(0, contrastValueItem);
                }
                // This synthetic row carries only the x label and is flagged mNotLegend so the
                // strip can render it as the header. It is always inserted first.
                ReportChartData reportChartData = new ReportChartData();
                reportChartData.mNotLegend = true;
                reportChartData.x = xLabel;
                values.add(0, reportChartData);

                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            // Works like the line chart handler but without contrast points. A series with no name
            // at its index gets an empty label instead of the previous one.
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ArrayList<ArrayList<ReportChartData>> map = new ArrayList<>();
                ArrayList<String> xArrayKeys = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, map, xArrayKeys);

                int positon = (int) e.getX();
                String xLabel = "";
                values.clear();
                for (ArrayList<ReportChartData> value : map) {
                    String keyLabel = xArrayKeys.size() > map.indexOf(value) ? xArrayKeys.get(map.indexOf(value)) : "";
                    for (ReportChartData data : value) {
                        if (value.indexOf(data) == positon) {
                            xLabel = data.x;
                            data.mLabels = keyLabel;
                            values.add(data);
                        }
                    }
                }
                ReportChartData reportChartData = new ReportChartData();
                reportChartData.mNotLegend = true;
                reportChartData.x = xLabel;
                values.add(0, reportChartData);

                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });

        // Pie slices are matched by label, not by index. Every aggregation whose x equals the
        // slice label is added.
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                e.getX();
                String xLabel = ((PieEntry) e).getLabel();
                values.clear();
                for (ReportChartData data : workSheetReport.mWorkSheetReportDetail.aggregations) {
                    if (data.x.equals(xLabel)) {
                        data.mLabels = data.x;
                        // The colour cycles through the palette by position: with n colours,
                        // aggregation i gets COLORS[i % n], so with n=5 index 7 gets COLORS[2].
                        // This follows the order of the aggregations list.
                        data.pieColor = WorkSheetReportUtils.COLORS[workSheetReport.mWorkSheetReportDetail.aggregations.indexOf(data) % WorkSheetReportUtils.COLORS.length];
                        values.add(data);
                    }
                }
                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The adapter is created on the first tap and reused afterwards. When every row's v is zero
     * the strip is hidden rather than showing empty figures.
     */
    private void refreshChartClickTopShow() {
        if (mAdapter == null) {
            mAdapter = new WorkSheetReportChartClickTopAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        if (isValuesAllZero()) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mAdapter.setDataList(values);
        }
    }

    /**
     * An empty list counts as all zero, so a pie tap that matched no aggregation hides the strip.
     * The test is an exact comparison with 0 and stops at the first non-zero row.
     */
    private boolean isValuesAllZero() {
        boolean allZero = true;
        for (ReportChartData data : values) {
            if (data.v != 0) {
                allZero = false;
                break;
            }
        }
        return allZero;
    }

    /**
     * The range text is always rewritten. The granularity line is shown only for a positive
     * particleSizeType and hidden for 0 or negative values.
     */
    private void refreshTopView() {
        setRangeType();
        if (workSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(workSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the parallel lists behind the filter dialog's spinners. The two built-in time fields
     * come first, and template controls of type 15 or 16 follow in template order.
     */
    private void initSpinnerData() {
        mTimeFiledIds.add("ctime");
        mTimeFiledIds.add("utime");
        mTimeFiledStrs.add(getString(R.string.create_time));
        mTimeFiledStrs.add(getString(R.string.change_time));
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                if (control.mType == 15 || control.mType == 16) {
                    mTimeFiledIds.add(control.mControlId);
                    mTimeFiledStrs.add(control.mControlName);
                }
            }
        }

        // Only these range ids are offered, in this order. The ids absent from the list cannot be
        // selected from the spinner.
        mTimeRangeIds.add(0);
        mTimeRangeIds.add(1);
        mTimeRangeIds.add(2);
        mTimeRangeIds.add(3);
        mTimeRangeIds.add(4);
        mTimeRangeIds.add(5);
        mTimeRangeIds.add(6);
        mTimeRangeIds.add(8);
        mTimeRangeIds.add(9);
        mTimeRangeIds.add(10);
        mTimeRangeIds.add(11);
        mTimeRangeIds.add(12);
        mTimeRangeIds.add(13);
        mTimeRangeIds.add(15);
        mTimeRangeIds.add(16);
        mTimeRangeIds.add(17);
        mTimeRangeIds.add(18);
        mTimeRangeIds.add(19);
        mTimeRangeIds.add(20);

        for (Integer id : mTimeRangeIds) {
            mTimeRangeStrs.add(WorkSheetReportUtils.getRangeTypeFilterStr(id));
        }

        // Day counts 7 through 365. The labels come from R.string.d_day with the same number, so
        // index i of both lists always refers to the same count.
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);

        for (Integer id : mTimeRangeValuesIds) {
            mTimeRangeValues.add(getString(R.string.d_day, id));
        }
    }

    /**
     * Exit finishes the screen. Filter opens the filter activity with the template, the current
     * filter controls and this report; the result returns through onEventConfirmReportFilter, not
     * as an activity result.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvExit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finishView();
            }
        });
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workSheetReportFilterActivity(mTemplateEntity, workSheetReport.filterControls, workSheetReport, null)
                        .mProjectId(mProjectId)
                        .mAppId(mAppId)
                        .start(WorkSheetReportDetailActivity.this);
            }
        });
    }

    /**
     * Builds a filter dialog over mFilterReport, a copy of the report's id and range fields. The
     * spinners and radio buttons edit the copy, and workSheetReport takes its values only when the
     * positive button is pressed.
     */
    private void showFilterDialog() {
        View customView = LayoutInflater.from(this).inflate(R.layout.dialog_worksheet_report_filter, null);
        Spinner timeFiledSpinner = customView.findViewById(R.id.sp_time_filed);
        Spinner timeRangeSpinner = customView.findViewById(R.id.sp_time_range);
        Spinner timeRangeValueSpinner = customView.findViewById(R.id.sp_time_range_value);
        LinearLayout mLlCustomTimeDate = customView.findViewById(R.id.ll_custom_date);
        TextView mTvCustomDate = customView.findViewById(R.id.tv_custom_date);

        RadioGroup mRgPartsize = customView.findViewById(R.id.rg_partsize);
        RadioButton mRbMonth = customView.findViewById(R.id.rb_month);
        RadioButton mRbWeek = customView.findViewById(R.id.rb_week);
        RadioButton mRbDay = customView.findViewById(R.id.rb_day);
        LinearLayout mLlPartsize = customView.findViewById(R.id.ll_partsize);

        ArrayAdapter<String> adapterField = new ArrayAdapter<>(WorkSheetReportDetailActivity.this, R.layout.item_spinner_simple, mTimeFiledStrs);
        ArrayAdapter<String> adapterRange = new ArrayAdapter<>(WorkSheetReportDetailActivity.this, R.layout.item_spinner_simple, mTimeRangeStrs);
        ArrayAdapter<String> adapterValue = new ArrayAdapter<>(WorkSheetReportDetailActivity.this, R.layout.item_spinner_simple, mTimeRangeValues);
        timeFiledSpinner.setAdapter(adapterField);
        timeRangeSpinner.setAdapter(adapterRange);
        timeRangeValueSpinner.setAdapter(adapterValue);

        WorkSheetReport mFilterReport = new WorkSheetReport();
        mFilterReport.id = workSheetReport.id;
        mFilterReport.filterRangeId = workSheetReport.filterRangeId;
        mFilterReport.rangeType = workSheetReport.rangeType;
        mFilterReport.rangeValue = workSheetReport.rangeValue;
        mFilterReport.particleSizeType = workSheetReport.particleSizeType;

        RxViewUtil.clicks(mLlCustomTimeDate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                selectCustomDate(mTvCustomDate, mFilterReport);
            }
        });

        timeFiledSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Guards against positions beyond the id list, in which case the previous
                // filterRangeId is kept.
                if (position < mTimeFiledIds.size()) {
                    mFilterReport.filterRangeId = mTimeFiledIds.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        timeRangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                int temp = mTimeRangeIds.get(position);
                // Types 18 and 19 show the day-count spinner. Type 20 shows the custom date row,
                // and every other type hides both.
                switch (temp) {
                    case 18:
                    case 19:
                        timeRangeValueSpinner.setVisibility(View.VISIBLE);
                        mLlCustomTimeDate.setVisibility(View.GONE);
                        break;
                    case 20:
                        Calendar calendar = Calendar.getInstance();

                        Calendar weekAgo = Calendar.getInstance();
                        // Calendar is lenient, so on day 3 of a month the day becomes -4 and rolls
                        // back into the previous month, still seven days earlier.
                        weekAgo.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - 7);

                        String start = DateUtil.getStr(weekAgo.getTime(), "yyyy/MM/dd");
                        String end = DateUtil.getStr(calendar.getTime(), "yyyy/MM/dd");

                        workSheetReport.rangeValue = start + "-" + end;
                        mTvCustomDate.setText(workSheetReport.rangeValue);


                        timeRangeValueSpinner.setVisibility(View.GONE);
                        mLlCustomTimeDate.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mLlCustomTimeDate.setVisibility(View.GONE);
                        timeRangeValueSpinner.setVisibility(View.GONE);
                        break;
                }
                mFilterReport.rangeType = temp;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        timeRangeValueSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Types 18 and 19 store the chosen day count as text, so index 2 stores "30". Type
                // 20 keeps its custom date range, and every other type clears the value.
                if (mFilterReport.rangeType == 18 || mFilterReport.rangeType == 19) {
                    mFilterReport.rangeValue = mTimeRangeValuesIds.get(position) + "";
                } else if (mFilterReport.rangeType != 20) {
                    mFilterReport.rangeValue = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        mRgPartsize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Day maps to 1, week to 2 and month to 3. These are the same codes used below to
                // preselect a button from particleSizeType.
                switch (i) {
                    case R.id.rb_day:
                        mRbDay.setChecked(true);
                        mFilterReport.particleSizeType = 1;
                        break;
                    case R.id.rb_week:
                        mRbWeek.setChecked(true);
                        mFilterReport.particleSizeType = 2;
                        break;
                    case R.id.rb_month:
                        mRbMonth.setChecked(true);
                        mFilterReport.particleSizeType = 3;
                        break;
                }
            }
        });
        // An empty or unknown filterRangeId falls back to the first field, which is the first
        // built-in time field.
        int timeFiledposition = 0;
        if (!TextUtils.isEmpty(workSheetReport.filterRangeId)) {
            timeFiledposition = mTimeFiledIds.indexOf(workSheetReport.filterRangeId);
        }
        timeFiledSpinner.setSelection(timeFiledposition == -1 ? 0 : timeFiledposition);
        timeRangeSpinner.setSelection(mTimeRangeIds.indexOf(workSheetReport.rangeType));
        // rangeValue is read as a day count, so "90" selects index 3. A custom "start-end" range
        // fails to parse, and an unlisted count gives -1; both select the first entry.
        int valueposition = 0;
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            try {
                valueposition = mTimeRangeValuesIds.indexOf(Integer.parseInt(workSheetReport.rangeValue));
            } catch (NumberFormatException e) {
                // not a day count, keep the first item
            }
        }
        timeRangeValueSpinner.setSelection(valueposition == -1 ? 0 : valueposition);
        // A report with particleSizeType 0 hides the granularity choice completely.
        if (workSheetReport.particleSizeType == 0) {
            mLlPartsize.setVisibility(View.GONE);
        } else {
            mLlPartsize.setVisibility(View.VISIBLE);
            switch (workSheetReport.particleSizeType) {
                case 1:
                    mRbDay.setChecked(true);
                    break;
                case 2:
                    mRbWeek.setChecked(true);
                    break;
                case 3:
                    mRbMonth.setChecked(true);
                    break;
            }
        }

        if (workSheetReport.rangeType == 20) {
            mTvCustomDate.setText(workSheetReport.rangeValue);
        }
        new DialogBuilder(WorkSheetReportDetailActivity.this)
                .customView(customView, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The copy's four fields are written back, and the copy, which carries the
                        // report id, is what gets sent to the presenter.
                        workSheetReport.filterRangeId = mFilterReport.filterRangeId;
                        workSheetReport.rangeType = mFilterReport.rangeType;
                        workSheetReport.rangeValue = mFilterReport.rangeValue;
                        workSheetReport.particleSizeType = mFilterReport.particleSizeType;
                        mPresenter.getFilterDetail(mFilterReport);
                        refreshTopView();
                    }
                })
                .build().show();
    }

    /**
     * Prompts for a start date and then an end date, seeding each picker from the report's current
     * "start-end" range in yyyy/MM/dd form and from today when a part is missing. The result is
     * written only to the dialog's copy and its date text.
     */
    private void selectCustomDate(TextView mTvCustomDate, WorkSheetReport mFilterReport) {
        String startDate = "";
        String endDate = "";
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            String[] dates = workSheetReport.rangeValue.split("-");
            // A value with no '-' gives one part, so it seeds only the start and the end picker
            // opens on today.
            if (dates.length > 0) {
                startDate = dates[0];
                if (dates.length > 1) {
                    endDate = dates[1];
                }
            }
        }
        Calendar mStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(startDate)) {
            mStartCalendar.setTime(DateUtil.getDate(startDate, "yyyy/MM/dd"));
        }
        Calendar mEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(endDate)) {
            mEndCalendar.setTime(DateUtil.getDate(endDate, "yyyy/MM/dd"));
        }
        Calendar mCurrentCalendar = Calendar.getInstance();
        DatePickerUtil.datePicker(getSupportFragmentManager(), mStartCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int month, int dayOfMonth) {
                mStartCalendar.set(Calendar.YEAR, year);
                mStartCalendar.set(Calendar.MONTH, month);
                mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The end picker opens only after a start date is chosen, and clearing the start
                // picker ends the flow with nothing changed.
                DatePickerUtil.datePicker(getSupportFragmentManager(), mEndCalendar, mCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
                    @Override
                    public void onDateSet(int year, int month, int dayOfMonth) {
                        mEndCalendar.set(Calendar.YEAR, year);
                        mEndCalendar.set(Calendar.MONTH, month);
                        mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String start = DateUtil.getStr(mStartCalendar.getTime(), "yyyy/MM/dd");
                        String end = DateUtil.getStr(mEndCalendar.getTime(), "yyyy/MM/dd");
                        mTvCustomDate.setText(start + "-" + end);
                        String startTimeStr = start;
                        String endTimeStr = end;

                        // The text just written is split again. yyyy/MM/dd contains no '-', so
                        // this gives back the same start and end strings.
                        if (!TextUtils.isEmpty(mTvCustomDate.getText().toString())) {
                            String[] dates = mTvCustomDate.getText().toString().split("-");
                            if (dates.length > 0) {
                                startTimeStr = dates[0];
                                if (dates.length > 1) {
                                    endTimeStr = dates[1];
                                }
                            }
                        }

                        Calendar calendarStart = Calendar.getInstance();
                        if (!TextUtils.isEmpty(startTimeStr)) {
                            calendarStart.setTime(DateUtil.getDate(startTimeStr, "yyyy/MM/dd"));
                        }
                        Calendar calendarEnd = Calendar.getInstance();
                        if (!TextUtils.isEmpty(endTimeStr)) {
                            calendarEnd.setTime(DateUtil.getDate(endTimeStr, "yyyy/MM/dd"));
                        }

                        Calendar currrentTime = Calendar.getInstance();
                        // Seconds come from the picked date, not the current time.
                        calendarStart.set(Calendar.HOUR_OF_DAY, currrentTime.get(Calendar.HOUR_OF_DAY));
                        calendarStart.set(Calendar.MINUTE, currrentTime.get(Calendar.MINUTE));
                        calendarStart.set(Calendar.MILLISECOND, currrentTime.get(Calendar.MILLISECOND));

                        // Both ends receive the current hour, minute and millisecond before
                        // formatting with getChinaDateStr.
                        calendarEnd.set(Calendar.HOUR_OF_DAY, currrentTime.get(Calendar.HOUR_OF_DAY));
                        calendarEnd.set(Calendar.MINUTE, currrentTime.get(Calendar.MINUTE));
                        calendarEnd.set(Calendar.MILLISECOND, currrentTime.get(Calendar.MILLISECOND));

                        String startDateTimeStr = DateUtil.getChinaDateStr(calendarStart.getTime(), "yyyy/MM/dd");
                        String endDateTimeStr = DateUtil.getChinaDateStr(calendarEnd.getTime(), "yyyy/MM/dd");
                        // The stored value has the same "start-end" shape that selectCustomDate
                        // and showFilterDialog parse back.
                        mFilterReport.rangeValue = startDateTimeStr + "-" + endDateTimeStr;
                    }

                    @Override
                    public void onClear() {

                    }
                });
            }

            @Override
            public void onClear() {

            }
        });
    }

    /**
     * The report's detail must be non-null here. Axis titles are replaced only by non-empty names,
     * so an empty name leaves the previous title on screen.
     */
    private void renderChartDetail(WorkSheetReport workSheetReport) {
        ArrayList<ReportLegend> lists = new ArrayList<ReportLegend>();

        WorkSheetReportDetail workSheetReportDetail = workSheetReport.mWorkSheetReportDetail;
        if (!TextUtils.isEmpty(workSheetReportDetail.xaxisName)) {
            mTvXaxisName.setText(workSheetReportDetail.xaxisName);
        }
        if (!TextUtils.isEmpty(workSheetReportDetail.yaxisName)) {
            mTvYaxisName.setText(workSheetReportDetail.yaxisName);
        }

        // 1 bar, 2 line, 3 pie, 4 single number
        switch (workSheetReportDetail.reportType) {
            // For bar and line charts, the axis titles are hidden only when there is neither
            // series data nor contrast data; a null contrastMap counts as empty.
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);

                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, lists);
                mLegendAdapter.setDataList(lists);
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);

                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, lists);
                mLegendAdapter.setDataList(lists);
                if (workSheetReportDetail.map.isEmpty() && (workSheetReportDetail.contrastMap == null || workSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                break;
            // A pie chart has no axes, so both titles are always hidden.
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                mRecyclerViewLegend.setVisibility(View.VISIBLE);

                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, true);
                WorkSheetReportUtils.getLegends(workSheetReportDetail, lists);
                mLegendAdapter.setDataList(lists);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                break;
            // A single number shows the y-axis name joined to the aggregate label, for example
            // "Amount-" followed by the sum text when normType is 1. Any normType outside 1 to 4
            // shows the name alone.
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mRecyclerViewLegend.setVisibility(View.GONE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                String normTypeValue = "";
                switch (workSheetReportDetail.normType) {
                    case 1:
                        normTypeValue = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normTypeValue = getString(R.string.normal_max);
                        break;
                    case 3:
                        normTypeValue = getString(R.string.normal_min);
                        break;
                    case 4:
                        normTypeValue = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(normTypeValue)) {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName);

                } else {
                    mTvDataFiledName.setText(workSheetReportDetail.yaxisName + "-" + normTypeValue);

                }
                // An integral number is formatted as an int, so no decimals show; other values
                // keep their fraction.
                if (WorkSheetReportUtils.isNumberIsIntValue(workSheetReportDetail.number)) {

                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat((int) workSheetReportDetail.number));
                } else {
                    mTvDataFiledValue.setText(WorkSheetReportUtils.toWestNumFormat(workSheetReportDetail.number));
                }


                double number = workSheetReportDetail.number;
                double contrastNumber = workSheetReportDetail.contrastNumber;

                // This checks the report's own displaySetup, not the detail's. When that setup is
                // null, the comparison is still shown.
                if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // If either figure is zero the change is shown as "- -" in grey with no arrow,
                    // which also avoids dividing by zero.
                    if (contrastNumber == 0 || number == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        // The computed ratio only decides colour and arrow; the text comes from
                        // getPercentByDetail. For example, 120 against 100 gives 0.2, which shows
                        // green with the up arrow, and 80 against 100 gives -0.2, which shows red
                        // with the down arrow.
                        double compute = (number - contrastNumber) / contrastNumber;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(workSheetReportDetail));
                        if (compute < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (compute > 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    }
                }
                break;
        }
        // This runs after every case and decides the final legend visibility: the legend shows
        // only when the detail's displaySetup has mShowLegend set. A reportType outside 1 to 4
        // still passes through here.
        if (workSheetReport.mWorkSheetReportDetail == null || workSheetReport.mWorkSheetReportDetail.displaySetup == null || !workSheetReport.mWorkSheetReportDetail.displaySetup.mShowLegend) {
            mRecyclerViewLegend.setVisibility(View.GONE);
        } else {
            mRecyclerViewLegend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the period line from the report's current range settings, so it must be called again
     * after any range change.
     */
    private void setRangeType() {
        String rangeType = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, rangeType));
    }

    /**
     * Takes the report as a parameter, but callers pass the same workSheetReport field.
     */
    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleType = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleType));
    }

    /**
     * A no-op: this screen does not use share data from the view interface.
     */
    @Override
    public void renderShareEntity(CustomPageShareEntity customPageShareEntity) {
    }

    /**
     * A no-op: the template arrives as a launch argument rather than through this callback.
     */
    @Override
    public void renderTemplate(WorksheetTemplateEntity worksheetTemplateEntity) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Hides the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through WorkSheetReportDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }
}
