/*
 * Shows a dialog that hosts a WebView, loads a bundled captcha page and passes the page's result
 * back to a listener. Every constructor inflates the layout, binds mWebView through the generated
 * view binder, and sets up the WebView with JavaScript and a bridge named Android that points at
 * this dialog. It then loads one of two asset pages, chosen by OemTypeEnumBiz.isPrivate(). In the
 * private case, a finished page load calls the page's getPara function with the captcha image
 * endpoint. The page later calls Save with a JSON string, which is parsed on the UI thread, sent
 * to the listener, and always followed by dismiss().
 */
package com.lorbedor.presentation.ui.login;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class MyTencentCodeDialog extends Dialog{

    public MyTencentCodeDialog(Context context) {
        super(context);
        setView(context);
    }

    public MyTencentCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        setView(context);
    }

    public MyTencentCodeDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setView(context);
    }

    private Context mContext;

    /**
     * All constructors end here. Binding must come before initWebView, because mWebView stays null
     * until the binder assigns it. initWebView must run before loadUrl so the clients and the
     * JavaScript bridge exist when the page starts.
     */
    private void setView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_my_tencent_code, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        initWebView();
        if (OemTypeEnumBiz.isPrivate()) {
            mWebView.loadUrl("file:///android_asset/private_captcha/index.html");
        } else {
            mWebView.loadUrl("file:///android_asset/tencentCaptcha.html");
        }
    }

    /**
     * The listener is stored only after this(context) has returned, so the page is already
     * loading. Save reads the field only when the page calls back; if it is null, Save skips
     * straight to dismiss.
     */
    public MyTencentCodeDialog(Context context, OnTencentCodeDialogListener onTencentCodeDialogListener) {
        this(context);
        mOnTencentCodeDialogListener = onTencentCodeDialogListener;
    }

    /**
     * Package-private so the generated binder can set this field and clear it on unbind.
     */
    WebView mWebView;

    private void initWebView() {

        mWebView.setWebViewClient(new WebViewClient() {

            // Only in private mode: once the asset page finishes, getPara receives the full
            // endpoint, which is NetConstant.API followed by oauth2/genImageCaptcha. The null
            // check covers a view that has already been unbound.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (OemTypeEnumBiz.isPrivate()) {
                    String str = "javascript:getPara('" + NetConstant.API + "oauth2/genImageCaptcha')";
                    if (mWebView != null) {
                        mWebView.loadUrl(str);
                    }
                }
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                // The handler is cancelled only inside the ShowSslErrorDialog callbacks, so the
                // load waits until one of them runs.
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
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                return super.onConsoleMessage(cm);
            }
        });
        // Both the getPara call and the Android bridge need JavaScript enabled.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);

        // 设置滚动条
        mWebView.setHorizontalScrollBarEnabled(true);

        mWebView.setVerticalScrollBarEnabled(true);

        // 添加js交互接口类，并起别名 Android
        mWebView.addJavascriptInterface(this, "Android");
    }

    /**
     * The page calls this through the Android bridge. WebView runs bridge methods on a background
     * thread, so the work is posted to the view's UI thread before the listener is called or the
     * dialog dismissed. In private mode the JSON needs ticket and randstr, and appId is passed as
     * "". Otherwise ret, ticket, appid and randstr are read, and only ret == 0 is forwarded. For
     * example, {"ret":2} closes the dialog without calling the listener. A missing key throws
     * JSONException, which is only logged.
     */
    @JavascriptInterface
    public void Save(String result) {
        mWebView.post(new Runnable() {
            @Override
            public void run() {
                String str = result.toString();
                JSONObject jsonObject;
                if (!TextUtils.isEmpty(str) && mOnTencentCodeDialogListener != null) {
                    try {
                        jsonObject = new JSONObject(str);
                        String ticket;
                        String randstr;
                        if (OemTypeEnumBiz.isPrivate()) {
                            ticket = jsonObject.getString("ticket");
                            randstr = jsonObject.getString("randstr");
                            mOnTencentCodeDialogListener.onValueResult(ticket, randstr, "");
                        } else {
                            int ret = jsonObject.getInt("ret");
                            if (ret == 0) {
                                ticket = jsonObject.getString("ticket");
                                String appid = jsonObject.getString("appid");
                                randstr = jsonObject.getString("randstr");
                                mOnTencentCodeDialogListener.onValueResult(ticket, randstr, appid);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Runs on every path: empty result, null listener, parse failure or a nonzero ret.
                dismiss();
            }
        });
    }

    /**
     * appId is "" when OemTypeEnumBiz.isPrivate() is true.
     */
    public interface OnTencentCodeDialogListener {
        void onValueResult(String ticket, String randstr, String appId);
    }

    private OnTencentCodeDialogListener mOnTencentCodeDialogListener;
}
