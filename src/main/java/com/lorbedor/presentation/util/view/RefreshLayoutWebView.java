package com.lorbedor.presentation.util.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A web view inside a pull-to-refresh layout: it tells whether its page is scrolled to the top,
 * where the pull may refresh.
 */
public class RefreshLayoutWebView extends WebView {

    /** Whether the page is at its top. */
    public interface OnScrollListener {
        void onTop();

        void notOnTop();
    }

    private OnScrollListener mOnScrollListener;

    public RefreshLayoutWebView(Context context) {
        super(context);
    }

    public RefreshLayoutWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        mOnScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollListener == null) {
            return;
        }
        if (t == 0) {
            mOnScrollListener.onTop();
        } else {
            mOnScrollListener.notOnTop();
        }
    }
}
