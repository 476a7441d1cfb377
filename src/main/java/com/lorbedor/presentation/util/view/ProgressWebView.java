package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * A web view with a thin progress bar along its top while a page loads. The page's chrome client
 * may be replaced; the bar keeps following the progress.
 */
public class ProgressWebView extends WebView {
    private static final int BAR_HEIGHT_DP = 2;

    private final ProgressBar mProgressBar;

    private WebChromeClient mWebChromeClient;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mProgressBar.setProgressDrawable(new ClipDrawable(new ColorDrawable(Color.parseColor("#2196F3")), Gravity.START, ClipDrawable.HORIZONTAL));
        mProgressBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtil.dp2Px(context, BAR_HEIGHT_DP), 0, 0));
        addView(mProgressBar);
        super.setWebChromeClient(new WebChromeClient());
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
            if (mWebChromeClient != null) {
                mWebChromeClient.onProgressChanged(view, newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (mWebChromeClient != null) {
                mWebChromeClient.onReceivedTitle(view, title);
            }
        }
    }
}
