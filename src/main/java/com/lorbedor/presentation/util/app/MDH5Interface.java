/*
 * Bridges a JavaScript page in a WebView with native screens, location and pickers. The page calls
 * MD_APP_REQUEST with a Base64 payload. handleRequestData then opens a screen, picks an address,
 * finds the current position and nearest POI, starts a QR scan, evaluates row filters or returns
 * log ids, depending on the request type. Most results come back later as EventBus events,
 * filtered by mEventBusId, class, view id or session id. Each answer is built by
 * createDefaultResponseData, which echoes the latest handled request, and is delivered by
 * sendResponse, which calls MD_APP_RESPONSE in the page. The constructor registers on the bus, the
 * setters feed getFilters, and cancelEventBusRegister must come last because it clears mGson.
 */
package com.lorbedor.presentation.util.app;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppOpenUtil;
import com.lorbedor.app.utils.RSA;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.app.MDH5RequestData;
import com.lorbedor.data.model.local.app.MDH5ResponseData;
import com.lorbedor.data.model.local.app.MDH5ResponseError;
import com.lorbedor.data.model.local.worksheet.WorkSheetGunterOpenRow;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.EventSendChatAddress;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.login.LoginActivity;
import com.lorbedor.presentation.ui.login.event.EventSSOLogin;
import com.lorbedor.presentation.ui.login.event.EventTwoFactorLoginBackData;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.map.MapUtils;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.mine.event.CompanyCreateEvent;
import com.lorbedor.presentation.ui.mine.event.EventDeleteAccountSuccess;
import com.lorbedor.presentation.ui.other.WebViewActivity;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.preview.WeakDataKey;
import com.lorbedor.presentation.ui.task.event.EventDepartSelected;
import com.lorbedor.presentation.ui.worksheet.MdFileOrImagePrintActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.event.EventCloseAddOrUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanH5ContentResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectProjectRoles;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowH5Resp;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.FileUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;

