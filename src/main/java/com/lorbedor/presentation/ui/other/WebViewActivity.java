/*
 * Shows a web page inside a ProgressWebView and turns links that point at the app's own hosts into
 * native screens. initData parses the launch URL into mUri and mUriBuilder, and
 * canOpenWithLorbedor then either hands a parsed link type to jumpToActivity or loads the page,
 * appending the session token for app hosts. shouldOverrideUrlLoading repeats this routing for
 * every later navigation. The presenter answers asynchronously through the IWebView callbacks
 * lower down, which mostly start another activity and close this one. EventBus registration is
 * made in setView and removed in onDestroy, and the mutable fields mUri, mUrl and mLastUrl are
 * rewritten by navigation and read by the menu actions.
 */
package com.lorbedor.presentation.ui.other;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.lorbedor.R;
import com.lorbedor.app.adapters.DialogListAdapter;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailDataWorksheetData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.adapter.SelectInstallAppCompanyAdapter;
import com.lorbedor.presentation.ui.app.event.EventCalcenInstallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInsitallAppLibrary;
import com.lorbedor.presentation.ui.app.event.EventInstallAppSuccess;
import com.lorbedor.presentation.ui.app.view.PriceDialog;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.FinishWebViewEvent;
import com.lorbedor.presentation.ui.other.event.WebViewExitEvent;
import com.lorbedor.presentation.ui.other.event.WebViewUrlLoadingEvent;
import com.lorbedor.presentation.ui.other.presenter.IWebViewPresenter;
import com.lorbedor.presentation.ui.other.view.IWebView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.intent.IntentUtils;
import com.lorbedor.presentation.util.share.ShareDialog;
import com.lorbedor.presentation.util.share.ShareUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class WebViewActivity extends BaseActivityV2 implements IWebView {

    /**
     * Appended to the engine's default user agent in initWebView; the leading space keeps it apart
     * from the default string.
     */
    public static final String USER_AGENT_SUFFIX = " Brightdesk Application";
    /**
     * Request codes that tell onActivityResult which picker answered a page's file chooser; they
     * must differ from each other and from 1000, which onActivityResult treats as a separate
     * file-selection request.
     */
    private static final int REC_FILE_CODE = 100;
    private static final int REC_IMAGE = 200;

    /**
     * Used with String.matches, which must match the whole host, so the surrounding .* lets any
     * prefix or suffix around the listed names match; used to decide native routing and token
     * stripping.
     */
    private final String REG_LORBEDOR_HOST = ".*(brightdesk.example|brightdesk-cn.example|share.brightdesk.example).*";
    private final String YOUZAN_HOST = ".*(kdt.im|youzan.com).*";

    /**
     * Required launch URL; setView may prefix a scheme, initData may replace it from intent
     * extras, and non-chart navigation overwrites it, so getShareUrl and the menu see the latest
     * page rather than the launch value.
     */
    @Arg String mUrl;
    /**
     * Returned to the caller inside WebViewUrlLoadingEvent and WebViewExitEvent so the launching
     * screen can recognise events that belong to it.
     */
    @Arg(optional = true) Class mFromClass;
    @Arg(optional = true) String mFromId;
    /**
     * Consulted only on the direct-load path of canOpenWithLorbedor; the "open in browser" choice
     * of the dialog and getUserRootExist append the token without checking it.
     */
    @Arg(optional = true) boolean mAddToken = true;
    /**
     * When true, a navigation to a path ending in login, login.htm or login.html on the API host
     * closes this screen instead of loading it.
     */
    @Arg(optional = true) boolean mNeedFinishLogin;
    /**
     * Switches navigation handling to canOpenWithLorbedorByChart and keeps mUrl fixed at the
     * launch value.
     */
    @Arg(optional = true) boolean mIsFromChart = false;
    /**
     * When true, each non-chart navigation is posted as a WebViewUrlLoadingEvent.
     */
    @Arg(optional = true) boolean listenUrlLoading = false;
    /**
     * When true, onDestroy posts a WebViewExitEvent.
     */
    @Arg(optional = true) boolean listenExit = false;
    /**
     * When false, the back key skips web history and goes straight to the default activity
     * behaviour.
     */
    @Arg(optional = true) boolean allowGoBack = true;
    @Arg(optional = true) boolean mShowShareItem = true;
    @Arg(optional = true) boolean mHideOption = false;
    /**
     * Set when the URL came from a scan; parsed links then open natively without the choice
     * dialog, except work_sheet_share.
     */
    @Arg(optional = true) boolean mFromScan;
    /**
     * Together with mFromScan, the value 1 turns a link that cannot be parsed into a keyword
     * search with the raw URL.
     */
    @Arg(optional = true) public int mSearchType;
    /**
     * When true, initData loads the URL directly and skips canOpenWithLorbedor.
     */
    @Arg(optional = true) boolean mNoParseUrlLoad;
    /**
     * Print mode: the finished page receives generated label data, the print menu is shown, and
     * non-http navigations are not handed to other apps.
     */
    @Arg(optional = true) boolean mIsPrintCode;
    /**
     * Must be non-null whenever mIsPrintCode is true, because onPageFinished dereferences it.
     */
    @Arg(optional = true) WorkSheetPrintModel mCodePrintModel;

    @BindView(R.id.progress)
    ProgressBar mProgressBar;
    @BindView(R.id.web_view)
    ProgressWebView mWebView;

    /**
     * Injected by Dagger in initInjector; its results come back through the IWebView methods of
     * this class.
     */
    @Inject IWebViewPresenter presenter;

    /**
     * Kept so installAppResult can dismiss the install dialog once the presenter answers.
     */
    private MaterialDialog mInstallDialog;

    /**
     * Reassigned on every navigation in shouldOverrideUrlLoading, while mUriBuilder is built only
     * in initData; any URI rebuilt from mUriBuilder therefore starts from the launch URL's scheme,
     * authority, path and fragment.
     */
    private Uri mUri;
    private Uri.Builder mUriBuilder;
    /**
     * Non-null while a page's fullscreen view is shown; onHideCustomView must call it so the page
     * knows the view was closed.
     */
    private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;
    private boolean mIsRuquestPermission;
    /**
     * Last URL handled during navigation; the equality check in shouldOverrideUrlLoading stops the
     * same URL from being routed twice.
     */
    private String mLastUrl;
    /**
     * Pending page file-chooser callback; it has to be answered exactly once, with URIs or null,
     * and onActivityResult clears it afterwards.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    /**
     * The fullscreen view added to the root layout, so onHideCustomView can remove it again.
     */
    private View mCustomView;
    public static final String MING_DAO_SCHEME = "brightdesk://";
    public static final String PARAM_KEY_TOKEN = "token";
    private MenuItem mShareItem;
    /**
     * Random per instance and passed as mSourceId, so record screens opened from here carry an id
     * unique to this activity.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Set through setBase64Value and passed to the print activity from the print menu; stays null
     * if never set.
     */
    private String mBase64Value;

    @Override
    protected void initInjector() {
        // Dagger fills presenter first, then Bundler fills the @Arg fields from the launch intent.
        DaggerOtherComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void setView() {
        // 开启硬件加速
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (!TextUtils.isEmpty(mUrl) && !mUrl.contains("://")) {
            mUrl = "http://" + mUrl;
        }
        // Settings and clients must be set on the web view before initData loads anything into it.
        initWebView();
        // Needed for the @Subscribe methods below; onDestroy unregisters it.
        MDEventBus.getBus().register(this);
    }

    /**
     * Posts the page's string as an EventTwoFactorLoginBackData event and then closes the screen,
     * so the listener receives the data only after the page calls it.
     */
    @JavascriptInterface
    public void Save(String data) {
        Log.d("webview:", data);
        MDEventBus.getBus().post(new EventTwoFactorLoginBackData(data));
        finishView();
    }

    public void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // JavaScript is needed for the injected register-page script, the print functions and the
        // Android bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.getJavaScriptEnabled();
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Every load goes to the network and ignores cached copies.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Lets pages start audio or video without a user tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        // The condition is strictly greater than LOLLIPOP, so this runs on API 22 and up;
        // compatibility mode lets some insecure sub-resources load on HTTPS pages.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        //隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);

        //设置ua
        String userAgentString = webSettings.getUserAgentString();
        // Suffix is appended to the engine default rather than replacing it.
        webSettings.setUserAgentString(userAgentString + USER_AGENT_SUFFIX);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setDatabaseEnabled(true);
        // getDir creates the private directory if needed; its path is used as the geolocation
        // database location.
        String dbPath = getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dbPath);
        webSettings.setDomStorageEnabled(true);

        //自定义 Android 对象
        mWebView.addJavascriptInterface(new MDH5Interface(this, mWebView), "Android");

        // Removes interface names that some system web views add on their own, so page script
        // cannot reach them.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");


        // Downloads are not saved here; MyWebViewDownLoadListener hands the URL to another app.
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());
        // The ProgressWebView callback and the WebChromeClient below both drive the same progress
        // bar and title, so either source can update them.
        mWebView.setLoadCallBack(new ProgressWebView.WebViewLoadCallBack() {
            @Override
            public void title(String title) {
                setTitle(title);
            }

            @Override
            public void onProgressChanged(int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again if it was hidden and
                // sets the new progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }
        });
        // Client that routes navigations to native screens and finishes page setup after each
        // load.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String s) {
                // The title is read one second later on the web view's handler, and any exception
                // from getTitle is only printed.
                super.onPageFinished(webView, s);
                // 延迟获取网页标题
                webView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            String title = webView.getTitle();
                            setTitle(title);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 1000);
                //注册页面为登录按钮注入点击回调
                if (mUri.toString().contains("register")) {
                    mWebView.evaluateJavascript("var loginButton = document.querySelector('.changeBtn.Hand.TxtRight');" +
                            "if (loginButton) {" +
                            "    loginButton.addEventListener('click', function() {" +
                            "        window.Android.MD_APP_REQUEST('eyJ0eXBlIjoibmF0aXZlIiwgInNldHRpbmdzIjp7ImFjdGlvbiI6InJlZ2lzdGVyU3VjY2VzcyJ9fQ==');" +
                            "    });" +
                            "}", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            L.d("onReceiveValue：" + s);
                        }
                    });
                }
                // In print mode the label data from generatePrintCode is passed into the page
                // inside single quotes; more than one row detail, for example 3, calls
                // _generateLabelPdf, while 0 or 1 calls _generateLabel.
                if (mIsPrintCode) {
                    String s1 = WorkSheetControlUtils.generatePrintCode(mCodePrintModel,WebViewActivity.this);
                    if (mCodePrintModel.getPrintRowDetailsSize()>1) {
                        mWebView.loadUrl("javascript:_generateLabelPdf('" + s1 + "')");
                    } else {
                        mWebView.loadUrl("javascript:_generateLabel('" + s1 + "')");
                    }
                }
            }

            // Steps run in order: store the URL in mUri, try OAuth auto-login, let the chart
            // launch URL pass, close on a login page, route chart links, route app-host links,
            // track the URL, and hand off non-http schemes. Returning true cancels the web view's
            // own navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d("重定向ul:" + url);
                mUri = Uri.parse(url);
                // True only when the URL is the OAuth authorize endpoint with all three
                // parameters; the presenter then fetches the final URL and loads it through
                // reloadUrl.
                boolean b = checkAutoLogin();
                if (b) return b;
                // In chart mode the launch URL itself loads normally without any routing.
                if (mIsFromChart && url.equals(mUrl)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                try {
                    if (mNeedFinishLogin) {
                        String path = mUri.getPath();
                        String host = mUri.getHost();
                        String hostUrl = Uri.parse(NetConstant.HOST).getHost();
                        if (!TextUtils.isEmpty(host) && !TextUtils.isEmpty(hostUrl) && host.equalsIgnoreCase(hostUrl)) {
                            String urlPath = path.toLowerCase();
                            if (urlPath.endsWith("login") || urlPath.endsWith("login.htm") || urlPath.endsWith("login.html")) {
                                finishView();
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Chart links are parsed from mLastUrl, so it is set before
                // canOpenWithLorbedorByChart reads it.
                if (mIsFromChart) {
                    mLastUrl = url;
                    if (canOpenWithLorbedorByChart()) {
                        return true;
                    }
                }
                // Only a new URL on a host matching REG_LORBEDOR_HOST is routed; load=false means
                // no extra load is started, and the navigation itself continues below unless
                // routing finishes the screen.
                if (!url.equals(mLastUrl) && mUri.getHost() != null && mUri.getHost().matches(REG_LORBEDOR_HOST)) {
                    mLastUrl = url;
                    canOpenWithLorbedor(false);
                }
                // In chart mode mUrl stays at the launch value, so share and copy keep using it.
                if (!mIsFromChart) {
                    if (listenUrlLoading) {
                        MDEventBus.getBus().post(new WebViewUrlLoadingEvent(url, mFromClass, mFromId));
                    }
                    mUrl = url;
                }
                //如果不是http 形式的链接，调起其他app
                if (!mIsPrintCode && !url.startsWith("http") && !url.startsWith("https")) {
                    AppOpenUtil.openUrl(WebViewActivity.this, url);
                    return true;
                }
                mLastUrl = url;
                return false;
            }

            // Both buttons of the dialog cancel the handler, so a page with a certificate error is
            // not loaded whichever button is pressed.
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                new ShowSslErrorDialog(WebViewActivity.this, new ShowSslErrorDialog.OnDialogClickListener() {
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

        // Chrome client for fullscreen video, camera permission, file choosing and progress.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onShowCustomView(View h5_view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
                super.onShowCustomView(h5_view, customViewCallback);
                // When a fullscreen view is already tracked, the old callback is told it was
                // hidden and cleared, and the new view is not added; a later request then takes
                // the else branch.
                if (mCustomViewCallback != null) {
                    //只允许存在一个全屏
                    mCustomViewCallback.onCustomViewHidden();
                    mCustomViewCallback = null;
                } else {
                    //切换全屏（全屏播放视频）
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    // Hides the web view's grandparent container and adds the fullscreen view to
                    // that container's parent, so these casts depend on how deeply
                    // activity_webview nests the web view.
                    ViewGroup parent = (ViewGroup) mWebView.getParent().getParent();
                    parent.setVisibility(View.GONE);
                    ViewGroup rootView = (ViewGroup) parent.getParent();
                    rootView.addView(h5_view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    mCustomView = h5_view;
                    mCustomViewCallback = customViewCallback;
                }
            }

            // Only the first resource containing VIDEO_CAPTURE triggers the camera runtime
            // request; on grant, every requested resource is granted, on denial an explanation
            // dialog is shown, and requests without video capture get no answer here.
            @Override
            public void onPermissionRequest(final PermissionRequest permissionRequest) {
                // 申请摄像头权限后授权网页请求
                String[] resources = permissionRequest.getResources();
                for (String str : resources) {
                    if (str.contains("VIDEO_CAPTURE")) {
                        requestPermission(Manifest.permission.CAMERA)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .all(new Func1<Permission, Boolean>() {
                                    @Override
                                    public Boolean call(Permission permission) {
                                        return permission.granted;
                                    }
                                }).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    permissionRequest.grant(permissionRequest.getResources());
                                } else {
                                    DeviceUtil.showNoPermissionDialog(WebViewActivity.this, getString(R.string.need_video_permission));
                                }
                            }
                        });
                        break;
                    }
                }
            }

            // Undoes onShowCustomView: tells the page the view closed, clears fullscreen, removes
            // the added view and shows the web view container again.
            @Override
            public void onHideCustomView() {
                super.onHideCustomView();

                if (mCustomView != null) {
                    if (mCustomViewCallback != null) {
                        mCustomViewCallback.onCustomViewHidden();
                        mCustomViewCallback = null;
                    }
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

                    if (mCustomView != null && mCustomView.getParent() != null) {
                        ((ViewGroup) mCustomView.getParent()).removeView(mCustomView);

                        if (mWebView.getParent().getParent() != null) {
                            ViewGroup parent = (ViewGroup) mWebView.getParent().getParent();
                            parent.setVisibility(View.VISIBLE);
                        }
                    }

                    mCustomView = null;
                }
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String s, String s1) {
                super.openFileChooser(valueCallback, s, s1);
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                return super.onConsoleMessage(consoleMessage);
            }

            // Keeps the callback for onActivityResult and returns true, which promises the engine
            // an answer later; the first accept type containing "image" opens the gallery, and an
            // empty array throws an index error that is caught and falls back to the file
            // selector.
            @TargetApi(21)
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, FileChooserParams fileChooserParams) {
                mFilePathCallback = valueCallback;
                String[] acceptTypes = fileChooserParams.getAcceptTypes();
                //根据接受类型选择图片或文件
                try {
                    if (acceptTypes[0].contains("image")) {
                        WebViewActivity.this.selectImage();
                    } else {
                        WebViewActivity.this.selectFile();
                    }
                } catch (Exception e) {
                    WebViewActivity.this.selectFile();
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            // Same progress handling as the load callback, followed by a title refresh from the
            // web view on every progress step.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                String title = view.getTitle();
                setTitle(view.getTitle());
            }
        });
    }

    private boolean checkAutoLogin() {
        try {
            String authHost = mUri.getHost();
            String path = mUri.getPath();
            if (Uri.parse(NetConstant.HOST).getHost().equalsIgnoreCase(authHost)) {//验证域名
                if ("/api/oauth2/authorize".equalsIgnoreCase(path)) {
                    Set<String> queryParameterNames = mUri.getQueryParameterNames();
                    String clientId = mUri.getQueryParameter("app_key");
                    String redirectUrl = mUri.getQueryParameter("redirect_uri");
                    String projectId = mUri.getQueryParameter("projectid");
                    if (!TextUtils.isEmpty(clientId) && !TextUtils.isEmpty(redirectUrl) && !TextUtils.isEmpty(projectId)) {
                        presenter.getAppOauth2Url(clientId, redirectUrl, projectId);
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Decides whether the session token may be added; null or empty hosts are rejected. Example:
     * "a.brightdesk.example" matches the pattern, while "brightdesk.example.org" does not and
     * passes only if it equals the API host, ignoring case.
     */
    private boolean isAppHost(Uri uri) {
        String host = uri == null ? null : uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        if (host.toLowerCase().matches("(.*\\.)?(brightdesk\\.example|brightdesk-cn\\.example|share\\.brightdesk\\.example)")) {
            return true;
        }
        String appHost = Uri.parse(NetConstant.HOST).getHost();
        return !TextUtils.isEmpty(appHost) && host.equalsIgnoreCase(appHost);
    }

    /**
     * Opens the gallery; the choice comes back to onActivityResult under REC_IMAGE.
     */
    private void selectImage() {
        Intent i = new Intent();
        i.setAction(Intent.ACTION_PICK);
        i.setType("image/*");
        startActivityForResult(i, REC_IMAGE);
    }

    /**
     * Opens the system file selector; the result comes back under REC_FILE_CODE.
     */
    private void selectFile() {
        IntentUtils.openSystemFileSeelector(this, REC_FILE_CODE);
    }

    /**
     * Successful picker results reach the page as a one-element URI array; a cancelled picker
     * sends null so the page's chooser is released, and in every case the stored callback is
     * cleared. Request 1000 is posted as a FileSelectResultEvent with the resolved path instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == REC_FILE_CODE && resultCode == RESULT_OK) {
            Uri result = intent.getData();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{result});
                mFilePathCallback = null;
            }
        } else if (requestCode == REC_IMAGE && resultCode == RESULT_OK) {
            Uri result = intent.getData();
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(new Uri[]{result});
                mFilePathCallback = null;
            }
        } else if ((requestCode == REC_FILE_CODE || requestCode == REC_IMAGE) && mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        } else if (requestCode == 1000 && resultCode == RESULT_OK) {
            Uri uri = intent.getData();
            L.d("文件选择回调:" + IntentUtils.getRealPathFromURI(this,uri));
            String filePath = IntentUtils.getRealPathFromURIAndroidQ(this,uri);
            FileSelectResultEvent event = new FileSelectResultEvent(filePath,null,null);
            MDEventBus.getBus().post(event);
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("mUrl")))
                mUrl = getIntent().getStringExtra("mUrl");
            if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid")))
                mUrl = getIntent().getStringExtra("entityid");
        }
        //处理url
        if (TextUtils.isEmpty(mUrl)) {
            // With no URL nothing is parsed or loaded, and mUri stays null.
            return;
        }
        // The builder copies every part of the parsed URI so that query parameters such as token
        // can later be appended and mUri rebuilt.
        mUri = Uri.parse(mUrl.trim());
        mUriBuilder = new Uri.Builder()
                .scheme(mUri.getScheme())
                .authority(mUri.getAuthority())
                .path(mUri.getPath())
                .encodedQuery(mUri.getEncodedQuery())
                .fragment(mUri.getFragment());
        // URLs with a host go through native routing with load=true; URLs without a host, or with
        // mNoParseUrlLoad set, are loaded directly.
        if (!TextUtils.isEmpty(mUri.getHost()) && !mNoParseUrlLoad) {
            canOpenWithLorbedor(true);
        } else {
            //如果不是http 形式的链接，调起其他app
            if (!mUrl.startsWith("http") && !mUrl.startsWith("https") && !mUrl.toLowerCase().endsWith("html")) {
                AppOpenUtil.openUrl(this, mUrl);
            }
            mWebView.loadUrl(mUri.toString());
            mWebView.requestFocus();
        }
    }

    /**
     * Only active in chart mode; parses mLastUrl and returns true for every action it handles,
     * which cancels the navigation.
     */
    private boolean canOpenWithLorbedorByChart() {
        if (mIsFromChart) {
            final WorkReportUrlParseResult workFlowResult = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(mLastUrl);
            if (workFlowResult != null && !TextUtils.isEmpty(workFlowResult.mAction)) {
                String appId = workFlowResult.mAppId;
                String groupId = workFlowResult.mGroupId;
                String worksheetId = workFlowResult.mWorkSheetId;
                String viewId = workFlowResult.mViewId;
                switch (workFlowResult.mAction) {
                    // Each case passes the parsed ids on to the presenter or to the record screen;
                    // the presenter replies through the IWebView callbacks.
                    case "work_sheet_share":
                        presenter.getShareInfoByShareId(worksheetId);
                        return true;
                    case "work_sheet":
                        presenter.getWorkSheetDetailInfoOrCustomPage(appId, worksheetId, groupId, viewId);
                        return true;
                    // After asking for the chart data the web view steps back, so the page leaves
                    // the chart URL.
                    case "worksheet_chart":
                        String chartId = workFlowResult.chartId;
                        presenter.getWorkSheetDetailInfoWithChartId(worksheetId, viewId, chartId);
                        mWebView.goBack();
                        return true;
                    case "work_sheet_row":
                        Bundler.workSheetRecordDetailFragmentActivity(
                                        worksheetId,
                                        1,
                                        2)
                                .mRowId(workFlowResult.mRowId)
                                .mSourceId(mEventBusId)
                                .mClass(CustomPageH5Fragment.class)
                                .mAppId(workFlowResult.mAppId)
                                .mWorkSheetView(!TextUtils.isEmpty(workFlowResult.mViewId) ? new WorkSheetView(workFlowResult.mViewId) : null)
                                .start(context());
                        return true;
                    // Returns true even when no worksheet id was parsed, so the navigation is
                    // cancelled without opening anything.
                    case "add_record":
                        if (!TextUtils.isEmpty(workFlowResult.mWorkSheetId)) {
                            presenter.getSimpleInfoAndCreateRecord(workFlowResult);
                        }
                        return true;
                    default:
                        break;
                }
            }
        }
        return false;
    }

    /**
     * StringUtil.getParams yields the link type at index 0 and ids at later indexes, or null when
     * the URL is not recognised. load is true from initData and false during navigation, where the
     * web view is already loading the page.
     */
    private void canOpenWithLorbedor(boolean load) {
        String[] result = StringUtil.getParams(mUri);
        if (result != null) {
            String type = result[0];
            //可直接跳转的类型
            if (type == "user_detail" || type == "task_detail" || type == "folder_detail" || type == "calender_detail"
                    || type == "feed_group" || type == "feed_ACCOUNT" || type == "feed_detail_item" || type == "app_library"
                    || type == "worksheet_private_share" || type == "work_sheet_share" || type == "work_sheet"
                    || type == "work_sheet_row" || type == "workflow_detail" || type == "app_detail") {
                jumpToActivity(result);
                return;
            }
            // For scanned links any type other than work_sheet_share is opened natively without
            // asking.
            if (mFromScan && type != "work_sheet_share") {
                jumpToActivity(result);
                return;
            }
            // Otherwise the user picks from R.array.open_url: position 0 opens natively, 1 loads
            // in this web view, and 2 closes the screen; the dialog cannot be dismissed by tapping
            // outside it.
            final String[] openUrls = getResources().getStringArray(R.array.open_url);
            new MaterialDialog.Builder(this)
                    .title(R.string.can_openby_app)
                    .canceledOnTouchOutside(false)
                    .adapter(new DialogListAdapter(this, openUrls.length) {
                        @Override
                        public void setText(int position, TextView textView) {
                            textView.setText(openUrls[position]);
                        }
                    }, new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            dialog.cancel();
                            switch (which) {
                                case 0:
                                    jumpToActivity(result);
                                    break;
                                case 1://在浏览器中访问
                                    // The token is appended only when result[2] is "0", the URL
                                    // has no token yet and isAppHost accepts the host.
                                    if (result[2].equals("0")) {
                                        if (!mUri.getQueryParameterNames().contains("token") && isAppHost(mUri)) {
                                            mUriBuilder = mUriBuilder.appendQueryParameter("token", getApplicationComponent().globalEntity().getToken());
                                            mUri = mUriBuilder.build();
                                        }
                                    }
                                    mWebView.loadUrl(mUri.toString());
                                    mWebView.requestFocus();
                                    break;
                                case 2://取消
                                    finish();
                                    break;
                            }
                        }
                    }).show();
        } else {
            // No parsed link type: a scanned value in search mode 1 becomes a search query and
            // this screen closes.
            if (mFromScan && mSearchType == 1) {
                Bundler.searchActivity(0).mKeywords(mUrl).start(this);
                finishView();
                return;
            }
            // During navigation nothing more is done here, since the web view is already loading
            // the URL.
            if (!load) return;
            if (!mUri.getQueryParameterNames().contains("token") && mAddToken && isAppHost(mUri)) {
                mUriBuilder = mUriBuilder.appendQueryParameter("token", getApplicationComponent().globalEntity().getToken());
                mUri = mUriBuilder.build();
            }

            //如果不是http 形式的链接，调起其他app
            if (!mUrl.startsWith("http") && !mUrl.startsWith("https") && !mUrl.toLowerCase().endsWith("html")) {
                AppOpenUtil.openUrl(this, mUrl);
            }
            mWebView.loadUrl(mUri.toString());
            mWebView.requestFocus();

        }
    }

    /**
     * Maps a parsed link to a native screen. Types that start a screen directly also close this
     * one, while types that go through the presenter keep this screen open until the matching
     * IWebView callback arrives.
     */
    public void jumpToActivity(String[] result) {
        String type = result[0];
        String id = result[1];
        switch (type) {
            case "folder_detail":
                Bundler.projectTaskListActivity(id)
                        .start(this);
                finish();
                break;
            case "user_detail":
                Bundler.contactDetailActivity(id).start(this);
                finish();
                break;
            case "calender_detail":
                Bundler.scheduleDetailActivity()
                        .scheduleId(id)
                        .start(this);
                finish();
                break;
            case "task_detail":
                Bundler.newTaskDetailCheckListActivity(id).start(this);
                finish();
                break;
            case "feed_group":
                Bundler.groupDetailActivity(id).start(this);
                finish();
                break;
            case "feed_ACCOUNT":
                Bundler.contactDetailActivity(id).start(this);
                finish();
                break;
            case "feed_detail_item":
                Bundler.postDetailActivity(id).start(this);
                finish();
                break;
            case "app_library":
                presenter.getAppLibraryDetail(result[1]);
                break;
            case "work_sheet_row":
                // Index 4 holds the worksheet id, 1 the app id, 3 the row id and the optional 5
                // the view id; with fewer than five elements or an empty worksheet id nothing
                // opens and the screen stays.
                try {
                    if (result.length > 4 && !TextUtils.isEmpty(result[4])) {
                        Bundler.workSheetRecordDetailFragmentActivity(result[4],
                                        3,
                                        2)
                                .mAppId(result[1])
                                .mWorkSheetView(result.length > 5 ? new WorkSheetView(result[5]) : null)
                                .mRowId(result[3])
                                .mSharedUrl(mUrl)
                                .start(this);

                        finishView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "worksheet_private_share":
                // Uses index 1 as the first argument and indexes 3 and 4 as the remaining ones, in
                // that order.
                presenter.getWorkSheetDetailInfo(result[1], result[3], result[4]);
                break;
            case "work_sheet_share":
                presenter.getShareInfoByShareId(result[1]);
                break;
            case "work_sheet":
                // Arguments follow the presenter's order (app id, worksheet id, group id, view
                // id), taken from indexes 1, 4, 3 and 5.
                presenter.getWorkSheetDetailInfoOrCustomPage(result[1], result[4], result[3], result[5]);
                break;
            case "workflow_detail":
                // An array shorter than five elements throws here; the exception is printed and
                // the screen stays open.
                try {
                    Bundler.workflowDetailActivity(result[3], result[4], 0, null, null)
                            .start(this);
                    finishView();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "app_detail":
                String appId = result[1];
                // Only the app id at index 1 is used to open the app detail screen; the index 2
                // read inside try has no effect on the result.
                try {
                    String workSheetId = result[2];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Bundler.appDetailActivity(new HomeApp(appId)).start(this);
                finishView();
                break;
            case "kcfolder_share": //分享的文件夹
                // The presenter checks the share and replies through getUserRootExist.
                String shareId = result[1];
                presenter.getUserRootExist(shareId);
                break;
            case "kc_share": //分享的文件/图片/链接
                String kcShareId = result[1];
                presenter.getNodeDetail(kcShareId);
                break;
            case "youzan":  //有赞
                finish();
                break;
            case "app_kc": //知识节点查看节点
                presenter.getDetailByUrl(mUrl);
                break;
            // Unknown types open a search only for scanned links in search mode 1; otherwise
            // nothing happens and the screen stays.
            default:
                if (mFromScan && mSearchType == 1) {
                    Bundler.searchActivity(0).mKeywords(mUrl).start(this);
                }
                break;
        }
    }

    /**
     * Removes from the template every control that a permission entry marks notAdd for the same
     * control id. Example: controls A, B and C with a notAdd entry for B leave A and C. A null or
     * empty permission list keeps all controls, and the template object is changed in place.
     */
    @Override
    public void createWorkSheet(AppDetailDataWorksheetData data, String appId, String worksheetId, String viewId) {
        ArrayList<WorkSheetControlPermission> worksheetAuth = data.controlPermissions;
        WorksheetTemplateEntity worksheetTemplateEntity = data.mWorkSheetDetail.template;
        if (worksheetAuth != null && worksheetAuth.size() > 0) {
            ArrayList<WorksheetTemplateControl> copy = new ArrayList<>();
            for (WorksheetTemplateControl tc : worksheetTemplateEntity.mControls) {
                WorksheetTemplateControl copyControl = tc.clone();
                boolean notAdd = false;
                for (WorkSheetControlPermission ca : worksheetAuth) {
                    if (ca.notAdd && ca.controlId.equals(copyControl.mControlId)) {
                        notAdd = true;
                    } else {
                        continue;
                    }
                }
                if (!notAdd) {
                    copy.add(copyControl);
                }
            }
            worksheetTemplateEntity.mControls = copy;
        }
        // The template and detail go through WeakDataHolder under keys built from the worksheet
        // id, and the builder is given a null template.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + worksheetId, worksheetTemplateEntity);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + worksheetId, data.mWorkSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(
                        worksheetId,
                        1,
                        1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(viewId)
                .isFromHistoryList(true)
                .mClass(NewWorkSheetViewTabFragment.class)
                .mProjectId(data.mWorkSheetDetail.mProjectId)
                .mAppId(appId)
                .mWorkSheetView(new WorkSheetView(viewId))
                .start(this);
        finishView();
    }

    /**
     * Opens the library detail screen for the presenter's result and closes this one.
     */
    @Override
    public void showLibraryDialog(AppLibrary library) {
        Bundler.apkLibraryDetailActivity(library.libraryId).start(this);
        finishView();
    }

    @Subscribe
    public void onEventCalcenInstallAppLibrary(EventCalcenInstallAppLibrary event) {
        finishView();
    }

    /**
     * 应用中心网页安装应用
     */
    @Subscribe
    public void onEventInsitallAppLibrary(EventInsitallAppLibrary event) {
        if (event.mAppLibrary != null) {
            if (this.getClass().equals(event.mClass)) {
                presenter.getCompanies(event.mAppLibrary);
            }
        }
    }

    /**
     * Preselects the company whose id matches the stored "install_app_project_id" value, or the
     * first company when nothing is stored or nothing matches. Example: stored "c2" with companies
     * c1 and c2 selects c2; stored "c9" selects c1. One-element arrays let the anonymous callbacks
     * change the selection.
     */
    @Override
    public void showInstallAppDialog(final List<Company> companies, final AppLibrary appLibrary) {
        if (CollectionUtil.isEmpty(companies)) {
            Toastor.showToast(this, R.string.no_can_install_app_company);
            return;
        }
        final String[] mSelectCompanyId = {util().preferenceManager().uGet("install_app_project_id", "")};
        final Company[] mSelectedCompany = new Company[1];
        if (TextUtils.isEmpty(mSelectCompanyId[0])) {
            if (!CollectionUtil.isEmpty(companies)) {
                companies.get(0).isSelected = true;
                mSelectedCompany[0] = companies.get(0);
                mSelectCompanyId[0] = companies.get(0).companyId;
            }
        } else {
            if (!CollectionUtil.isEmpty(companies)) {
                boolean found = false;
                for (Company uc : companies) {
                    if (uc.companyId.equals(mSelectCompanyId[0])) {
                        uc.isSelected = true;
                        mSelectedCompany[0] = uc;
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    companies.get(0).isSelected = true;
                    mSelectedCompany[0] = companies.get(0);
                    mSelectCompanyId[0] = companies.get(0).companyId;
                }
            }
        }
        final View root = LayoutInflater.from(this).inflate(R.layout.dialog_install_app, null);
        RelativeLayout rl_bg = (RelativeLayout) root.findViewById(R.id.rl_bg);
        ImageView iv_icon = (ImageView) root.findViewById(R.id.iv_icon);
        TextView iv_library_name = (TextView) root.findViewById(R.id.tv_library_name);
        RecyclerView recycler_view = (RecyclerView) root.findViewById(R.id.recycler_view);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // getIconColor must return a valid color string.
        ImageUtil.changeDrawableColor(rl_bg.getBackground(), Color.parseColor(appLibrary.getIconColor()));
        ImageLoader.displayImage(this, appLibrary.iconUrl, iv_icon);
        iv_library_name.setText(appLibrary.name);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        final SelectInstallAppCompanyAdapter adapter = new SelectInstallAppCompanyAdapter((ArrayList<Company>) companies);
        recycler_view.setAdapter(adapter);
        final boolean[] isInstallIng = {false};
        // The dialog is built with autoDismiss off, so every button callback decides itself
        // whether the dialog closes; the positive button view is kept for the item click listener.
        final View positiveAb = (mInstallDialog = new DialogBuilder(this)
                .customView(root, false)
                .autoDismiss(false)
                .positiveText(R.string.install)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .positiveColor(res().getColor(R.color.blue_lorbedor))
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        finishView();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // isInstallIng blocks a second install request while the first is still
                        // running.
                        if (isInstallIng[0]) return;
                        MDButton btn = dialog.getActionButton(DialogAction.POSITIVE);
                        MDButton btn_negative = dialog.getActionButton(DialogAction.NEGATIVE);
                        if (!isInstallIng[0]) {
                            // A company that is neither normal nor free gets the price dialog and
                            // the install dialog closes; a manager-only company with a non-admin
                            // user gets a toast and the dialog stays open.
                            if (!mSelectedCompany[0].isNormalOrFree()) {
                                new PriceDialog(WebViewActivity.this, 5)
                                        .showNegativeButton(false)
                                        .showPositiveButton(false)
                                        .show();
                                dialog.dismiss();
                                return;
                            } else if (mSelectedCompany[0].mOnlyManagerCreateApp && !mSelectedCompany[0].isAdmin) {
                                Toastor.showToast(WebViewActivity.this, R.string.only_admin_can_add_app);
                                return;
                            }
                            // Locks the dialog in the installing state; installAppResult is the
                            // only place that closes it afterwards.
                            btn.setText(R.string.installing);
                            adapter.setInstalling(true);
                            isInstallIng[0] = true;
                            dialog.setCancelable(false);
                            btn_negative.setEnabled(false);
                            presenter.installApp(appLibrary.libraryId, mSelectCompanyId[0]);
                        }
                    }
                })
                .build())
                .getActionButton(DialogAction.POSITIVE);
        // Marks only the tapped position as selected, updates the shared selection arrays, and
        // refreshes the list.
        adapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (Company uc : companies) {
                    if (companies.indexOf(uc) == position) {
                        uc.isSelected = true;
                        mSelectCompanyId[0] = uc.companyId;
                        mSelectedCompany[0] = uc;
                    } else {
                        uc.isSelected = false;
                    }
                }
                adapter.notifyDataSetChanged();
                positiveAb.setEnabled(true);
            }
        });
        mInstallDialog.show();
    }

    /**
     * Success opens the new app's detail, posts EventInstallAppSuccess (which this activity also
     * receives while registered) and closes. An APIException with code 300010 makes the presenter
     * fetch the company for showWorkSheetNumDialog; any other failure only closes the dialog.
     */
    @Override
    public void installAppResult(boolean successful, HomeApp homeApp, Throwable e, String companyId) {
        if (mInstallDialog != null && mInstallDialog.isShowing()) {
            mInstallDialog.dismiss();
        }
        if (successful) {
            Bundler.appDetailActivity(homeApp).start(this);
            MDEventBus.getBus().post(new EventInstallAppSuccess(homeApp));
            finishView();
        } else {
            if (e != null && e instanceof APIException) {
                if (((APIException) e).errorCode == 300010) {
                    presenter.getCompanyByIdAndShowDialog(companyId);
                }
            }
        }
    }

    @Override
    public void showWorkSheetNumDialog(Company company) {
        WorkSheetControlUtils.worksheetNumOverDialogShow(company, this);
    }

    /**
     * Without a row button the record-creation screen opens at once; with one, the presenter first
     * loads the worksheet detail and then calls renderWorkSheetDetail.
     */
    @Override
    public void createRowByAppSimpleInfo(String appId,String worksheetId, String viewId, WorkSheetRowBtn rowBtn) {
        if (rowBtn == null) {
            Bundler.workSheetRecordDetailFragmentActivity(
                            worksheetId,
                            1,
                            1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mEventBusId)
                    .mClass(getClass())
                    .mAppId(appId)
                    .mWorkSheetView(new WorkSheetView(viewId))
                    .mNeedHandleCreateSetting(true)
                    .start(context());
        } else {
            presenter.getWorkSheetDetailInfoAndCreateRow(worksheetId, viewId, rowBtn);
        }
    }

    /**
     * Applies the button's default sources to the template controls before storing it; a failure
     * there is printed and the screen opens with the controls as they are.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail detail, WorkSheetRowBtn rowBtn, String viewId) {
        if (rowBtn != null) {
            try {
                WorkSheetControlUtils.handleBtnControlsDefsource(rowBtn, detail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + detail.mWorksheetId, detail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + detail.mWorksheetId, detail);
        Bundler.workSheetRecordDetailFragmentActivity(
                        detail.mWorksheetId,
                        1,
                        1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mEventBusId)
                .isFromHistoryList(true)
                .mClass(CustomPageH5Fragment.class)
                .mProjectId(detail.mProjectId)
                .mAppId(detail.appId)
                .mWorkSheetView(new WorkSheetView(viewId))
                .mNeedHandleCreateSetting(true)
                .start(context());
    }

    /**
     * Called by the presenter with the authorized URL from checkAutoLogin; an empty URL is
     * ignored.
     */
    @Override
    public void reloadUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    /**
     * Fires for every such event while registered, including the one this activity posts in
     * installAppResult.
     */
    @Subscribe
    public void onEventInstallAppSuccess(EventInstallAppSuccess event) {
        finishView();
    }

    /**
     * Returns the current mUrl, which non-chart navigation keeps up to date.
     */
    @Override
    public String getShareUrl() {
        return mUrl;
    }

    /**
     * Opens the worksheet list for a shared link and closes this screen; mUrl is passed on as the
     * share URL.
     */
    @Override
    public void jumpToWorkSheetListActivity(String appId, String worksheetId, String workSheetViewId) {
        Bundler.newWorkSheetViewTabActivity(
                        worksheetId,
                        new AppWorkSheet(appId),
                        null)
                .mCurrentViewId(workSheetViewId)
                .mGetType(3)
                .mShareUrl(mUrl)
                .start(this);
        finish();
    }

    /**
     * Opens the shared record and closes this screen, passing mUrl on as the shared URL.
     */
    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds ids) {
        Bundler.workSheetRecordDetailFragmentActivity(
                        ids.worksheetId,
                        3,
                        2)
                .mAppId(ids.appId)
                .mWorkSheetView(new WorkSheetView(ids.viewId))
                .mRowId(ids.rowId)
                .mSharedUrl(mUrl)
                .start(this);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the web view together with the activity, and onPause pauses it, so pages do not
        // keep running while the screen is hidden.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    /**
     * Back first walks the web history; when there is none, or allowGoBack is false, the default
     * behaviour runs and the activity normally closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (allowGoBack) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean isShareLinkInvite = false;
        try {
            String inviteString = NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "linkInvite";
            Uri u = Uri.parse(inviteString);
            String urlHost = u.getHost();
            String urlPath = u.getPath();
            String mUriHost = mUri.getHost();
            String mUriPath = mUri.getPath();
            if (urlHost != null && urlHost.equalsIgnoreCase(mUriHost) && urlPath != null && urlPath.equalsIgnoreCase(mUriPath)) {
                isShareLinkInvite = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!mHideOption && !isShareLinkInvite) {
            if (mIsPrintCode) {
                getMenuInflater().inflate(R.menu.menu_print_qrcode, menu);
            } else {
                getMenuInflater().inflate(R.menu.menu_webview, menu);
                mShareItem = menu.findItem(R.id.menu_webview_share_url);
                mShareItem.setVisible(mShowShareItem);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Print mode stores the print model, then starts the print activity and the Bluetooth printer
     * list. Otherwise copy, open and share use a URL with any token removed for matching hosts, so
     * the session token is not passed on.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (mIsPrintCode) {
            if (menuItem.getItemId() == R.id.menu_print) {//打印到蓝牙打印机
                try {
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.PRINT_QRCODE_INFO, mCodePrintModel);
                    Bundler.mdFileOrImagePrintActivity(mBase64Value, null).start(this);
                    Bundler.selectBlueToothListActivity().start(this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (!TextUtils.isEmpty(mUrl)) {
                String url = "";
                if (!TextUtils.isEmpty(mUri.getHost())) {
                    if (mUri.getHost().matches(REG_LORBEDOR_HOST) && mUri.getQueryParameterNames().contains(PARAM_KEY_TOKEN)) {
                        mUriBuilder = mUriBuilder.clearQuery();
                        Set<String> queryParams = mUri.getQueryParameterNames();
                        for (String key : queryParams) {
                            if (TextUtils.equals(key, PARAM_KEY_TOKEN)) {
                                continue;
                            }
                            mUriBuilder = mUriBuilder.appendQueryParameter(key, mUri.getQueryParameter(key));
                        }
                        mUri = mUriBuilder.build();
                        try {
                            url = URLDecoder.decode(mUri.toString(), "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Hosts that do not match, or URLs without a token, keep mUrl as it is;
                        // when mUri has no host, url stays an empty string.
                        url = mUrl.toString();
                    }
                }
                switch (menuItem.getItemId()) {
                    case R.id.menu_webview_copy_url:
                        AppUtil.copy(url);
                        Toastor.showSingletonToast(getApplicationContext(), R.string.copy_success);
                        break;
                    case R.id.menu_webview_open_with_other_browser:
                        AppOpenUtil.openUrl(this, url);
                        break;
                    case R.id.menu_webview_share_url:
                        new ShareDialog(this, new ShareUtil.Builder(this)
                                .mUrl(url)
                                .mTitle(!TextUtils.isEmpty(mToolbar.getTitle()) ? mToolbar.getTitle().toString() : "")
                                .build())
                                .show();
                        break;
                }
            } else {
                // Only a missing URL reaches this branch; the home button gives no toast.
                if (menuItem.getItemId() != android.R.id.home) {
                    Toastor.showSingletonToast(getApplicationContext(), R.string.link_url_not_found);
                }
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }


    /**
     * Web view teardown is delayed by the zoom controls timeout, then the view is detached,
     * stopped, stripped of JavaScript and history and destroyed, and any Throwable from destroy is
     * swallowed. Exit notification and unregistering happen before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            long delay = ViewConfiguration.getZoomControlsTimeout();
            mWebView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mWebView.getSettings().setBuiltInZoomControls(true);
                    mWebView.setVisibility(View.GONE);
                    ViewParent viewParent = mWebView.getParent();
                    if (viewParent != null) {
                        ((ViewGroup) viewParent).removeView(mWebView);
                    }
                    mWebView.stopLoading();
                    mWebView.getSettings().setJavaScriptEnabled(false);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();
                    try {
                        mWebView.destroy();
                    } catch (Throwable ignored) {
                    }
                }
            }, delay);
        }

        if (listenExit) {
            MDEventBus.getBus().post(new WebViewExitEvent(mFromClass, mFromId));
        }
        MDEventBus.getBus().unregister(this);

        super.onDestroy();
    }


    /**
     * Lets other screens close this one through the event bus.
     */
    @Subscribe
    public void onFinishWebViewEvent(FinishWebViewEvent event) {
        finishView();
    }

    /**
     * Previews pictures, files and links when the node allows it, otherwise shows a toast; this
     * screen closes in every case.
     */
    @Override
    public void jumpToNodeDetail(Node shareNode) {
        if (shareNode.can_preview) {
            if (shareNode.isPicture()) {
                PreviewUtil.previewImageForKC(this, shareNode);
            } else if (shareNode.isFile()) {
                PreviewUtil.previewFileForKC(this, shareNode);
            } else if (shareNode.isLink()) {
                PreviewUtil.previewFileForKC(this, shareNode);
            }
        } else {
            Toastor.showToast(this, R.string.folder_closed_share);
        }
        finish();
    }

    /**
     * For a node in the user's root with visible_type 4, type 2 goes to jumpToNodeDetail and type
     * 1 to openNodeFolder; any other visible_type shows a toast. Otherwise the share page loads in
     * the web view, with the token added for app hosts, and a message is shown.
     */
    @Override
    public void getUserRootExist(boolean isInRoot, Node shareNode) {
        if (isInRoot) {
            if (shareNode.visible_type == 4) {
                if (shareNode.type == 2) {
                    jumpToNodeDetail(shareNode);
                } else if (shareNode.type == 1) {
                    openNodeFolder(shareNode);
                }
                finish();
            } else {
                Toastor.showToast(this, R.string.folder_closed_share);
                finish();
            }
        } else {
            if (!mUri.getQueryParameterNames().contains("token") && isAppHost(mUri)) {
                mUriBuilder = mUriBuilder.appendQueryParameter("token", getApplicationComponent().globalEntity().getToken());
                mUri = mUriBuilder.build();
            }
            mWebView.loadUrl(mUri.toString());
            mWebView.requestFocus();
            showMsg(R.string.not_folder_member);
        }
    }

    /**
     * Opens the shared folder node as a list, editable when the node allows inserts, and closes
     * this screen.
     */
    @Override
    public void openNodeFolder(Node node) {
        Bundler.nodeListActivity(0)
                .rootNode(node)
                .editable(node.can_insert)
                .isFromShareKCFolderUrl(true)
                .isSharedClick(true)
                .start(this);
        finishView();
    }

    /**
     * An empty node id or a permission of -1 shows a toast, otherwise the folder opens; this
     * screen closes in every case.
     */
    @Override
    public void getDetailBuUrl(Node node) {
        if (TextUtils.isEmpty(node.node_id)) {
            Toastor.showToast(this, R.string.folder_closed_share);
        } else {
            if (node.permission != -1) {
                openNodeFolder(node);
            } else {
                Toastor.showToast(this, R.string.folder_closed_share);
            }
        }
        finish();
    }

    /**
     * Closes the screen when the presenter reports missing permission.
     */
    @Override
    public void noPermission() {
        finish();
    }

    /**
     * Downloads are handed to any app that can view the URL; when none can, the error is printed
     * and nothing else happens.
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

    /**
     * Gives the base class the injected presenter.
     */
    @Override
    protected IPresenter bindPresenter() {
        return presenter;
    }

    /**
     * Returns the optional caller class from the launch arguments, which is null when none was
     * given.
     */
    public Class getFromClass() {
        return mFromClass;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * True when the screen was opened in label-print mode.
     */
    public boolean isPrintQrCode() {
        return mIsPrintCode;
    }

    /**
     * Stores the value handed to the print activity when the print menu item is chosen; setting it
     * again replaces the previous value.
     */
    public void setBase64Value(String base64Value) {
        mBase64Value = base64Value;
    }
}
