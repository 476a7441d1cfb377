/*
 * Holds the state of a screen that shows and edits one worksheet record, and fills location
 * controls from the device position through AMap. A location fix reaches mAMapLocationListener,
 * which starts an asynchronous POI search around that point. The answer arrives in
 * mOnPoiSearchListener, which serialises the first POI with the shared mGson and writes it into
 * every type-40 control set to default to the current location. mGpsOnPoiSearchListener instead
 * completes mGpsLocation and writes it into the one control at mUpdateControlPos, so both fields
 * must be set before that search starts. The listeners share mControls, mRuleHideControls and
 * mAdapter with the rest of the class.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.google.gson.Gson;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.workflow.WorkflowFormProperties;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlRule;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetQuery;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.task.SelectAreaDialogFragment;
import com.lorbedor.presentation.ui.task.view.ITaskCommentView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetRecordDetailFragmentPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetLogView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordFileView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRowCommentView;
import com.lorbedor.presentation.ui.worksheet.view.SelectDepartmentDialogFragment;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Acts as the view side for the injected mPresenter and also receives comment-deletion callbacks
 * through ITaskCommentView.OnTaskCommentDeletedListener.
 */
public class WorkSheetRecordDetailFragment extends BaseFragmentV2 implements
        IWorkSheetRecordDetailFragmentView, ITaskCommentView.OnTaskCommentDeletedListener {


    private static final int RESULT_LOCATION = 1000;

    /**
     * Static, so every instance of this fragment shares one Gson for turning WorkSheetLocation
     * objects into the JSON strings stored as control values.
     */
    private static Gson mGson = new Gson();

    /**
     * mGpsOnPoiSearchListener fills in only its title and address and keeps its coordinates, so
     * they must already be present when the result arrives; while this field is null, that
     * listener changes nothing.
     */
    private WorkSheetLocation mGpsLocation;

    private PoiSearch mGpsPoiSearch;

    private boolean mBtnEditInitEnd;
    public String mReverseRelevanceRowId;

    private boolean mHasBtnBottom;

    private LinearLayoutManager mLayoutManager;

    private WorkSheetRowBtn mAddRelevanceBtn;
    private RelevanceControl mAddRelevanceControl;
    private String mUnHandledBtnEventBusId;

    private WorkSheetRecordDetailControlAdapter mAdapter;

    private ArrayList<String> mGetQeeryValue = new ArrayList<>();

    private PoiSearch poiSearch;

    private String mCity;

    private String mArea;
    private String mAreaId, mCityId, mProvinceId;
    private String mLastCityId;

    private boolean needRefreshDetail;

    private ArrayList<WorksheetTemplateControl> mControls;

    private boolean hasDeletePermission;
    private boolean hasLookCommentPermission;
    private boolean hasEditCommentPermission;

    private int mSharePermissionId;
    private int mEditPermissionId;

    private ArrayList<WorksheetTemplateControl> mUpdateControls = new ArrayList<>();

    private Calendar mCalendar;

    private int mTopicCount;
    private String mQueryReasonControlId;

    private SummaryRole mSummaryRole;

    private boolean mWorkFlowEventHnadled;

    public ArrayList<WorkflowFormProperties> mWorkflowFormProperties;


    private AMapLocationClient locationClient;

    /**
     * Starts as an empty list, while mAllCountryCodes below stays null until something assigns it.
     */
    private ArrayList<CountryCode> mCountryCodes = new ArrayList<>();
    private ArrayList<CountryCode> mAllCountryCodes;


    // Searches POIs around the located point and hands the result to mOnPoiSearchListener
    private final AMapLocationListener mAMapLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix is ignored, so no search starts and this path never closes the loading
            // dialog.
            if (aMapLocation != null) {
                // LatLonPoint takes latitude first, the reverse of the x/y order used in
                // WorkSheetLocation.
                LatLonPoint ll = new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // The keyword is empty and the type argument is a fixed '|'-separated list of POI
                // category names, so the search returns nearby places of those categories rather
                // than matches for a text.
                PoiSearch.Query query = new PoiSearch.Query("", "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施", "");
                // Asks only for the first page of up to 50 results, although the listener reads
                // just the first item.
                query.setPageSize(50);
                query.setPageNum(0);
                query.setCityLimit(true);

                try {
                    // Each fix replaces the PoiSearch held in poiSearch with a new one tied to the
                    // current activity, while the listener instance stays the same.
                    poiSearch = new PoiSearch(getActivity(), query);
                    // Limits the search to a circle with a radius of 1000 metres around the
                    // located point.
                    poiSearch.setBound(new PoiSearch.SearchBound(ll, 1000, false));
                    poiSearch.setOnPoiSearchListener(mOnPoiSearchListener);
                    poiSearch.searchPOIAsyn();
                } catch (AMapException e) {
                    e.printStackTrace();
                }

            }
        }
    };


    // Fills location controls that default to the current position with the first POI found
    private PoiSearch.OnPoiSearchListener mOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            L.d("定位结束");
            // The dialog is hidden before any parsing, so it closes even when the result is empty
            // or unusable.
            hideLoadingDialog();
            try {
                // An empty or null result throws here, and the catch below swallows it, which
                // leaves every control unchanged.
                PoiItem poiItem = poiResult.getPois().get(0);

                WorkSheetLocation location = new WorkSheetLocation();
                location.title = poiItem.getTitle();
                location.address = poiItem.getSnippet();
                location.address = WorkSheetControlUtils.getDetailAddressByPoiItem(poiItem);
                // x holds the longitude and y the latitude, so the JSON carries the point as x/y
                // rather than as lat/lon.
                location.x = poiItem.getLatLonPoint().getLongitude();
                location.y = poiItem.getLatLonPoint().getLatitude();
                // This one JSON string is written into every matching control below.
                String value = mGson.toJson(location);

                boolean needUpdate = false;
                // Without loaded controls nothing is filled, and that includes the controls in
                // mRuleHideControls.
                if (mControls != null) {
                    // Controls in mRuleHideControls get the same value and callbacks, but they
                    // never set needUpdate, so changing only them does not refresh the adapter.
                    for (WorksheetTemplateControl control : mRuleHideControls) {
                        if (control.mType == 40
                                && control.isOpenLocationDefault() && !control.isAppLocationOrPoi()) {//排除自动定位
                            // indexOf returns -1 for a control that is not in mControls, and that
                            // position is passed on unchanged.
                            int position = mControls.indexOf(control);
                            checkShowUpdate(position, value);
                            control.value = value;
                            checkControlMoveDefault(control, false, true);
                            onControlValueUpdated(control, true, null, false);
                        }
                    }

                    for (WorksheetTemplateControl control : mControls) {
                        if (control.mType == 40
                                && control.isOpenLocationDefault() && !control.isAppLocationOrPoi()) {  //排除自动定位
                            int position = mControls.indexOf(control);
                            checkShowUpdate(position, value);
                            control.value = value;
                            checkControlMoveDefault(control, false, true);
                            onControlValueUpdated(control, true, null, false);
                            // Set for any visible match, so the whole list is redrawn once after
                            // the loop rather than once per control.
                            needUpdate = true;
                        }
                    }
                    if (needUpdate) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                // Any failure is only printed, so controls filled before it keep their new values
                // and later ones are skipped.
                e.printStackTrace();
            }


        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    // Writes the first POI found into mGpsLocation and the control at mUpdateControlPos
    private PoiSearch.OnPoiSearchListener mGpsOnPoiSearchListener = new PoiSearch.OnPoiSearchListener() {
        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            hideLoadingDialog();
            try {
                PoiItem poiItem = poiResult.getPois().get(0);
                // Only the title and address come from the POI, and the coordinates already in
                // mGpsLocation are kept.
                if (mGpsLocation != null) {
                    mGpsLocation.title = poiItem.getTitle();
                    mGpsLocation.address = poiItem.getSnippet();
                    String value = mGson.toJson(mGpsLocation);
                    checkShowUpdate(mUpdateControlPos, value);
                    // mUpdateControlPos starts at -1. Unless it holds a valid index into
                    // mControls, this get throws and the catch ends the update.
                    mControls.get(mUpdateControlPos).value = value;
                    // Here the adapter is notified first, and onControlValueUpdated runs before
                    // checkControlMoveDefault with its last argument true, the reverse order of
                    // mOnPoiSearchListener, which passes false.
                    mAdapter.notifyDataSetChanged();
                    onControlValueUpdated(mControls.get(mUpdateControlPos), true, null, true);
                    checkControlMoveDefault(mControls.get(mUpdateControlPos), false, true);
                }
            } catch (Exception e) {
                // A failure after the assignment above leaves that control's value changed even if
                // the later callbacks did not run.
                e.printStackTrace();
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    };

    public int mAutoCount;


    private SelectFileV4Fragment selectFragment;
    private ArrayList<String> mAutoScanIds;
    private boolean mIsAutoSubmit;
    private boolean mIsFirstScan;

    private boolean mIsEditRow;
    private boolean mIsBtnEditRow;
    private boolean mIsBtnAddRow;
    private EditText mUpdateEditView;
    private boolean mIsDownClick = false;
    private boolean mIsUpClick = false;

    String mSunRowTitle;

    AddRowMasterRecord mMasterRecord;

    WorkSheetView mWorkSheetView;

    private List<WorkSheetQuery> mWorkSheetQueries;

    private RowDetailData mRowDetailData;

    public WorkSheetRowBtn mWorkSheetRowBtn;


    private int mUpdateRelevancePos;

    private String mUpdateRelevanceRowId;

    public String mRemarkString;

    private String mUpdateRelevanceRelevanceRowId;

    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;

    private int mUpdateRelevanceChildPos;

    private int mUpdateRelevanceParentPos;

    private boolean mHasQueryCache;

    private String mCityValue;

    private String mProvince;

    private boolean mCreateThen;

    int mUseLastContentType = 3;

    boolean mUseLastContent;

    private boolean mIsFirstIntoComment = true;


    boolean mHasEditSunRowPermission;
    private boolean mIsFromDraft;
    boolean mCanScrollToNextRow;
    ArrayList<WorksheetRecordListEntity> mRecordListEntities;
    ArrayList<String> mNextRowIds;
    private boolean mIsFromWorkFlow;
    boolean mWorkFlowFinish;
    boolean mIntoCommentActivity;

    private ArrayList<Integer> mRemoveIndex = new ArrayList<>();

    private ArrayList<RelevanceControl> mRelevanceList = new ArrayList<>();
    WorksheetTemplateControl mStageViewGroupControl;

    private AppDetailData mAppDetailData;


    /**
     * A LinkedHashMap, so iteration follows the order in which keys were first put; mLockRowHasMap
     * below behaves the same way.
     */
    private LinkedHashMap<String, String> mShowErrMsgHasMap = new LinkedHashMap<>();
    private LinkedHashMap<String, Boolean> mLockRowHasMap = new LinkedHashMap<>();
    private ArrayList<String> mPiliangRowIds = new ArrayList<>();
    /**
     * Both calendars start at the time the fragment object is created.
     */
    private Calendar mStartCalendar = Calendar.getInstance(), mEndCalendar = Calendar.getInstance();
    private String mExterUserAppId;
    private RelativeLayout mOutRlInputActionBar;
    RelativeLayout mRlInputActionBar;


    private HashMap<String, WorksheetTemplateControl> mControlAddOptionMap = new HashMap<>();
    private boolean mIsSingleRelevance = true;

    private WorksheetTemplateControl mSectionControl;
    private String mSectionId = "";

    private WorksheetTemplateControl mParentSunRowControl;

    private ArrayList<Integer> mIndexs = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mReverseControls = new ArrayList<>();

    private WorksheetTemplateControl mControl;


    private boolean mNextRowClick;


    private boolean mHasRuleCache;


    private ArrayList<String> mHandleDefaultIds = new ArrayList<>();

    private boolean hideNav;
    private IWorkSheetRecordFileView iWorkSheetRecordFileView;
    boolean isFromHistoryList;
    private boolean isMarkAdded;
    String mAppId;
    public String mBtnId;
    long mCalendarTimeInMillis;
    private boolean mChangeRelvanceRow;
    Class mClass;
    private String mClickIntoRowDetailControlId;
    String[] mDatas;
    EditText mEtReplace;
    private IWorkSheetRowCommentView mIWorkSheetRowCommentView;
    private int mIndex;
    String mInstanceId;
    private boolean mIsAddRecord;
    boolean mIsAddSingleRelevance;
    boolean mIsAddSunRelevance;
    private boolean mIsConfirmInputClick;
    private boolean mIsEditMode;
    private boolean mIsFromBin;
    private boolean mIsKeyBordExpend;
    private boolean mIsOcrBlackMode;
    boolean mIsParentFromWorkFlow;
    ImageView mIvBarCode;
    ImageView mIvCopyBoard;
    ImageView mIvInputDown;
    ImageView mIvInputUp;
    ImageView mIvLastRow;
    ImageView mIvLocation;
    ImageView mIvMore;
    ImageView mIvNextRow;
    ImageView mIvOcr;
    ImageView mIvQrCode;
    private LinearLayout mLLBtnListView;
    View mLineTop;
    LinearLayout mLlCreateBottom;
    LinearLayout mLlFiveRelevance;
    LinearLayout mLlFourRelevance;
    LinearLayout mLlNextRowAction;
    LinearLayout mLlOneRelevance;
    LinearLayout mLlQuickInputBar;
    LinearLayout mLlRelevanceMore;
    LinearLayout mLlRelevanceRow;
    LinearLayout mLlRightAction;
    LinearLayout mLlThreeRelevance;
    LinearLayout mLlTwoRelevance;
    public WorksheetRecordListEntity mLongClickEntity;
    private String mLongClickRowId;
    private WorkSheetDetail mLongClickWorkSheetDetail;
    private WorkSheetView mLongClickWorkSheetView;
    String mMasterControlId;
    String mMasterRowId;
    private boolean mNeedCheckLoaded;
    boolean mNeedCheckSunRowLock;
    private boolean mNeedShowCreateBtn;
    boolean mNeedUploadSunRelevance;
    private LinearLayout mOutCreateBottom;
    /**
     * Filled by a javax.inject-based injector. It stays null until injection has run, so neither
     * the field initialisers nor the constructor can use it.
     */
    @Inject
    IWorkSheetRecordDetailFragmentPresenter mPresenter;
    String mProjectId;
    RecyclerView mRecyclerViewCreate;
    RefreshLayout mRefreshLayout;
    private WorksheetTemplateControl mRelevanceRowControl;
    String mRelevanceSourceControlId;
    private WorksheetTemplateEntity mRelevanceTemplate;
    String mRelevanceWorkSheetId;
    RelativeLayout mRlCommentNum;
    RelativeLayout mRlInputDown;
    RelativeLayout mRlInputUp;
    RelativeLayout mRlRoot;
    String mRowId;
    private SelectAreaDialogFragment mSelectAreaDialog;
    private SelectDepartmentDialogFragment mSelectDepart;
    String mSharedUrl;
    int mSheetRecordType;
    public boolean mShowContinueCreate;
    private ArrayList<WorksheetTemplateControl> mShowRelevanceControls;
    String mSourceId;
    String mSourceWorkSheetId;
    private ArrayList<WorkSheetDetail> mSunRowDetails;
    String mSunRowId;
    private boolean mThumDraging;
    private Calendar mTimeCalendar;
    private WorksheetTemplateControl mTitleControl;
    private String mTitleStr;
    String[] mTitles;
    Toolbar mToolbar;
    TextView mTvCommentNum;
    TextView mTvConfirmInput;
    TextView mTvCreateWorksheetRow;
    TextView mTvCreateWorksheetRowThenNext;
    TextView mTvFiveEntityName;
    TextView mTvFiveNum;
    TextView mTvFourEntityName;
    TextView mTvFourNum;
    TextView mTvNegativeNumber;
    TextView mTvOneEntityName;
    TextView mTvOneNum;
    TextView mTvRelevanceMore;
    DrawableBoundsTextView mTvSaveDraft;
    TextView mTvThreeEntityName;
    TextView mTvThreeNum;
    TextView mTvTwoEntityName;
    TextView mTvTwoNum;
    private String mUploadingControlId;
    String mWorkId;
    WorkSheetDetail mWorkSheetDetail;
    WorkSheetDetail mWorkSheetDetailCache;
    String mWorkSheetId;
    private IWorkSheetLogView mWorkSheetLogView;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordDetailTabFragment;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    private boolean move;
    Unbinder unbinder;
    int mGetType = 1;
    int mUpdateSunRowPosition = -1;
    boolean mNeedHandleCreateSetting = false;
    private Map<String, List<String>> mSunControlOtherRelevanceMap = new HashMap<>();
    /**
     * mSdfDateTime formats to the minute, mSdfHDMSDateTime to the second, and mSdfTimeFormat holds
     * only the time of day. All three use the default locale and time zone.
     */
    private SimpleDateFormat mSdfDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private SimpleDateFormat mSdfHDMSDateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private SimpleDateFormat mSdfTimeFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * Index into mControls that mGpsOnPoiSearchListener writes into. It starts at -1, so a caller
     * must set it before starting that search.
     */
    private int mUpdateControlPos = -1;
    private ArrayList<WorksheetTemplateControl> tempControls = new ArrayList<>();
    private boolean isFirstHandleRelevanceControl = true;
    private ArrayList<WorksheetTemplateControl> mMultiRelevacenFiledControls = new ArrayList<>();
    /**
     * Both ids are random UUIDs made when the fragment object is created, so each instance carries
     * its own distinct pair.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private String mAddSunRowBatchEventId = UUID.randomUUID().toString();
    private ArrayList<WorkSheetRowBtn> mWorkSheetRowBtns = new ArrayList<>();
    private int mScanInputIndex = 0;
    private List<WorkSheetControlRule> mWorkSheetControlRules = new ArrayList<>();
    private ArrayList<WorksheetTemplateControl> mOrginAllControls = new ArrayList<>();
    /**
     * mOnPoiSearchListener reads this list alongside mControls, so location defaults also reach
     * controls kept here rather than in mControls.
     */
    private ArrayList<WorksheetTemplateControl> mRuleHideControls = new ArrayList<>();
    private int mOcrImageIndex = 0;


    /**
     * Callbacks this fragment reports to whoever is stored in mOnRecordDetailActionListener: menu
     * and owner refresh, edit-mode and OCR black-mode changes, and moving to the next row or to
     * the previous or next sub-row.
     */
    public interface OnRecordDetailActionListener {
        void refreshMenu();

        void refreshOwnerItem();

        void changeToEditMode(boolean isEditMode);


        void onNextRowClick();

        void onLastSunRowClick();

        void onNextSunRowClick();

        void changeToOcrBlackMode(boolean isOcrBlackMode);
    }

    /**
     * Public and unset by default, so it stays null until a host assigns it.
     */
    public OnRecordDetailActionListener mOnRecordDetailActionListener;

}
