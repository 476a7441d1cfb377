/*
 * A list row that shows a web page inside a worksheet record form, with a spinner while the page
 * loads and a button for adding a related record. The constructor configures the WebView once per
 * holder. It also installs a chrome client that moves video into fullscreen by hiding the whole
 * row and placing the video view in the row's parent, and a web client that swaps the spinner and
 * the page and sends recognized links to native screens. The fullscreen show and hide callbacks
 * share mCustomView and mCustomViewCallback. Each bind attaches a JavaScript bridge, sizes the
 * container and loads the page only when it differs from the one already shown or a refresh is
 * flagged.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.DivEmbedReportData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import rx.functions.Action1;

public class WorkSheetDivEmbedV2ViewHolder extends BaseWorkSheetControlViewHolder {

    @BindView(R.id.webView)
    RecyclerViewFitWebView mWebView;
    @BindView(R.id.rl_embed_container)
    LinearLayout mRlEmbedContainer;
    @BindView(R.id.tv_operate)
    DrawableBoundsTextView mTvOperate;
    @BindView(R.id.iv_loading)
    ProgressBar mIvLoadimg;

    /**
     * The view handed over by onShowCustomView. It is non-null while a fullscreen view is
     * attached, and onHideCustomView clears it.
     */
    private View mCustomView;
    /**
     * The callback for the active fullscreen view. While it is non-null, any new onShowCustomView
     * request is dismissed at once.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private final Context mContext;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * The window that is switched to fullscreen. When it is null, fullscreen views are never
     * attached.
     */
    private final Window mWindow;

    /**
     * A random id per holder instance, passed as the source id when a row detail screen is opened
     * from a link.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * All settings and clients are set here rather than in bind, so a recycled holder keeps one
     * WebView configuration across every control it shows.
     */
    public WorkSheetDivEmbedV2ViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, Window window) {
        super(parent, onNormalOtherClickListener);
        mWindow = window;
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setNeedInitialFocus(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setDisplayZoomControls(false);
        // Appends a suffix to the default user agent instead of replacing it, so the WebView's own
        // identification stays in the string.
        settings.setUserAgentString(settings.getUserAgentString() + " Lorbedor Application");
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDatabaseEnabled(true);
        // Geolocation data is stored in the app-private "database" directory, which getDir creates
        // if it does not exist.
        final String databaseDir = parent.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(databaseDir);
        settings.setDomStorageEnabled(true);

        // Removes these interface names from the page's script scope. The only bridge this class
        // adds is "Android", in bind.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one fullscreen view is allowed at a time, so a second request is told it is
                // hidden straight away.
                if (mCustomViewCallback != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                try {
                    if (mWindow != null) {
                        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Climbs five parents above the WebView's accessibility parent to reach
                        // the whole control row. This depends on the item layout's exact nesting;
                        // a different nesting reaches another view or throws into the catch below.
                        final View control = (View) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                        control.setVisibility(View.GONE);
                        final ViewGroup sheetRecyclerLayout = (ViewGroup)control.getParent();
                        // The fullscreen view fills the row's parent in place of the hidden row.
                        sheetRecyclerLayout.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        mCustomView = view;
                        mCustomViewCallback = callback;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // There is nothing to undo if no view was attached, for example because mWindow
                // was null when the request came.
                if (mCustomView == null) {
                    return;
                }

                // The callback is told first and then cleared, so that a later onShowCustomView is
                // accepted again.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }
                try {
                    if (mWindow != null) {
                        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        if (mCustomView != null && mCustomView.getParent() != null) {
                            ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                            // Walks back up the same five levels to show again the row that
                            // onShowCustomView hid.
                            if (mWebView.getParentForAccessibility() != null) {
                                final View control = (View) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                                control.setVisibility(View.VISIBLE);
                            }
                        }
                        mCustomView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            // Sends page console output to the app log, and returning true marks each message as
            // handled.
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                L.d(consoleMessage.message() + " -- From line "
                        + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user on every request. The retain argument passed to invoke is false,
                // so the WebView does not remember the choice, and the listener learns the row
                // position only when the user taps OK.
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.need_location_permission)
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                                if (onNormalOtherClickListener != null) {
                                    onNormalOtherClickListener.onPermissionGet(getLayoutPosition());
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onPageStarted hides the WebView and shows the spinner, and this reverses it, so
                // the page stays hidden while it loads.
                mIvLoadimg.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mIvLoadimg.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.GONE);
            }

            @TargetApi(24)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // The default implementation forwards to the String overload below, so on newer
                // APIs both entry points go through the same routing.
                return super.shouldOverrideUrlLoading(view, request);
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d("自定义界面H5 重定向url：", url);
                // A URL that does not start with "http" is handed to AppOpenUtil, and returning
                // true keeps the WebView from trying to load it.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    AppOpenUtil.openUrl(mContext, url);
                    return true;
                }
                // A link that the parser recognizes and that carries an action opens a native
                // screen and returns true. An unknown action, or a URL the parser does not match,
                // falls through to default loading.
                WorkReportUrlParseResult workReportUrlParseResult = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(url);
                if (workReportUrlParseResult != null && !TextUtils.isEmpty(workReportUrlParseResult.mAction)) {
                    String appId = workReportUrlParseResult.mAppId;
                    String groupId = workReportUrlParseResult.mGroupId;
                    String worksheetId = workReportUrlParseResult.mWorkSheetId;
                    String viewId = workReportUrlParseResult.mViewId;
                    String rowId = workReportUrlParseResult.mRowId;

                    switch (workReportUrlParseResult.mAction) {
                        case "work_sheet":
                            // Opens the worksheet's tab screen on the parsed view.
                            // "worksheet_chart" does the same and also passes the chart id.
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), workReportUrlParseResult.mViewId)
                                    .mCurrentViewId(viewId)
                                    .start(mContext);
                            return true;
                        case "worksheet_chart":
                            Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), viewId)
                                    .mCurrentViewId(viewId)
                                    .mChartId(workReportUrlParseResult.chartId)
                                    .start(mContext);
                            return true;
                        case "work_sheet_row":
                            // Opens a row's detail screen tagged with this holder's mEventBusId,
                            // and passes a WorkSheetView only when a view id was parsed.
                            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                    .mRowId(rowId)
                                    .mSourceId(mEventBusId)
                                    .mClass(CustomPageH5Fragment.class)
                                    .mAppId(appId)
                                    .mWorkSheetView(!TextUtils.isEmpty(viewId) ? new WorkSheetView(viewId) : null)
                                    .start(mContext);
                            return true;
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(Build.VERSION_CODES.FROYO)
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // Whichever dialog button is chosen, the handler is cancelled, so the request with
                // the certificate error does not proceed.
                new ShowSslErrorDialog(mContext, new ShowSslErrorDialog.OnDialogClickListener() {
                    @Override
                    public void onPostive() {
                        handler.cancel();
                    }

                    @Override
                    public void onNegative() {
                        handler.cancel();
                    }
                });
            }
        });

        // Passes the URL the WebView currently shows. After navigation inside the page, this can
        // differ from the control's configured URL.
        RxViewUtil.clicks(mIvControlNameRightAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDivEmbedOpen(mWebView.getUrl());
                }
            }
        });

        // Passes the row view, its layout position and whichever control was bound last.
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    /**
     * Runs on every bind of a possibly recycled holder, so any state left over from the previous
     * control has to be overwritten here.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void bind(final WorksheetTemplateControl control, boolean checkForCellLayout) {
        super.bind(control, false, checkForCellLayout);
        mControl = control;
        // Normalizes a missing or empty filters setting to "[]", so the stored setting always
        // holds a JSON array.
        if (mControl.mWorkSheetRowAdvanceSetting.filters == null || TextUtils.isEmpty(mControl.mWorkSheetRowAdvanceSetting.filters)) {
            mControl.mWorkSheetRowAdvanceSetting.filters = "[]";
        }
        // A new bridge is created on each bind and carries this control; it is registered under
        // "Android" further down.
        MDH5Interface mdh5Interface = new MDH5Interface(mContext, mWebView);
        mdh5Interface.setControl(control);

        if (mOnNormalOtherClickListener != null) {
            ArrayList<WorkSheetFilterItem> filterList = new ArrayList<>();

            // A parse failure is swallowed and leaves the empty list, so a malformed filters
            // setting just means no controls are passed on. A null result from fromJson is caught
            // by the null check below.
            try {
                Gson gson = new Gson();
                filterList = gson.fromJson(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                }.getType());
            } catch (Exception e) {
            }
            // Becomes true at the first default source with a non-empty cid. The inner break and
            // the outer check stop both loops there. For example, with two filters where the
            // second one's sources have cids "" and "x", the flag is set at "x" and the loop ends.
            boolean needUserUnfoldedControls = false;
            if (filterList != null && filterList.size() > 0) {
                for (WorkSheetFilterItem item: filterList) {
                    if (item.mDefSources != null && !item.mDefSources.isEmpty()) {
                        for (DefSource defSource: item.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid)) {
                                needUserUnfoldedControls = true;
                                break;
                            }
                        }
                    }
                    if (needUserUnfoldedControls) {
                        break;
                    }
                }
            }

            // The form's controls and row id go to the bridge when a filter refers to another
            // control, or when mEnumDefault is 3. Otherwise the bridge knows only this control.
            if (needUserUnfoldedControls) {
                mdh5Interface.setAllControls(mOnNormalOtherClickListener.getAllControls(), mOnNormalOtherClickListener.getRowId());
            } else if (control.mEnumDefault == 3) {
                mdh5Interface.setAllControls(mOnNormalOtherClickListener.getAllControls(), mOnNormalOtherClickListener.getRowId());
            }
        }

        mWebView.addJavascriptInterface(mdh5Interface, "Android");
        try {
            // The height setting is read as dp, so "300" becomes 300 dp converted to pixels. A
            // null or non-numeric value throws and leaves whatever height the container already
            // had from the layout or an earlier bind.
            int showHeight = Integer.parseInt(control.mWorkSheetRowAdvanceSetting.height);
            mRlEmbedContainer.getLayoutParams().height = DisplayUtil.dp2Px(mContext, showHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mIvControlNameRightAction.setVisibility(control.isEmbedCanOpenOut() ? View.VISIBLE : View.GONE);
        mIvControlNameRightAction.setImageResource(R.drawable.ic_open_in_new);
        // Reserves 32 dp to the right of the custom layout only while the open-out icon is
        // visible, and sets 0 otherwise.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) mCustomLayout.getLayoutParams();
        marginLayoutParams.rightMargin = control.isEmbedCanOpenOut() ? DisplayUtil.dp2Px(mContext, 32) : 0;
        mCustomLayout.setLayoutParams(marginLayoutParams);
        mIvDesc.setVisibility(TextUtils.isEmpty(mControl.mDesc) ? View.GONE : View.VISIBLE);

        // The add label uses the source entity's name, or the generic row name when that is empty.
        if (!TextUtils.isEmpty(control.sourceEntityName)) {
            mTvOperate.setText(ResUtil.getStringRes(R.string.add_relevance_row, control.sourceEntityName));
        } else {
            mTvOperate.setText(ResUtil.getStringRes(R.string.add_relevance_row, ResUtil.getStringRes(R.string.work_sheet_row)));
        }

        String url;
        // The embed URL is used if present; otherwise the data source string itself is treated as
        // the URL.
        if (!TextUtils.isEmpty(control.divEmbledUrl)) {
            url = control.divEmbledUrl;
        } else {
            url = control.mDataSource;
        }

        L.d("[" + control.mControlName +"]:->嵌入控件显示Url:" + url);
        String currentUrl = mWebView.getUrl();
        if (currentUrl != null && currentUrl.endsWith("/")) {
            currentUrl = currentUrl.substring(0, currentUrl.length() -1);
        }
        L.d(control.mControlName + "\":当前webviewurl" + "\"" + currentUrl + "  所需要加载的url:" + url);
        // Loading is skipped when a page is already shown and either the URL is "jsdebug" or it
        // matches the current URL with no refresh requested. This keeps a recycled row from
        // reloading on every bind.
        if ("jsdebug".equals(url) && !TextUtils.isEmpty(currentUrl) || (!TextUtils.isEmpty(currentUrl) && (url.equals(currentUrl) && !control.needRefreshDivReportShow))) {
            L.d(control.mControlName + ":已经加载过网页");
        } else {
            // The "jsdebug" value loads the page bundled in the app's assets instead of a remote
            // URL.
            if ("jsdebug".equals(url)) {
                mWebView.loadUrl("file:///android_asset/mdh5/index.html");
            } else {
                mWebView.loadUrl(url);
                // The refresh flag is used up by this load, so the next bind with the same URL
                // keeps the page as it is.
                if (control.needRefreshDivReportShow) {
                    control.needRefreshDivReportShow = false;
                }
            }
        }

        // The add-related-record button applies only when mEnumDefault is 3, and it is hidden when
        // mEnumDefault2 is 1.
        if (control.mEnumDefault == 3) {
            if (control.mEnumDefault2 == 1) {
                mTvOperate.setVisibility(View.GONE);
            } else {
                mTvOperate.setVisibility(View.VISIBLE);
            }
            mTvOperate.setVisibility(control.mEnumDefault2 == 1 ? View.GONE : View.VISIBLE);
            RxViewUtil.clicks(mTvOperate).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    // On click, the data source is parsed as JSON into DivEmbedReportData, and its
                    // wsid opens the record detail screen for that worksheet with no template
                    // entity.
                    String value = new String(control.mDataSource);
                    String[] valueStr = {value};
                    DivEmbedReportData reportData = new Gson().fromJson(valueStr[0], DivEmbedReportData.class);
                    Bundler.workSheetRecordDetailFragmentActivity(reportData.wsid, 1, 1)
                            .mWorksheetTemplateEntity(null)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .start(mContext);
                }
            });
        }
    }

    /**
     * The layout for this row. It has to contain the webView, rl_embed_container, tv_operate and
     * iv_loading ids, because the binder requires each one.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.item_control_div_embed_v2;
    }
}
