/*
 * Shows one worksheet report as a native bar, line, pie or single-number chart, or as a web page
 * in a WebView, chosen from the report's detail data. The report and its context come in as
 * Bundler arguments. initInjector injects the presenter and the arguments and registers on the
 * event bus. setView configures the WebView, legends and click handlers and draws whatever detail
 * is already on the report. initLazyData asks the presenter for the detail when it is missing, and
 * renderReportDetail stores it on workSheetReport and redraws. Filter changes come back as
 * EventConfirmReportFilter and trigger getFilterDetail. Tapping a chart value fills the shared
 * values list that feeds the top RecyclerView.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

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
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartClickTopAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmReportFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventPageShareChanged;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportDetailPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportDetailViewPagerView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DatePickerUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.DateUtil;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.Required;

import java.util.ArrayList;
import java.util.Calendar;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkSheetReportDetailFragment extends LazyBaseFragment implements IWorkSheetReportDetailView {

    /**
     * Injected in initInjector and returned from bindPresenter. This class calls loadReportDetail,
     * getWorkSheetDetail and getFilterDetail on it, and the view-interface overrides below
     * (renderReportDetail, renderTemplate, renderShareEntity) are where results are drawn.
     */
    @Inject
    IWorkSheetReportDetailPresenter mPresenter;
    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.iv_exit)
    ImageView mIvExit;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.iv_filter)
    View mIvFilter;
    @BindView(R.id.ll_chart_top)
    LinearLayout mLlChartTop;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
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
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.iv_previous_table)
    ImageView mIvPreviousTable;
    @BindView(R.id.iv_next_table)
    ImageView mIvNextTable;
    @BindView(R.id.rl_pre_next)
    LinearLayout mRlPreNext;
    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;
    @BindView(R.id.webview_chart)
    WebView mWebviewChart;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.iv_share)
    ImageView mIvShare;

    Unbinder unbinder;

    /**
     * Created on the first chart-value tap in refreshChartClickTopShow, not in setView, so it is
     * null until then.
     */
    private WorkSheetReportChartClickTopAdapter mAdapter;

    /**
     * One adapter instance is attached to all four legend RecyclerViews, so a single setDataList
     * call updates every legend; renderChartDetail then decides which of them is visible.
     */
    private WorkSheetReportChartLegendAdapter mLegendAdapter;

    /**
     * These are parallel lists: position i of each Strs list is the label for position i of the
     * matching Ids list. Spinner positions in showFilterDialog index straight into them, so the
     * pairs must be appended in the same order.
     */
    private ArrayList<String> mTimeFiledStrs = new ArrayList<>();
    private ArrayList<String> mTimeFiledIds = new ArrayList<>();
    private ArrayList<String> mTimeRangeStrs = new ArrayList<>();
    private ArrayList<Integer> mTimeRangeIds = new ArrayList<>();
    private ArrayList<String> mTimeRangeValues = new ArrayList<>();
    private ArrayList<Integer> mTimeRangeValuesIds = new ArrayList<>();

    /**
     * Rows for the top RecyclerView. The chart listeners clear and refill this list on every
     * selection, and it is handed to mAdapter by reference.
     */
    private ArrayList<ReportChartData> values = new ArrayList<>();

    /**
     * Optional in Bundler, but setView, initLazyData and the listeners dereference it without a
     * null check, so callers must always supply it.
     */
    @Arg
    @Required(false)
    WorkSheetReport workSheetReport;
    /**
     * isFirstTable and isLastTable only disable the previous and next arrows in setView.
     */
    @Arg
    @Required(false)
    boolean isFirstTable;
    @Arg
    @Required(false)
    boolean isLastTable;
    /**
     * mWorkSheetId is also the suffix of the WeakDataHolder key under which the template is stored
     * and read.
     */
    @Arg
    @Required(false)
    String mWorkSheetId;
    @Arg
    @Required(false)
    String mProjectId;
    @Arg
    @Required(false)
    String mAppId;
    @Arg
    @Required(false)
    boolean mIsAdminOrOwner;

    /**
     * Read from WeakDataHolder in setView or set by renderTemplate. The filter click uses it to
     * choose between opening the filter screen and fetching the worksheet first.
     */
    WorksheetTemplateEntity mTemplateEntity;
    /**
     * The pager that owns this page, set through setWorkSheetReportDetailViewPagerView. The arrow
     * clicks check it for null, so a page without a container just ignores them.
     */
    private IWorkSheetReportDetailViewPagerView mContainer;
    /**
     * The report last received in EventConfirmReportFilter. When it is present, intoFilterActivity
     * reopens the filter screen with its filterControls instead of the original ones.
     */
    private WorkSheetReport mFilterReport;
    /**
     * Set by renderShareEntity and replaced by onEventPageShareChanged; it is passed to the share
     * screen as-is, even while null.
     */
    private CustomPageShareEntity mCustomPageShareEntity;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setView() {
        // The holder returns an untyped object, so a wrong type under this key throws here. The
        // catch leaves mTemplateEntity null, and the filter click then loads the worksheet through
        // the presenter instead.
        try {
            if (!TextUtils.isEmpty(mWorkSheetId)) {
                mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData("report_fragment" + mWorkSheetId);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Giving the WebView its own WebViewClient keeps page navigation inside this WebView
        // instead of handing links to another app.
        mWebviewChart.setWebViewClient(new WebViewClient());
        // The console override only delegates to the default, so JavaScript console output is
        // handled exactly as WebChromeClient normally does.
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        mWebviewChart.getSettings().setJavaScriptEnabled(true);   //支持javascript
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);   //自适应屏幕显示
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);  //缩放至屏幕大小
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);  //支持通过JS打开新窗口
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);   //滚动条水平显示
        mWebviewChart.setVerticalScrollBarEnabled(true);     //滚动条垂直显示

        // The same settings object again. Several of these flags repeat the block above; setting
        // them twice has no extra effect.
        WebSettings webSettings = mWebviewChart.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false); //减少webview初始化焦点
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);  //显示放大缩小 controler
        webSettings.setSupportZoom(true);  //可以缩放
        webSettings.setUseWideViewPort(true);// 与setLoadWithOverviewMode配合，支持可以双击缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);
        // Appends a marker to the device's default user agent so the loaded report page can tell
        // it is running inside the app.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Lorbedor Application");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The top legend scrolls horizontally; the bottom one below is also horizontal, and the
        // left and right ones are vertical.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mLegendAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mLegendAdapter);

        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mLegendAdapter);
        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mLegendAdapter);
        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mLegendAdapter);
        // Draws the chart from any detail already on workSheetReport. It needs the legend adapter,
        // so it has to run after the adapter is attached above.
        refreshChartShow();
        mTvReportName.setText(workSheetReport.name);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        initListener();
        // Fills the period and granularity labels from workSheetReport's range fields.
        refreshTopView();
        initClick();
        // Fills the spinner lists once, after mTemplateEntity was read at the top, so date
        // controls from the template are included as time fields.
        initSpinnerData();
        if (isFirstTable) {
            mIvPreviousTable.setEnabled(false);
        }
        if (isLastTable) {
            mIvNextTable.setEnabled(false);
        }
        // Leaves 32dp of right padding around the web chart container.
        mLlWebviewChart.setPadding(0, 0, DisplayUtil.dp2Px(32), 0);
    }

    /**
     * Decides between the web chart and the native chart. With detail present, the detail's H5
     * flag decides; without detail, only the report's own H5 flag can start the web page, and a
     * native report stays blank until renderReportDetail supplies data.
     */
    private void refreshChartShow() {
        if (null != workSheetReport.mWorkSheetReportDetail) {
            if (workSheetReport.mWorkSheetReportDetail.isH5TypeShow()) {
                mWebviewChart.setVisibility(View.VISIBLE);
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.GONE);
                mIvFullScreenWebview.setVisibility(View.GONE);
                GlobalEntity globalEntity = new GlobalEntity();
                String token = globalEntity.getToken();
                // The page URL is built from the report id and the stored login token; the WebView
                // then loads and runs it with the JavaScript settings from setView.
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token));
            } else {
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.VISIBLE);
                mWebviewChart.setVisibility(View.GONE);
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.VISIBLE);
                mIvFullScreenWebview.setVisibility(View.GONE);
                // Status 0 shows the error layout in place of the chart body, and no chart data is
                // drawn.
                if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mRlChartBody.setVisibility(View.GONE);
                } else {
                    mRlChartBody.setVisibility(View.VISIBLE);
                    mLlError.setVisibility(View.GONE);
                    renderChartDetail(workSheetReport);
                }
            }
        } else {
            if (workSheetReport.isH5TypeShow()) {
                mWebviewChart.setVisibility(View.VISIBLE);
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mTvReportName.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.GONE);
                mIvFilter.setVisibility(View.GONE);
                mTvReportName.setVisibility(View.GONE);
                mIvFullScreenWebview.setVisibility(View.GONE);
                GlobalEntity globalEntity = new GlobalEntity();
                String token = globalEntity.getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(workSheetReport.id, token));
            }
        }
    }

    /**
     * A report without detail is either shown as a web page directly or loaded through the
     * presenter. A report that already has detail only copies the detail's filterRangeId when the
     * report has none, so the filter dialog preselects the right time field.
     */
    @Override
    protected void initLazyData() {
        if (workSheetReport.mWorkSheetReportDetail == null) {
            if (workSheetReport.isH5TypeShow()) {
                refreshChartShow();
            } else {
                mPresenter.loadReportDetail(workSheetReport);
            }
        } else {
            if (TextUtils.isEmpty(workSheetReport.filterRangeId)) {
                workSheetReport.filterRangeId = workSheetReport.mWorkSheetReportDetail.filterRangeId;
            }
        }
    }

    private void initListener() {
        // On a line point tap, e.getX() is used as an index into every series. For example, x = 2
        // picks the third point of each series, labels it with that series' legend, and collects
        // it into values, so one header row plus one row per series appears.
        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ArrayList<ArrayList<ReportChartData>> arrayList = new ArrayList<>();
                ArrayList<String> legendsOrigin = new ArrayList<>();
                // Rebuilds the series lists from the detail on every tap; arrayList gets one list
                // of points per series and legendsOrigin the matching names.
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, arrayList, legendsOrigin);
                int value = (int) e.getX();
                values.clear();
                String mLabel = "";
                String mKey = "";
                for (ArrayList<ReportChartData> value1 : arrayList) {
                    // A label is only taken when a legend exists at that series' index; otherwise
                    // the previous series' label carries over.
                    if (legendsOrigin.size() > arrayList.indexOf(value1)) {
                        mLabel = legendsOrigin.get(arrayList.indexOf(value1));
                    }
                    for (ReportChartData reportChartData : value1) {
                        if (value1.indexOf(reportChartData) == value) {
                            // mKey ends up as the x of the last matching point and becomes the
                            // header row's title.
                            mKey = reportChartData.x;
                            reportChartData.mLabels = mLabel;
                            values.add(reportChartData);
                        }
                    }
                }
                ArrayList<ArrayList<ReportChartData>> arrayList1 = new ArrayList<>();
                ArrayList<String> legendsOrigin1 = new ArrayList<>();
                WorkSheetReportUtils.getContrastMapDataKeys(workSheetReport.mWorkSheetReportDetail, arrayList1, legendsOrigin1);
                // The previous-period or previous-year point is added only when contrast data
                // exists, contrast is switched on and the chart has exactly one series.
                if (!arrayList1.isEmpty() && null != workSheetReport.mWorkSheetReportDetail.displaySetup && workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType != 0 && arrayList.size() == 1) {
                    ReportChartData reportChartData = arrayList1.get(0).get(value);
                    reportChartData.isContrast = true;
                    // contrastType 1 is labelled as last period; any other non-zero value is
                    // labelled as last year.
                    reportChartData.mLabels = workSheetReport.mWorkSheetReportDetail.displaySetup.contrastType == 1 ? getString(R.string.contrast_last_period) : getString(R.string.contrast_last_year);
                    // Inserted at index 0 here, and then pushed to index 1 when the header is
                    // inserted below, so the order is header, contrast, then series rows.
                    values.add(0, reportChartData);
                }
                // Header row: mNotLegend marks it as a title row, and it carries only the tapped x
                // key.
                ReportChartData reportChartData = new ReportChartData();
                reportChartData.mNotLegend = true;
                reportChartData.x = mKey;
                values.add(0, reportChartData);
                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });
        // Same flow as the line chart but without contrast rows; a series without a legend gets an
        // empty label instead of the previous one.
        mBarChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                ArrayList<ArrayList<ReportChartData>> arrayList = new ArrayList<>();
                ArrayList<String> legends = new ArrayList<>();
                WorkSheetReportUtils.getMapDataKeys(workSheetReport.mWorkSheetReportDetail, arrayList, legends);
                int value = (int) e.getX();
                values.clear();
                String mLabel = "";
                String mKey = "";
                for (ArrayList<ReportChartData> value1 : arrayList) {
                    mLabel = legends.size() > arrayList.indexOf(value1) ? legends.get(arrayList.indexOf(value1)) : "";
                    for (ReportChartData reportChartData : value1) {
                        if (value1.indexOf(reportChartData) == value) {
                            mKey = reportChartData.x;
                            reportChartData.mLabels = mLabel;
                            values.add(reportChartData);
                        }
                    }
                }
                ReportChartData reportChartData = new ReportChartData();
                reportChartData.mNotLegend = true;
                reportChartData.x = mKey;
                values.add(0, reportChartData);
                refreshChartClickTopShow();
            }

            @Override
            public void onNothingSelected() {
                mRecyclerView.setVisibility(View.GONE);
            }
        });
        mPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
                // The pie lookup matches by the slice label against aggregations, not by this
                // index.
                int value = (int) e.getX();
                String legend = ((PieEntry) e).getLabel();
                values.clear();
                for (ReportChartData reportChartData : workSheetReport.mWorkSheetReportDetail.aggregations) {
                    if (reportChartData.x.equals(legend)) {
                        reportChartData.mLabels = reportChartData.x;
                        // The slice colour is picked by the aggregation's position, wrapped with
                        // modulo. For example, position 7 with a 5-colour table gives colour index
                        // 2, which matches the colour the slice was drawn with if the chart uses
                        // the same rule.
                        reportChartData.pieColor = WorkSheetReportUtils.COLORS[workSheetReport.mWorkSheetReportDetail.aggregations.indexOf(reportChartData) % WorkSheetReportUtils.COLORS.length];
                        values.add(reportChartData);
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
     * The adapter is attached on first use. The list is hidden when no row has a non-zero v, so a
     * tap on an all-zero point shows nothing.
     */
    private void refreshChartClickTopShow() {
        if (null == mAdapter) {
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
     * Returns true for an empty list as well, so a tap that matched no rows also hides the list.
     */
    private boolean isValuesAllZero() {
        for (ReportChartData value : values) {
            if (value.v != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * The granularity label only shows when particleSizeType is above 0; 0 hides it.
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
     * Time fields always start with creation time and change time, followed by the template's date
     * controls. Spinner position 0 is therefore always creation time, and showFilterDialog falls
     * back to it.
     */
    private void initSpinnerData() {
        mTimeFiledIds.add("ctime");
        mTimeFiledIds.add("utime");
        mTimeFiledStrs.add(getString(R.string.create_time));
        mTimeFiledStrs.add(getString(R.string.change_time));
        if (null != mTemplateEntity && null != mTemplateEntity.mControls) {
            // only date (15) and date-time (16) controls can be used as time fields
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                if (control.mType == 15 ||
                        control.mType == 16) {
                    mTimeFiledIds.add(control.mControlId);
                    mTimeFiledStrs.add(control.mControlName);
                }
            }
        }
        // Range-type ids in spinner order; each label comes from getRangeTypeFilterStr for the
        // same id, so position i shows the label of mTimeRangeIds.get(i).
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
        for (Integer order : mTimeRangeIds) {
            mTimeRangeStrs.add(WorkSheetReportUtils.getRangeTypeFilterStr(order));
        }
        // Day counts for the range-value spinner; each label is d_day formatted with the count,
        // for example 30.
        mTimeRangeValuesIds.add(7);
        mTimeRangeValuesIds.add(14);
        mTimeRangeValuesIds.add(30);
        mTimeRangeValuesIds.add(90);
        mTimeRangeValuesIds.add(180);
        mTimeRangeValuesIds.add(365);
        for (Integer order : mTimeRangeValuesIds) {
            mTimeRangeValues.add(getString(R.string.d_day, order));
        }
    }

    /**
     * Wires the exit, filter, arrow and share buttons through RxViewUtil click streams.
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
                try {
                    // Without a template, the filter screen cannot be opened yet. The presenter
                    // fetches the worksheet and renderTemplate opens the screen when it arrives.
                    // If the report detail is also missing, the tap does nothing.
                    if (mTemplateEntity == null) {
                        if (workSheetReport.mWorkSheetReportDetail != null) {
                            mPresenter.getWorkSheetDetail(workSheetReport.mWorkSheetReportDetail.mWorkSheetId);
                        }
                    } else {
                        intoFilterActivity();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        RxViewUtil.clicks(mIvPreviousTable).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != mContainer) {
                    mContainer.goToPrevious();
                }
            }
        });
        RxViewUtil.clicks(mIvNextTable).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (null != mContainer) {
                    mContainer.goToNext();
                }
            }
        });
        RxViewUtil.clicks(mIvShare).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the share screen for this report id with the current share entity and the
                // admin or owner flag.
                Bundler.customPageShareActivity(WorkSheetReportDetailFragment.class, workSheetReport.id, null, workSheetReport.id, mCustomPageShareEntity,
                        mIsAdminOrOwner, workSheetReport.name).start(getActivity());
            }
        });
    }

    /**
     * Stores the fetched template and then opens the filter screen that the filter tap was waiting
     * on.
     */
    @Override
    public void renderTemplate(WorksheetTemplateEntity worksheetTemplateEntity) {
        mTemplateEntity = worksheetTemplateEntity;
        intoFilterActivity();
    }

    /**
     * A null entity is stored but leaves the share icon's visibility as it was. Otherwise the icon
     * shows for admins or owners, or when the entity's status is 1.
     */
    @Override
    public void renderShareEntity(CustomPageShareEntity shareEntity) {
        mCustomPageShareEntity = shareEntity;
        if (null != shareEntity) {
            if (mIsAdminOrOwner || shareEntity.status == 1) {
                mIvShare.setVisibility(View.VISIBLE);
            } else {
                mIvShare.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the template under the same key setView reads, so a recreated fragment can pick it up
     * without another fetch. The filter controls come from the last confirmed filter when there is
     * one.
     */
    private void intoFilterActivity() {
        WeakDataHolder.getInstance().saveData("report_fragment" + mWorkSheetId, mTemplateEntity);
        Bundler.workSheetReportFilterActivity(null, null == mFilterReport ? workSheetReport.filterControls : mFilterReport.filterControls, workSheetReport, mWorkSheetId)
                .mProjectId(mProjectId).mAppId(mAppId).start(getActivity());
    }

    /**
     * Builds an in-place filter dialog with three spinners, a custom-date row and granularity
     * radio buttons. Edits go into a working copy and only reach workSheetReport when the positive
     * button is pressed.
     */
    private void showFilterDialog() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_worksheet_report_filter, null);
        Spinner spTimeFiled = view.findViewById(R.id.sp_time_filed);
        Spinner spTimeRange = view.findViewById(R.id.sp_time_range);
        Spinner spTimeRangeValue = view.findViewById(R.id.sp_time_range_value);
        LinearLayout mLlCustomTimeDate = view.findViewById(R.id.ll_custom_date);
        TextView mTvCustomDate = view.findViewById(R.id.tv_custom_date);
        RadioGroup rgParticleSize = view.findViewById(R.id.rg_partsize);
        RadioButton rbMonth = view.findViewById(R.id.rb_month);
        RadioButton rbWeek = view.findViewById(R.id.rb_week);
        RadioButton rbDay = view.findViewById(R.id.rb_day);

        LinearLayout llParticleSize = view.findViewById(R.id.ll_partsize);
        ArrayAdapter<String> adapterTimeFiled = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, mTimeFiledStrs);
        ArrayAdapter<String> adapterTimeRange = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, mTimeRangeStrs);
        ArrayAdapter<String> adapterTimeRangeValue = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_simple, mTimeRangeValues);
        spTimeFiled.setAdapter(adapterTimeFiled);
        spTimeRange.setAdapter(adapterTimeRange);
        spTimeRangeValue.setAdapter(adapterTimeRangeValue);
        // This local copy shadows the mFilterReport field, so the listeners below change only the
        // dialog's own working report.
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
        spTimeFiled.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Guards the spinner position against the time-field list before using it as an
                // index.
                if (position < mTimeFiledIds.size()) {
                    mFilterReport.filterRangeId = mTimeFiledIds.get(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spTimeRange.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                int rangeType = mTimeRangeIds.get(position);
                // Ids 18 and 19 use a number of days, so the day-count spinner is shown; id 20 is
                // a custom start-end range.
                if (rangeType == 18 || rangeType == 19) {
                    spTimeRangeValue.setVisibility(View.VISIBLE);
                    mLlCustomTimeDate.setVisibility(View.GONE);
                } else if (rangeType == 20) {
                    // custom range defaults to the last seven days
                    Calendar cal = Calendar.getInstance();
                    Calendar customCal = Calendar.getInstance();
                    // Calendar is lenient, so a day of month below 1 rolls back into the previous
                    // month; on the 3rd, for example, 3 - 7 = -4 becomes a day near the end of the
                    // previous month.
                    customCal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - 7);
                    String start = DateUtil.getStr(customCal.getTime(), "yyyy/MM/dd");
                    String end = DateUtil.getStr(cal.getTime(), "yyyy/MM/dd");
                    // The default range is written to workSheetReport, not to the dialog's working
                    // copy, so selectCustomDate reads it as the starting value.
                    workSheetReport.rangeValue = start + "-" + end;
                    mTvCustomDate.setText(workSheetReport.rangeValue);
                    spTimeRangeValue.setVisibility(View.GONE);
                    mLlCustomTimeDate.setVisibility(View.VISIBLE);
                } else {
                    spTimeRangeValue.setVisibility(View.GONE);
                    mLlCustomTimeDate.setVisibility(View.GONE);
                }
                mFilterReport.rangeType = rangeType;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        spTimeRangeValue.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mFilterReport.rangeType == 18 || mFilterReport.rangeType == 19) {
                    // The stored value is the day count at the chosen position, for example
                    // position 2 gives "30".
                    mFilterReport.rangeValue = String.valueOf(mTimeRangeValuesIds.get(position));
                } else if (mFilterReport.rangeType == 20) {
                    // the custom range value is set by the date picker
                } else {
                    mFilterReport.rangeValue = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Radio ids map to particleSizeType 1 for day, 2 for week and 3 for month, the same values
        // used to preselect them below.
        rgParticleSize.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_day) {
                    rbDay.setChecked(true);
                    mFilterReport.particleSizeType = 1;
                } else if (checkedId == R.id.rb_week) {
                    rbWeek.setChecked(true);
                    mFilterReport.particleSizeType = 2;
                } else if (checkedId == R.id.rb_month) {
                    rbMonth.setChecked(true);
                    mFilterReport.particleSizeType = 3;
                }
            }
        });

        // An unset or unknown filterRangeId selects position 0, creation time.
        int index = 0;
        if (!TextUtils.isEmpty(workSheetReport.filterRangeId)) {
            index = mTimeFiledIds.indexOf(workSheetReport.filterRangeId);
        }
        if (index == -1) {
            index = 0;
        }
        spTimeFiled.setSelection(index);
        // The range type is looked up by its id value, not by position, because the id list skips
        // some numbers.
        index = mTimeRangeIds.indexOf(workSheetReport.rangeType);
        spTimeRange.setSelection(index);

        index = 0;
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            try {
                // rangeValue holds a day count for types 18 and 19. A non-numeric value, such as a
                // custom range, throws here and falls back to position 0.
                index = mTimeRangeValuesIds.indexOf(Integer.parseInt(workSheetReport.rangeValue));
            } catch (NumberFormatException e) {
                index = 0;
            }
        }
        if (index == -1) {
            index = 0;
        }
        spTimeRangeValue.setSelection(index);
        // A particleSizeType of 0 hides the whole granularity row; other values preselect the
        // matching radio button.
        if (workSheetReport.particleSizeType == 0) {
            llParticleSize.setVisibility(View.GONE);
        } else {
            llParticleSize.setVisibility(View.VISIBLE);
            switch (workSheetReport.particleSizeType) {
                case 1:
                    rbDay.setChecked(true);
                    break;
                case 2:
                    rbWeek.setChecked(true);
                    break;
                case 3:
                    rbMonth.setChecked(true);
                    break;
                default:
                    break;
            }
        }

        if (workSheetReport.rangeType == 20) {
            mTvCustomDate.setText(workSheetReport.rangeValue);
        }
        new DialogBuilder(getActivity())
                .customView(view, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    // Confirming copies the working report back into workSheetReport, asks the
                    // presenter for the filtered detail and refreshes the period labels.
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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
     * Opens two date pickers in a row: the end picker is only opened from the start picker's
     * callback. Both start from the dates already in workSheetReport.rangeValue, or from today
     * when it is empty.
     */
    private void selectCustomDate(TextView mTvCustomDate, WorkSheetReport mFilterReport) {
        String start = "";
        String end = "";
        if (!TextUtils.isEmpty(workSheetReport.rangeValue)) {
            // The range is split on "-". The dates use slashes, so a start-end value in yyyy/MM/dd
            // splits into exactly two parts.
            String[] customs = workSheetReport.rangeValue.split("-");
            if (customs.length > 0) {
                start = customs[0];
                if (customs.length > 1) {
                    end = customs[1];
                }
            }
        }
        Calendar mTmpStartCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(start)) {
            mTmpStartCalendar.setTime(DateUtil.getDate(start, "yyyy/MM/dd"));
        }

        Calendar mTmpEndCalendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(end)) {
            mTmpEndCalendar.setTime(DateUtil.getDate(end, "yyyy/MM/dd"));
        }
        Calendar mTmpCurrentCalendar = Calendar.getInstance();
        DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mTmpStartCalendar, mTmpCurrentCalendar, false, new DatePickerUtil.DateSetListener() {
            @Override
            public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                mTmpStartCalendar.set(Calendar.YEAR, year);
                mTmpStartCalendar.set(Calendar.MONTH, monthOfYear);
                mTmpStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                // The same current calendar is passed to both pickers as their second argument.
                DatePickerUtil.datePicker(getActivity().getSupportFragmentManager(), mTmpEndCalendar, mTmpCurrentCalendar, false, new DatePickerUtil.DateSetListener() {

                    @Override
                    public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
                        mTmpEndCalendar.set(Calendar.YEAR, year);
                        mTmpEndCalendar.set(Calendar.MONTH, monthOfYear);
                        mTmpEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String startSet = DateUtil.getStr(mTmpStartCalendar.getTime(), "yyyy/MM/dd");
                        String endSet = DateUtil.getStr(mTmpEndCalendar.getTime(), "yyyy/MM/dd");
                        mTvCustomDate.setText(startSet + "-" + endSet);
                        String start = startSet;
                        String end = endSet;
                        // The range is read back from the text that was just set, so start and end
                        // are parsed from the same yyyy/MM/dd strings.
                        if (!TextUtils.isEmpty(mTvCustomDate.getText().toString())) {
                            String[] customs = mTvCustomDate.getText().toString().split("-");
                            if (customs.length > 0) {
                                start = customs[0];
                                if (customs.length > 1) {
                                    end = customs[1];
                                }
                            }
                        }
                        Calendar selectStartCalendar = Calendar.getInstance();
                        if (!TextUtils.isEmpty(start)) {
                            selectStartCalendar.setTime(DateUtil.getDate(start, "yyyy/MM/dd"));
                        }

                        Calendar selectEndCalendar = Calendar.getInstance();
                        if (!TextUtils.isEmpty(end)) {
                            selectEndCalendar.setTime(DateUtil.getDate(end, "yyyy/MM/dd"));
                        }

                        // Both picked days take the current time of day before formatting, so the
                        // conversion in getChinaDateStr works from a time within the picked day
                        // rather than from midnight.
                        Calendar currentCalendar = Calendar.getInstance();
                        selectStartCalendar.set(Calendar.HOUR_OF_DAY,
                                currentCalendar.get(Calendar.HOUR_OF_DAY));
                        selectStartCalendar.set(Calendar.MINUTE,
                                currentCalendar.get(Calendar.MINUTE));
                        selectStartCalendar.set(Calendar.MILLISECOND,
                                currentCalendar.get(Calendar.MILLISECOND));
                        selectEndCalendar.set(Calendar.HOUR_OF_DAY,
                                currentCalendar.get(Calendar.HOUR_OF_DAY));
                        selectEndCalendar.set(Calendar.MINUTE,
                                currentCalendar.get(Calendar.MINUTE));
                        selectEndCalendar.set(Calendar.MILLISECOND,
                                currentCalendar.get(Calendar.MILLISECOND));
                        String timeZoneValue = DateUtil.getChinaDateStr(selectStartCalendar.getTime(), "yyyy/MM/dd");
                        String timeZoneValueEnd = DateUtil.getChinaDateStr(selectEndCalendar.getTime(), "yyyy/MM/dd");
                        // The converted range goes only into the dialog's working report; the
                        // label above keeps the locally formatted dates.
                        mFilterReport.rangeValue = timeZoneValue + "-" + timeZoneValueEnd;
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
     * Draws the native chart for the detail's reportType: 1 bar, 2 line, 3 pie and 4 a single
     * number. It then sets the total line, the axis names and which legend list is visible.
     */
    @SuppressLint("SetTextI18n")
    private void renderChartDetail(WorkSheetReport workSheetReport) {
        mTvReportName.setText(workSheetReport.name);
        // This local list of legends shadows the values field, so drawing never touches the rows
        // of the tapped-value list.
        ArrayList<ReportLegend> values = new ArrayList<>();
        final WorkSheetReportDetail pcMapDetail = workSheetReport.mWorkSheetReportDetail;
        if (null != workSheetReport.mWorkSheetReportDetail.displaySetup
                && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
            String total = WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail);
            total = WorkSheetReportUtils.toWestNumFormat(total);
            mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>"
                    + getString(R.string.total_report_sum) + "</small></font><font size=\"7\" color=\"black\"><big> " + total + "</big></font>"));
            // Pie reports (type 3) keep the total text but hide it.
            if (null != workSheetReport.mWorkSheetReportDetail && workSheetReport.mWorkSheetReportDetail.reportType == 3) {
                mTvTotalOfNum.setVisibility(View.GONE);
            } else {
                mTvTotalOfNum.setVisibility(View.VISIBLE);
            }
        } else {
            mTvTotalOfNum.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(pcMapDetail.xaxisName)) {
            mTvXaxisName.setText(pcMapDetail.xaxisName);
        }
        if (!TextUtils.isEmpty(pcMapDetail.yaxisName)) {
            mTvYaxisName.setText(pcMapDetail.yaxisName);
        }
        switch (pcMapDetail.reportType) {
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, true);
                WorkSheetReportUtils.getLegends(pcMapDetail, values);
                mLegendAdapter.setDataList(values);
                // With no series data and no contrast data, the axis names are hidden so an empty
                // chart has no labels.
                if (pcMapDetail.map.isEmpty() && (null == pcMapDetail.contrastMap || pcMapDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                // fontStyle 0 gives flat x labels with up to 6 shown; any other value tilts them
                // -45 degrees and allows 13.
                if (pcMapDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0);
                    mBarChart.getXAxis().setLabelCount(6);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, true);
                WorkSheetReportUtils.getLegends(pcMapDetail, values);
                mLegendAdapter.setDataList(values);
                if (pcMapDetail.map.isEmpty() && (null == pcMapDetail.contrastMap || pcMapDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                if (pcMapDetail.displaySetup.fontStyle == 0) {
                    // In the line-chart case, these axis settings are applied to mLineChart.
                    mLineChart.getXAxis().setLabelRotationAngle(0);
                    mLineChart.getXAxis().setLabelCount(6);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45);
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, true);
                WorkSheetReportUtils.getLegends(pcMapDetail, values);
                mLegendAdapter.setDataList(values);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                break;
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                String mNormType = "";
                // normType 1 to 4 add a sum, max, min or average suffix to the field name; any
                // other value leaves only the y-axis name.
                switch (pcMapDetail.normType) {
                    case 1:
                        // 求和
                        mNormType = getString(R.string.normal_sum);
                        break;
                    case 2:
                        // 最大值
                        mNormType = getString(R.string.normal_max);
                        break;
                    case 3:
                        // 最小值
                        mNormType = getString(R.string.normal_min);
                        break;
                    case 4:
                        // 平均值
                        mNormType = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(mNormType)) {
                    mTvDataFiledName.setText(pcMapDetail.yaxisName);
                } else {
                    mTvDataFiledName.setText(pcMapDetail.yaxisName + "-" + mNormType);
                }
                double number = pcMapDetail.number;
                // ydot is the number of decimals, with -1 meaning the default format. An empty
                // ydot with magnitude 0 picks 0 decimals for values above 1000, so, for example,
                // 1500.75 is shown with no decimals while 999.5 keeps the default.
                int ydot = -1;
                if (null != pcMapDetail.yAxisList && pcMapDetail.yAxisList.size() > 0) {
                    ydot = TextUtils.isEmpty(pcMapDetail.yAxisList.get(0).ydot) ? -1 : Integer.parseInt(pcMapDetail.yAxisList.get(0).ydot);
                    if (pcMapDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(pcMapDetail.yAxisList.get(0).ydot)) {
                        if (number > 1000) {
                            ydot = 0;
                        } else {
                            ydot = -1;
                        }
                    }
                }
                // The shown number is replaced by the magnitude-scaled value, while the decimal
                // choice above was made from the raw number.
                number = WorkSheetReportUtils.formatValueMagnitude(pcMapDetail);
                String suffix = "";
                boolean isPrefix = false;
                // A missing y-axis list throws here and is caught, leaving no suffix and suffix
                // placement at the end.
                try {
                    suffix = pcMapDetail.yAxisList.get(0).suffix;
                    isPrefix = pcMapDetail.yAxisList.get(0).fixType == 1;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // fixType 1 puts the suffix text before the number; otherwise it goes after it.
                if (ydot >= 0) {
                    mTvDataFiledValue.setText((isPrefix ? suffix : "") + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(number), ydot) + (!isPrefix ? suffix : ""));
                } else {
                    mTvDataFiledValue.setText((isPrefix ? suffix : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(number)) + (!isPrefix ? suffix : ""));
                }
                // Font size 1 is 48, 2 is 60, and 0 or anything else is 36. Without a style object
                // the text keeps its current size.
                if (null != pcMapDetail.mReportStyle) {
                    switch (pcMapDetail.mReportStyle.fontSize) {
                        case 1:
                            mTvDataFiledValue.setTextSize(48);
                            break;
                        case 2:
                            mTvDataFiledValue.setTextSize(60);
                            break;
                        case 0:
                        default:
                            mTvDataFiledValue.setTextSize(36);
                            break;
                    }
                }
                double fontNumber = pcMapDetail.number;
                double contranNumber = pcMapDetail.contrastNumber;
                // The contrast flag here is read from the report's displaySetup, not the detail's,
                // and a null displaySetup counts as contrast on.
                if (null != workSheetReport.displaySetup && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // The change is (current - previous) / previous and only sets the colour and
                    // arrow; the text comes from getPercentByDetail. For example, 120 against 100
                    // gives 0.2, which is green with an up arrow. A zero on either side shows "-
                    // -" instead, which also avoids dividing by zero.
                    if (contranNumber != 0 && fontNumber != 0) {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        double percentValue = (fontNumber - contranNumber) / contranNumber;
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(pcMapDetail));
                        if (percentValue < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percentValue > 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.green_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_up);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                            mIvDataPercent.setVisibility(View.GONE);
                        }
                    } else {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    }
                }
                break;
        }

        // Number reports never show a legend. Otherwise mLegendType 1 to 4 shows the top, left,
        // bottom or right list, and any other type or a hidden legend shows none.
        if (pcMapDetail.reportType == 4) {
            setAllLegendVisiable(false);
        } else {
            if (null != pcMapDetail && null != pcMapDetail.displaySetup && pcMapDetail.displaySetup.mShowLegend) {
                switch (pcMapDetail.displaySetup.mLegendType) {
                    case 1:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                setAllLegendVisiable(false);
            }
        }
    }

    /**
     * Shows or hides all four legend lists at once; callers then turn on the one they want.
     */
    private void setAllLegendVisiable(boolean visiable) {
        mRecyclerViewLegend.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }

    private void setRangeType() {
        String rangeStr = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, rangeStr));
    }

    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleType = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleType));
    }

    /**
     * Normalises dates and empty values in the detail before storing it on workSheetReport, so the
     * chart listeners and redraws all read the normalised data.
     */
    @Override
    public void renderReportDetail(WorkSheetReportDetail detail) {
        WorkSheetReportUtils.handleDateTime(detail);
        WorkSheetReportUtils.handleEmptyValue(detail);
        workSheetReport.mWorkSheetReportDetail = detail;
        refreshChartShow();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Injection must run before anything uses mPresenter or the Bundler arguments. Registering on
     * the event bus here is balanced by the unregister in onDestroyView.
     */
    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_report_detail;
    }

    // 设置父容器
    public void setWorkSheetReportDetailViewPagerView(IWorkSheetReportDetailViewPagerView container) {
        mContainer = container;
    }

    /**
     * Only events for this report's id are applied, since every page on the bus receives them. The
     * range fields are copied in, the filter controls are rebuilt against a copy of the template's
     * controls, and the filtered detail is requested.
     */
    @Subscribe
    public void onEventConfirmReportFilter(EventConfirmReportFilter eventConfirmReportFilter) {
        if (null != eventConfirmReportFilter.mWorkSheetReport
                && eventConfirmReportFilter.mWorkSheetReport.id.equals(workSheetReport.id)) {
            mFilterReport = eventConfirmReportFilter.mWorkSheetReport;
            workSheetReport.id = eventConfirmReportFilter.mWorkSheetReport.id;
            workSheetReport.filterRangeId = eventConfirmReportFilter.mWorkSheetReport.filterRangeId;
            workSheetReport.rangeType = eventConfirmReportFilter.mWorkSheetReport.rangeType;
            workSheetReport.rangeValue = eventConfirmReportFilter.mWorkSheetReport.rangeValue;
            workSheetReport.particleSizeType = eventConfirmReportFilter.mWorkSheetReport.particleSizeType;
            workSheetReport.filterControls = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(eventConfirmReportFilter.mWorkSheetReport.filterControls, new Gson(), getTemplateControls());
            refreshTopView();
            mPresenter.getFilterDetail(workSheetReport);
        }
    }

    /**
     * Returns a shallow copy of the template's control list. A missing template throws inside the
     * try and gives null.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view built by the base class; everything in setView
        // depends on this having run.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Releases the view bindings and the bus registration. An event arriving after this would
        // touch views that are now null, so the unregister must stay here.
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * Only a change to the same share entity is applied; the share icon then follows the same rule
     * as in renderShareEntity.
     */
    @Subscribe
    public void onEventPageShareChanged(EventPageShareChanged eventPageShareChanged) {
        if (null != eventPageShareChanged.mShareEntity
                && null != mCustomPageShareEntity
                && eventPageShareChanged.mShareEntity.id.equals(mCustomPageShareEntity.id)) {
            mCustomPageShareEntity = eventPageShareChanged.mShareEntity;
            if (mIsAdminOrOwner || mCustomPageShareEntity.status == 1) {
                mIvShare.setVisibility(View.VISIBLE);
            } else {
                mIvShare.setVisibility(View.GONE);
            }
        }
    }
}
