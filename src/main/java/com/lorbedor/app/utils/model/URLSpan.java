/*
 * A clickable text span that opens its URL either through AppOpenUtil.openUrl or through an in-app
 * web view activity started via Bundler, chosen by the isExternalBrowser flag, which defaults to
 * false. The context is held through a WeakReference, so the span does not keep it strongly
 * reachable.
 */
package com.lorbedor.app.utils.model;

import android.content.Context;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lorbedor.app.utils.AppOpenUtil;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;

public class URLSpan extends ClickableSpan {

    private final String mURL;
    private WeakReference<Context> context;
    private boolean isExternalBrowser = false;

    public URLSpan(String url, Context context) {
        this.mURL = url;
        this.context = new WeakReference<>(context);
    }

    @Override
    public void onClick(View widget) {
        // Once the context has been collected, the click does nothing.
        if (context == null || context.get() == null) {
            return;
        }
        if (isExternalBrowser) {
            AppOpenUtil.openUrl(context.get(), mURL);
        } else {
            Bundler.webViewActivity(getURL(), context.get().getClass(), null).start(context.get());
        }
    }

    public String getURL() {
        return mURL;
    }

    public boolean isExternalBrowser() {
        return isExternalBrowser;
    }

    public void setExternalBrowser(boolean externalBrowser) {
        isExternalBrowser = externalBrowser;
    }
}
