/*
 * Shows a worksheet page in a ProgressWebView and turns links opened by that page into native
 * screens. mPageType picks the page: a mobileGunter page, a mobileView path or an embedded custom
 * widget. initInjector fills the arguments through Bundler.inject and the presenter through
 * Dagger, onCreateView binds the views, setView configures the web view and the full-screen
 * toggle, and initLazyData builds the URL and loads it. shouldOverrideUrlLoading either hands
 * parsed links to the presenter, which calls back into the render, jump and create methods here,
 * or opens them in other activities. Bus events for created, deleted or updated rows reload the
 * page when they carry this fragment's view id.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.Manifest;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.WorkReportUrlParseResult;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.CustomPageData;
import com.lorbedor.data.model.net.worksheet.CustomPageShareEntity;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.other.ShowSslErrorDialog;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.fragment.CustomPageH5Fragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordPresenter;
import com.lorbedor.presentation.ui.worksheet.util.MDWorkReportH5UrlParseUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGunterView;
import com.lorbedor.presentation.util.app.MDH5Interface;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.system.DeviceUtil;
import com.lorbedor.presentation.util.view.ProgressWebView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.tbruyelle.rxpermissions.Permission;
import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.PermissionRequest;
import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

@RequireBundler
public class WorkSheetGunterViewFragment extends LazyBaseNoShdowFragment implements IWorkSheetGunterView {
    String mWorkSheetId;
    String mViewId;
    String mAppId;
    @Arg
    int mPageType;
    String mGroupId;
    /**
     * The four view fields are package-private so the generated view binder in this package can
     * assign and clear them.
     */
    ProgressWebView mWebView;
    RelativeLayout mRlFullScreen;
    ImageView mIvFullScreen;
    ProgressBar mProgressBar;

    Unbinder unbinder;
    private MDH5Interface mMDH5Interface;
    private boolean mIsH5AddClick;
    /**
     * Last URL built by initLazyData. shouldOverrideUrlLoading lets a navigation to exactly this
     * URL load normally, and it is passed on as the share URL to the list and row screens opened
     * here.
     */
    private String mUrl;
    /**
     * Random per instance, and passed as the source id to the record-detail screens opened from
     * this fragment.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * While true, shouldOverrideUrlLoading returns false before any parsing, so the web view loads
     * every link itself.
     */
    private boolean mIsStop;
    @Inject
    INewWorkSheetViewRecordPresenter mPresenter;
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * Chooses the icon in setView, and whether the full-screen button opens the full-screen
     * activity or closes this view.
     */
    @Arg
    boolean mIsFullScreen;
    private WorkSheetView mWorkSheetView;
    /**
     * Optional host tab fragment that supplies extra URL parameters; while it is null, no
     * parameters are added.
     */
    private NewWorkSheetViewTabFragment mContainerView;

    /**
     * Builds the page URL from the ids, the current token and any container parameters, then loads
     * it into the web view.
     */
    @Override
    protected void initLazyData() {
        StringBuilder builder = new StringBuilder();
        // The type 0 path starts with HOST plus "/" followed by "/mobileGunter", which gives a
        // doubled slash that the cleanup below collapses.
        if (mPageType == 0) {
            builder.append(NetConstant.HOST + "/");
            builder.append("/mobileGunter?");
            builder.append("appId=" + mAppId);
            builder.append("&worksheetId=" + mWorkSheetId);
            builder.append("&viewId=" + mViewId);
            builder.append("&access_token=" + new GlobalEntity().getToken());
        } else if (mPageType == 1) {
            builder.append(NetConstant.HOST);
            builder.append("/mobile/mobileView/");
            builder.append(mAppId);
            builder.append("/");
            builder.append(mGroupId);
            builder.append("/");
            builder.append(mWorkSheetId);
            builder.append("/");
            builder.append(mViewId);
            builder.append("?access_token=");
            builder.append(new GlobalEntity().getToken());
        } else if (mPageType == 2) {
            builder.append(NetConstant.HOST);
            builder.append("/nativeEmbedCustomWidget?appId=");
            builder.append(mAppId);
            builder.append("&worksheetId=");
            builder.append(mWorkSheetId);
            builder.append("&viewId=");
            builder.append(mViewId);
            builder.append("&access_token=");
            builder.append(new GlobalEntity().getToken());
        }
        // Appended with '&' for every page type, because each branch above has already opened the
        // query string.
        builder.append("&hideAddRecord=1");

        String urlParams = "";
        if (mContainerView != null) {
            urlParams = mContainerView.getUrlParams();
        }

        // urlParams must be a JSON object with string values. Each pair is appended as a raw
        // key=value in HashMap iteration order.
        if (!TextUtils.isEmpty(urlParams)) {
            HashMap<String, String> hashMap = new Gson().fromJson(urlParams, new TypeToken<HashMap<String, String>>() {
            }.getType());
            for (Map.Entry<String, String> item : hashMap.entrySet()) {
                builder.append("&").append(item.getKey()).append("=").append(item.getValue());
            }
        }

        // Collapse duplicate slashes, then restore the "//" after the scheme
        mUrl = builder.toString().replaceAll("//", "/");
        String[] split = mUrl.split(":/");
        if (split != null && split.length == 2) {
            if (!split[1].startsWith("/")) {
                mUrl = split[0] + "://" + split[1];
            }
        }

        // Logs the URL with the access_token value replaced by asterisks.
        L.d("层级视图/甘特图的url:" + mUrl.replaceAll("access_token=[^&]*", "access_token=***"));
        mWebView.loadUrl(mUrl);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_worksheet_gunter_view;
    }

    /**
     * Order matters: arguments are injected first, then Dagger fills mPresenter, then the bus
     * registration is made that onDestroyView undoes.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Runs the web view and click setup. The icon shows the exit image when this fragment is
     * already full screen.
     */
    @Override
    protected void setView() {
        initWebView();
        initClick();
        mIvFullScreen.setImageResource(mIsFullScreen ? R.drawable.ic_full_screen_exit : R.drawable.ic_btn_full_screen);
    }

    private void initClick() {
        // When not full screen, a click starts the full-screen activity with the same ids,
        // permissions, group and page type. When already full screen, finishView closes this
        // screen.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (!mIsFullScreen) {
                    Bundler.workSheetGunterViewFullActivity(mAppId, mWorkSheetId, mViewId, mControlPermissions)
                            .mGroupId(mGroupId)
                            .mPageType(mPageType)
                            .start(getActivity());
                } else {
                    finishView();
                }
            }
        });
    }

    /**
     * Enables JavaScript, zoom, no-cache loading, geolocation storage under the app's private
     * "database" directory and DOM storage. It then exposes MDH5Interface to the page and installs
     * the navigation and chrome clients.
     */
    private void initWebView() {
        mMDH5Interface = new MDH5Interface(getActivity(), mWebView);
        mMDH5Interface.setViewId(mViewId);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setNeedInitialFocus(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setMediaPlaybackRequiresUserGesture(true);
        settings.setDisplayZoomControls(false);
        settings.setUserAgentString(settings.getUserAgentString() + " Lorbedor Application");
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setDatabaseEnabled(true);
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationEnabled(true);
        settings.setGeolocationDatabasePath(dir);
        settings.setDomStorageEnabled(true);

        // The page reaches MDH5Interface under the global name "Android". The three other
        // JavaScript interface names are removed afterwards.
        mWebView.addJavascriptInterface(mMDH5Interface, "Android");
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mWebView.removeJavascriptInterface("accessibility");
        mWebView.removeJavascriptInterface("accessibilityTraversal");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, final String url) {
                L.d("自定义界面H5 重定向url：", url);
                try {
                    if (mIsStop) {
                        return false;
                    }
                    if (url.equals(mUrl)) {
                        return super.shouldOverrideUrlLoading(webView, url);
                    }
                    WorkReportUrlParseResult urlParseResult = MDWorkReportH5UrlParseUtils
                            .getInstance().parseWorkFlowUrl(url);
                    if (urlParseResult != null && !TextUtils.isEmpty(urlParseResult.mAction)) {
                        final String appId = urlParseResult.mAppId;
                        final String groupId = urlParseResult.mGroupId;
                        final String worksheetId = urlParseResult.mWorkSheetId;
                        final String viewId = urlParseResult.mViewId;
                        final String rowId = urlParseResult.mRowId;
                        final String action = urlParseResult.mAction;
                        int type = -1;
                        // Maps the five known action names to 0 through 4. Any other action leaves
                        // -1, skips every branch below and falls through to the scheme check after
                        // the try block.
                        switch (action) {
                            case "add_record":
                                type = 0;
                                break;
                            case "work_sheet":
                                type = 1;
                                break;
                            case "worksheet_chart":
                                type = 2;
                                break;
                            case "work_sheet_row":
                                type = 3;
                                break;
                            case "work_sheet_share":
                                type = 4;
                        }
                        // An add_record link without a worksheet id is still consumed, so nothing
                        // happens for it.
                        if (type == 0) {
                            if (!TextUtils.isEmpty(urlParseResult.mWorkSheetId)) {
                                mPresenter.getSimpleInfoAndCreateRecord(urlParseResult);
                            }
                            return true;
                        } else if (type == 1) {
                            mPresenter.getWorkSheetDetailInfoOrCustomPage(appId, worksheetId, groupId, viewId);
                            return true;
                        } else if (type == 2) {
                            mPresenter.getWorkSheetDetailInfoWithChartId(worksheetId, viewId, urlParseResult.chartId);
                            mWebView.goBack();
                            return true;
                        } else if (type == 3) {
                            // Opens the row detail only when a row id is present; the link is
                            // consumed either way.
                            if (!TextUtils.isEmpty(rowId)) {
                                Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 2)
                                        .mRowId(rowId).mSourceId(mEventBusId).mClass(CustomPageH5Fragment.class)
                                        .mAppId(appId).mWorkSheetView(mWorkSheetView).start(getActivity());
                            }
                            return true;
                        } else if (type == 4) {
                            mPresenter.getShareInfoByShareId(worksheetId);
                            return true;
                        }
                    } else {
                        Uri.parse(url);
                        Bundler.webViewActivity(url, CustomPageH5Fragment.class, null).start(getActivity());
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Any URL not starting with "http" (which covers https) goes to AppOpenUtil to be
                // opened outside the web view.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    AppOpenUtil.openUrl(getActivity(), url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(webView, url);
                }
            }

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                // The SSL error is shown to the user through the dialog; either answer cancels
                // the load.
                if (sslErrorHandler != null) {
                    new ShowSslErrorDialog(getActivity(), new ShowSslErrorDialog.OnDialogClickListener() {
                        @Override
                        public void onPostive() {
                            sslErrorHandler.cancel();
                        }

                        @Override
                        public void onNegative() {
                            sslErrorHandler.cancel();

                        }
                    });
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                // Forwards the page's console output to the app log.
                L.d("自定义页面日志：" + consoleMessage.message());
                return super.onConsoleMessage(consoleMessage);
            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            // Only the first requested resource containing VIDEO_CAPTURE starts a camera
            // permission request. all() emits true only when every emitted Permission is granted.
            // In that case every resource in the request is granted; otherwise a no-permission
            // dialog is shown.
            @Override
            public void onPermissionRequest(final PermissionRequest request) {
                String[] requestResources = request.getResources();
                for (String requestResource : requestResources) {
                    if (requestResource.contains("VIDEO_CAPTURE")) {
                        requestPermission(Manifest.permission.CAMERA)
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

            @Override
            public void onProgressChanged(WebView view, int progress) {
                try {
                    // At 100 the bar is hidden. Below 100 it is shown again if hidden and set to
                    // the new value, so a reload reuses the same bar.
                    if (progress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    } else {
                        if (mProgressBar.getVisibility() == View.GONE)
                            mProgressBar.setVisibility(View.VISIBLE);
                        mProgressBar.setProgress(progress);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * ButterKnife binds after the base class has inflated the layout, and the unbinder is kept for
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Releases the H5 interface's bus registration, clears the bound views, and unregisters
        // the bus subscription made in initInjector.
        super.onDestroyView();
        mMDH5Interface.cancelEventBusRegister();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    /**
     * This callback has an empty body, as do the other empty or null and false returning view
     * methods below, so none of them has any effect in this fragment.
     */
    @Override
    public void renderCompanyWaterMartShow(Company company) {

    }

    @Override
    public String getUrlParams() {
        // Returns null when no container has been set.
        if (mContainerView != null) {
            return mContainerView.getUrlParams();
        }
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail detail, WorkSheetRowBtn btn, String groupId) {
        // btn may be null. Failures while adjusting its default sources are caught, so the screen
        // still opens.
        if (btn != null) {
            try {
                WorkSheetControlUtils.handleBtnControlsDefsource(btn, detail.template.mControls);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // detail must be non-null. Its template and the detail itself are stored in WeakDataHolder
        // under keys made of a fixed prefix plus the worksheet id, and the record detail activity
        // is then started with a null template entity.
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity"
                + detail.mWorksheetId, (detail.template));
        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail"
                + detail.mWorksheetId, detail);
        Bundler.workSheetRecordDetailFragmentActivity(detail.mWorksheetId, 1, 1)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mEventBusId)
                .isFromHistoryList(true)
                .mClass(CustomPageH5Fragment.class)
                .mProjectId(detail.mProjectId).mAppId(detail.appId)
                .mWorkSheetView(mWorkSheetView)
                .mNeedHandleCreateSetting(true).start(getActivity());
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData data, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceRowData) {
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail detail) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl control, WorkSheetRowBtn addBtn, boolean isFromMultipleRelateList, RowDetailData relevanceData) {
    }

    @Override
    public void renderSimpleInfo(AppSimpleInfo info) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    /**
     * Opens the related worksheet with get type 3 and this page's URL as the share URL.
     */
    @Override
    public void jumpToWorkSheetListActivity(String appId, String relationWorksheetId, String viewId) {
        Bundler.newWorkSheetViewTabActivity(relationWorksheetId, new AppWorkSheet(appId),null)
                .mCurrentViewId(viewId).mGetType(3).mShareUrl(mUrl).start(getActivity());
    }

    /**
     * Opens the shared row with the current URL attached as the shared URL.
     */
    @Override
    public void jumpToRowDetailActivity(WorkSheetShareIds shareIds) {
        Bundler.workSheetRecordDetailFragmentActivity(shareIds.worksheetId, 3, 2)
                .mAppId(shareIds.appId).mWorkSheetView(mWorkSheetView).mRowId(shareIds.rowId).mSharedUrl(mUrl).start(getActivity());
    }

    /**
     * Without a button, the record screen opens at once with this fragment's class. With a button,
     * the presenter first loads the worksheet detail and then creates the row.
     */
    @Override
    public void createRowByAppSimpleInfo(String appId, String worksheetId, String viewId, WorkSheetRowBtn addBtn) {
        if (addBtn == null) {
            Bundler.workSheetRecordDetailFragmentActivity(worksheetId, 1, 1)
                    .mWorksheetTemplateEntity(null).mSourceId(mEventBusId)
                    .mClass(getClass())
                    .mAppId(appId)
                    .mWorkSheetView(mWorkSheetView)
                    .mNeedHandleCreateSetting(true)
                    .start(getActivity());
        } else {
            mPresenter.getWorkSheetDetailInfoAndCreateRow(worksheetId, viewId, addBtn);
        }
    }

    @Override
    public void renderShareEntity(CustomPageShareEntity shareEntity) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void checkNeedAddWaterMark() {

    }

    @Override
    public void removeRow(int position, WorksheetRecordListEntity entity) {

    }

    @Override
    public void updateCheckBoxSuccess(boolean checked, ArrayList<WorksheetTemplateControl> items) {

    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity entity) {

    }

    @Override
    public void refreshAdapter() {

    }

    @Override
    public void showLoadMoreError(boolean isFirstPage) {

    }

    @Override
    public void startProcessResult(Boolean aBoolean, WorkSheetRowBtn btn) {

    }

    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem item) {

    }

    @Override
    public void setMoreItemVisible(int position, boolean visible) {

    }

    @Override
    public void refreshLoadUrl() {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity entity) {

    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public String getFilterId() {
        return null;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> list, int viewType) {

    }

    @Override
    public Boolean isAsnc() {
        return null;
    }

    @Override
    public boolean isDefaultFilter() {
        return false;
    }

    @Override
    public boolean isNewDefaultFilter() {
        return false;
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public boolean isViewError() {
        return false;
    }

    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public boolean isUnread() {
        return false;
    }

    @Override
    public boolean isMy() {
        return false;
    }

    @Override
    public void resetFilterAndRefresh() {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void renderRelevanceRow(RowDetailData data, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData relevanceData) {
    }

    @Override
    public void clearReportId() {

    }

    @Override
    public void refreshTotalCount(String totalRows) {

    }

    @Override
    public boolean isMenuShowing() {
        return false;
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData data, WorksheetTemplateControl control, WorkSheetRelevanceRowData relevanceRowData, WorkSheetRowBtn addBtn) {
    }

    @Override
    public void confirmFilter(boolean showClearFilter, boolean isResetNew, ArrayList<WorkSheetFilterItem> items, boolean checkFastMyTab, String fastFilterId) {

    }

    @Override
    public void clearRemarkString() {

    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> result, int realPageSize, boolean hasNextPage, boolean canRefresh, boolean reloadDataWhenSuccess) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> result, int realPageSize) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> controlPermissions) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> result) {

    }

    @Override
    public void renderPageData(CustomPageData data) {

    }

    @Override
    public void updateEntityName(String entityName) {

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData result) {

    }

    @Override
    public void resetSort() {

    }

    @Override
    public void confirmSort(boolean defaultSort, String fastFilterId, boolean DESC) {

    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void intoErrorActivity(int type, String errorInfo) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> result, WorkSheetRecordHistoryEntity filter) {

    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> result, WorkSheetRecordHistoryEntity filter) {

    }

    @Override
    public void reCreateRowTrue(RowDetailData data) {

    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> btns, View anchorView, WorksheetRecordListEntity entity) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void renderAppSetting(AppSetting setting) {

    }

    @Override
    public void renderAppDetail(AppDetailData data) {

    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> result) {

    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    /**
     * Reloads only for events carrying this view id. After setIsH5AddClick(true), the first
     * matching event only clears the flag and does not reload; the next matching event reloads as
     * usual.
     */
    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.mId.equals(mViewId)) {
            if (!mIsH5AddClick) {
                mWebView.reload();
            } else {
                mIsH5AddClick = false;
            }
        }
    }

    /**
     * Unlike the other two handlers, this one is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (event.viewId.equals(mViewId))
            mWebView.reload();
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        if (event.mViewId.equals(mViewId))
            mWebView.reload();
    }

    /**
     * Setting this to true makes onRowCreatedEvent skip its next matching reload.
     */
    public void setIsH5AddClick(boolean isH5AddClick) {
        mIsH5AddClick = isH5AddClick;
    }

    /**
     * Must be set before initLazyData runs for the container's URL parameters to be included.
     */
    public void setContainerView(NewWorkSheetViewTabFragment containerView) {
        mContainerView = containerView;
    }

    /**
     * Delegates to the presenter with this fragment's app, worksheet and view ids and its control
     * permissions.
     */
    public void addRecord() {
        mPresenter.addRecord(mAppId, mWorkSheetId, mViewId, mControlPermissions);
    }

    /**
     * Passed along to every record detail screen opened from this fragment.
     */
    public void setWorkSheetView(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
    }

}
