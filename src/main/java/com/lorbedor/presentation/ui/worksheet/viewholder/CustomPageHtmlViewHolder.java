/*
 * Shows one custom-page component as an embedded web page inside a RecyclerView row, with an
 * optional title and an action bar holding refresh and open-in-new-screen buttons. The constructor
 * inflates the row, binds its views and configures the WebView once: JavaScript, zoom, storage,
 * geolocation, a JavaScript bridge named Android, and clients for fullscreen video, console
 * messages, location prompts and certificate errors. bind is called per component; it sets the
 * title and button visibility, stores the component in mComponent and loads its value as a URL.
 * The two button handlers read mComponent, so they act on whichever component was bound last.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.worksheet.customview.RecyclerViewFitWebView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class CustomPageHtmlViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    /**
     * Window used to toggle the fullscreen flag; when it is null, fullscreen video requests are
     * not shown.
     */
    private final Window mWindow;
    /**
     * Component from the latest bind call; it is null until bind runs and is read by the refresh
     * and new-screen clicks.
     */
    private CustomPageData.CustomPageComponent mComponent;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.webView)
    RecyclerViewFitWebView mWebView;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.iv_full_screen)
    ImageView mIvFullScreen;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mRlActionBar;

    /**
     * View handed over by onShowCustomView while fullscreen content is shown, kept with the
     * callback that must be told when it is hidden; both are null when nothing is fullscreen.
     */
    private View mCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    public boolean loaded = false;

    /**
     * Appended to the default user agent string in the constructor; the leading space keeps it
     * separate from the existing string.
     */
    public static final String USER_AGENT_SUFFIX = " Lorbedor Application";

    public CustomPageHtmlViewHolder(ViewGroup parent, Window window) {
        // Inflated with attachToRoot false because the RecyclerView attaches the row itself;
        // ButterKnife must bind before mWebView is used below.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_custom_page_rich_text, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        mWindow = window;

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // LOAD_NO_CACHE makes each load, including a refresh, fetch from the network instead of
        // the HTTP cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webSettings.setDisplayZoomControls(false);
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(userAgent + USER_AGENT_SUFFIX);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if it is absent, and its path is reused as the
        // geolocation database location.
        String dir = mContext.getDir("database", Context.MODE_PRIVATE).getPath();

        //启用webview定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setDomStorageEnabled(true);
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.addJavascriptInterface(new MDH5Interface(parent.getContext(), mWebView), "Android");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                // Only one fullscreen view is allowed at a time: if a callback is still held, the
                // new request is closed immediately.
                if (mCustomViewCallback != null) {
                    callback.onCustomViewHidden();
                    return;
                }
                if (mWindow != null) {
                    // 设置全屏
                    mWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    // 隐藏页面容器，并把全屏视图加到它的父布局中
                    ViewGroup rootView = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent();
                    // rootView is found by climbing four parents above the WebView's accessibility
                    // parent, so this relies on the row sitting at least that deep in the screen's
                    // layout; it is hidden and the fullscreen view is added as its sibling,
                    // filling the parent.
                    rootView.setVisibility(View.GONE);
                    ((ViewGroup) rootView.getParent()).addView(
                            view,
                            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    );
                    // Stored only when the view was actually shown, so with a null window a later
                    // request is not rejected.
                    mCustomView = view;
                    mCustomViewCallback = callback;
                }
            }

            @Override
            public void onHideCustomView() {
                super.onHideCustomView();
                // Ignored when nothing is fullscreen, so a stray hide call leaves the window flags
                // alone.
                if (mCustomView == null) return;
                if (mCustomViewCallback != null) {
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                }
                if (mWindow != null) {
                    // 取消全屏
                    mWindow.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    if (mCustomView != null && mCustomView.getParent() != null) {
                        ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);
                        // The same four-level climb as in onShowCustomView finds the hidden
                        // container, so it can be made visible again.
                        if (mWebView.getParentForAccessibility() != null) {
                            ViewGroup rootView = (ViewGroup) mWebView.getParentForAccessibility().getParent().getParent().getParent().getParent();
                            rootView.setVisibility(View.VISIBLE);
                        }
                    }
                    mCustomView = null;
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                L.d(consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of "
                        + consoleMessage.sourceId());
                // Returning true marks the console message as handled by this client.
                return true;
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
                // The page origin is shown as the message; OK grants and Cancel denies location
                // access, and the false third argument means the answer is not retained, so the
                // origin is asked again next time.
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.need_location_permission)
                        .setMessage(origin)
                        .setCancelable(false)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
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
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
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

        RxViewUtil.clicks(mIvRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    // Before any bind, mComponent is null, and the resulting exception is caught
                    // and printed, so the click does nothing.
                    String url = mComponent.value;
                    if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https")) {
                        url = "http://" + url;
                    }
                    mWebView.loadUrl(url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        RxViewUtil.clicks(mIvFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    Bundler.webViewActivity(mComponent.value, null, null)
                            .start(mContext);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Called for each component shown in this row; because the holder is recycled, any visibility
     * not set here keeps the previous component's state.
     */
    public void bind(final CustomPageData.CustomPageComponent component) {
        handleTitleShow(component);
        if (component.config != null) {
            // newTab shows the new-screen button and reload shows the refresh button, and the bar
            // is visible when either flag is true; with neither flag set, the bar and both buttons
            // are hidden.
            if (component.config.newTab && component.config.reload) {
                mRlActionBar.setVisibility(View.VISIBLE);
                mIvFullScreen.setVisibility(View.VISIBLE);
                mIvRefresh.setVisibility(View.VISIBLE);
            } else if (component.config.newTab) {
                mIvFullScreen.setVisibility(View.VISIBLE);
                mIvRefresh.setVisibility(View.GONE);
                mRlActionBar.setVisibility(View.VISIBLE);
            } else if (component.config.reload) {
                mIvFullScreen.setVisibility(View.GONE);
                mIvRefresh.setVisibility(View.VISIBLE);
                mRlActionBar.setVisibility(View.VISIBLE);
            } else {
                mRlActionBar.setVisibility(View.GONE);
                mIvRefresh.setVisibility(View.GONE);
                mIvFullScreen.setVisibility(View.GONE);
            }
        } else {
            // Without a config only the bar is hidden; the two buttons keep whatever visibility an
            // earlier bind gave them, which stays unseen while the bar is gone.
            mRlActionBar.setVisibility(View.GONE);
        }


        // Stored before loading so the button handlers reuse this component; the URL is normalized
        // the same way as on refresh.
        mComponent = component;
        String url = component.value;
        if (!TextUtils.isEmpty(url) && !url.toLowerCase().startsWith("http") && !url.toLowerCase().startsWith("https")) {
            url = "http://" + url;
        }
        mWebView.loadUrl(url);
    }

    private void handleTitleShow(CustomPageData.CustomPageComponent component) {
        // The title shows only when mobile exists and titleVisible is true; the text is reset to
        // an empty string when missing, so a recycled row never shows an old title.
        boolean titleVisible = component.mobile != null && component.mobile.titleVisible;
        mTvTitle.setVisibility(titleVisible ? View.VISIBLE : View.GONE);
        mTvTitle.setText(component.mobile != null && !TextUtils.isEmpty(component.mobile.title) ? component.mobile.title : "");
    }


}