import in.workarounds.bundler.Bundler;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDH5Interface {

    private final Context mContext;
    private View mWebView;
    private Gson mGson;
    /**
     * Random per instance. It is handed to every picker or record screen opened from here, and
     * subscribers compare it with the event's id, so results for screens opened by another
     * instance are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    public static final int RESULT_FILE = 1000;

    /**
     * The context doubles as the host screen: several actions cast it to an Activity or to a
     * specific activity class. A failure to register is printed and swallowed, so JS calls still
     * work but no picker results arrive.
     */
    public MDH5Interface(Context context, View webView) {
        mContext = context;
        mWebView = webView;
        mGson = new Gson();
        try {
            MDEventBus.getBus().register(MDH5Interface.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must be the final call: it nulls mGson, which every request parse and every response
     * serialization uses.
     */
    public void cancelEventBusRegister() {
        try {
            MDEventBus.getBus().unregister(MDH5Interface.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mGson = null;
    }

    /**
     * Copied from sessonId of each handled request and echoed in every response. It is also
     * matched against the ids of close and row-update events.
     */
    private String mSessionId;
    /**
     * Latest handled request; createDefaultResponseData reads its type and action, and file
     * selection reads its allowed types.
     */
    private MDH5RequestData mRequestData;
    /**
     * The last received request and its time, kept whether or not it was handled, for the
     * duplicate-tap check.
     */
    private MDH5RequestData mLastRequestData;
    private long mLastHandleTime;
    /**
     * Second id that record-created and close events may carry; set only through setViewId.
     */
    private String mViewId;
    /**
     * Control and sibling controls supplied by setControl and setAllControls; only the getFilters
     * request reads them.
     */
    private WorksheetTemplateControl mControl;
    private ArrayList<WorksheetTemplateControl> mControls;
    private RxPermissions mRxPermissions;
    private String mRowId;
    /**
     * Written by the location listener, whose stored point is read again when the POI search
     * answers.
     */
    private AMapLocationClient locationClient;
    private PoiSearch poiSearch;
    private LatLonPoint mLastLocationPoint;
    private SelectFileV4Fragment selectFragment;
    /**
     * Returned verbatim by the getLogParams request; null means an empty list is sent.
     */
    private ArrayList<String> mLogIds;
    /**
     * Entry point called by page script on a WebView background thread, not the main thread. Null
     * or empty input is ignored. The Base64 text is decoded, passed through RSA.stringify and
     * parsed as MDH5RequestData.
     */
    @JavascriptInterface
    public void MD_APP_REQUEST(String json) {
        if (!TextUtils.isEmpty(json)) {
            byte[] decode = Base64.decode(json, Base64.NO_WRAP);
            String result = RSA.stringify(decode);
            L.d("\u89e3\u7801\u540ejson\uff1a" + result);
            MDH5RequestData request = mGson.fromJson(result, MDH5RequestData.class);
            if (request != null) {
                boolean isShouldHandle = true;
                try {
                    // A request is skipped only when every test fails: a previous request exists,
                    // type and action match, the action is "row", rowId matches, and less than 300
                    // ms have passed. If settings is null the exception keeps the default true, so
                    // the request is handled.
                    isShouldHandle = mLastRequestData == null || !TextUtils.equals(mLastRequestData.type, request.type) || !TextUtils.equals(mLastRequestData.settings.action, request.settings.action) || !TextUtils.equals(mLastRequestData.settings.action, "row") || !TextUtils.equals(mLastRequestData.settings.rowId, request.settings.rowId) || System.currentTimeMillis() - mLastHandleTime >= 300;//规避快速点击的问题
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShouldHandle) {
                    handleRequestData(request);
                }
                // Updated even for skipped requests, so a burst keeps being dropped. For example,
                // identical row taps at 0, 200 and 400 ms handle only the first, because each gap
                // is 200 ms.
                mLastRequestData = request;
                mLastHandleTime = System.currentTimeMillis();
            }
        }
    }

    /**
     * Stores the request and its session before checking the type, so even a rejected request
     * retags later responses. A type that matches no case is ignored without a response.
     */
    private void handleRequestData(MDH5RequestData request) {
        mRequestData = request;
        mSessionId = mRequestData.sessonId;
        if (TextUtils.isEmpty(request.type)) {
            Toastor.showToast(mContext, R.string.data_parse_error);
            return;
        }
        switch (request.type) {
            case "native":
                nativeOpenActivity(request);
                break;
            case "map":
                // A range of 0, meaning absent or zero, falls back to 300. Any other value is
                // passed to the address screen as its location limit.
                int searchRange = 300;
                if (request.range != 0) {
                    searchRange = request.range;
                }
                // The address screen gets mEventBusId and this class, which onEventSendChatAddress
                // checks before answering.
                Bundler.sendAddressActivity(null, 3).mId(mEventBusId)
                        .mClass(getClass())
                        .mLocationLimit(searchRange)
                        .start(mContext);
                break;
            case "gps":
                startLocation(request);
                break;
            case "scan":
                // "all" is used only when settings is missing; with settings present scanType is
                // passed even if null. The photo picker is disabled only when settings exist and
                // albumEnabled is false.
                String codeType = "all";
                if (request.settings != null) {
                    codeType = request.settings.scanType;
                }
                Bundler.qRCodeScannerActivity().photoDisabled((request.settings != null && !request.settings.albumEnabled)).mIsH5GetContent(true).mH5ScanCodeType(codeType).start(mContext);
                break;
            case "getFilters":
                // The filter JSON comes from the advance setting of mControl. If mControl was
                // never set, the outer catch swallows the error and the page gets no response.
                try {
                    MDH5ResponseData responseData = createDefaultResponseData();
                    ArrayList<WorkSheetFilterItem> filterItems = new ArrayList<>();
                    try {
                        filterItems = mGson.fromJson(mControl.mWorkSheetRowAdvanceSetting.filters, new TypeToken<List<WorkSheetFilterItem>>() {
                        }.getType());
                    } catch (Exception e) {
                        // 解析失败时按无筛选条件处理
                    }
                    // Gson returns null for empty or "null" input, so this keeps the loop below on
                    // an empty list.
                    if (filterItems == null) {
                        filterItems = new ArrayList<>();
                    }
                    ArrayList<WorkSheetFilterItem> filters = new ArrayList<>();
                    // Each filter item is resolved through handleItemValues against a row built
                    // from mRowId and mControls, as given to setAllControls.
                    RowDetailData rowData = new RowDetailData();
                    rowData.rowId = mRowId;
                    rowData.receiveControls = mControls;
                    for (WorkSheetFilterItem filterItem : filterItems) {
                        WorkSheetControlUtils.handleItemValues(filterItem, mControl.divSourceWorkSheetDetail, rowData, mControls);
                        filters.add(filterItem);
                    }
                    // Here value is the list itself, so Gson writes a nested JSON array. Most
                    // other responses store an already serialized JSON string in value instead.
                    responseData.value = filters;
                    L.d("\u7edf\u8ba1\u56fe\u7b5b\u9009\u6761\u4ef6\uff1a" + filters.toString());
                    this.sendResponse(mGson.toJson(responseData));
                } catch (Exception e) {
                }
                break;
            case "getLogParams":
                getFlowLogParams();
                break;
        }
    }

    /**
     * Answers at once with the ids from setLogIds, or an empty array when none were set; any
     * exception is swallowed and no answer is sent.
     */
    private void getFlowLogParams() {
        try {
            MDH5ResponseData responseData = createDefaultResponseData();
            responseData.value = mLogIds == null ? new ArrayList<>() : mLogIds;
            this.sendResponse(mGson.toJson(responseData));
        } catch (Exception e) {
        }
    }

    /**
     * Asks for fine and coarse location together. requestEach emits one Permission per name, and
     * toList gathers them into one list, so onNext runs once.
     */
    private void startLocation(MDH5RequestData request) {
        getRxPermissions()
                .requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .toList()
                .subscribe(new SimpleSubscriber<List<Permission>>() {
                    @Override
                    public void onNext(List<Permission> permissions) {
                        if (permissions != null) {
                            boolean isGranted = false;
                            // Any single grant is enough. For example, coarse granted and fine
                            // denied still starts location; with both denied the toast shows and
                            // the page gets no response.
                            for (Permission permission : permissions) {
                                if (permission.granted) {
                                    isGranted = true;
                                }
                            }
                            if (isGranted) {
                                locationClient = MapUtils.createLocationClient(mContext);
                                locationClient.setLocationListener(mAMapLocationListener);
                                locationClient.startLocation();
                                return;
                            }
                        }
                        Toastor.showToast(mContext, R.string.please_grant_permission);
                    }
                });
    }

    /**
     * Created lazily and only when the context is an Activity. Otherwise the cast error is printed
     * and null is returned.
     */
    public RxPermissions getRxPermissions() {
        if (mRxPermissions == null) {
            try {
                mRxPermissions = new RxPermissions((Activity) mContext);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mRxPermissions;
    }


    /**
     * For every non-null fix, stores the point and starts an asynchronous POI search around it
     * with an empty keyword and the escaped string as the type filter. The result arrives at
     * mOnPoiSearchListener.
     */
    private AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                LatLonPoint point = new LatLonPoint(amapLocation.getLatitude(), amapLocation.getLongitude());
                mLastLocationPoint = point;
                PoiSearch.Query query = new PoiSearch.Query("", "\u6c7d\u8f66\u670d\u52a1|\u6c7d\u8f66\u9500\u552e|\u6c7d\u8f66\u7ef4\u4fee|\u6469\u6258\u8f66\u670d\u52a1|\u9910\u996e\u670d\u52a1|\u8d2d\u7269\u670d\u52a1|\u751f\u6d3b\u670d\u52a1|\u4f53\u80b2\u4f11\u95f2\u670d\u52a1|\u533b\u7597\u4fdd\u5065\u670d\u52a1|\u4f4f\u5bbf\u670d\u52a1|\u98ce\u666f\u540d\u80dc|\u5546\u52a1\u4f4f\u5b85|\u653f\u5e9c\u673a\u6784\u53ca\u793e\u4f1a\u56e2\u4f53|\u79d1\u6559\u6587\u5316\u670d\u52a1|\u4ea4\u901a\u8bbe\u65bd\u670d\u52a1|\u91d1\u878d\u4fdd\u9669\u670d\u52a1|\u516c\u53f8\u4f01\u4e1a|\u9053\u8def\u9644\u5c5e\u8bbe\u65bd|\u5730\u540d\u5730\u5740\u4fe1\u606f|\u516c\u5171\u8bbe\u65bd", "");
                // One page of at most 50 items, starting at page 0; only the first item is used
                // later.
                query.setPageSize(50);// 设置每页最多返回多少条poiitem
                query.setPageNum(0);//设置查询页码
                query.setCityLimit(true);
                try {
                    poiSearch = new PoiSearch(mContext, query);
                    // Radius of 1000 m around the fix. The last flag asks for distance sorting, so
                    // the first POI taken later is the closest.
                    poiSearch.setBound(new PoiSearch.SearchBound(point, 1000, true));
                    poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
                    poiSearch.searchPOIAsyn();//开始搜索
                } catch (AMapException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Always answers, even when the search failed or found nothing: the result code is ignored,
     * and with no POI the title and address are null while the coordinates are still sent.
     */
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            try {
                ArrayList<PoiItem> pois = poiResult == null ? null : poiResult.getPois();
                PoiItem poiItem = pois == null || pois.isEmpty() ? null : pois.get(0);
                MDH5PoiInfo mdh5PoiInfo = new MDH5PoiInfo();
                if (poiItem != null) {
                    mdh5PoiInfo.title = poiItem.getTitle();
                    mdh5PoiInfo.address = poiItem.getSnippet();
                }
                MDH5ResponseData responseData = createDefaultResponseData();
                MDH5LocationValueResponse locationValueResponse = new MDH5LocationValueResponse();
                locationValueResponse.poi = mdh5PoiInfo;
                // Coordinates come from mLastLocationPoint, the fix stored by the location
                // listener.
                locationValueResponse.lon = String.valueOf(mLastLocationPoint.getLongitude());
                locationValueResponse.lat = String.valueOf(mLastLocationPoint.getLatitude());
                // Labels the coordinates GCJ02, the datum AMap location results use.
                locationValueResponse.coordinate = "GCJ02";
                locationValueResponse.title = mdh5PoiInfo.title;
                locationValueResponse.address = mdh5PoiInfo.address;
                // The location is serialized to a string and then the whole response again, so the
                // page receives the location as an escaped JSON string.
                responseData.value = mGson.toJson(locationValueResponse);
                String json = mGson.toJson(responseData);
                sendResponse(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    /**
     * Chooses a native screen by settings.action. Cases with required ids answer with error code 2
     * and open nothing when an id is empty. The picker cases do nothing at all without their id.
     */
    private void nativeOpenActivity(MDH5RequestData request) {
        if (request == null || request.settings == null) {
            return;
        }
        String appId = request.settings.appId;
        String sheetId = request.settings.worksheetId;
        String viewId = request.settings.viewId;
        String rowId = request.settings.rowId;
        String pageId = request.settings.pageId;
        String url = request.settings.url;
        String account = request.settings.getAccount();
        String password = request.settings.getPassWord();
        switch (request.settings.action) {
            case "row":
                // 打开记录
                if (TextUtils.isEmpty(rowId) || TextUtils.isEmpty(sheetId) || TextUtils.isEmpty(appId)) {
                    sendParamErrorMessage();
                    return;
                }
                // mSessionId goes in as the source id. onEventCloseAddOrUpdateRow and
                // onEventUpdateRowH5Resp answer events whose id equals mSessionId.
                Bundler.workSheetRecordDetailFragmentActivity(sheetId, 1, 2)
                        .mRowId(rowId)
                        .mSourceId(mSessionId)
                        .mAppId(appId)
                        .mClass(getClass())
                        .start(mContext);
                break;
            case "worksheet":
                // 打开工作表
                if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(sheetId)) {
                    sendParamErrorMessage();
                    return;
                }
                Bundler.newWorkSheetViewTabActivity(appId, new AppWorkSheet(sheetId), null)
                        .mCurrentViewId(viewId)
                        .start(mContext);
                break;
            case "url":
                // 打开外部文档
                boolean useBrowser = request.settings.openInBrowser;
                if (TextUtils.isEmpty(url)) {
                    sendParamErrorMessage();
                    return;
                }
                // openInBrowser true hands the URL to AppOpenUtil; otherwise it loads in the
                // in-app WebViewActivity.
                if (useBrowser) {
                    AppOpenUtil.openUrl(mContext, url);
                } else {
                    Bundler.webViewActivity(url, null, null).start(mContext);
                }
                break;
            case "page":
                // 打开应用内自定义页面
                if (TextUtils.isEmpty(pageId)) {
                    sendParamErrorMessage();
                    return;
                }
                Bundler.customPageActivity(new AppWorkSheet(pageId)).start(mContext);
                break;
            case "app":
                // 打开应用APP
                if (TextUtils.isEmpty(appId)) {
                    sendParamErrorMessage();
                    return;
                }
                Bundler.appDetailActivity(new HomeApp(appId)).start(mContext);
                break;
            // Depends on the host screen. The worksheet view tab handles the click itself, the app
            // detail screen also gets mEventBusId, and any other host opens a blank record form.
            // No id is validated in this case.
            case "addRow":
                // 新建记录
                if (mContext instanceof NewWorkSheetViewTabActivity) {
                    ((NewWorkSheetViewTabActivity) mContext).onAddRecordClick();
                } else if (mContext instanceof AppDetailActivity) {
                    ((AppDetailActivity) mContext).onAddRecordClick(appId, sheetId, viewId, mEventBusId);
                } else {
                    // Overwrites the three cached entries for this sheet with empty strings before
                    // the record form opens.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + sheetId, "");
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + sheetId, "");
                    WeakDataHolder.getInstance().saveData(WeakDataKey.WorkSheetDetailCache + sheetId, "");
                    // mEventBusId as source id lets the created-record event match
                    // onEventWorkSheetRecordCreated.
                    Bundler.workSheetRecordDetailFragmentActivity(sheetId, 1, 1)
                            .mAppId(appId)
                            .mClass(WorkSheetRecordDetailFragment.class)
                            .mSourceId(mEventBusId)
                            .mWorkSheetView(TextUtils.isEmpty(viewId) ? null : new WorkSheetView(viewId))
                            .mNeedHandleCreateSetting(true)
                            .start(mContext);
                }
                break;
            case "selectRecord":
                //关联记录组件
                if (!TextUtils.isEmpty(request.settings.relateSheetId)) {
                    // multiple is inverted into the single-select flag. relateSheetId is passed in
                    // two argument positions.
                    boolean userMoreChoose = request.settings.multiple;
                    Bundler.selectRelevanceRowActivity(request.settings.relateSheetId, null, !userMoreChoose, null, mEventBusId, getClass(), request.settings.projectId, request.settings.relateSheetId, null, null, null, null, null, null).start(mContext);
                }
                break;
            case "selectOrgRole":
                //业务角色
                if (!TextUtils.isEmpty(request.settings.projectId)) {
                    // unique false means multi-select; the answer comes through
                    // onEventSelectProjectRoles.
                    boolean isMultiple = !request.settings.unique;
                    Bundler.selectProjectRoleActivity(request.settings.projectId, isMultiple, getClass(), mEventBusId, null).start(mContext);
                }
                break;
            case "selectDepartments":
                //部门选择
                if (!TextUtils.isEmpty(request.settings.projectId)) {
                    // Same unique-to-multiple rule; the answer comes through onDepartSelected.
                    boolean isMultiple = !request.settings.unique;
                    Bundler.newSelectDepartmentActivity(request.settings.projectId, getClass(), mEventBusId, isMultiple, null, false).mHideSelectCurrentDepartment(true).start(mContext);
                }
                break;
            case "selectUsers":
                //成员选择
                if (!TextUtils.isEmpty(request.settings.projectId)) {
                    Company company = new Company();
                    company.companyId = request.settings.projectId;
                    // Mode 1 when unique, 2 otherwise. The Company object only carries the project
                    // id into the screen.
                    int selectMode = request.settings.unique ? 1 : 2;
                    Bundler.addressBookSelectActivity(16, getClass(), mEventBusId).mKnowledgeCompanyId(company.companyId).mSelectMode(selectMode).start(mContext);
                }
                break;
            case "login"://原生登录
                // Posts the SSO event only when the auth entity exists; the page gets no response
                // either way.
                if (request.settings.mAuthEntity != null)
                    MDEventBus.getBus().post(new EventSSOLogin(request.settings.mAuthEntity));
                break;
            case "deleteAccount"://删除账号
                // Closes the host before posting the deletion event.
                finish();
                MDEventBus.getBus().post(new EventDeleteAccountSuccess());
                break;
            // Inside WebViewActivity, login is reopened only when that screen was started from
            // LoginActivity; under any other host it always reopens. The host then finishes in
            // every case.
            case "registerSuccess": {
                //注册成功 通过输入框打开页面需要设置mFromClass
                if (mContext != null && mContext instanceof WebViewActivity) {
                    if (((WebViewActivity) mContext).getFromClass() != null && ((WebViewActivity) mContext).getFromClass() == LoginActivity.class) {
                        Bundler.loginActivity().account(account).registerPassWord(password).start(mContext);
                    }
                } else {
                    Bundler.loginActivity().account(account).registerPassWord(password).start(mContext);
                }
                finish();
                break;
            }
            // Falls through, so creating or joining an organization both post CompanyCreateEvent,
            // reopen login only when account and password are both non-empty, and close the host.
            case "enterpriseRegister.createSuccess":
                //新建组织成功
            case "enterpriseRegister.addSuccess":
                //加入组织成功

                MDEventBus.getBus().post(new CompanyCreateEvent());
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    Bundler.loginActivity().account(account).registerPassWord(password).start(mContext);
                }
                finish();
                break;
            // Same credential rule, plus a long toast before closing.
            case "enterpriseRegister.addPending":
                //申请发送成功
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                    Bundler.loginActivity().account(account).registerPassWord(password).start(mContext);
                }
                Toastor.showLongToast(mContext, R.string.apply_success_wait);
                finish();
                break;
        }
    }

    /**
     * No-op when the context is not an Activity.
     */
    private void finish() {
        if (mContext instanceof Activity) {
            ((Activity) mContext).finish();
        }
    }

    /**
     * Has no id check, so any file selection posted while registered is answered. An empty path is
     * ignored.
     */
    @Subscribe
    public void onFileSelectResultEvent(FileSelectResultEvent event) {
        if (!TextUtils.isEmpty(event.mSelectedFilePath)) {
            try {
                // A null or empty types list accepts every file. Otherwise the extension must be
                // in the list, or a toast shows and nothing is sent.
                if (mRequestData != null && mRequestData.settings != null && mRequestData.settings.types != null && mRequestData.settings.types.size() > 0 && !mRequestData.settings.types.contains(FileUtil.getFileExtension(event.mSelectedFilePath))) {
                    Toastor.showToast(mContext, ResUtil.getStringRes(R.string.file_type_can_not_select));
                    return;
                }
                List<String> idList = new ArrayList<>();
                // The file is sent as Base64 text inside a one-element JSON array string.
                idList.add(ImageUtil.imageFileToBase64(event.mSelectedFilePath));

                MDH5ResponseData responseData = createDefaultResponseData();
                responseData.value = mGson.toJson(idList);
                sendResponse(mGson.toJson(responseData));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Has no id check. A cancel becomes error code 1 with its message; otherwise the scanned text
     * is the value.
     */
    @Subscribe
    public void onEventQrScanH5ContentResult(EventQrScanH5ContentResult eventSSoSignIn) {
        MDH5ResponseData responseData = createDefaultResponseData();

        if (eventSSoSignIn.isUserCancel) {
            MDH5ResponseError error = new MDH5ResponseError();
            error.code = 1;
            error.message = getErrorMessageByCode(error.code);
            responseData.error = error;
        } else {
            responseData.value = eventSSoSignIn.content;
        }
        sendResponse(mGson.toJson(responseData));
    }

    /**
     * Error code 2, tagged with the current session, type and action.
     */
    public void sendParamErrorMessage() {
        MDH5ResponseData responseData = createDefaultResponseData();
        MDH5ResponseError error = new MDH5ResponseError();
        error.code = 2;
        error.message = getErrorMessageByCode(error.code);
        responseData.error = error;
        sendResponse(mGson.toJson(responseData));
    }


    /**
     * Codes other than these five give an empty message.
     */
    private String getErrorMessageByCode(int code) {
        switch (code) {
            case 1:
                return ResUtil.getStringRes(R.string.h5_error_user_cancel);
            case 2:
                return ResUtil.getStringRes(R.string.h5_error_param_error);
            case 3:
                return ResUtil.getStringRes(R.string.h5_error_app_error);
            case 4:
                return ResUtil.getStringRes(R.string.h5_error_device_error);
            case 99:
                return ResUtil.getStringRes(R.string.h5_error_unknown);
        }
        return "";
    }

    /**
     * Encodes the UTF-8 bytes as NO_WRAP Base64, so the argument holds only Base64 characters and
     * cannot end the single-quoted script string early. Empty input sends an empty string.
     */
    public void sendResponse(final String json) {
        L.d("\u539f\u751fsendResponse to H5 json :" + json);
        try {
            String value = "";
            if (!TextUtils.isEmpty(json)) {
                value = Base64.encodeToString(json.getBytes("UTF-8"), Base64.NO_WRAP);
            }
            final String encodedValue = value;
            // With no view, set to null by setViewNull or never given, the response is dropped.
            if (mWebView != null) {
                // The runnable reads mWebView when it runs, so a view nulled within the delay also
                // drops the call. A view that is neither WebView type is skipped.
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (mWebView instanceof WebView) {
                            ((WebView) mWebView).loadUrl("javascript:MD_APP_RESPONSE('" + encodedValue + "')");
                        } else if (mWebView instanceof com.tencent.smtt.sdk.WebView) {
                            ((com.tencent.smtt.sdk.WebView) mWebView).loadUrl("javascript:MD_APP_RESPONSE('" + encodedValue + "')");
                        }
                    }
                };
                // Posting through the view runs loadUrl on the main thread after 100 ms, even when
                // called from the JavaScript bridge thread.
                mWebView.postDelayed(runnable, 100);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects record JSON strings across consecutive create-next events until one without
     * create-next flushes them.
     */
    private ArrayList<String> createRowsList = new ArrayList<>();


    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated event) {
        // Accepts the event when its id is mEventBusId or mViewId and the entity carries at least
        // one data string.
        if (event.mWorkSheetRecordHistoryEntity != null && (TextUtils.equals(mEventBusId, event.mId) || TextUtils.equals(mViewId, event.mId)) && event.mWorkSheetRecordHistoryEntity.mDatas != null && event.mWorkSheetRecordHistoryEntity.mDatas.length > 0) {
            MDH5ResponseData responseData = createDefaultResponseData();
            String[] datas = event.mWorkSheetRecordHistoryEntity.mDatas;
            ArrayList<String> strings = new ArrayList<>(Arrays.asList(datas));
            createRowsList.addAll(strings);
            // Example: record A saved with create-next, then B without it. After B the page gets a
            // single array [A, B] of parsed objects, and the list is emptied.
            if (!event.mCreateNext) {
                JsonArray idsArray = new JsonArray();
                for (String string: createRowsList) {
                    idsArray.add(new JsonParser().parse(string).getAsJsonObject());
                }
                responseData.value = idsArray.toString();
                sendResponse(mGson.toJson(responseData));
                createRowsList.clear();
            }
        }
    }


    /**
     * H5 回传的 base64 数据
     *
     * @param base64Json
     */
    @JavascriptInterface
    public void Save(final String base64Json) {
        // Behaviour depends on the host. A WebViewActivity in print-QR mode stores the value;
        // otherwise it posts the two-factor event and closes. The print activity stores it. Other
        // hosts ignore it.
        if (this.mContext instanceof WebViewActivity) {
            Log.d("webview:", base64Json);
            if (((WebViewActivity) mContext).isPrintQrCode()) {
                ((WebViewActivity) this.mContext).setBase64Value(base64Json);
            } else {
                MDEventBus.getBus().post(new EventTwoFactorLoginBackData(base64Json));
                ((WebViewActivity) mContext).finishView();
            }
        }else if (this.mContext instanceof MdFileOrImagePrintActivity){
            ((MdFileOrImagePrintActivity) mContext).setBase64Value(base64Json);

        }
    }

    /**
     * 打开 H5 中点击的记录详情
     *
     * @param json
     */
    @JavascriptInterface
    public void openSheetRow(final String json) {
        L.d("");
        Gson gson = mGson;
        try {
            // Empty json makes Gson return null; the resulting exception is caught and printed, so
            // nothing opens. The worksheet id serves as source id, with the history list class as
            // origin.
            WorkSheetGunterOpenRow row = gson.fromJson(json, WorkSheetGunterOpenRow.class);
            Bundler.workSheetRecordDetailFragmentActivity(row.worksheetId, 1, 2)
                    .mRowId(row.rowId)
                    .mSourceId(row.worksheetId)
                    .isFromHistoryList(true)
                    .mClass(WorkSheetRecordHistoryListActivity.class)
                    .mAppId(row.appId)
                    .mWorkSheetView(row == null || TextUtils.isEmpty(row.viewId) ? null : new WorkSheetView(row.viewId))
                    .start(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe
    public void onEventSendChatAddress(EventSendChatAddress eventSendChatAddress) {
        // check receives this class and mEventBusId, so only the address screen started by the map
        // request is answered.
        if (eventSendChatAddress.check(getClass(), mEventBusId)) {
            Location location = eventSendChatAddress.mLocation;
            WorkSheetLocation workSheetLocation = new WorkSheetLocation();
            workSheetLocation.title = location.getTitle();
            // A title equal to the current-location label is sent as an empty title.
            if (ResUtil.getStringRes(R.string.current_location).equals(workSheetLocation.title)) {
                workSheetLocation.title = "";
            }
            workSheetLocation.address = location.getPosition();
            // x holds longitude and y holds latitude; they are mapped back to lon and lat below.
            workSheetLocation.x = location.getLongitude();
            workSheetLocation.y = location.getLatitude();
            mGson.toJson(workSheetLocation);

            MDH5PoiInfo poiInfo = new MDH5PoiInfo();
            poiInfo.title = workSheetLocation.title;
            poiInfo.address = workSheetLocation.address;

            MDH5ResponseData responseData = createDefaultResponseData();
            MDH5LocationValueResponse value = new MDH5LocationValueResponse();
            value.poi = poiInfo;
            value.lon = String.valueOf(workSheetLocation.x);
            value.lat = String.valueOf(workSheetLocation.y);
            value.coordinate = workSheetLocation.coordinate;
            value.title = workSheetLocation.title;
            value.address = workSheetLocation.address;
            responseData.value = mGson.toJson(value);
            sendResponse(mGson.toJson(responseData));
        }
    }

    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent contactSelectResultEvent) {
        // Requires both the class and mEventBusId to match. A null selection becomes an empty JSON
        // array.
        if (getClass().equals(contactSelectResultEvent.mClass) && TextUtils.equals(mEventBusId, contactSelectResultEvent.mId)) {
            MDH5ResponseData responseData = createDefaultResponseData();
            ArrayList<H5Contact> list = new ArrayList<>();
            if (contactSelectResultEvent.mSelectedContactList != null) {
                for (Contact contact : contactSelectResultEvent.mSelectedContactList) {
                    H5Contact h5Contact = new H5Contact();
                    // Field names follow the snake_case keys the page reads.
                    h5Contact.full_name = contact.fullName;
                    h5Contact.avatar = contact.avatar;
                    h5Contact.account_id = contact.contactId;
                    list.add(h5Contact);
                }
            }
            responseData.value = mGson.toJson(list);
            String json = mGson.toJson(responseData);
            sendResponse(json);
        }
    }

    /**
     * Always echoes mSessionId. Action and type are copied only when the last handled request had
     * settings. Because these come from the latest handled request, a result arriving after a
     * newer request is tagged with the newer one.
     */
    public MDH5ResponseData createDefaultResponseData() {
        MDH5ResponseData responseData = new MDH5ResponseData();
        responseData.sessonId = mSessionId;
        if (mRequestData != null && mRequestData.settings != null) {
            responseData.action = mRequestData.settings.action;
            responseData.type = mRequestData.type;
        }
        return responseData;
    }

    @Subscribe
    public void onDepartSelected(EventDepartSelected eventDepartSelected) {
        // When the department list is null, nothing is sent.
        if (eventDepartSelected.check(getClass(), mEventBusId)) {
            if (eventDepartSelected.mDepartments != null) {
                MDH5ResponseData responseData = createDefaultResponseData();
                ArrayList<H5Department> list = new ArrayList<>();
                if (eventDepartSelected.mDepartments != null) {
                    for (SelectDepartment selectDepartment : eventDepartSelected.mDepartments) {
                        H5Department h5Department = new H5Department();
                        h5Department.department_id = selectDepartment.departmentId;
                        h5Department.department_name = selectDepartment.departmentName;
                        list.add(h5Department);
                    }
                }
                responseData.value = mGson.toJson(list);
                sendResponse(mGson.toJson(responseData));
            }
        }
    }

    @Subscribe
    public void onEventSelectProjectRoles(EventSelectProjectRoles eventSelectProjectRoles) {
        // A null role list is sent as an empty JSON array.
        if (eventSelectProjectRoles.check(getClass(), mEventBusId)) {
            ArrayList<ProjectRole> roles = eventSelectProjectRoles.mDataList;
            if (roles == null)
                roles = new ArrayList<>();
            MDH5ResponseData responseData = createDefaultResponseData();
            responseData.value = mGson.toJson(roles);
            sendResponse(mGson.toJson(responseData));
        }
    }


    @Subscribe
    public void onEventSelectRelevanceRow(EventSelectRelevanceRow eventSelectRelevanceRow) {
        // mSourceValue must be a JSON array of strings, each holding object text. For example,
        // ["{\"id\":\"a\"}"] becomes [{"id":"a"}]. Any parse error is printed and no response is
        // sent.
        if (eventSelectRelevanceRow.check(getClass(), mEventBusId)) {
            MDH5ResponseData responseData = createDefaultResponseData();
            try {
                JSONArray jsonArray = new JSONArray(eventSelectRelevanceRow.mSourceValue);
                JSONArray values = new JSONArray();
                for (int i = 0; i < jsonArray.length(); i++) {
                    String value_str = jsonArray.getString(i);
                    JSONObject value = new JSONObject(value_str);
                    values.put(value);
                }
                responseData.value = values.toString();
                sendResponse(mGson.toJson(responseData));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe
    public void onEventCloseAddOrUpdateRow(EventCloseAddOrUpdateRow eventCloseAddOrUpdateRow) {
        // The emptiness checks matter because TextUtils.equals(null, null) is true; without them
        // an event with a null id would match unset ids.
        if ((!TextUtils.isEmpty(mViewId) && TextUtils.equals(eventCloseAddOrUpdateRow.mId, mViewId)) || (!TextUtils.isEmpty(mSessionId) && TextUtils.equals(eventCloseAddOrUpdateRow.mId, mSessionId))) {
            sendCloseResponse();
        }
    }

    /**
     * Keeps the session and action but replaces the type with "close".
     */
    private void sendCloseResponse() {
        MDH5ResponseData responseData = createDefaultResponseData();
        responseData.type = "close";
        sendResponse(mGson.toJson(responseData));
    }

    @Subscribe
    public void onEventUpdateRowH5Resp(EventUpdateRowH5Resp eventUpdateRowH5Resp) {
        // The response is sent even without row detail data, with value left unset.
        if (TextUtils.equals(eventUpdateRowH5Resp.mId, mSessionId)) {
            MDH5ResponseData responseData = createDefaultResponseData();
            if (eventUpdateRowH5Resp.mRowDetailData != null) {
                responseData.value = eventUpdateRowH5Resp.mRowDetailData.rowDataValues;
            }
            sendResponse(mGson.toJson(responseData));
        }
    }
    @Subscribe
    public void onEventWorkSheetRecordUpdate(EvetUpdatePiliangValue event) {
    }
    


    /**
     * Must be called before a getFilters request, which builds its row from these two values.
     */
    public void setAllControls(ArrayList<WorksheetTemplateControl> controls, String rowId) {
        this.mControls = controls;
        this.mRowId = rowId;
    }

    /**
     * Supplies the control whose advance setting holds the filter JSON for getFilters.
     */
    public void setControl(WorksheetTemplateControl control) {
        mControl = control;
    }

    /**
     * The list is kept as given and sent as is on the next getLogParams request.
     */
    public void setLogIds(ArrayList<String> logIds) {
        this.mLogIds = logIds;
    }

    /**
     * Lets record-created and close events addressed to this view id be answered.
     */
    public void setViewId(String viewId) {
        mViewId = viewId;
    }

    /**
     * After this, sendResponse and any runnable already posted deliver nothing to the page.
     */
    public void setViewNull() {
        if (mWebView != null) {
            mWebView = null;
        }
    }
}
