/*
 * Displays one worksheet report as a row of a RecyclerView, either as an H5 chart page in a
 * WebView or as a native bar, line, pie or single-number chart. The constructor inflates the item
 * layout, binds its views, routes three full-screen clicks to the adapter's listener, configures
 * the WebView and its link handling, and gives one legend adapter to four legend lists. The
 * adapter then calls bind for each report; bind picks the H5 page, the native chart, or a loading
 * or error state from the report's fields. renderChartDetail fills the native chart, the number
 * card and the legend, and the report last bound is kept for the click handlers.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.net.Uri;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportListAdapter;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.UUID;

import rx.functions.Action1;

/**
 * Holders are reused across reports, so any view a bind path does not set keeps the state the
 * previously bound report gave it.
 */
public class WorkSheetReportListViewHolder extends RecyclerView.ViewHolder {
    TextView mTvTotalOfNum;

    /**
     * A single legend adapter is shared by all four legend lists, so one setDataList call updates
     * whichever list is visible.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    LinearLayout mDataNumberChart;
    BarChart mBarChart;
    PieChart mPieChart;
    TextView mTvReportName;
    LinearLayout mLlError;
    LinearLayout mLlLoading;
    TextView mTvPeriod;
    TextView mTvParticleSize;
    TextView mTvDataFiledName;
    TextView mTvDataFiledValue;
    TextView mTvDataPercent;
    LineChart mLineChart;
    ImageView mIvDataPercent;
    LinearLayout mLlDataPercent;
    LinearLayout mLlChartBody;
    ImageView mIvFullScreen;
    RecyclerView mRecyclerViewLegend;
    VerticalTextView mTvYaxisName;
    TextView mTvXaxisName;
    LinearLayout mLlChartParticle;
    RecyclerView mRecyclerViewLegendLeft;
    RecyclerView mRecyclerViewLegendRight;
    RecyclerView mRecyclerViewLegendBottom;
    WebView mWebviewChart;
    LinearLayout mLlWebviewChart;
    RelativeLayout mRlChartBody;
    LinearLayout mLlOriginChart;
    ImageView mIvFullScreenWebview;
    private Context mContext;


    /**
     * A random value per holder instance, passed as the source id when a record detail screen is
     * opened from the H5 chart.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * The report last passed to bind. It is null until the first bind, so a click before then
     * hands null to the listener.
     */
    private WorkSheetReport mWEorkSheetReport;
    public WorkSheetReportListViewHolder(ViewGroup parent, final WorkSheetReportListAdapter.OnReportListOtherClickActionListener onReportListOtherClickActionListener) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the item view
        // itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_report_list, parent, false));
        // Must run before any use of the view fields below, which are null until this call.
        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();

