package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * A web view (the X5 one the pages use) with a thin progress bar along its top while a page loads.
 * The page's chrome client may be replaced; the bar keeps following the progress, and the
 * client's callbacks still reach it.
 */
public class ProgressWebView extends WebView {
    private static final int BAR_HEIGHT_DP = 2;

    private final ProgressBar mProgressBar;

    private WebChromeClient mWebChromeClient;

    private WebViewLoadCallBack mLoadCallBack;

    /**
     * Told of a page's title and loading progress (0 to 100).
     */
    public interface WebViewLoadCallBack {
        void title(String title);

        void onProgressChanged(int newProgress);
    }

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#2196F3")), Gravity.START, ClipDrawable.HORIZONTAL));
        mProgressBar.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(context, BAR_HEIGHT_DP), Gravity.TOP));
        addView(mProgressBar);
        super.setWebChromeClient(new ProgressChromeClient());
    }

    public void setLoadCallBack(WebViewLoadCallBack loadCallBack) {
        mLoadCallBack = loadCallBack;
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        mWebChromeClient = client;
        super.setWebChromeClient(new ProgressChromeClient());
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            mProgressBar.setProgress(newProgress);
            if (mLoadCallBack != null) {
                mLoadCallBack.onProgressChanged(newProgress);
            }
            if (mWebChromeClient != null) {
                mWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mLoadCallBack != null) {
                mLoadCallBack.title(title);
            }
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTitle(view, title);
            }
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            return mWebChromeClient != null ? mWebChromeClient.onConsoleMessage(consoleMessage) : super.onConsoleMessage(consoleMessage);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            return mWebChromeClient != null ? mWebChromeClient.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    : super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            if (mWebChromeClient != null) {
                mWebChromeClient.openFileChooser(uploadFile, acceptType, capture);
            } else {
                super.openFileChooser(uploadFile, acceptType, capture);
            }
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onPermissionRequest(request);
            } else {
                super.onPermissionRequest(request);
            }
        }

        @Override
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onShowCustomView(view, callback);
            } else {
                super.onShowCustomView(view, callback);
            }
        }

        @Override
        public void onHideCustomView() {
            if (mWebChromeClient != null) {
                mWebChromeClient.onHideCustomView();
            } else {
                super.onHideCustomView();
            }
        }
    }
}
