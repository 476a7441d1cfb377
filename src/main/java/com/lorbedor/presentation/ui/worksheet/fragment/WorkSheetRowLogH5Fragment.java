/*
 * Shows a worksheet row's activity log as a web page inside a ProgressWebView instead of a native
 * list. initInjector copies the ids, the isWorkFlowSave flag and the log ids from the arguments.
 * setView then shows or hides the title bar, wires the web clients and a JavaScript bridge named
 * Android, and loads a mobileLog URL built from NetConstant.HOST, with the token and ids as query
 * parameters. The back arrow forwards to an IProgressFragmentView, if one was set.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 工作表行动态
 */

public class WorkSheetRowLogH5Fragment extends BaseFragmentV2 {


    String mWorkSheetId;

    String mRowId;

    /**
     * When true, the title bar and divider are shown; the flag is also sent to the page as the
     * getLogParams query value.
     */
    boolean isWorkFlowSave;

    /**
     * Starts empty so MDH5Interface gets a list even when the arguments hold none; a bundled list
     * replaces it.
     */
    ArrayList<String> mLogIds = new ArrayList<>();

    ProgressWebView mWebView;

    ImageView mIvBack;

    LinearLayout mLlTitle;

    View mVDivider;

    private MDH5Interface mMdH5Interface;
    private IProgressFragmentView mIProgressFragmentView;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }


    @Override
    protected IPresenter bindPresenter() {
        // No presenter backs this screen; its content comes from the loaded page.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_log_h5;
    }

    @Override
    protected void setView() {
        mLlTitle.setVisibility(isWorkFlowSave ? View.VISIBLE : View.GONE);
        mVDivider.setVisibility(isWorkFlowSave ? View.VISIBLE : View.GONE);


        // The bridge receives the log ids and is added before loadUrl below, so scripts on the
        // first loaded page can already reach it as Android.
        mMdH5Interface = new MDH5Interface(getActivity(), mWebView);
        mMdH5Interface.setLogIds(mLogIds);
        WorkSheetControlUtils.initWebView(webChromeClient, new MyWebViewDownLoadListener(), mWebChromeClient, mWebView);
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");

        String rootUrl = NetConstant.HOST;
        // Trims one trailing slash. Only the scheme and authority of the parsed host are copied
        // below, so any path in HOST is dropped and the URL path becomes just /mobileLog.
        rootUrl = rootUrl.endsWith("/") ? rootUrl.substring(0, rootUrl.length() - 1) : rootUrl;
        Uri url = Uri.parse(new StringBuilder(rootUrl).toString());
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(url.getScheme());
        builder.encodedAuthority(url.getEncodedAuthority());
        builder.appendPath("mobileLog");
        // appendQueryParameter percent-encodes each value; the token is read from a new
        // GlobalEntity each time the page is loaded.
        builder.appendQueryParameter("access_token", new GlobalEntity().getToken());
        builder.appendQueryParameter("worksheetId", mWorkSheetId);
        builder.appendQueryParameter("rowId", mRowId);

        // Sent as the text "true" or "false".
        builder.appendQueryParameter("getLogParams", String.valueOf(isWorkFlowSave));

        String originUrl = builder.build().toString();
        mWebView.loadUrl(originUrl);

        initClick();
    }


    /**
     * Clicks on the back arrow go to the IProgressFragmentView; if none has been set through
     * setIProgressFragmentView, the clicks are ignored.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mIProgressFragmentView != null) {
                    mIProgressFragmentView.back();
                }
            }
        });
    }


    @Override
    protected void initData() {
    }

    /**
     * Page finish and URL loading keep the default behaviour; only SSL errors get custom handling.
     */
    WebViewClient webChromeClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onReceivedSslError(WebView view,
                                       final SslErrorHandler handler, SslError error) {
            // On an SSL error a ShowSslErrorDialog is built, and both of its buttons cancel the
            // handler, so loading does not go on past the error; any exception while building the
            // dialog is only printed.
            try {
                new ShowSslErrorDialog(getActivity(), new ShowSslErrorDialog.OnDialogClickListener() {
                    @Override
                    public void onPostive() {
                        handler.cancel();
                    }

                    @Override
                    public void onNegative() {
                        handler.cancel();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };


    WebChromeClient mWebChromeClient = new WebChromeClient() {

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            // Page console output goes to the debug log, then the default handling runs.
            L.d("自定义页面日志：" + consoleMessage.message());
            return super.onConsoleMessage(consoleMessage);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }


    };


    /**
     * mWebView下载监听
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent,
                                    String contentDisposition, String mimetype,
                                    long contentLength) {

            // Downloads are passed to an external app through ACTION_VIEW; nothing happens if no
            // app can handle the URI.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void setIProgressFragmentView(IProgressFragmentView IProgressFragmentView) {
        mIProgressFragmentView = IProgressFragmentView;
    }

}