        // Three views raise the same full-screen event. Each handler reads mWEorkSheetReport when
        // the click happens, so the listener gets the report bound at that moment, not the one
        // present at construction.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onReportListOtherClickActionListener != null) onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
            }
        });
        RxViewUtil.clicks(mIvFullScreenWebview).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onReportListOtherClickActionListener != null) onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
            }
        });
        RxViewUtil.clicks(mLlChartBody).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onReportListOtherClickActionListener != null) onReportListOtherClickActionListener.onFullScreenClick(mWEorkSheetReport);
            }
        });
        // Links the H5 chart navigates to are parsed; recognised in-app actions open native
        // screens and return true so the WebView does not load them. Anything else, including a
        // null parse result or empty action, loads in place when it is on the app's own server and
        // opens in the browser otherwise, so no outside page gets the native interface.
        mWebviewChart.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                L.d("自定义界面H5 重定向url：", s);
                // 拦截网页中跳转到应用内页面的链接
                WorkReportUrlParseResult workFlowUrlParseResult = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(s);
                if (workFlowUrlParseResult != null && !TextUtils.isEmpty(workFlowUrlParseResult.mAction)) {
                    String appId = workFlowUrlParseResult.mAppId;
                    String groupId = workFlowUrlParseResult.mGroupId;
                    String worksheetId = workFlowUrlParseResult.mWorkSheetId;
                    String viewId = workFlowUrlParseResult.mViewId;
                    String rowId = workFlowUrlParseResult.mRowId;
                    String action = workFlowUrlParseResult.mAction;
                    // An action string not matched here also falls through to the server check below.
                    switch (action) {
                        case "work_sheet":
                            if (!TextUtils.isEmpty(viewId)) {
                                Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), viewId)
                                        .mCurrentViewId(viewId)
                                        .start(mContext);

                            } else {
                                Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), viewId)
                                        .mCurrentViewId(viewId)
                                        .start(mContext);
                            }
                            // Returning true keeps the WebView on the chart page, so it stays on
                            // display when the user returns.
                            return true;
                        case "worksheet_chart":
                            // Opens the same screen as work_sheet and additionally passes the
                            // chart id parsed from the link.
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), viewId)
                                    .mCurrentViewId(viewId)
                                    .mChartId(workFlowUrlParseResult.chartId)
                                    .start(mContext);
                            return true;
                        case "work_sheet_row":
                            // As with the other actions, the WebView stays on the chart page.
                            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                    .mRowId(rowId)
                                    .mSourceId(mEventBusId)
                                    .mClass(CustomPageH5Fragment.class)
                                    .mAppId(appId)
                                    .mWorkSheetView(!TextUtils.isEmpty(viewId) ? new WorkSheetView(viewId) : null)
                                    .start(mContext);
                            return true;
                    }
                }
                // A link stays in the WebView only when its host equals the host of
                // NetConstant.HOST ignoring case and its port matches exactly. Uri.getPort gives
                // -1 when no port is written, so a link that writes 443 explicitly, while HOST
                // does not, counts as a different port and opens outside. If HOST parses without a
                // host, every link opens outside.
                Uri page = Uri.parse(s);
                Uri server = Uri.parse(NetConstant.HOST);
                if (server.getHost() == null || !server.getHost().equalsIgnoreCase(page.getHost()) || server.getPort() != page.getPort()) {
                    AppOpenUtil.openUrl(mContext, s);
                    return true;
                }
                // The default returns false, so the WebView loads the same-server link itself.
                return super.shouldOverrideUrlLoading(webView, s);
            }
        });
        // Console messages are passed on to the default handling unchanged.
        mWebviewChart.setWebChromeClient(new WebChromeClient(){
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });



        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);
        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);

        // getSettings returns this WebView's own settings object, so these calls configure the
        // same WebView as the calls above.
        WebSettings localWebSettings = mWebviewChart.getSettings();
        localWebSettings.setJavaScriptEnabled(true);
        localWebSettings.setNeedInitialFocus(false);
        // 自动加载图片
        localWebSettings.setLoadsImagesAutomatically(true);
        // 显示缩放按钮
        localWebSettings.setBuiltInZoomControls(true);
        // 支持缩放
        localWebSettings.setSupportZoom(true);
        localWebSettings.setUseWideViewPort(true);
        localWebSettings.setLoadWithOverviewMode(true);
        // 不使用缓存
        localWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 在 UA 中标记为应用内访问
        String userAgent = localWebSettings.getUserAgentString();
        localWebSettings.setUserAgentString(userAgent + " Lorbedor Application");
        // Scripts in pages loaded here can reach MDH5Interface through the global name Android.
        // The interface is added in the constructor, before the first loadUrl in bind.
        mWebviewChart.addJavascriptInterface(new MDH5Interface(parent.getContext(), mWebviewChart), "Android");
        // 无需用户手势即可播放媒体
        localWebSettings.setMediaPlaybackRequiresUserGesture(false);
        // 隐藏原生的缩放控件
        localWebSettings.setDisplayZoomControls(false);
        localWebSettings.setPluginState(WebSettings.PluginState.ON);
        // 开启数据库缓存
        localWebSettings.setDatabaseEnabled(true);
        // 允许定位
        localWebSettings.setGeolocationEnabled(true);
        // 使用localStorage则必须打开
        localWebSettings.setDomStorageEnabled(true);


        // The legend above the chart and the bottom legend scroll horizontally, while the left and
        // right legends below scroll vertically. All four lists show the same adapter.
        mRecyclerViewLegend.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new WorkSheetReportChartLegendAdapter();
        mRecyclerViewLegend.setAdapter(mAdapter);


        mRecyclerViewLegendBottom.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRecyclerViewLegendBottom.setAdapter(mAdapter);
        mRecyclerViewLegendLeft.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendLeft.setAdapter(mAdapter);
        mRecyclerViewLegendRight.setLayoutManager(new LinearLayoutManager(parent.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerViewLegendRight.setAdapter(mAdapter);
    }

    /**
     * Chooses one of three states. An H5 report loads its page in the WebView. A report with a
     * loaded detail shows the native chart, or the error panel when the detail's status is 0. A
     * report without a detail shows the loading panel, or the error panel when showLoadError is
     * set. The name, period and particle rows are filled in every state.
     */
    public void bind(WorkSheetReport workSheetReport) {
        mWEorkSheetReport = workSheetReport;
        // This branch leaves the loading and error panels and the total line as the previous bind
        // left them.
        if (mWEorkSheetReport.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            // The token is read anew on each bind, and loadUrl runs on every bind, so rebinding
            // the same report reloads its page.
            String token = new GlobalEntity().getToken();
            mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(mWEorkSheetReport.id, token));
        } else if (workSheetReport.mWorkSheetReportDetail != null) {
            // The total line is built only when the detail's displaySetup asks for it. It combines
            // the localized label in small grey text with the formatted sum in large black text,
            // and Html.fromHtml renders both parts.
            if (workSheetReport.mWorkSheetReportDetail.displaySetup != null && workSheetReport.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                String sum = WorkSheetReportUtils.formulateSum(workSheetReport.mWorkSheetReportDetail);
                sum = WorkSheetReportUtils.toWestNumFormat(sum);
                final String res = "<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font>" + "<font size=\"7\" color=\"black\"><big> " + sum + "</big></font>";
                mTvTotalOfNum.setText(Html.fromHtml(res));
                // The total is computed but hidden when the detail is a pie chart (reportType 3).
                if (mWEorkSheetReport.mWorkSheetReportDetail != null && mWEorkSheetReport.mWorkSheetReportDetail.reportType == 3) {
                    mTvTotalOfNum.setVisibility(View.GONE);
                } else {
                    mTvTotalOfNum.setVisibility(View.VISIBLE);
                }
            } else {
                mTvTotalOfNum.setVisibility(View.GONE);
            }
            mLlLoading.setVisibility(View.GONE);
            if (mWEorkSheetReport.isH5TypeShow()) {
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mLlOriginChart.setVisibility(View.GONE);
                String token = new GlobalEntity().getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(mWEorkSheetReport.id, token));
            } else {
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                // A status of 0 shows the error panel in place of the chart body, and
                // renderChartDetail is skipped.
                if (workSheetReport.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlChartBody.setVisibility(View.GONE);
                } else {
                    mLlError.setVisibility(View.GONE);
                    mLlChartBody.setVisibility(View.VISIBLE);
                    renderChartDetail(workSheetReport);
                }
            }

            // After the first render with a detail, later binds of the same report object pass
            // false to the chart setters.
            workSheetReport.isFirstLoadDetail = false;
        } else {
            // No detail has arrived yet, so the chart body stays hidden until a later bind brings
            // one.
            mLlWebviewChart.setVisibility(View.GONE);
            mLlOriginChart.setVisibility(View.VISIBLE);
            mLlChartBody.setVisibility(View.GONE);
            if (mWEorkSheetReport.showLoadError) {
                mLlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
            } else {
                mLlError.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);
            }
        }

        mTvReportName.setText(workSheetReport.name);
        setRangeType(mWEorkSheetReport);
        // The particle row is shown only for a positive particleSizeType. With 0 or below, its
        // text is left as it was and the row is hidden.
        if (mWEorkSheetReport.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(mWEorkSheetReport);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    private void setParticleType(WorkSheetReport workSheetReport) {
        String particleTypeStr = WorkSheetReportUtils.getParticleTypeStr(workSheetReport);
        mTvParticleSize.setText(getString(R.string.report_particle_value, particleTypeStr));
    }

    /**
     * Strings come from ResUtil rather than from mContext.
     */
    public String getString(int id) {
        return ResUtil.getStringRes(id);
    }

    public String getString(int id, Object... formatArgs) {
        return ResUtil.getStringRes(id, formatArgs);
    }

    private void setRangeType(WorkSheetReport workSheetReport) {
        String rangeTypeStr = WorkSheetReportUtils.getRangeTypeStr(workSheetReport);
        mTvPeriod.setText(getString(R.string.report_range_value, rangeTypeStr));
    }

    /**
     * Called only from bind, with a non-null detail whose status is not 0. It fills the chart
     * matching reportType and then sets the legend.
     */
    private void renderChartDetail(WorkSheetReport workSheetReport) {
        WorkSheetReportDetail reportDetail = workSheetReport.mWorkSheetReportDetail;
        ArrayList<ReportLegend> legend = new ArrayList<>();
        if (!TextUtils.isEmpty(reportDetail.xaxisName)) {
            mTvXaxisName.setText(reportDetail.xaxisName);
            mTvXaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvXaxisName.setText("");
            mTvXaxisName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(reportDetail.yaxisName)) {
            mTvYaxisName.setText(reportDetail.yaxisName);
            mTvYaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvYaxisName.setText("");
            mTvYaxisName.setVisibility(View.GONE);
        }

        // reportType 1 is bar, 2 line, 3 pie and 4 the single number card. Any other value changes
        // no chart's visibility.
        switch (reportDetail.reportType) {
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                // getLegends appends into the local list, which then replaces the shared adapter's
                // data.
                WorkSheetReportUtils.setBarChartData(workSheetReport.mWorkSheetReportDetail, mBarChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(reportDetail, legend);
                mAdapter.setDataList(legend);
                // map is dereferenced without a null check, so the detail must carry a non-null
                // map here. The axis names are shown when map or contrastMap has entries, but the
                // lines after the switch hide them again.
                if (!workSheetReport.mWorkSheetReportDetail.map.isEmpty() || (workSheetReport.mWorkSheetReportDetail.contrastMap != null && !workSheetReport.mWorkSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                } else {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                // The list charts do not respond to touch.
                mBarChart.setTouchEnabled(false);
                // fontStyle 为 0 时横轴标签水平显示，否则倾斜显示
                if (reportDetail.displaySetup == null || reportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0f);
                    mBarChart.getXAxis().setLabelCount(6);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45f);
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(workSheetReport.mWorkSheetReportDetail, mLineChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(reportDetail, legend);
                mAdapter.setDataList(legend);
                if (!workSheetReport.mWorkSheetReportDetail.map.isEmpty() || (workSheetReport.mWorkSheetReportDetail.contrastMap != null && !workSheetReport.mWorkSheetReportDetail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                } else {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                }
                mLineChart.setTouchEnabled(false);
                // Line charts adjust the line chart's own X axis here.
                if (reportDetail.displaySetup == null || reportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0f);
                    mLineChart.getXAxis().setLabelCount(6);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45f);
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setPieChartData(workSheetReport.mWorkSheetReportDetail, mPieChart, workSheetReport.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(reportDetail, legend);
                mAdapter.setDataList(legend);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false);
                break;
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                // normType 1 to 4 maps to sum, max, min and average. For any other value the name
                // is the Y axis name alone; for example, normType 2 gives the Y axis name, a dash,
                // then the max label.
                String normType = "";
                switch (reportDetail.normType) {
                    case 1:
                        normType = getString(R.string.normal_sum);
                        break;
                    case 2:
                        normType = getString(R.string.normal_max);
                        break;
                    case 3:
                        normType = getString(R.string.normal_min);
                        break;
                    case 4:
                        normType = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(normType)) {
                    mTvDataFiledName.setText(reportDetail.yaxisName);

                } else {
                    mTvDataFiledName.setText(reportDetail.yaxisName + "-" + normType);
                }
                double number = reportDetail.number;
                // ydot is the number of decimals to show, and -1 means the default format. If the
                // first Y axis has no ydot and no magnitude, a raw number above 1000 forces 0
                // decimals. For example, 2500 gives ydot 0, while 800 keeps -1.
                int ydot = -1;
                try {
                    if (reportDetail.yAxisList != null && reportDetail.yAxisList.size() > 0) {
                        ydot = TextUtils.isEmpty(reportDetail.yAxisList.get(0).ydot) ? -1 : Integer.parseInt(reportDetail.yAxisList.get(0).ydot);


                        // 未设置数量级和小数位时，大于 1000 的数值不显示小数
                        if (reportDetail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(reportDetail.yAxisList.get(0).ydot)) {
                            if (number > 1000) {
                                ydot = 0;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The shown value is the magnitude-scaled one, while the decimal rule above tested
                // the raw number.
                double formatValueMagnitude = WorkSheetReportUtils.formatValueMagnitude(reportDetail);
                String suffix = "";
                boolean isSuffixReverse = false;
                // A null or empty yAxisList throws here and is caught, leaving an empty suffix
                // that goes after the value.
                try {
                    suffix = reportDetail.yAxisList.get(0).suffix;
                    isSuffixReverse = reportDetail.yAxisList.get(0).fixType == 1;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With fixType 1 the suffix is written before the value, otherwise after it. For
                // example, value V with suffix S gives V followed by S, or S followed by V when
                // fixType is 1.
                if (ydot >= 0) {
                    mTvDataFiledValue.setText((isSuffixReverse ? suffix : "") + WorkSheetReportUtils.toWestNumFormatWithDot(String.valueOf(formatValueMagnitude), ydot) + (!isSuffixReverse ? suffix : ""));
                } else {
                    mTvDataFiledValue.setText((isSuffixReverse ? suffix : "") + WorkSheetReportUtils.toWestNumFormat(String.valueOf(formatValueMagnitude)) + (!isSuffixReverse ? suffix : ""));
                }

                // fontSize 1 gives 48sp, 2 gives 60sp, and any other value gives 36sp. With no
                // mReportStyle the text size stays as the previous bind left it.
                if (reportDetail.mReportStyle != null) {
                    //1：48sp 2：60sp 其他：默认 36sp
                    switch (reportDetail.mReportStyle.fontSize) {
                        case 1:
                            mTvDataFiledValue.setTextSize(48);
                            break;
                        case 2:
                            mTvDataFiledValue.setTextSize(60);
                            break;
                        default:
                            mTvDataFiledValue.setTextSize(36);
                            break;
                    }
                }

                double currentValue = reportDetail.number;
                double lastValue = reportDetail.contrastNumber;
                // The comparison setting is read from the report's own displaySetup, not the
                // detail's. A null setting shows the comparison.
                if (workSheetReport.displaySetup != null && workSheetReport.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    // Both values must be non-zero. For example, 120 against 100 gives 0.2, shown
                    // green with the up icon, and 80 against 100 gives -0.2, shown red with the
                    // down icon. Equal values give grey with no icon, and a zero on either side
                    // gives grey "- -".
                    if (lastValue != 0 && currentValue != 0) {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        final double percent = (currentValue - lastValue) / lastValue;

                        // The text comes from getPercentByDetail; the local percent only decides
                        // the colour and the icon.
                        mTvDataPercent.setText(WorkSheetReportUtils.getPercentByDetail(reportDetail));

                        if (percent < 0) {
                            mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.red_progress));
                            mIvDataPercent.setImageResource(R.drawable.ic_data_down);
                            mIvDataPercent.setVisibility(View.VISIBLE);
                        } else if (percent > 0) {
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
        // Whatever each case set before, the axis names and the time-dimension row end up hidden
        // for every report type.
        mTvXaxisName.setVisibility(View.GONE);// 不显示x,y轴名称
        mTvYaxisName.setVisibility(View.GONE);
        mLlChartParticle.setVisibility(View.GONE);// 不显示时间维度说明
        if (reportDetail.reportType == 4) {//本期数时不展示图例
            setAllLegendVisiable(false);
        } else {
            // With the legend enabled, mLegendType 1 shows mRecyclerViewLegend, 2 the left list, 3
            // the bottom list and 4 the right list. Each case first hides all four lists. Any
            // other type changes no list, and a disabled legend or a missing displaySetup hides
            // all of them.
            if (reportDetail != null && reportDetail.displaySetup != null && reportDetail.displaySetup.mShowLegend) {
                int legendLocationType = reportDetail.displaySetup.mLegendType;
                switch (legendLocationType) {
                    case 2:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                }
            } else {
                setAllLegendVisiable(false);
            }
        }
    }

    /**
     * Sets the same visibility on all four legend lists; callers pass false and then reveal at
     * most one list.
     */
    private void setAllLegendVisiable(boolean visiable){
        mRecyclerViewLegend.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }
}
