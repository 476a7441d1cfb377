/*
 * Shows a collected chart report inside an embedded WebView, with a loading panel, a full-screen
 * button and an optional bottom divider. The constructor inflates the layout, sets the WebView's
 * page callbacks and settings, adds the JavaScript interface and reads the session token once.
 * Each bind then loads the report URL built from the record's report ID and that token. Links the
 * report page follows become native screens where they are recognised, load in place on the app's
 * own host, or go to openUrl otherwise.
 */
package com.lorbedor.presentation.ui.home.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;

import java.util.UUID;

import rx.functions.Action1;

public class WorkBenchCollectedChartViewHolder extends RecyclerView.ViewHolder {

    WebView mWebView;
    ImageView mIvOriginFullScreen;
    LinearLayout mLlRefreshView;
    View mBottomLine;

    private Context mContext;
    /**
     * Read once per holder in the constructor and reused by every bind and every full-screen tap.
     */
    private String token;
    /**
     * Random for each holder instance; it is sent as the source ID of the record detail screens
     * opened from this chart.
     */
    private String mEventBusId = UUID.randomUUID().toString(); // 事件ID

    public WorkBenchCollectedChartViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collected_chart, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Stays hidden until the first page finishes loading, when onPageFinished shows it.
        mWebView.setVisibility(View.GONE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // While a page loads, the loading panel stands in for the web view; INVISIBLE
                // keeps the web view's layout space, unlike the initial GONE.
                mLlRefreshView.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mLlRefreshView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                super.onPageFinished(view, url);
            }

            // Navigations from the report page are parsed first. A recognised action opens a
            // native screen and returns true, so the WebView does not load that URL. A failed
            // parse or an unknown action loads in place when it is on the app's own server, and
            // opens in the browser otherwise, so no outside page gets the native interface.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d("自定义界面H5 重定向url：", url);

                WorkReportUrlParseResult parseResult = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(url);
                if (parseResult != null && !TextUtils.isEmpty(parseResult.mAction)) {
                    String appId = parseResult.mAppId;
                    String groupId = parseResult.mGroupId;
                    String worksheetId = parseResult.mWorkSheetId;
                    String worksheetViewId = parseResult.mViewId;
                    String rowId = parseResult.mRowId;

                    // Both viewId and worksheetViewId carry mViewId, so the tab screen gets the
                    // same ID as its view and as its current view.
                    String viewId = parseResult.mViewId;
                    String action = parseResult.mAction;
                    // Only these three actions are handled here; any other action falls through to
                    // the host check below. The two worksheet cases call goBack on the WebView
                    // after starting their screen, and the row case does not.
                    switch (action) {
                        case "worksheet_chart":  // 跳转图表详情
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), viewId)
                                    .mCurrentViewId(worksheetViewId)
                                    .mChartId(parseResult.chartId).start(mContext);
                            mWebView.goBack();
                            return true;
                        case "work_sheet"://跳转工作表
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), viewId)
                                    .mCurrentViewId(worksheetViewId).start(mContext);
                            mWebView.goBack();
                            return true;
                        case "work_sheet_row":

                            // Opens the record with this holder's event ID as its source, and
                            // passes a WorkSheetView only when there is a view ID; an empty view
                            // ID passes null.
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
                Uri page = Uri.parse(url);
                Uri server = Uri.parse(NetConstant.HOST);
                if (server.getHost() == null || !server.getHost().equalsIgnoreCase(page.getHost()) || server.getPort() != page.getPort()) {
                    AppOpenUtil.openUrl(mContext, url);
                    return true;
                }
                // Same host and port: the default handling lets the WebView load the page itself.
                return super.shouldOverrideUrlLoading(view, url);
            }

        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        // Page scripts reach the MDH5Interface object under the name Android.
        mWebView.addJavascriptInterface(new MDH5Interface(mContext, mWebView), "Android");
        mWebView.setHorizontalScrollBarEnabled(true);
        mWebView.setVerticalScrollBarEnabled(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        // LOAD_NO_CACHE makes every load fetch the report from the network rather than from a
        // cached copy.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);//隐藏缩放控件
        // Adds a fixed suffix to the default user agent; the same value is set again below.
        String ua = webSettings.getUserAgentString() + " Acme Application";
        webSettings.setUserAgentString(ua);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUserAgentString(ua);


        GlobalEntity globalE = new GlobalEntity();
        token = globalE.getToken();
    }

    public void bind(RecordCollectionBean recordCollectionBean, boolean isHideBottom) {
        // Each bind reloads the page, which runs onPageStarted and shows the loading panel again.
        mWebView.loadUrl(WorkSheetReportUtils.getH5ReportUrl(recordCollectionBean.mReportId, token));
        // When isHideBottom is true the divider is removed; when it is false the divider is shown.
        mBottomLine.setVisibility(isHideBottom ? View.GONE : View.VISIBLE);
        // The full-screen tap opens the same report URL for this bind's record in the web view
        // activity, marked as coming from a chart.
        RxViewUtil.clicks(mIvOriginFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.webViewActivity(WorkSheetReportUtils.getH5ReportUrl(recordCollectionBean.mReportId, token), null, null).mIsFromChart(true).start(mContext);
            }
        });
    }
}
