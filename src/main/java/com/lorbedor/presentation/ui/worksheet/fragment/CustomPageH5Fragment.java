/*
 * Shows a custom page as a web page inside a pull-to-refresh layout and turns navigations inside
 * that page into native screens or presenter requests. After injection and view setup, initData
 * takes one of two routes. In guest mode (create type 1) it waits for app info from the presenter.
 * Otherwise it builds the page URL from the app, group and sheet ids and loads it. Presenter
 * callbacks such as renderSimpleInfo, renderPageData, renderShareEntity and renderAppDetail fill
 * in the URL, the title-bar description icon, the share menu and the watermark as their data
 * arrives. The WebViewClient parses each navigation URL into an action and routes it to sheet,
 * chart, record, share or create-record handling. The fragment also handles workflow events from
 * the event bus and passes its random event-bus id to the screens it opens.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.BaseFragmentNoShdow;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.customview.Watermark;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.WeakDataKey;
import com.lorbedor.presentation.ui.worksheet.CustomPageActivity;
import com.lorbedor.presentation.ui.worksheet.CustomPageFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.presenter.ICustomPageH5Presenter;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.view.ICustomPageH5View;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.RefreshLayoutWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.net.URLDecoder;
import java.util.Date;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class CustomPageH5Fragment extends BaseFragmentNoShdow implements ICustomPageH5View {


    /**
     * Injected by Dagger in initInjector; every later step that loads data goes through it.
     */
    @Inject
    ICustomPageH5Presenter mPresenter;
    /**
     * Assigned by the generated view binder and set back to null when the bindings are cleared.
     */
    @BindView(R.id.webView)
    RefreshLayoutWebView mWebView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    /**
     * Replaced by renderSimpleInfo with the server's value. initData, renderSimpleInfo,
     * refreshLoadUrl and shouldOverrideUrlLoading each test it for 1.
     */
    @Arg
    public int mCreateType;//0用户 1外链（游客）
    @Arg
    public String mGroupId;
    @Arg
    public String mAppId;
    /**
     * setView, initData, setTitle and the share menu all read or write it without a null check, so
     * it must be passed.
     */
    @Arg
    public AppWorkSheet mAppWorkSheet;
    /**
     * In guest mode it is loaded as the whole page URL. renderSimpleInfo replaces it with a
     * template built from the app info.
     */
    @Arg
    public String mUrlTemplate;

    /**
     * Written only by refreshLoadUrl. Navigation to it goes to the default handling, and it is
     * passed as the shared URL to the sheet and record screens opened by the jump methods.
     */
    private String mUrl;//最终的默认初始化Url
    private String mIntoUrl;//最终的进入时候的URL

    /**
     * Random id for this instance. It is passed as mSourceId to the record screens, encoded into
     * the pushUniqueId query parameter and handed to the push handler.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Exposed to page scripts under the name Android. onDestroy detaches it from its view.
     */
    private MDH5Interface mMdH5Interface;
    /**
     * Copied from mAppWorkSheet in setView and possibly replaced by renderSimpleInfo. It becomes
     * the last path segment of the page URL and is the key for the page-list and share-status
     * requests.
     */
    private String mWorkSheetId;

    /**
     * Set in onStop and cleared in onResume. While it is true, shouldOverrideUrlLoading lets
     * navigations load in place instead of routing them.
     */
    private boolean mIsStop;//是否退出了当前Activity
    /**
     * Used only for the log line that prints the page URL without its query.
     */
    private Uri mUri;
    /**
     * Zero until the first onPageFinished. After that, a navigation back to mIntoUrl is swallowed.
     */
    private long mIntoTime;
    /**
     * Page description from the out-link configuration or the page data; whichever arrives later
     * wins. When it is non-empty, refreshDesc adds a title icon and toolbarTextClick opens the
     * text in a dialog.
     */
    private String mDesc;
    /***
     * 分享相关****
     */
    private CustomPageShareEntity mCustomPageShareEntity;
    /**
     * The share menu item is shown only once both this and mCustomPageShareEntity are set.
     */
    private CustomPageData mCustomPageData;
    private MenuItem mMenuShareItem;
    /**
     * Null until renderAppDetail. While it is null, isAdminOrOwner returns false.
     * checkNeedAddWaterMark reads its project id.
     */
    private AppDetailData mAppDetailData;
    /**
     * Keeps renderCompanyWaterMartShow from showing the watermark a second time.
     */
    private boolean mIsMarkAdded;//是否添加了水印

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * Sets the sheet name as the activity title, except inside AppDetailActivity; a failure there
     * is only logged. initData and refreshLoadUrl rely on mWorkSheetId and on the web view
     * configured here.
     */
    @Override
    protected void setView() {
        L.d("-Log-进入页面：" + DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));
        setHasOptionsMenu(true);
        try {
            if (mAppWorkSheet != null && !(getActivity() instanceof AppDetailActivity))
                getActivity().setTitle(mAppWorkSheet.workSheetName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This line is outside the try, so an absent mAppWorkSheet is not caught here.
        mWorkSheetId = mAppWorkSheet.workSheetId;
        initWebView();
        initClick();
    }

    /**
     * Pull-to-refresh is enabled only while the web view reports it is at the top. A swipe down
     * inside a scrolled page therefore scrolls the page instead of reloading it. A refresh reloads
     * the current page, and onPageFinished stops the spinner.
     */
    private void initClick() {
        mWebView.setOnScrollListener(new RefreshLayoutWebView.OnScrollListener() {
            @Override
            public void onTop() {
                mRefreshLayout.setEnabled(true);
            }

            @Override
            public void notOnTop() {
                mRefreshLayout.setEnabled(false);
            }
        });
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mWebView.reload();
            }
        });
    }

    /**
     * Chooses between three routes. Guest mode asks for app info, and renderSimpleInfo later
     * builds and loads the URL. A signed-in user with any of the app, group or sheet ids empty
     * only requests the page list, passing true. Otherwise the URL is loaded at once and the page
     * list is requested with false. The page name is fetched only when none was passed in.
     */
    @Override
    protected void initData() {
        mPresenter.setCreateType(mCreateType);
        if (mAppWorkSheet.workSheetName == null) {
            mPresenter.getCurrentPageName(mAppWorkSheet.workSheetId);
        }
        //如果是外链（游客模式的情况下，需要重新获取simpleInfo）
        if (mCreateType == 1) {
            mPresenter.getSimpleInfoInitLinkUrl(mWorkSheetId);
        } else {
            if (TextUtils.isEmpty(mAppId) || TextUtils.isEmpty(mGroupId) || TextUtils.isEmpty(mWorkSheetId)) {
                //如果为空
                mPresenter.getPageList(mWorkSheetId, true);
            } else {
                //有数据
                refreshLoadUrl();//H5链接的初始化收口
                mPresenter.getPageList(mWorkSheetId, false);
            }
        }
    }

    /**
     * Overwrites the ids, the create type and the URL template with the server's values, so the
     * later checks use these rather than the arguments. Only guest mode loads the page from here.
     * Share status is requested only for non-guest pages that have a sheet id.
     */
    @Override
    public void renderSimpleInfo(AppSimpleInfo appSimpleInfo) {
        mAppId = appSimpleInfo.appId;
        mGroupId = appSimpleInfo.groupId;
        mWorkSheetId = appSimpleInfo.mWorkSheetId;
        mCreateType = appSimpleInfo.createType;
        mUrlTemplate = WorkSheetControlUtils.getHomeAppUrlTemplate(appSimpleInfo);
        // A missing out-link configuration gives an empty description, so refreshDesc adds no
        // icon.
        mDesc = appSimpleInfo.mOutLinkConfiguration != null ? appSimpleInfo.mOutLinkConfiguration.getDesc() : "";
        refreshDesc();
        if (mCreateType == 1) {
            refreshLoadUrl();
        }
        //非外链才进行分享设置检测
        if (appSimpleInfo.createType != 1 && !TextUtils.isEmpty(mWorkSheetId)) {
            mPresenter.getPageShareStatus(mWorkSheetId);
        }
    }

    @Override
    public void renderShareEntity(CustomPageShareEntity customPageShareEntity) {
        mCustomPageShareEntity = customPageShareEntity;
        refreshShareOpen();
    }

    /**
     * The share entity and the page data come from separate presenter calls in either order. The
     * menu is rebuilt only once both are present, and only while the fragment is attached to an
     * activity.
     */
    private void refreshShareOpen() {
        if (mCustomPageShareEntity == null || mCustomPageData == null) {
            return;
        }
        if (getActivity() == null) {
            return;
        }
        getActivity().invalidateOptionsMenu();
    }

    /**
     * The share item starts hidden. It is shown only when both share data objects exist and the
     * page config is either absent or allows sharing. For example, a null config with both objects
     * loaded shows the item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_share, menu);
        mMenuShareItem = menu.findItem(R.id.menu_share);
        mMenuShareItem.setVisible(false);
        if (mCustomPageShareEntity != null && mCustomPageData != null) {
            boolean isMenuShow = (mCustomPageData.config == null || mCustomPageData.config.isShareVisible()) ? true : false;
            mMenuShareItem.setVisible(isMenuShow);
        }
    }

    /**
     * Opens the sheet's view tabs on the given view with get type 3, passing the current page URL
     * as the share URL.
     */
    @Override
    public void jumpToWorkSheetListActivity(String worksheetId, String appId, String viewId) {
        Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(worksheetId), null)
                .mCurrentViewId(viewId)
                .mGetType(3)
                .mShareUrl(mUrl).start(getActivity());
    }

    /**
     * Opens the shared record's detail screen with the fixed modes 3 and 2, carrying the app, view
     * and row ids plus the current page URL.
     */
    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds workSheetShareIds) {
        Bundler.workSheetRecordDetailFragmentActivity(workSheetShareIds.worksheetId, 3, 2)
                .mAppId(workSheetShareIds.appId)
                .mWorkSheetView(new WorkSheetView(workSheetShareIds.viewId))
                .mRowId(workSheetShareIds.rowId)
                .mSharedUrl(mUrl)
                .start(getActivity());
    }

    /**
     * The share screen opens only after a share entity has loaded. The sheet id fills both id
     * arguments, and the admin flag comes from isAdminOrOwner. The click is still passed on to
     * super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            if (mCustomPageShareEntity != null) {
                Bundler.customPageShareActivity(CustomPageFragment.class, mAppWorkSheet.workSheetId, mAppWorkSheet.workSheetId,
                        null, mCustomPageShareEntity, isAdminOrOwner(), mAppWorkSheet.workSheetName)
                        .start(getActivity());
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Permission types 100 and 200 count as admin or owner. Without app detail data the result is
     * false.
     */
    private boolean isAdminOrOwner() {
        return mAppDetailData != null && (mAppDetailData.permissionType == 100 || mAppDetailData.permissionType == 200);
    }

    public void setHasOptionsMenu(boolean hasMenu) {
        super.setHasOptionsMenu(hasMenu);
    }


    /**
     * Guest mode loads mUrlTemplate unchanged. Otherwise the URL keeps the scheme, authority and
     * path of NetConstant.HOST and appends mobile, customPage and each non-empty id, then adds the
     * token and push-id query. For ids a, g and w the path ends in mobile/customPage/a/g/w. With
     * an empty group id it ends in mobile/customPage/a/w. If building throws, whatever mUrl held
     * before is loaded.
     */
    @Override
    public void refreshLoadUrl() {
        //如果是外链创建的工作表(createType=1)，直接是用mUrlTemplate
        if (mCreateType == 1) {
            mUrl = mUrlTemplate;
        } else {
            try {
                Uri uri = Uri.parse(NetConstant.HOST);
                Uri.Builder builder = new Uri.Builder();
                builder.scheme(uri.getScheme());
                builder.authority(uri.getAuthority());
                builder.path(uri.getPath());
                //判断参数，加入了就加入
                builder.appendPath("mobile");
                builder.appendPath("customPage");
                if (!TextUtils.isEmpty(mAppId)) {
                    builder.appendPath(mAppId);
                }
                if (!TextUtils.isEmpty(mGroupId)) {
                    builder.appendPath(mGroupId);
                }
                if (!TextUtils.isEmpty(mWorkSheetId)) {
                    builder.appendPath(mWorkSheetId);
                }
                // The token travels in the query, which is why the log below clears the query
                // before printing.
                builder.appendQueryParameter("access_token", new GlobalEntity().getToken());
                //添加推送uniqueId
                builder.appendQueryParameter("pushUniqueId", WorkSheetBtnWorkFlowUniqueIdUtils.generatePushIds(mEventBusId));
                // mUrl first takes the encoded form, so it is already set if decoding throws. It
                // then becomes the decoded URL, which the web view loads and
                // shouldOverrideUrlLoading compares against.
                Uri newUri = builder.build();
                String newUrl = newUri.toString();
                this.mUrl = newUrl;
                newUrl = URLDecoder.decode(newUrl, "UTF-8");
                this.mUrl = newUrl;
                this.mUri = Uri.parse(mUrl);
                // 查询参数含有access_token，日志中不输出
                L.d("自定义界面H5初始化URL:" + mUri.buildUpon().clearQuery().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // mIntoUrl is set even in guest mode or after a failed build, so the entry-URL check has a
        // value once a load has started.
        this.mIntoUrl = mUrl;
        mWebView.loadUrl(mUrl);

        L.d("-Log-开始加载：" + DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    /**
     * Configures the web view before any load. It turns on JavaScript, which the page and the
     * Android bridge need, zoom without on-screen buttons, wide viewport, DOM storage, database
     * and geolocation. It appends an app marker to the user agent and installs the download,
     * navigation and chrome handlers.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView() {
        mMdH5Interface = new MDH5Interface(getActivity(), mWebView);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.getJavaScriptEnabled();
        webSettings.setNeedInitialFocus(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //播放视频必须有手势,保证播放视频不会自动播放
        webSettings.setMediaPlaybackRequiresUserGesture(true);
        //隐藏放大缩小按键
        webSettings.setDisplayZoomControls(false);
        //UA
        String ua = webSettings.getUserAgentString() + " Lorbedor Application";
        webSettings.setUserAgentString(ua);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        //database
        webSettings.setDatabaseEnabled(true);
        // The geolocation database path points at the app-private "database" directory, which
        // getDir creates if it does not exist.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        //Geolocation
        webSettings.setGeolocationEnabled(true);
        webSettings.setGeolocationDatabasePath(dir);
        //DomStorage
        webSettings.setDomStorageEnabled(true);
        //移除js类
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        // Page scripts reach mMdH5Interface under the name Android; the three built-in names above
        // are removed first.
        mWebView.addJavascriptInterface(mMdH5Interface, "Android");
        //下载
        mWebView.setDownloadListener(new MyWebViewDownLoadListener());

        //重写shouldOverrideUrlLoading，并进行解析操作
        mWebView.setWebViewClient(new WebViewClient() {
            // Stops the refresh spinner and records the finish time. From then on, a non-zero
            // mIntoTime makes navigation back to the entry URL get swallowed.
            @Override
            public void onPageFinished(WebView view, String url) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.setRefreshing(false);
                }
                L.d("-Log-结束加载：" + DateUtil.getStr(new Date(), "yyyy-MM-dd HH:mm:ss.SSS"));
                mIntoTime = new Date().getTime();
                super.onPageFinished(view, url);
            }

            // The order of checks decides the outcome. A repeat of the entry URL after a finished
            // load is consumed. While the fragment is stopped, everything else loads in place. The
            // default URL goes to the default handling. Only then is the URL parsed into an
            // action.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                L.d("自定义界面H5 重定向url：", url);
                try {
                    // If no load has started, mIntoUrl is null. The exception is caught, and the
                    // scheme check after the try decides.
                    if (mIntoUrl.equals(url)) {
                        if (mIntoTime > 0) {
                            return true;
                        }
                    }
                    if (mIsStop) {
                        return false;
                    }
                    if (url.equals(mUrl)) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                    WorkReportUrlParseResult parseResult = MDWorkReportH5UrlParseUtils.getInstance().parseWorkFlowUrl(url);
                    // No parsed action means an ordinary link. In guest mode it loads in place.
                    // Otherwise, non-web schemes go to AppOpenUtil and web links open in a
                    // separate web view screen, so the custom page stays in this view.
                    if (parseResult == null || TextUtils.isEmpty(parseResult.mAction)) {
                        if (mCreateType == 1) {
                            return super.shouldOverrideUrlLoading(view, url);
                        } else {
                            if (!url.startsWith("http") && !url.startsWith("https")) {
                                AppOpenUtil.openUrl(getActivity(), url);
                                return true;
                            } else {
                                Uri.parse(url);
                                Bundler.webViewActivity(url, CustomPageH5Fragment.class, null)
                                        .start(getActivity());
                                return true;
                            }
                        }
                    }

                    String app_id = parseResult.mAppId;
                    String group_id = parseResult.mGroupId;
                    String worksheetId = parseResult.mWorkSheetId;
                    String view_id = parseResult.mViewId;
                    String rowId = parseResult.mRowId;
                    int workPort = -1;
                    String action = parseResult.mAction;
                    // Maps the action text to a route number. An unrecognised action keeps -1,
                    // matches no case below, and falls through to the scheme check after the try.
                    switch (action) {
                        case "work_sheet":
                            workPort = 1;
                            break;
                        case "worksheet_chart":
                            workPort = 2;
                            break;
                        case "work_sheet_row":
                            workPort = 3;
                            break;
                        case "work_sheet_share":
                            workPort = 4;
                            break;
                        case "add_record":
                            workPort = 0;
                            break;
                    }
                    switch (workPort) {
                        // Record creation is requested only when the URL carries a sheet id, but
                        // the navigation is consumed either way.
                        case 0://新增记录
                            if (!TextUtils.isEmpty(parseResult.mWorkSheetId)) {
                                mPresenter.getSimpleInfoAndCreateRecord(parseResult);
                            }
                            return true;
                        case 1://工作表
                            mPresenter.getWorkSheetDetailInfoOrCustomPage(app_id, worksheetId, group_id, view_id);
                            //直接返回
                            return true;
                        // After the chart request, the web view steps back one page in its
                        // history.
                        case 2:
                            mPresenter.getWorkSheetDetailInfoWithChartId(worksheetId, view_id, parseResult.chartId);
                            mWebView.goBack();
                            return true;
                        // Opens the record in detail mode with this fragment's class and event-bus
                        // id as its source. A view is attached only when the URL has a view id.
                        // The presenter is then asked whether this screen should finish.
                        case 3://详情
                            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                    .mRowId(rowId)
                                    .mSourceId(mEventBusId)
                                    .mClass(CustomPageH5Fragment.class)
                                    .mAppId(app_id)
                                    .mWorkSheetView(!TextUtils.isEmpty(view_id) ? new WorkSheetView(view_id) : null)
                                    .start(getActivity());
                            mPresenter.checkNeedFinishView();
                            return true;
                        case 4://分享
                            // The share lookup uses the id that the parser placed in the sheet-id
                            // field.
                            mPresenter.getShareInfoByShareId(worksheetId);
                            return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached when parsing threw or the action was unknown. Non-web schemes are handed
                // to the system opener, and web URLs load in place.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    AppOpenUtil.openUrl(getActivity(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }

            // The error dialog's positive and negative callbacks both cancel the handler, so
            // neither choice lets the load proceed. Any exception from building the dialog is only
            // logged.
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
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

        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Copies the page's console output into the app log.
                L.d("自定义页面日志：" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Only video capture is handled. At the first resource containing VIDEO_CAPTURE,
            // camera permission is requested; if it is granted, every resource in the request is
            // granted, and if it is refused a no-permission dialog appears. Requests without that
            // resource are neither granted nor denied here.
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                String[] resources = request.getResources();
                for (int i = 0, length = resources.length; i < length; i++) {
                    String resource = resources[i];
                    //对媒体采集的相关处理
                    if (resource.contains("VIDEO_CAPTURE")) {
                        requestPermission(
                                Manifest.permission.CAMERA)
                                .subscribeOn(AndroidSchedulers.mainThread())
                                .all(new Func1<Permission, Boolean>() {
                                    @Override
                                    public Boolean call(Permission permission) {
                                        return permission.granted;
                                    }
                                })
                                .subscribe(new Action1<Boolean>() {
                                    @Override
                                    public void call(Boolean granted) {
                                        if (granted) {
                                            request.grant(request.getResources());
                                        } else {
                                            DeviceUtil.showNoPermissionDialog(getActivity(), getString(R.string.need_video_permission));
                                        }
                                    }
                                });
                        break;
                    }
                }
            }
        });
    }

    /**
     * Without a button, the two record caches and the sheet detail cache for this sheet are
     * overwritten with empty strings, and the create-record screen opens at once. These are the
     * same keys renderWorkSheetDetail fills with template and detail. With a button, the presenter
     * first loads the sheet detail and then calls renderWorkSheetDetail.
     */
    @Override
    public void createRowByAppSimpleInfo(final String appId, final String worksheetId,
                                         final String viewId, final WorkSheetRowBtn worksheetBtn) {
        if (worksheetBtn == null) {
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + worksheetId, "");
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + worksheetId, "");
            WeakDataHolder.getInstance().saveData(WeakDataKey.WorkSheetDetailCache + worksheetId, "");
            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 1)
                    .mWorksheetTemplateEntity(null)
                    .mSourceId(mEventBusId)
                    .mClass(CustomPageH5Fragment.this.getClass())
                    .mAppId(appId)
                    .mWorkSheetView(new WorkSheetView(viewId))
                    .mNeedHandleCreateSetting(true)
                    .start(getActivity());
        } else {
            mPresenter.getWorkSheetDetailInfoAndCreateRow(worksheetId, viewId, worksheetBtn);
        }
    }






    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_custom_page_h5;
    }

    @Override
    public void initFragment() {

    }

    @Override
    public void intoWebView(AppSimpleInfo simpleInfo) {

    }

    /**
     * Applies the button's default values to the template controls, logging any failure without
     * stopping. It caches the template and the detail under sheet-keyed entries and then opens the
     * record screen in create mode (1, 1) with this fragment as source.
     */
    @Override
    public void renderWorkSheetDetail(WorkSheetDetail workSheetDetail, WorkSheetRowBtn worksheetBtn, String viewId) {
        if (worksheetBtn != null) {
            try {
                WorkSheetControlUtils.handleBtnControlsDefsource(worksheetBtn, workSheetDetail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + workSheetDetail.mWorksheetId, workSheetDetail.template);
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + workSheetDetail.mWorksheetId, workSheetDetail);
        Bundler.workSheetRecordDetailFragmentActivity(workSheetDetail.mWorksheetId, 1, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mEventBusId)
                .isFromHistoryList(true)
                .mClass(CustomPageH5Fragment.class)
                .mProjectId(workSheetDetail.mProjectId)
                .mAppId(workSheetDetail.appId)
                .mWorkSheetView(new WorkSheetView(viewId))
                .mNeedHandleCreateSetting(true)
                .start(getActivity());
    }


    /**
     * Reports whether the web view has history to go back through.
     */
    public boolean canBack() {
        return mWebView.canGoBack();
    }


    /**
     * Writes the name back into mAppWorkSheet, so the share screen opened later uses it. A failure
     * to set the activity title is only logged.
     */
    @Override
    public void setTitle(String title) {
        mAppWorkSheet.workSheetName = title;
        //设置标题
        try {
            getActivity().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing while no description has arrived. Otherwise the description opens in a dialog.
     */
    public void toolbarTextClick() {
        if (TextUtils.isEmpty(mDesc)) {
            return;
        }
        Bundler.workSheetDescrptionDialogFragment(mDesc, true, 1)
                .create().show(getActivity().getSupportFragmentManager());
    }



    /**
     * Back walks through the web history first. Only at the first page is loading stopped and the
     * view finished. Nothing happens while the web view is not bound.
     */
    public void onBackDown() {
        if (mWebView != null) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else {
                mWebView.stopLoading();
                finishView();
            }
        }
    }


    /**
     * The page data's description replaces any out-link description. The share menu is re-checked
     * because it needs this data too.
     */
    @Override
    public void renderPageData(CustomPageData customPageData) {
        mCustomPageData = customPageData;
        mDesc = customPageData.desc;
        refreshDesc();
        refreshShareOpen();
    }

    /**
     * Applies only inside CustomPageActivity. Asks the presenter whether the app's project has
     * watermarking enabled, using the project id from the app detail data.
     */
    @Override
    public void checkNeedAddWaterMark() {
        //只有在CustomPageActivity中才会添加水印
        if (getActivity() != null && getActivity() instanceof CustomPageActivity) {
            mPresenter.checkProjectEanbledWaterMark(mAppDetailData.projectId);
        }
    }

    /**
     * Shows the user's watermark text once, and only when the company has watermarking enabled;
     * later calls return early.
     */
    @Override
    public void renderCompanyWaterMartShow(Company company) {
        if (mIsMarkAdded) {
            return;
        }
        if (company != null && company.enabled_watermark) {
            String watermarkText = mPresenter.getUserWaterMark();
            Watermark.getInstance()
                    .setText(watermarkText)
                    .setTextColor(Watermark.mDefaultColor)
                    .setTextSize(16f)
                    .show(getActivity());
            mIsMarkAdded = true;
        }
    }


    /**
     * 有说明时在标题栏显示说明图标
     */
    private void refreshDesc() {
        try {
            mWebView.post(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(mDesc)) {
                        if (getActivity() instanceof BaseActivityNoShadowV2) {
                            if (((BaseActivityNoShadowV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                                ((BaseActivityNoShadowV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        } else if (getActivity() instanceof BaseActivityV2) {
                            if (((BaseActivityV2) getActivity()).barTitleView != null) {
                                Drawable drawable = res().getDrawable(R.drawable.ic_details);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawablePadding(DisplayUtil.dp2Px(4));
                                ((BaseActivityV2) getActivity()).barTitleView.setCompoundDrawables(null, null, drawable, null);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sticky, so a status posted before registration still shows. After a 500 ms delay, and only
     * when the page data has an app id, a short snackbar is shown and the sticky event is then
     * removed. If the page data has not arrived, the exception is caught and the event stays on
     * the bus.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!TextUtils.isEmpty(mCustomPageData.apk.appId)) {
                        String content = "";
                        int iconRes = R.drawable.ic_details_gray;
                        WorkFlowProcessSocket workFlowProcessSocket = event.mSocketData;
                        switch (workFlowProcessSocket.status) { //0: 已创建 1: 执行中 2: 执行完成 3: 执行失败 4: 暂停
                            case 0:
                                String notStart = getString(R.string.workflow_process_not_start, workFlowProcessSocket.title);
                                content = notStart;
                                break;
                            case 1:
                                // While a process is running, types 3, 4 and 0 use the
                                // waiting-input, waiting-approval and started texts with the edit
                                // icon. Any other type is shown with the success text and the
                                // check icon.
                                if (workFlowProcessSocket.type == 3) {
                                    String waitInput = getString(R.string.workflow_process_wait_input, workFlowProcessSocket.title);
                                    content = waitInput;
                                    iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (workFlowProcessSocket.type == 4) {
                                    String waitApproval = getString(R.string.workflow_process_wait_approval, workFlowProcessSocket.title);
                                    content = waitApproval;
                                    iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else if (workFlowProcessSocket.type == 0) {
                                    String start = getString(R.string.workflow_process_start, workFlowProcessSocket.title);
                                    content = start;
                                    iconRes = R.drawable.ic_workflow_socket_edit_approval_button;
                                } else {
                                    String success = getString(R.string.workflow_process_success, workFlowProcessSocket.title);
                                    content = success;
                                    iconRes = R.drawable.ic_work_filter_ok_gray;
                                }
                                break;
                            case 2:
                                L.d("工作流执行完成Complete");
                                String success = getString(R.string.workflow_process_success, workFlowProcessSocket.title);
                                content = success;
                                iconRes = R.drawable.ic_work_filter_ok_gray;
                                break;
                            case 3:
                            case 4:
                                String execFailed = getString(R.string.workflow_process_failed, workFlowProcessSocket.title);
                                content = execFailed;
                                break;
                            // An unknown status leaves the text empty and the icon resource 0, so
                            // the snackbar shows with no text and no icon image.
                            default:
                                iconRes = 0;
                                break;
                        }
                        Snackbar snackbar = Snackbar.make(getRootView(), content, Snackbar.LENGTH_SHORT);
                        ViewGroup snGroup = (ViewGroup) snackbar.getView();
                        // Treats the snackbar's first child as its content layout. The icon view
                        // goes in at index 0, so it sits before the text, centred vertically.
                        SnackbarContentLayout mSnackbarContentLayout = (SnackbarContentLayout) snGroup.getChildAt(0);
                        View customView = LayoutInflater.from(snGroup.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                        ImageView imageView = customView.findViewById(R.id.iv_icon);
                        imageView.setImageResource(iconRes);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        layoutParams.gravity = Gravity.CENTER_VERTICAL;
                        mSnackbarContentLayout.addView(customView, 0, layoutParams);
                        snackbar.show();
                        MDEventBus.getBus().removeStickyEvent(event);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);
    }


    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket eventWorkFlowPushSocket) {
        //只有在前台运行时才处理
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            // Returns early when the helper reports the event's custom-page unique id as
            // contained. Otherwise it clears the helper's handled ids and lets the helper handle
            // the push with this fragment's event-bus id. The sticky event is not removed here.
            if (WorkSheetBtnWorkFlowUniqueIdUtils.iscontainsCustomH5PushUniqueid(eventWorkFlowPushSocket.mCustomPageUniqueId)) {
                return;
            }
            WorkSheetBtnWorkFlowUniqueIdUtils.clearHandleIds();
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(eventWorkFlowPushSocket, CustomPageFragment.class, getActivity(), mEventBusId);
        }
    }

    /**
     * Hands each download URL to whichever app handles ACTION_VIEW for it. The other callback
     * arguments are ignored. When no app can handle the URL, the exception is only logged and
     * nothing is downloaded.
     */
    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(String url, String s1, String s2,
                                    String s3, long l) {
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
     * Unregisters from the bus so sticky workflow events stop arriving. It also detaches the
     * script bridge from its view and loads a blank page into the web view.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        if (mMdH5Interface != null) {
            mMdH5Interface.setViewNull();
            mMdH5Interface = null;
        }
        if (mWebView != null) {
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onResume() {
        // Re-enables routing of in-page navigations in shouldOverrideUrlLoading.
        mIsStop = false;
        super.onResume();
    }

    @Override
    public void onStop() {
        // From here until the next resume, shouldOverrideUrlLoading lets navigations load in
        // place.
        mIsStop = true;
        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Adds the web view's back/forward state to the same bundle as the fragment's own state.
        mWebView.saveState(outState);
    }
}
