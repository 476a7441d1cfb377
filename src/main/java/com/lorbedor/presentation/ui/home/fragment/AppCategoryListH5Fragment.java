/*
 * Shows the web-based app library in a web view and bridges it to native screens. setView
 * configures the web view and wires the refresh label, and initData loads the library address.
 * When a library page finishes loading, the access token and API base address are sent to the page
 * as JSON through the JavaScript bridge. app_detail links open the native detail screen, and links
 * outside the library host go to an external opener instead.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.app.AppCategoryParams;
import com.lorbedor.data.model.local.app.CompanyListAndPssId;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5View;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class AppCategoryListH5Fragment extends BaseFragmentV2 implements IHomeAppCategoryListH5View {

    @Inject
    IHomeAppCategoryListH5Presenter mPresenter;

    @BindView(R.id.webView)
    ProgressWebView mWebView;
    @BindView(R.id.tv_refresh)
    TextView mTvRefresh;

    private MDH5Interface mMdH5Interface;

    /**
     * Read once when the fragment is constructed; each reload through initData and each
     * isAppLibraryPage check uses this same address.
     */
    private String mUrl = NetConstant.getAppLibraryUrl();

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Injects mPresenter, which bindPresenter hands to the base fragment.
        DaggerAPKComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        initWebView();
        // Tapping the refresh label reloads the library start address rather than the current
        // page, so any in-page navigation is reset.
        RxViewUtil.clicks(mTvRefresh).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(mUrl);
    }

    /**
     * A URL counts as part of the app library when it has the same host (ignoring case), the same
     * port and an http or https scheme; the path is not compared. Uri.getPort returns -1 when no
     * port is written, so a library address without a port does not match a page written with an
     * explicit :443.
     */
    private boolean isAppLibraryPage(String url) {
        if (url == null || mUrl == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        Uri library = Uri.parse(mUrl);
        String scheme = page.getScheme();
        return library.getHost() != null
                && library.getHost().equalsIgnoreCase(page.getHost())
                && library.getPort() == page.getPort()
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    /**
     * Builds the parameters the library page expects and pushes them through the bridge; if
     * anything in the outer block throws, the error is printed and nothing is sent.
     */
    private void startLoad() {
        String json = "";

        try {
            AppCategoryParams appCategoryParams = new AppCategoryParams();
            appCategoryParams.access_token = new GlobalEntity().getToken();
            try {
                boolean isPrivate = OemTypeEnumBiz.isPrivate();
                if (isPrivate) {
                    // The slash is added only when HOST lacks one, so both a host "h" and "h/"
                    // give "h/api/", or "h/wwwapi/" when OemTypeEnumBiz.isPrivate() is true.
                    appCategoryParams.getUrl = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "wwwapi/";
                } else {
                    appCategoryParams.getUrl = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "api/";
                }
            } catch (Exception e) {
                // 取不到接口地址时仍然传递其余参数
            }

            json = new Gson().toJson(appCategoryParams);
            // The bridge is created in initWebView; before that, the JSON is built but dropped.
            if (mMdH5Interface != null) {
                mMdH5Interface.sendResponse(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initWebView() {
        // A new bridge is created on each call and bound to this activity and web view; it is both
        // exposed to page scripts and used by startLoad.
        mMdH5Interface = new MDH5Interface(getActivity(), mWebView);

        WebSettings mWebSetting = mWebView.getSettings();

        //设置js可用
        mWebSetting.setJavaScriptEnabled(true);

        mWebSetting.getJavaScriptEnabled();
        mWebSetting.setNeedInitialFocus(false);

        //设置自动加载图片。
        mWebSetting.setLoadsImagesAutomatically(true);
        mWebSetting.setBuiltInZoomControls(true);
        mWebSetting.setSupportZoom(true);

        mWebSetting.setUseWideViewPort(true);

        mWebSetting.setLoadWithOverviewMode(true);

        // Loads skip the cache, so the refresh label and initData fetch the page again from the
        // network.
        mWebSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebSetting.setMediaPlaybackRequiresUserGesture(true);

        mWebSetting.setDisplayZoomControls(false);


        // getDir creates this app-private directory if it does not exist; here it serves only as
        // the geolocation database path.
        String appCachePath = getActivity().getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath();
        // Appends a marker that the page can detect in its user agent.
        mWebSetting.setUserAgentString(mWebSetting.getUserAgentString() + " Lorbedor Application");
        mWebSetting.setPluginState(WebSettings.PluginState.ON);
        mWebSetting.setDatabaseEnabled(true);
        //启用地理定位
        mWebSetting.setGeolocationEnabled(true);
        //设置定位的数据库路径
        mWebSetting.setGeolocationDatabasePath(appCachePath);

        //启动DOM存储API
        mWebSetting.setDomStorageEnabled(true);

        //加入js接口
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");

        // Removes any objects the engine may have registered under these names, leaving the
        // Android bridge as the interface added for page scripts.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");

        // Downloads are not handled inside the web view but passed to MyWebViewDownLoadListener.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        WebViewClient mWebViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                //页面加载完成后向H5传递参数
                if (isAppLibraryPage(url)) {
                    // Runs after each finished library page, including each reload, so the page
                    // receives the token every time it loads.
                    startLoad();
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d("");

                try {
                    // The second entry is used as the app id only when getParams returns an array
                    // whose first entry is app_detail; a short array throws, and the outer catch
                    // ignores the error.
                    String[] params = StringUtil.getParams(Uri.parse(url));
                    if (params != null && "app_detail".equals(params[0])) {
                        String appId = params[1];

                        //                    App私有化后可能不会有这个值
                        String partitionId = "";

                        try {
                            partitionId = params[2];
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Bundler.appDetailActivity(new HomeApp(appId)).start(getActivity());

                        // After the detail screen opens, an EventInstallAppSuccess with no payload
                        // is posted on the bus and the library reloads from its start address.
                        MDEventBus.getBus().post(new EventInstallAppSuccess(null));

                        initData();
                    }
                } catch (Exception e) {

                }
                // 应用库以外的页面交给浏览器打开，不在带原生接口的 WebView 里加载
                if (!isAppLibraryPage(url)) {
                    // Passing the URL on and returning true stops the web view from loading it; an
                    // app_detail link on another host also reaches this point after its detail
                    // screen opens.
                    AppOpenUtil.openUrl(getActivity(), url);
                    return true;
                }
                // Library pages keep the default handling.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler handler, SslError error) {


                try {
                    // Both dialog choices call cancel, so a page with a certificate error is not
                    // loaded either way.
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
        mWebView.setWebViewClient(mWebViewClient);

        // 设置setWebChromeClient对象
        WebChromeClient mWebChromeClient = new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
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


        mWebView.setWebChromeClient(mWebChromeClient);
    }

    /**
     * Reports whether the web view has history to step back through.
     */
    public boolean canBack() {
        if (mWebView.canGoBack()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Back steps through page history first, and only when no history is left does it stop loading
     * and finish the view.
     */
    public void onBackDown() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            mWebView.stopLoading();
            finishView();
        }

    }

    /**
     * Sends each download URL to whichever activity handles ACTION_VIEW for it; if there is none,
     * the exception is printed and the download is dropped.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // Hands the injected presenter to the base fragment.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_app_catrgory_list_h5;
    }

    /**
     * The company results are not used by this screen.
     */
    @Override
    public void renderCompanies(CompanyListAndPssId companies) {
    }
}
