/*
 * Shows one report component of a custom page inside a RecyclerView row, either as a web page in
 * an embedded WebView or as a native chart. The constructor inflates the row and binds its views.
 * It routes three taps to the listener's full-screen callback, configures the WebView, and shares
 * one legend adapter across four legend lists. bind picks the mode for each component: an H5 URL,
 * a loaded report detail drawn by renderChartDetail, or loading and error placeholders that ask
 * the listener for the detail while isFirstLoadDetail is set. renderChartDetail switches on
 * reportType and then decides which legend list stays visible.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.report.ReportLegend;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.presentation.ui.worksheet.adapter.CustomPageAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportChartLegendAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;
import com.wdullaer.materialdatetimepicker.VerticalTextView;

import java.util.ArrayList;
import java.util.Date;

import rx.functions.Action1;

/**
 * The BindView fields are assigned when ButterKnife.bind runs in the constructor. Every method
 * below relies on that having happened.
 */
public class CustomPageReportListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ll_origin_chart)
    LinearLayout mLlOriginChart;
    @BindView(R.id.webview_chart)
    public WebView mWebviewChart;
    @BindView(R.id.ll_webview_chart)
    LinearLayout mLlWebviewChart;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.tv_report_name)
    TextView mTvReportName;
    @BindView(R.id.recycler_view_legend)
    RecyclerView mRecyclerViewLegend;
    @BindView(R.id.recycler_view_legend_left)
    RecyclerView mRecyclerViewLegendLeft;
    @BindView(R.id.recycler_view_legend_right)
    RecyclerView mRecyclerViewLegendRight;
    @BindView(R.id.recycler_view_legend_bottom)
    RecyclerView mRecyclerViewLegendBottom;
    @BindView(R.id.tv_period)
    TextView mTvPeriod;
    @BindView(R.id.tv_particle_size)
    TextView mTvParticleSize;
    @BindView(R.id.data_number_chart)
    LinearLayout mDataNumberChart;
    @BindView(R.id.line_chart)
    LineChart mLineChart;
    @BindView(R.id.bar_chart)
    BarChart mBarChart;
    @BindView(R.id.pie_chart)
    PieChart mPieChart;
    @BindView(R.id.tv_data_filed_name)
    TextView mTvDataFiledName;
    @BindView(R.id.tv_data_filed_value)
    TextView mTvDataFiledValue;
    @BindView(R.id.tv_data_percent)
    TextView mTvDataPercent;
    @BindView(R.id.tv_yaxis_name)
    VerticalTextView mTvYaxisName;
    @BindView(R.id.tv_xaxis_name)
    TextView mTvXaxisName;
    @BindView(R.id.iv_data_percent)
    ImageView mIvDataPercent;
    @BindView(R.id.ll_chart_particle)
    LinearLayout mLlChartParticle;
    @BindView(R.id.ll_data_percent)
    LinearLayout mLlDataPercent;
    @BindView(R.id.ll_chart_body)
    LinearLayout mLlChartBody;
    @BindView(R.id.rl_chart_body)
    RelativeLayout mRlChartBody;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.ll_loading)
    LinearLayout mLlLoading;
    /**
     * May be null. Every use first checks it, so the holder also works without a listener.
     */
    private final CustomPageAdapter.OnCustomPageActionListener mOnCustomPageActionListener;
    /**
     * One adapter instance is attached to all four legend RecyclerViews. A single setDataList call
     * therefore updates whichever legend list is visible.
     */
    private final WorkSheetReportChartLegendAdapter mAdapter;
    /**
     * The detail last assigned in bind. renderChartDetail reads legends, fontStyle, displaySetup
     * and reportType from this field. On a recycled holder it still refers to an earlier row's
     * detail until bind assigns the new one.
     */
    private WorkSheetReportDetail mWorkSheetReportDetail;
    @BindView(R.id.iv_full_screen_webview)
    ImageView mIvFullScreenWebview;
    @BindView(R.id.tv_total_of_num)
    TextView mTvTotalOfNum;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private final Context mContext;

    /**
     * Both visibility and text are set on every call. This way a recycled row never keeps a title
     * from the component it showed before. A null mobile block hides the title and clears it to an
     * empty string.
     */
    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        mTvTitle.setVisibility(component.mobile != null && component.mobile.titleVisible ? View.VISIBLE: View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }

    public CustomPageReportListViewHolder(ViewGroup parent, CustomPageAdapter.OnCustomPageActionListener onCustomPageActionListener) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so layout params are resolved against it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_report, parent, false));
        // Must run before the lines below, since they all dereference bound view fields.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mOnCustomPageActionListener = onCustomPageActionListener;
        // getLayoutPosition is evaluated at click time, not here. A reused holder therefore
        // reports the position it currently occupies.
        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvFullScreenWebview).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });

        // A tap on the chart body opens full screen the same way as the two icons do.
        RxViewUtil.clicks(mLlChartBody).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onCustomPageActionListener != null) {
                    onCustomPageActionListener.onFullScreenClick(getLayoutPosition());
                }
            }
        });
        mWebviewChart.setWebViewClient(new WebViewClient() {
            // These timestamps belong to this client instance, so they track loads of this row's
            // WebView only.
            private long mStartTime;
            private long mEndTime;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The start time is taken when the page starts, and onPageFinished logs the
                // elapsed milliseconds between the two callbacks.
                mStartTime = new Date().getTime();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mEndTime = new Date().getTime();

                L.d("统计图：加载耗时：" + (mEndTime - mStartTime));
                super.onPageFinished(view, url);
            }
        });
        // Console messages go to the default WebChromeClient handling unchanged.
        mWebviewChart.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        // JavaScript must be on for H5 report pages. The settings object is fetched again below
        // and some values are set a second time, which changes nothing.
        mWebviewChart.getSettings().setJavaScriptEnabled(true);
        mWebviewChart.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebviewChart.getSettings().setLoadWithOverviewMode(true);
        mWebviewChart.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebviewChart.getSettings().setDatabaseEnabled(true);

        mWebviewChart.setHorizontalScrollBarEnabled(true);
        mWebviewChart.setVerticalScrollBarEnabled(true);
        WebSettings webSetting = mWebviewChart.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setNeedInitialFocus(false);

        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setSupportZoom(false);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);

        // LOAD_NO_CACHE makes each loadUrl fetch from the network and ignore cached copies.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Appends a marker to the WebView's default user agent, so every request from this view
        // carries it.
        webSetting.setUserAgentString(webSetting.getUserAgentString() + " Lorbedor Application");
        webSetting.setMediaPlaybackRequiresUserGesture(false);
        webSetting.setDisplayZoomControls(false);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setDatabaseEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);


        // The top and bottom legends scroll horizontally, and the left and right legends scroll
        // vertically. All four share mAdapter.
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
     * The order is: title first, then the body chosen by component type, then report name, range
     * and particle size. The H5 early return below skips the name, range and particle updates.
     */
    public void bind(final CustomPageData.CustomPageComponent component) {
        handleTitleShow(component);
        // A component flagged for H5 display needs no loaded detail. It only needs the report id
        // in component.value and the current token.
        if (component.isH5TypeShow()) {
            mLlWebviewChart.setVisibility(View.VISIBLE);
            mLlOriginChart.setVisibility(View.GONE);
            GlobalEntity mGlobalEntity = new GlobalEntity();
            String token = mGlobalEntity.getToken();
            String mOldUrl = mWebviewChart.getOriginalUrl();
            // If the WebView already shows this exact URL, according to getOriginalUrl, the page
            // is not reloaded. A rebound row keeps its rendered page and scroll state this way.
            if (WorkSheetReportUtils.getH5ReportUrl(component.value, token).equals(mOldUrl)) {
                L.d("统计URL相同，退出加载模式");
                return;
            }
            mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(component.value, token));
        } else if (component.mWorkSheetReportDetail != null) {
            // The total line is shown only when displaySetup asks for it. The sum is formatted
            // first and then rendered as a small grey label followed by a large bold value.
            if (component.mWorkSheetReportDetail.displaySetup != null && component.mWorkSheetReportDetail.displaySetup.mShowTotal) {
                String sum = WorkSheetReportUtils.formulateSum(component.mWorkSheetReportDetail);
                sum = WorkSheetReportUtils.toWestNumFormat(sum);
                mTvTotalOfNum.setText(Html.fromHtml("<font size=\"2\" color=\"#757575\"><small>" + getString(R.string.total_report_sum) + "</small></font><font size=\"7\" color=\"black\"><b><big> " + sum + "</big></b></font>"));
                // A pie report (type 3) hides the total even when showTotal is set. Other types
                // show it.
                if (component.mWorkSheetReportDetail != null && component.mWorkSheetReportDetail.reportType == 3) {
                    mTvTotalOfNum.setVisibility(View.GONE);
                } else {
                    mTvTotalOfNum.setVisibility(View.VISIBLE);
                }
            } else {
                mTvTotalOfNum.setVisibility(View.GONE);
            }

            // Stored before renderChartDetail runs, because that method reads this field as well
            // as the component's detail.
            mWorkSheetReportDetail = component.mWorkSheetReportDetail;
            // Copies the component's report id into the detail. The H5 branch below builds its URL
            // from that id.
            component.mWorkSheetReportDetail.reportId = component.value;
            mLlLoading.setVisibility(View.GONE);
            // A loaded detail can also ask for web display. It then loads the same report URL
            // without the same-URL check used above.
            if (component.mWorkSheetReportDetail.isH5TypeShow()) {
                mLlWebviewChart.setVisibility(View.VISIBLE);
                mLlOriginChart.setVisibility(View.GONE);
                GlobalEntity mGlobalEntity = new GlobalEntity();
                String token = mGlobalEntity.getToken();
                mWebviewChart.loadUrl(WorkSheetReportUtils.getH5ReportUrl(component.mWorkSheetReportDetail.reportId, token));
            } else {
                mLlWebviewChart.setVisibility(View.GONE);
                mLlOriginChart.setVisibility(View.VISIBLE);
                // A status of 0 replaces the chart body with the error panel and skips rendering.
                if (component.mWorkSheetReportDetail.status == 0) {
                    mLlError.setVisibility(View.VISIBLE);
                    mLlChartBody.setVisibility(View.GONE);
                } else {
                    mLlError.setVisibility(View.GONE);
                    mLlChartBody.setVisibility(View.VISIBLE);
                    renderChartDetail(component);
                }
            }
            // Cleared only after a detail has been shown. The first renderChartDetail call
            // therefore still passes true to the chart setters, and later binds pass false.
            component.isFirstLoadDetail = false;
        } else {
            mLlWebviewChart.setVisibility(View.GONE);
            mLlOriginChart.setVisibility(View.VISIBLE);
            mLlChartBody.setVisibility(View.GONE);
            if (component.showLoadError) {
                mLlError.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
            } else {
                mLlError.setVisibility(View.GONE);
                mLlLoading.setVisibility(View.VISIBLE);
            }
            // Asks the listener to fetch the detail while isFirstLoadDetail is still true. Because
            // the flag is cleared only once a detail arrives, each bind without a detail asks
            // again.
            if (mOnCustomPageActionListener != null && component.isFirstLoadDetail) {
                mOnCustomPageActionListener.onReportLoad(getLayoutPosition());
            }
        }

        // The name is empty when no detail is loaded.
        mTvReportName.setText(component.mWorkSheetReportDetail != null ? component.mWorkSheetReportDetail.name : "");
        setRangeType(component);
        // particleSizeType values above 0 show the particle label. A value of 0 or below hides it.
        if (component.mWorkSheetReportDetail != null && component.mWorkSheetReportDetail.particleSizeType > 0) {
            mTvParticleSize.setVisibility(View.VISIBLE);
            setParticleType(component);
        } else {
            mTvParticleSize.setVisibility(View.GONE);
        }
    }

    private void setParticleType(CustomPageData.CustomPageComponent component) {
        if (component.mWorkSheetReportDetail != null) {
            String particleTypeStr = WorkSheetReportUtils.getParticleTypeStr(component.mWorkSheetReportDetail.particleSizeType);
            mTvParticleSize.setText(getString(R.string.report_particle_value, particleTypeStr));
        }
    }

    /**
     * Strings come from ResUtil, not from mContext, so these helpers do not depend on the row's
     * context.
     */
    public String getString(@StringRes int res) {
        return ResUtil.getStringRes(res);
    }

    public String getString(@StringRes int res, Object... params) {
        return ResUtil.getStringRes(res, params);
    }

    /**
     * With a null detail, setText is not called, so mTvPeriod keeps whatever text it had before.
     */
    private void setRangeType(CustomPageData.CustomPageComponent component) {
        if (component.mWorkSheetReportDetail != null) {
            String rangkeTypeStr = WorkSheetReportUtils.getRangeTypeStr(component.mWorkSheetReportDetail);
            mTvPeriod.setText(getString(R.string.report_range_value, rangkeTypeStr));
        }
    }

    /**
     * Precondition: component.mWorkSheetReportDetail is non-null and is the same object bind just
     * stored in mWorkSheetReportDetail, because both references are used interchangeably below.
     */
    private void renderChartDetail(CustomPageData.CustomPageComponent component) {
        WorkSheetReportDetail detail = component.mWorkSheetReportDetail;
        // A fresh list on each render. getLegends fills it and the shared adapter takes it.
        ArrayList<ReportLegend> reportLegends = new ArrayList<>();

        // Each axis name is shown when non-empty, or cleared and hidden otherwise. The statements
        // after the switch hide both labels again.
        if (!TextUtils.isEmpty(detail.xaxisName)) {
            mTvXaxisName.setText(detail.xaxisName);
            mTvXaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvXaxisName.setText("");
            mTvXaxisName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(detail.yaxisName)) {
            mTvYaxisName.setText(detail.yaxisName);
            mTvYaxisName.setVisibility(View.VISIBLE);
        } else {
            mTvYaxisName.setText("");
            mTvYaxisName.setVisibility(View.GONE);
        }
        // reportType selects one of four views: 1 bar, 2 line, 3 pie, 4 the single-number card.
        // Any other value leaves the chart views as they were.
        switch (detail.reportType) {
            case 1:
                mBarChart.setVisibility(View.VISIBLE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                // isFirstLoadDetail is true only on the first render of this component. It is
                // passed on to the chart setter unchanged.
                WorkSheetReportUtils.setBarChartData(component.mWorkSheetReportDetail, mBarChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail, reportLegends);
                mAdapter.setDataList(reportLegends);
                // The axis labels depend on data: they show only when map has entries or
                // contrastMap is non-empty. detail.map must be non-null here.
                if (detail.map.isEmpty() && (detail.contrastMap == null || detail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                // Touch is disabled, so the chart itself does not react to gestures inside the
                // list.
                mBarChart.setTouchEnabled(false);
                // fontStyle 0 keeps labels horizontal. Any other value tilts them by -45 degrees
                // and requests 13 labels. displaySetup must be non-null at this point.
                if (mWorkSheetReportDetail.displaySetup.fontStyle == 0) {
                    mBarChart.getXAxis().setLabelRotationAngle(0f);
                } else {
                    mBarChart.getXAxis().setLabelRotationAngle(-45f);//设置横坐标文字倾斜
                    mBarChart.getXAxis().setLabelCount(13);
                }
                break;
            case 2:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.VISIBLE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setLineChartData(component.mWorkSheetReportDetail, mLineChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail, reportLegends);
                mAdapter.setDataList(reportLegends);
                if (detail.map.isEmpty() && (detail.contrastMap == null || detail.contrastMap.isEmpty())) {
                    mTvXaxisName.setVisibility(View.GONE);
                    mTvYaxisName.setVisibility(View.GONE);
                } else {
                    mTvXaxisName.setVisibility(View.VISIBLE);
                    mTvYaxisName.setVisibility(View.VISIBLE);
                }
                mLineChart.setTouchEnabled(false);
                // These label settings are applied to the line chart drawn in this case.
                if (mWorkSheetReportDetail.displaySetup.fontStyle == 0) {
                    mLineChart.getXAxis().setLabelRotationAngle(0f);
                    mLineChart.getXAxis().setLabelCount(4);
                } else {
                    mLineChart.getXAxis().setLabelRotationAngle(-45f);//设置横坐标文字倾斜
                    mLineChart.getXAxis().setLabelCount(13);
                }
                break;
            case 3:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.VISIBLE);
                mDataNumberChart.setVisibility(View.GONE);
                WorkSheetReportUtils.setPieChartData(component.mWorkSheetReportDetail, mPieChart, component.isFirstLoadDetail);
                WorkSheetReportUtils.getLegends(mWorkSheetReportDetail, reportLegends);
                mAdapter.setDataList(reportLegends);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                mPieChart.setTouchEnabled(false);

                // The resize is posted, so it runs after the current layout pass, when the pie
                // chart's layout params are in place.
                mPieChart.post(new Runnable() {
                    @Override
                    public void run() {
                        // component.mobile must be non-null here. Only a missing layout block is
                        // tolerated, and it returns before any resize.
                        if (component.mobile.layout == null) {
                            return;
                        }

                        ViewGroup.LayoutParams layoutParams = mPieChart.getLayoutParams();
                        // Example: layout w 2 and h 6 sets the height to 140 dp converted to
                        // pixels. With w 2 and h 5, or w 1, the height is left unchanged.
                        int heightPx = DisplayUtil.dp2Px(140);// 默认高度
                        // 宽度占两格且高度超过5格时使用默认高度
                        if (component.mobile.layout.w == 2 && component.mobile.layout.h > 5) {
                            layoutParams.height = heightPx;
                            mPieChart.setLayoutParams(layoutParams);
                        }

                        // The params are applied again in every case that gets this far, including
                        // when the height was not changed.
                        mPieChart.setLayoutParams(layoutParams);
                    }
                });

                break;
            // Number card: no chart or axis labels. It shows the field name, the formatted value,
            // and a comparison with the contrast value.
            case 4:
                mBarChart.setVisibility(View.GONE);
                mLineChart.setVisibility(View.GONE);
                mPieChart.setVisibility(View.GONE);
                mDataNumberChart.setVisibility(View.VISIBLE);
                mTvXaxisName.setVisibility(View.GONE);
                mTvYaxisName.setVisibility(View.GONE);
                String nStr = "";
                // normType 1 to 4 appends a statistic name after a dash, for example yaxisName
                // followed by "-" and the max label for type 2. Other values leave the plain
                // yaxisName.
                switch (detail.normType) {
                    case 1:
                        nStr = getString(R.string.normal_sum);
                        break;
                    case 2:
                        nStr = getString(R.string.normal_max);
                        break;
                    case 3:
                        nStr = getString(R.string.normal_min);
                        break;
                    case 4:
                        nStr = getString(R.string.normal_average);
                        break;
                }
                if (TextUtils.isEmpty(nStr)) {
                    mTvDataFiledName.setText(detail.yaxisName);
                } else {
                    mTvDataFiledName.setText(detail.yaxisName + "-" + nStr);
                }
                double number = detail.number;
                //小数位数取ydot；未设置ydot且无数量级时，大于1000取整
                int dotNum = -1;
                if (detail.yAxisList != null && detail.yAxisList.size() > 0) {
                    try {
                        if (!TextUtils.isEmpty(detail.yAxisList.get(0).ydot)) {
                            dotNum = Integer.parseInt(detail.yAxisList.get(0).ydot);
                        }
                        if (detail.yAxisList.get(0).magnitude == 0 && TextUtils.isEmpty(detail.yAxisList.get(0).ydot)) {
                            if (number > 1000) {
                                dotNum = 0;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                // 格式化Magnitude参数
                number = WorkSheetReportUtils.formatValueMagnitude(detail);
                String suffixSuffix = "";

                //默认值为后缀
                boolean isSuffix = false;
                try {
                    suffixSuffix = detail.yAxisList.get(0).suffix;
                    if (detail.yAxisList.get(0).fixType == 1) {//1前缀
                        isSuffix = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The value text is optional leading text, then the formatted number, then
                // optional trailing text. Exactly one side gets suffixSuffix, chosen by isSuffix.
                if (dotNum >= 0) {
                    //使用yAxisList的小数点处理
                    mTvDataFiledValue.setText((isSuffix ? suffixSuffix : "")
                            + WorkSheetReportUtils.toWestNumFormatWithDot(
                            String.valueOf(number), dotNum)
                            + (!isSuffix ? suffixSuffix : ""));
                } else {
                    //否则为普通的，默认自己的格式化
                    mTvDataFiledValue.setText((isSuffix ? suffixSuffix : "")
                            + WorkSheetReportUtils.toWestNumFormat(String.valueOf(number))
                            + (!isSuffix ? suffixSuffix : ""));
                }
                //Style
                if (detail.mReportStyle != null) {
                    // The fontSize setting maps 1 to 48 sp, 2 to 60 sp, and anything else to 36
                    // sp. When mReportStyle is null the size is not touched, so a recycled row
                    // keeps its previous size.
                    switch (detail.mReportStyle.fontSize) {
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
                //环比
                double thisMoth = detail.number;
                // With contrastType 0 only the percent text is hidden, and the arrow icon keeps
                // its previous state. If either value is 0, the text shows "- -" in grey and no
                // arrow. Otherwise the sign of (current - contrast) / contrast picks the colour
                // and arrow. Example: 120 against 100 gives 0.2, shown green with the up arrow. 80
                // against 100 gives -0.2, shown red with the down arrow.
                double lastMonth = detail.contrastNumber;
                if (component.mWorkSheetReportDetail != null
                        && component.mWorkSheetReportDetail.displaySetup != null
                        && component.mWorkSheetReportDetail.displaySetup.contrastType == 0) {
                    mTvDataPercent.setVisibility(View.GONE);
                } else {
                    mTvDataPercent.setVisibility(View.VISIBLE);
                    if (lastMonth == 0 || thisMoth == 0) {
                        mIvDataPercent.setVisibility(View.GONE);
                        mTvDataPercent.setText("- -");
                        mTvDataPercent.setTextColor(ResUtil.getColorRes(R.color.text_gray_3));
                    } else {
                        mIvDataPercent.setVisibility(View.VISIBLE);
                        double percent = (thisMoth - lastMonth) / lastMonth;
                        String ratioType = WorkSheetReportUtils.getPercentByDetail(detail);
                        mTvDataPercent.setText(ratioType);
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
                    }
                }
            // Case 4 has no break, so it continues into default, which only breaks.
            default:
                break;
        }

        // Whatever the switch chose, both axis labels and the particle row end up hidden after
        // this point.
        mTvXaxisName.setVisibility(View.GONE);
        mTvYaxisName.setVisibility(View.GONE);

        mLlChartParticle.setVisibility(View.GONE);

        // The number card (type 4) hides all legends. Other types show one legend list only when
        // showLegend is set. mLegendType picks it: 1 top, 2 left, 3 bottom, 4 right. Any other
        // type value leaves the lists' visibility unchanged.
        if (mWorkSheetReportDetail.reportType == 4) {
            //隐藏所有图例
            setAllLegendVisiable(false);
        } else {
            if (mWorkSheetReportDetail == null || mWorkSheetReportDetail.displaySetup == null
                    || !mWorkSheetReportDetail.displaySetup.mShowLegend) {
                setAllLegendVisiable(false);
            } else {

                switch (mWorkSheetReportDetail.displaySetup.mLegendType) {
                    case 1:  //顶部
                        setAllLegendVisiable(false);
                        mRecyclerViewLegend.setVisibility(View.VISIBLE);
                        break;
                    case 2: //左侧
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendLeft.setVisibility(View.VISIBLE);
                        break;
                    case 3:  //底部
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendBottom.setVisibility(View.VISIBLE);
                        break;
                    case 4:  // 右侧
                        setAllLegendVisiable(false);
                        mRecyclerViewLegendRight.setVisibility(View.VISIBLE);
                        break;
                }
            }
        }
    }

    /**
     * Applies one visibility to all four legend lists. Callers first hide all of them, then show
     * the one chosen list.
     */
    private void setAllLegendVisiable(boolean visiable) {
        mRecyclerViewLegend.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendBottom.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendLeft.setVisibility(visiable ? View.VISIBLE : View.GONE);
        mRecyclerViewLegendRight.setVisibility(visiable ? View.VISIBLE : View.GONE);
    }
}
