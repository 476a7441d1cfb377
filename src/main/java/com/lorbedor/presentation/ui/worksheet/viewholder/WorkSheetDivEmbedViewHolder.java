/*
 * Shows a worksheet control that embeds a web page inside a RecyclerView row. The constructor
 * binds the views, configures the WebView once, and wires full-screen video, console logging,
 * location prompts, SSL errors and the two icon clicks to the adapter's listener. bind runs for
 * each control shown: it attaches a JavaScript bridge, sizes the container, lays out the title and
 * decides whether the page must be reloaded. The fullscreen state lives in mCustomView and
 * mCustomViewCallback, which are shared between the show and hide callbacks.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.customview.CustomLayout;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetDivEmbedViewHolder extends RecyclerView.ViewHolder {
    ImageView mIvNoPermissionEdit;
    TextView mTvRequiredInput;
    TextView mTvControlName;
    ImageView mIvDesc;
    CustomLayout mCustomLayout;
    ImageView mIvOpenOut;
    LinearLayout mLlControlName;
    RecyclerViewFitWebView mWebView;
    RelativeLayout mRlEmbedContainer;
    View mVDivider;


    private final Context mContext;
    private WorksheetTemplateControl mControl;

    /**
     * The page's fullscreen view while one is shown, otherwise null; onHideCustomView uses it to
     * know there is something to remove.
     */
    private View mCustomView;
    private final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener mOnNormalOtherClickListener;
    /**
     * Non-null only while a fullscreen view is shown; onShowCustomView uses it to refuse a second
     * fullscreen request.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    /**
     * May be null, in which case fullscreen requests are accepted by the callback but never
     * displayed.
     */
    private final Window mWindow;

    @SuppressLint("CheckResult")
    public WorkSheetDivEmbedViewHolder(ViewGroup parent, final WorkSheetRecordDetailControlAdapter.OnNormalOtherClickListener onNormalOtherClickListener, Window window) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_control_div_embed, parent, false));
        // Views must be bound before mWebView is configured below, or the field would still be
        // null.
        ButterKnife.bind(this, itemView);
        mWindow = window;
        mOnNormalOtherClickListener = onNormalOtherClickListener;
        mContext = parent.getContext();
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);// 设置支持javascript脚本
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);// 打开缩放控件
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pages are always fetched from the network rather than the WebView cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webSettings.setDisplayZoomControls(false);
        // Appends a fixed marker to the WebView's default user agent rather than replacing it.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + " Lorbedor Application");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is kept in the app-private "database" directory.
        String databasePath = parent.getContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setDomStorageEnabled(true);

        // Removes these named JavaScript interfaces so scripts in the embedded page cannot call
        // them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                super.onProgressChanged(webView, newProgress);
            }
            @Override
            public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
                super.onShowCustomView(view, customViewCallback);
                // A fullscreen view is already showing, so the new one is reported hidden at once
                // and nothing else changes.
                if (mCustomViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    return;
                }
                try {
                    if (mWindow != null) {
                        mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        // Climbs from the WebView's accessibility parent five levels up to the
                        // row-level container, hides it, and adds the fullscreen view to that
                        // container's parent so it fills the space at full size.
                        ViewGroup viewGroup = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                        viewGroup.setVisibility(View.GONE);
                        ((ViewGroup)viewGroup.getParent()).addView(view, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
                        mCustomView = view;
                        mCustomViewCallback = customViewCallback;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                if (mCustomView == null) {
                    return;
                }
                // The callback is told first and cleared so a later show request is accepted
                // again.
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }
                try {
                    if (mWindow != null) {
                        mWindow.clearFlags(
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                        if (mCustomView != null && mCustomView.getParent() != null) {
                            ((ViewGroup)mCustomView.getParent()).removeView(mCustomView);
                            if (mWebView.getParentForAccessibility() != null) {
                                // The same ancestor hidden in onShowCustomView is made visible
                                // again once the fullscreen view is removed.
                                ViewGroup viewGroup = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent().getParent();
                                viewGroup.setVisibility(View.VISIBLE);
                            }
                        }
                        mCustomView = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                L.d(consoleMessage.message() + " -- From line "  + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
                // Returning true marks the message handled after it is logged with its source line
                // and script id.
                return true;
            }


            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // Asks the user each time; the dialog cannot be dismissed without choosing, so the
                // callback is always answered.
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.need_location_permission)
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Grants location to this origin without asking WebView to
                                // remember the choice, then tells the listener which row obtained
                                // permission.
                                callback.invoke(origin, true, false);//注意个函数，第二个参数就是是否同意定位权限，第三个是是否希望内核记住
                                if (onNormalOtherClickListener != null) {
                                    onNormalOtherClickListener.onPermissionGet(getLayoutPosition());
                                }
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Denies location for this origin, again without retaining the
                                // answer.
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
                super.onGeolocationPermissionsShowPrompt(origin, callback);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(webView, request);
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError sslError) {
                // Both dialog choices cancel the load of the page that raised the SSL error.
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

        RxViewUtil.clicks(mIvOpenOut).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Passes the URL currently loaded in the WebView, which may differ from the
                    // control's configured URL after in-page navigation.
                    onNormalOtherClickListener.onDivEmbedOpen(mWebView.getUrl());
                }
            }
        });
        RxViewUtil.clicks(mIvDesc).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onNormalOtherClickListener != null) {
                    // Uses the position at click time so the listener gets the row's current place
                    // even after the list has changed.
                    onNormalOtherClickListener.onDescClick(itemView, getLayoutPosition(), mControl);
                }
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void bind(WorksheetTemplateControl control) {
        mControl = control;
        // A new bridge object is built per bind so it carries the current control; adding it under
        // the same name "Android" replaces the previous one.
        MDH5Interface mdh5Interface = new MDH5Interface(mContext, mWebView);
        mdh5Interface.setControl(control);
        if (mOnNormalOtherClickListener != null) {
            ArrayList<WorkSheetFilterItem> workSheetFilterItems = new ArrayList<>();
            // The filter JSON may be missing or malformed; parsing failures are ignored, and a
            // null result is caught by the check below.
            try {
                Gson gson = new Gson();
                workSheetFilterItems = gson.fromJson(control.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>(){}.getType());
            } catch (Exception e) {

            }
            // Set when any filter has a default source with a non-empty cid; for example one
            // filter whose second DefSource has a cid stops both loops at once.
            boolean showingTRelationOrRelateSearch = false;
            if (workSheetFilterItems != null && workSheetFilterItems.size() > 0) {
                for (WorkSheetFilterItem item : workSheetFilterItems) {
                    if (item.mDefSources != null && !item.mDefSources.isEmpty()) {
                        for (DefSource defSource : item.mDefSources) {
                            if (!TextUtils.isEmpty(defSource.cid)) {
                                showingTRelationOrRelateSearch = true;
                                break;
                            }
                        }
                    }
                    if (showingTRelationOrRelateSearch) {
                        break;
                    }
                }
                if (showingTRelationOrRelateSearch) {
                    // Only in that case does the bridge receive every control of the record and
                    // the row id, since such filters read values from other controls.
                    mdh5Interface.setAllControls(mOnNormalOtherClickListener.getAllControls(), mOnNormalOtherClickListener.getRowId());
                }
            }
        }
        mWebView.addJavascriptInterface(mdh5Interface, "Android");

        try {
            // The height setting is a dp count as text, for example "300" becomes dp2Px(300)
            // pixels; if it is missing or not an integer the error is logged and the container
            // keeps the height it already had.
            int embedHeight = Integer.parseInt(control.mWorkSheetRowAdvanceSetting.height);
            mRlEmbedContainer.getLayoutParams().height = DisplayUtil.dp2Px(mContext, embedHeight);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIvOpenOut.setVisibility(control.isEmbedCanOpenOut() ? View.VISIBLE : View.GONE);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mCustomLayout.getLayoutParams();
        // Reserves 32dp on the right of the title area for the open-out icon when it is visible,
        // otherwise none.
        layoutParams.rightMargin = control.isEmbedCanOpenOut() ? DisplayUtil.dp2Px(mContext, (float) 32) : 0;
        mCustomLayout.setLayoutParams(layoutParams);

        // Runs after the icon layout so the title and required markers reflect this control's
        // current value and error state.
        updateRequired(control);

        //描述
        mIvDesc.setVisibility(TextUtils.isEmpty(control.mDesc) ? View.GONE : View.VISIBLE);
        String qiniuUrl;
        // The explicit embed URL wins; the data source is used only when it is empty.
        if (!TextUtils.isEmpty(control.divEmbledUrl)) {
            qiniuUrl = control.divEmbledUrl;
        } else {
            qiniuUrl = control.mDataSource;
        }
        L.d("[" + control.mControlName + "]:->嵌入控件显示Url:" + qiniuUrl);
        String currentWebViewUrl = mWebView.getUrl();
        // Strips one trailing slash so a loaded "abc/" compares equal to a required "abc".
        if (currentWebViewUrl != null && currentWebViewUrl.endsWith("/")) {
            currentWebViewUrl = currentWebViewUrl.substring(0, currentWebViewUrl.length() - 1);
        }

        L.d(control.mControlName + "\":当前webviewurl\"" + currentWebViewUrl + "  所需要加载的url:" + qiniuUrl);
        // Skips reloading when the debug keyword is given and a page is already loaded, or when
        // the required URL matches the loaded one and no refresh is pending; an empty current URL
        // always loads.
        if (("jsdebug".equals(qiniuUrl) && !TextUtils.isEmpty(currentWebViewUrl))|| (!TextUtils.isEmpty(currentWebViewUrl) && qiniuUrl.equals(currentWebViewUrl) && !control.needRefreshDivReportShow)) {
            L.d(control.mControlName + ":已经加载过网页");
        } else {
            if ("jsdebug".equals(qiniuUrl)) {
                // The debug keyword loads a bundled local page instead of a remote URL.
                mWebView.loadUrl("file:///android_asset/mdh5/index.html");
            } else {
                mWebView.loadUrl(qiniuUrl);
                if (control.needRefreshDivReportShow) {
                    // The refresh request is consumed by this load, so later binds of the same URL
                    // will not reload again.
                    control.needRefreshDivReportShow = false;
                }
            }
        }
    }

    private void updateRequired(WorksheetTemplateControl control) {
        // Any non-empty value other than an empty JSON array counts as filled, which clears the
        // must-fill error.
        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value)) {
            control.mShowMustInputError = false;
        }
        if (!TextUtils.isEmpty(control.mControlName)) {
            // For a required control the title shows, in order of priority: name plus the "not
            // empty" text in red, the rule error in red, or the plain name.
            if (control.isRequiredResult()) {
                if (control.mShowMustInputError) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.mControlName + " " + ResUtil.getStringRes(R.string.not_empty));
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.mControlName);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(foregroundColorSpan, spannableStringBuilder.length(), spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                }
            } else {
                // Optional controls show only the rule error in red when there is one, otherwise
                // the plain name.
                if (!TextUtils.isEmpty(control.ruleErrMsg)) {
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(control.ruleErrMsg);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.RED);
                    spannableStringBuilder.setSpan(foregroundColorSpan, 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvControlName.setText(spannableStringBuilder);
                } else {
                    mTvControlName.setText(control.mControlName);
                }
            }
        }
        // Icons and markers for required state, edit permission and description are delegated to
        // shared worksheet logic.
        WorkSheetControlUtils.handleRequiredNoPermissionAndDescShow(control, mIvNoPermissionEdit, mTvRequiredInput, mCustomLayout, mTvControlName, false);
    }
}
