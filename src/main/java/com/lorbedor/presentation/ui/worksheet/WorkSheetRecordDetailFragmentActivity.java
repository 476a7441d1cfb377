/*
 * Hosts one worksheet record for viewing, adding, editing, restoring from the bin or a draft, or
 * editing a child ("sun") row. It builds a detail fragment and a tab fragment that wraps it, then
 * relays toolbar, menu and back-key actions to them. onCreate reads the row ids from the launch
 * intent, and Bundler fills the optional arguments. setView turns mSheetRecordType into mode
 * flags, pulls cached template, detail and sun-row data out of WeakDataHolder by worksheet id, and
 * installs the fragments. The menu is rebuilt from those flags plus edit and OCR black modes
 * whenever refreshMenu runs. Next-row and sun-row navigation reuse the same fragments or rebuild
 * them, and a right-hand drawer shows workflow progress.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.workflow.fragment.WorkflowProgressV2FragmentContainer;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteSunRow;
import com.lorbedor.presentation.ui.worksheet.event.EventGetMoreRowIds;
import com.lorbedor.presentation.ui.worksheet.event.EventSetMoreRowIds;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRecordDetailTabFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetDetailActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetDetailActivityView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetRecordDetailFragmentView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.State;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Acts both as the fragments' action listener and as the presenter's view, so both the fragments
 * and mPresenter call back into this activity.
 */
public class WorkSheetRecordDetailFragmentActivity extends BaseActivityV2 implements WorkSheetRecordDetailFragment.OnRecordDetailActionListener, IWorkSheetDetailActivityView {

    /**
     * Key prefixes for WeakDataHolder, each followed by mWorkSheetId; the sun-row navigation
     * stores data under the same keys that setView reads, so one worksheet's data is found again.
     */
    public static final String CONTROLS_TEMPLATE_ENTITY_ID = "WorkSheetRecordDetailFragmentActivity";
    public static final String SUN_ROW_DETAILS = "WorkSheetRecordDetailFragmentActivitySunRowDetails";
    public static final String WORK_SHEET_DETAIL_ID = "WorkSheetRecordDetailFragmentActivityDetail";
    public static final String LONG_CLICK_ENTITY = "WorkSheetRecordDetailFragmentActivityLongClickEntity";
    /**
     * Set from the intent in onCreate; onNextRowClick replaces mRowId with the next id before
     * rerunning setView.
     */
    String mWorkSheetId;
    String mRowId;

    long mCalendarTimeInMillis;
    @Inject
    IWorkSheetDetailActivityPresenter mPresenter;

    WorkSheetDetail mWorkSheetDetail;
    /**
     * Defaults to 1; onCreate parses it from the extraMap "getType" entry, or sets 3 when a plain
     * entityid extra opens the row.
     */
    @Arg(optional = true)
    int mGetType = 1;
    WorksheetTemplateEntity mWorksheetTemplateEntity;

    /**
     * Maps in setView to one mode flag: 1 add, 2 edit row, 3 bin, 4 workflow, 5 button add, 6
     * button edit, 7 draft; any other value leaves every flag false, which is plain viewing.
     */
    @Arg(optional = true)
    public int mSheetRecordType;
    Class mClass;
    @State
    boolean isFromHistoryList;

    @Arg(optional = true)
    String mProjectId;
    @Arg(optional = true)
    String mSourceId;
    @Arg(optional = true)
    String mRelevanceWorkSheetId;
    @Arg(optional = true)
    String mRelevanceSourceControlId;
    @Arg(optional = true)
    AddRowMasterRecord mMasterRecord;

    @Arg(optional = true)
    boolean mIsAddSunRelevance;
    @Arg(optional = true)
    String mSunRowId;
    @Arg(optional = true)
    String mMasterRowId;
    @Arg(optional = true)
    String mMasterControlId;
    @Arg(optional = true)
    boolean mNeedUploadSunRelevance;
    @Arg(optional = true)
    boolean mHasEditSunRowPermission;
    @Arg(optional = true)
    String mSunRowTitle;
    /**
     * -1 means no existing sun row is open; a value of 0 or more indexes mSunRowDetails and shows
     * in the title as position + 1.
     */
    @Arg(optional = true)
    int mUpdateSunRowPosition = -1;
    @Arg(optional = true)
    String mSunRelevanceControlName;
    @Arg(optional = true)
    String mKanbanKey;
    @Arg(optional = true)
    boolean mIsSunRowCanDeelte;
    @Nullable
    @Arg(optional = true)
    String mAppId;
    @Arg(optional = true)
    public int mAutoCount;

    public String mRemarkString;

    String mSourceWorkSheetId;

    String mSharedUrl;
    @Arg(optional = true)
    public String mBtnId;
    @Arg(optional = true)
    public boolean mShowContinueCreate;
    @Arg(optional = true)
    boolean mIntoCommentActivity;
    @Arg(optional = true)
    public String mReverseRelevanceRowId;
    @Nullable
    @Arg(optional = true)
    public WorkSheetRowBtn mWorkSheetRowBtn;
    @Arg(optional = true)
    boolean mUseLastContent;
    @Arg(optional = true)
    int mUseLastContentType = 3;
    /**
     * Enables onNextRowClick and the 20-id paging of mNextRowIds.
     */
    @Arg(optional = true)
    boolean mCanScrollToNextRow = false;
    /**
     * Number of 20-id pages already held in mNextRowIds; mHasMorePage is true only while the last
     * page came back full.
     */
    private int mPage = 1;
    private boolean mHasMorePage;
    @Arg(optional = true)
    ArrayList<String> mNextRowIds;
    @Arg(optional = true)
    WorkSheetView mWorkSheetView;
    @Arg(optional = true)
    boolean mNeedHandleCreateSetting = false;
    @Arg(optional = true)
    String mFilterString;
    @Arg(optional = true)
    String mSortString;

    @BindView(R.id.frame_container)
    FrameLayout mFrameContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar2)
    Toolbar toolBar;

    @Arg(optional = true)
    boolean mIsParentFromWorkFlow;

    /**
     * Only stored and read through setMarkAdded and isMarkAdded.
     */
    private boolean isMarkAdded;
    @Arg(optional = true)
    String mLastUniqueId;
    @Arg(optional = true)
    boolean mNeedCheckSunRowLock;


    /**
     * Set through setDraftRowCount; the draft menu item is shown only when it is above 0.
     */
    private int mDraftRowsCount;
    private MenuItem mUpdateMenuItem;//更新按钮
    private MenuItem mMoreActionMenuItem;//更多按钮
    private MenuItem mOwnerMenuItem;//转主人
    /**
     * When true, the default toolbar background is transparent and the tab fragment repaints its
     * own toolbar after each color change.
     */
    private boolean mHasCover;

    /**
     * Only the tab fragment is committed to the fragment manager here; this detail fragment
     * reaches it through setDetailFragment.
     */
    IWorkSheetRecordDetailFragmentView mWorkSheetRecordDetailView;
    private WorkSheetRecordDetailTabFragment mWorkSheetRecordTabDetailView;
    @State
    boolean mIsAddSingleRelevance;

    //进入activity的默认状态
    private boolean mIsAddRecord;
    /**
     * Mirrors the fragment's edit mode through changeToEditMode, which ignores the change for
     * drafts; it decides the update item and the toolbar colors.
     */
    private boolean mIsEditMode;
    private boolean mIsEditRow;
    private boolean mIsFromBin;
    /**
     * True while the OCR capture mode is on; back and the toolbar colors behave differently until
     * it is cleared.
     */
    private boolean mIsOcrBlackMode;
    private boolean mIsFromDraft;
    private boolean mIsFromWorkFlow;
    private boolean mIsBtnAddRow;
    private boolean mIsBtnEditRow;

    /**
     * Workflow item whose progress is in the drawer; clicking the same item again reopens the
     * drawer without rebuilding the container.
     */
    private NewWorkflowDetailInfoEntity mLastClickEntity;
    private WorkflowProgressV2FragmentContainer mProgressFragmentContainer;
    private DrawerLayout.DrawerListener mDrawerListener;

    /**
     * Sibling sun rows, each with its own template and sunRowData, indexed by
     * mUpdateSunRowPosition.
     */
    private ArrayList<WorkSheetDetail> mSunRowDetails = new ArrayList<>();
    public WorksheetRecordListEntity mLongClickEntity;

    /**
     * Navigation icon captured in setView before any replacement, so leaving OCR mode can put it
     * back.
     */
    private Drawable mDefaultBackIcon;

    /**
     * Its mDataSource is sent with stage-view paging requests, or "" when it is null.
     */
    WorksheetTemplateControl mStageViewGroupControl;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    /**
     * Parses which row to open before calling super.onCreate, and registers on the event bus so
     * onEventSetMoreRowIds receives replies.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent() != null) {
            Intent intent = getIntent();
            intent.getStringExtra("title");
            intent.getStringExtra("summary");
            // extraMap is a JSON object of strings; when it parses to a non-null map, its keys
            // alone decide the ids, type, app, view and comment flag.
            String extraMapJson = intent.getStringExtra("extraMap");
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            Map<String, String> extraMap = new Gson().fromJson(extraMapJson, type);
            if (extraMap != null) {
                Set<String> entityIdSet = extraMap.keySet();
                for (String key : entityIdSet) {
                    if (key.equals("entityid")) {
                        // entityid joins the worksheet id and row id with '|'; for example "w1|r9"
                        // gives mWorkSheetId "w1" and mRowId "r9". The pipe is escaped because
                        // split takes a regex.
                        String[] idArray = extraMap.get(key).split("\\|");
                        mWorkSheetId = idArray[0];
                        mRowId = idArray[1];
                    } else if (key.equals("getType")) {
                        // A non-numeric value throws NumberFormatException here.
                        mGetType = Integer.parseInt(extraMap.get(key));
                    } else if (key.equals("appId")) {
                        mAppId = extraMap.get(key);
                    } else if (key.equals("viewId")) {
                        mWorkSheetView = new WorkSheetView(extraMap.get(key));
                    } else if (key.equals("intoCommentActivity")) {
                        mIntoCommentActivity = Boolean.parseBoolean(extraMap.get(key));
                    }
                }
            } else {

                // With no extraMap, a plain entityid extra opens that row with mGetType 3 and the
                // comment flag set; appId and viewId are read the same way.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("entityid"))) {
                    String entityid = getIntent().getStringExtra("entityid");
                    if (!TextUtils.isEmpty(entityid)) {
                        String[] idArray = entityid.split("\\|");
                        mWorkSheetId = idArray[0];
                        mRowId = idArray[1];
                    }
                    mGetType = 3;
                    mIntoCommentActivity = true;
                }
                if (!TextUtils.isEmpty(getIntent().getStringExtra("appId")))
                    mAppId = getIntent().getStringExtra("appId");
                if (!TextUtils.isEmpty(getIntent().getStringExtra("viewId")))
                    mWorkSheetView = new WorkSheetView(getIntent().getStringExtra("viewId"));
            }
        }
        // Unregistered in onDestroy.
        MDEventBus.getBus().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_sheet_record_detail_frame_layout;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // The layout's toolBar becomes the base class's mToolbar before the base toolbar setup
        // runs.
        mToolbar = toolBar;
        super.initToolbar();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {

    }

    /**
     * The drawer panel; setView sizes it to 90% of the screen width.
     */
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFrameContent;

    /**
     * Also rerun by onNextRowClick after mRowId changes, so each call rebuilds both fragments and
     * replaces the tab fragment shown.
     */
    @Override
    protected void setView() {
        ViewGroup.LayoutParams layoutParams = mFrameContent.getLayoutParams();
        // For example, a 1080 px wide screen gives a 972 px drawer.
        layoutParams.width = (int) (DisplayUtil.getScreenWidthPixel() * 0.9);
        mFrameContent.setLayoutParams(layoutParams);

        if (mCanScrollToNextRow) {
            if (mNextRowIds != null && mNextRowIds.size() >= 20) {
                // Derives how many 20-id pages are already loaded. With 45 ids, 45 % 20 = 5, so
                // mPage = 2 + 1 = 3 and mHasMorePage is false. With 40 ids, mPage = 2 and
                // mHasMorePage is true because the last page was full. Fewer than 20 ids leave
                // mPage 1 and mHasMorePage false.
                mPage = mNextRowIds.size() % 20 > 0 ? (mNextRowIds.size() / 20) + 1 : (mNextRowIds.size() / 20);
                mHasMorePage = (mNextRowIds.size() % 20 == 0);
            }
        }
        // Flags are only set here and never cleared, so a rerun of setView keeps the mode chosen
        // the first time.
        switch (mSheetRecordType) {
            case 1:
                mIsAddRecord = true;
                break;
            case 2:
                mIsEditRow = true;
                break;
            case 3:
                mIsFromBin = true;
                break;
            case 4:
                mIsFromWorkFlow = true;
                break;
            case 5:
                mIsBtnAddRow = true;
                break;
            case 6:
                mIsBtnEditRow = true;
                break;
            case 7:
                mIsFromDraft = true;
                break;
        }

        // Captured before the sun-row close icon below can replace it.
        mDefaultBackIcon = mToolbar.getNavigationIcon();

        //子表记录显示关闭图标
        if (mIsAddSunRelevance) {
            mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
        }

        //添加记录时设置标题
        if (isAddRecord()) {
            // An existing sun row gets a title like "Items#3" for position 2; a new one uses the
            // create_s string with the control name.
            if (mIsAddSunRelevance) {
                if (mUpdateSunRowPosition >= 0) {
                    setTitle(mSunRelevanceControlName + "#" + (mUpdateSunRowPosition + 1));
                } else {
                    setTitle(getString(R.string.create_s, mSunRelevanceControlName));
                }
            } else {
                setTitle(getString(R.string.add_record));
            }
            // A row button's name overrides any title set above.
            if (mWorkSheetRowBtn != null) {
                setTitle(mWorkSheetRowBtn.name);
            }
        }

        // Each lookup uses a key prefix plus mWorkSheetId, matching what the opening screen or the
        // sun-row navigation saved.
        Object templateEntityFromWeak = WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
        Object detailFromWeak = WeakDataHolder.getInstance().getData(WORK_SHEET_DETAIL_ID + mWorkSheetId);
        Object clickEntityFromWeak = WeakDataHolder.getInstance().getData(LONG_CLICK_ENTITY + mWorkSheetId);
        Object sunRowFromWeak = WeakDataHolder.getInstance().getData(SUN_ROW_DETAILS + mWorkSheetId);

        // The cached sun-row list is adopted only when a detail was cached too. It may be null,
        // which the sun-row navigation checks for, and a cast failure is printed and keeps the
        // previous list.
        if (detailFromWeak != null) {
            try {
                mSunRowDetails = (ArrayList<WorkSheetDetail>) sunRowFromWeak;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Anything that is not a WorksheetTemplateEntity clears the template, after which
            // isAllControlCanNotEditAble reports true.
            if (templateEntityFromWeak != null && templateEntityFromWeak instanceof WorksheetTemplateEntity) {
                mWorksheetTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId);
            } else {
                mWorksheetTemplateEntity = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (detailFromWeak != null && detailFromWeak instanceof WorkSheetDetail) {
                mWorkSheetDetail = (WorkSheetDetail) detailFromWeak;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (clickEntityFromWeak != null && clickEntityFromWeak instanceof WorksheetRecordListEntity) {
                mLongClickEntity = (WorksheetRecordListEntity) clickEntityFromWeak;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The detail fragment gets every argument this activity holds, with the template entity
        // passed as null.
        mWorkSheetRecordDetailView = Bundler.workSheetRecordDetailFragment(mWorkSheetId, mGetType, mSheetRecordType)
                .mProjectId(mProjectId)
                .mRowId(mRowId)
                .isFromHistoryList(isFromHistoryList)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mSourceId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mIntoCommentActivity(mIntoCommentActivity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mStageViewGroupControl(mStageViewGroupControl)
                .mWorkSheetRowBtn(mWorkSheetRowBtn)
                .mBtnId(mBtnId)
                .mReverseRelevanceRowId(mReverseRelevanceRowId)
                .mShowContinueCreate(mShowContinueCreate)
                .mAutoCount(mAutoCount)
                .mSourceWorkSheetId(mSourceWorkSheetId)
                .mIsAddSunRelevance(mIsAddSunRelevance)
                .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                .mMasterRowId(mMasterRowId)
                .mMasterControlId(mMasterControlId)
                .mUpdateSunRowPosition(mUpdateSunRowPosition)
                .mSunRowTitle(mSunRowTitle)
                .mHasEditSunRowPermission(mHasEditSunRowPermission)
                .mMasterRecord(mMasterRecord)
                .mSunRowId(mSunRowId)
                .mSharedUrl(mSharedUrl)
                .mCalendarTimeInMillis(mCalendarTimeInMillis)
                .mCanScrollToNextRow(mCanScrollToNextRow)
                .mNextRowIds(mNextRowIds)
                .mNeedHandleCreateSetting(mNeedHandleCreateSetting)
                .mUseLastContent(mUseLastContent)
                .mUseLastContentType(mUseLastContentType)
                .mNeedCheckSunRowLock(mNeedCheckSunRowLock)
                .mIsAddSingleRelevance(mIsAddSingleRelevance)
                .mIsParentFromWorkFlow(mIsParentFromWorkFlow)
                .mRemarkString(mRemarkString)
                .create();

        // The detail fragment drives mToolbar from here on, and the layout's toolBar is hidden.
        mWorkSheetRecordDetailView.setToolbar(mToolbar);
        toolBar.setVisibility(View.GONE);
        // The tab fragment is built from the same arguments and hosts the detail fragment given to
        // it next.
        mWorkSheetRecordTabDetailView = Bundler.workSheetRecordDetailTabFragment(mWorkSheetId, mGetType, mSheetRecordType)
                .mProjectId(mProjectId)

                .mRowId(mRowId)
                .isFromHistoryList(isFromHistoryList)
                .mWorksheetTemplateEntity(null)
                .mSourceId(mSourceId)
                .mClass(mClass)
                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                .mIntoCommentActivity(mIntoCommentActivity)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mStageViewGroupControl(mStageViewGroupControl)
                .mWorkSheetRowBtn(mWorkSheetRowBtn)
                .mBtnId(mBtnId)
                .mReverseRelevanceRowId(mReverseRelevanceRowId)
                .mShowContinueCreate(mShowContinueCreate)
                .mAutoCount(mAutoCount)
                .mSourceWorkSheetId(mSourceWorkSheetId)
                .mIsAddSunRelevance(mIsAddSunRelevance)
                .mNeedUploadSunRelevance(mNeedUploadSunRelevance)
                .mMasterRowId(mMasterRowId)
                .mMasterControlId(mMasterControlId)
                .mUpdateSunRowPosition(mUpdateSunRowPosition)
                .mSunRowTitle(mSunRowTitle)
                .mHasEditSunRowPermission(mHasEditSunRowPermission)
                .mMasterRecord(mMasterRecord)
                .mSunRowId(mSunRowId)
                .mSharedUrl(mSharedUrl)
                .mCalendarTimeInMillis(mCalendarTimeInMillis)
                .mCanScrollToNextRow(mCanScrollToNextRow)
                .mNextRowIds(mNextRowIds)
                .mNeedHandleCreateSetting(mNeedHandleCreateSetting)
                .mUseLastContent(mUseLastContent)
                .mUseLastContentType(mUseLastContentType)
                .mNeedCheckSunRowLock(mNeedCheckSunRowLock)
                .mIsAddSingleRelevance(mIsAddSingleRelevance)
                .mIsParentFromWorkFlow(mIsParentFromWorkFlow)
                .mRemarkString(mRemarkString)
                .create();
        mWorkSheetRecordTabDetailView.setDetailFragment((WorkSheetRecordDetailFragment) mWorkSheetRecordDetailView);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // replace, not add, so a rerun from onNextRowClick swaps out the previous tab fragment.
        fragmentTransaction.replace(R.id.frame_container, mWorkSheetRecordTabDetailView);
        fragmentTransaction.commit();
        hideShadow();
        mWorkSheetRecordTabDetailView.setOnRecordDetailActionListener(this);
        // Passed after the setTitle calls above so the tab fragment shows the add-mode title.
        mWorkSheetRecordTabDetailView.setAddRecordTitle(mToolbar.getTitle());
        mWorkSheetRecordDetailView.setOnRecordDetailActionListener(this);
        initClick();
    }

    private void initClick() {
        // Locked closed so the drawer can't be swiped open; only onRowWorkFlowItemClick opens it.
        // Closing it returns the progress container to its first page.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        if (mDrawerListener != null) {
            mDrawerLayout.removeDrawerListener(mDrawerListener);
        }
        mDrawerListener = new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                if (mProgressFragmentContainer != null) {
                    mProgressFragmentContainer.gotoFist();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        };
        mDrawerLayout.addDrawerListener(mDrawerListener);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
        L.d("拍照记录详情Activity:onDestroy");
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 点击返回按钮时，按当前模式处理未保存的修改
     */
    @Override
    public void onBackPressed() {
        //清除piliang挂载
        WeakDataHolder.getInstance().saveData(WeakDataHolder.PiliangRowKey, "");
        // A row-button flow leaves at once.
        if (isAddRecord()) {//按钮初始化添加
            if (mWorkSheetRowBtn != null) {
                super.onBackPressed();
            } else {
                // Editing an existing sun row: pending changes that pass both checks are saved
                // before leaving; otherwise the user is asked whether to discard them.
                if (mUpdateSunRowPosition >= 0) {//编辑子表记录
                    //修改了子表控件记录且没保存，是否保存子表记录
                    if (mWorkSheetRecordDetailView.getUpdatePosLists() != null
                            && mWorkSheetRecordDetailView.getUpdatePosLists().size() > 0) {
                        if (checkMustInput() && checkRange()) {
                            mWorkSheetRecordDetailView.updateSunRow();
                            super.onBackPressed();
                        } else {
                            if (mWorkSheetRecordDetailView != null) {
                                mWorkSheetRecordDetailView.askGiveUpUpdateSunRow();
                            }
                        }
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    // In add mode the first back press only leaves OCR black mode; a later press
                    // asks whether to abandon the new row.
                    if (mIsOcrBlackMode) {
                        mIsOcrBlackMode = false;
                        mWorkSheetRecordDetailView.closeOcrMode();
                        changeToOcrBlackMode(false);
                    } else {
                        mWorkSheetRecordDetailView.askGiveUpAddRow();
                    }

                }
            }
        } else if (mWorkSheetRecordDetailView.isEditMode()) {//正常修改模式
            mWorkSheetRecordDetailView.askGiveUpUpdate();
        } else {//正常查看模式
            // In view mode, a changed relevance or any pending control change posts EventUpdateRow
            // with the controls and the view id ("" without a view) before closing, but only if
            // the fragment has controls.
            boolean relevanceRow = mWorkSheetRecordDetailView.isChangeRelevanceRow();
            if ((relevanceRow || (mWorkSheetRecordDetailView.getUpdatePosLists() != null
                    && mWorkSheetRecordDetailView.getUpdatePosLists().size() > 0))
                    && mWorkSheetRecordDetailView.getControls() != null
                    && !mWorkSheetRecordDetailView.getControls().isEmpty()) {
                MDEventBus.getBus().post(new EventUpdateRow(mRowId, mWorkSheetRecordDetailView.getControls(), mWorkSheetView != null ? mWorkSheetView.viewId : "", relevanceRow));
            }
            if (mWorkSheetRecordTabDetailView != null) {
                mWorkSheetRecordTabDetailView.sendClosEvent();
            }
            super.onBackPressed();
        }
    }


    @Override
    public void changeToEditMode(boolean isEditMode) {
        // Drafts keep their own menu, so edit-mode changes are ignored for them.
        if (mIsFromDraft) {
            return;
        }
        this.mIsEditMode = isEditMode;
        refreshMenu();
    }

    /**
     * Entering OCR mode swaps the back icon for the close icon. Leaving it restores the default
     * icon (or the close icon for a sun row) and resets the fragment's OCR index and list. An
     * exception there is printed, and the color changes below still run.
     */
    @Override
    public void changeToOcrBlackMode(boolean isOcrBlackMode) {
        mIsOcrBlackMode = isOcrBlackMode;
        try {
            if (isOcrBlackMode) {
                mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
            } else {
                if (mDefaultBackIcon != null) {
                    if (mIsAddSunRelevance) {
                        mToolbar.setNavigationIcon(R.drawable.ic_exit_record);
                    } else {
                        mToolbar.setNavigationIcon(mDefaultBackIcon);
                    }
                }
                mWorkSheetRecordDetailView.resetOcrIndexAndList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Dark toolbar, white icon and text, and an OCR subtitle in OCR mode; otherwise the
        // default colors and an empty subtitle.
        mToolbar.setBackgroundColor(mIsOcrBlackMode ? ContextCompat.getColor(this,R.color.text_main) : ContextCompat.getColor(this, getDefaultToolBarBackColor()));
        mToolbar.getNavigationIcon().setColorFilter(mIsOcrBlackMode ? Color.WHITE : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
        mToolbar.setTitleTextColor(mIsOcrBlackMode ? Color.WHITE : ContextCompat.getColor(this, R.color.text_main));
        mToolbar.setSubtitleTextColor(!mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) : Color.WHITE);
        StatusBarUtils.setColor(this, mIsOcrBlackMode ? ContextCompat.getColor(this, R.color.text_main) : ContextCompat.getColor(this, R.color.toolbar_default));
        mToolbar.setSubtitle(mIsOcrBlackMode ? res().getString(R.string.create_worksheet_ocr_subtitle) : "");
        refreshMenu();
        // With a cover image, the tab fragment repaints its toolbar after these colors are set.
        if (mHasCover) {
            if (mWorkSheetRecordTabDetailView != null) {
                mWorkSheetRecordTabDetailView.refreshToolBarStateBackColor();
            }
        }
    }


    @Override
    public void refreshMenu() {
        invalidateOptionsMenu();
    }


    @Override
    public void toolbarTextClick() {
        mWorkSheetRecordDetailView.onToolBarTextClick();
    }

    /**
     * 菜单项
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Runs again after each refreshMenu, inflating one of two menus: the create menu for add
        // and draft modes, and the update menu otherwise.
        if (isAddRecord() || mIsFromDraft) {//初始添加或 恢复
            getMenuInflater().inflate(R.menu.menu_create_worksheet, menu);
            MenuItem takePhotoMenuItem = menu.findItem(R.id.menu_take_photo);
            MenuItem shareMenuItem = menu.findItem(R.id.menu_create_share);
            MenuItem saveMenuItem = menu.findItem(R.id.menu_save);
            MenuItem deleteSunRowItem = menu.findItem(R.id.menu_delete_sun_row);
            MenuItem draftMenuItem = menu.findItem(R.id.menu_draft);
            // Share is only for a plain add that is not a button or sun-row flow and is not in OCR
            // mode.
            shareMenuItem.setVisible(!mIsOcrBlackMode && !mIsFromBin && mIsAddRecord && mWorkSheetRowBtn == null && !mIsAddSunRelevance);
            saveMenuItem.setVisible(false);
            deleteSunRowItem.setVisible(false);
            takePhotoMenuItem.setVisible(true);
            // A button with writeType 1 (editing an existing row) hides OCR capture and shows
            // Save; any other button hides Save.
            if (mWorkSheetRowBtn != null && mWorkSheetRowBtn.writeType == 1) {
                takePhotoMenuItem.setVisible(false);
            }
            if (mUpdateSunRowPosition >= 0) {
                takePhotoMenuItem.setVisible(false);
            }
            if (mIsOcrBlackMode) {
                takePhotoMenuItem.setIcon(R.drawable.ic_ocr_white);
            } else {
                takePhotoMenuItem.setIcon(R.drawable.ic_ocr_gray);
            }
            //按钮操作的 writeType=1 时才出现保存
            if (mWorkSheetRowBtn != null) {
                if (mWorkSheetRowBtn.writeType == 1) {
                    saveMenuItem.setVisible(true);
                } else {
                    saveMenuItem.setVisible(false);
                }
            } else {
                saveMenuItem.setVisible(false);
            }
            // && binds tighter than ||, so the row can be deleted when it has no sunRowData, or
            // when it is not newly added and mIsSunRowCanDeelte is set. A null list or an index
            // out of range falls into the catch and counts as deletable; edit permission is still
            // required.
            if (mUpdateSunRowPosition >= 0) {
                boolean canDeleteSunRow;
                try {
                    canDeleteSunRow = mSunRowDetails.get(mUpdateSunRowPosition).sunRowData == null
                            || !mSunRowDetails.get(mUpdateSunRowPosition).sunRowData.isNewAdd
                            && mIsSunRowCanDeelte;
                } catch (Exception e) {
                    e.printStackTrace();
                    canDeleteSunRow = true;
                }
                deleteSunRowItem.setVisible(canDeleteSunRow && mHasEditSunRowPermission);
            }

            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mMoreActionMenuItem.setVisible(false);
            // The draft item appears only in plain add mode and only when drafts exist.
            if (mIsAddRecord) {
                draftMenuItem.setVisible(mDraftRowsCount > 0);
                draftMenuItem.setIcon(mDraftRowsCount > 0 ? R.drawable.ic_drafts_red : R.drawable.ic_drafts);
            } else {
                draftMenuItem.setVisible(false);
            }
        } else {//正常模式
            getMenuInflater().inflate(R.menu.menu_update, menu);
            mOwnerMenuItem = menu.findItem(R.id.menu_owner);
            mMoreActionMenuItem = menu.findItem(R.id.menu_more);
            mUpdateMenuItem = menu.findItem(R.id.menu_update);
            mOwnerMenuItem.setVisible(false);
            mMoreActionMenuItem.setVisible(false);
            mUpdateMenuItem.setVisible(mIsEditMode);
        }
        // Overrides the update and more visibility set above: update shows in edit mode, more
        // shows outside it.
        refreshEditToolBarShow();
        if (mWorkSheetRecordTabDetailView != null) {
            mWorkSheetRecordTabDetailView.refreshToolBarStateBackColor();
        }
        invalidateMoreActionMenu();
        refreshOwnerItem();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void refreshOwnerItem() {

    }

    /**
     * Edit mode turns the toolbar and status bar blue with white icon, title and Save text;
     * otherwise default colors with gray Save text. Any exception is printed, and the menu stays
     * as it is.
     */
    private void refreshEditToolBarShow() {
        try {
            mUpdateMenuItem.setVisible(mIsEditMode);
            mMoreActionMenuItem.setVisible(!mIsEditMode);
            mToolbar.setBackgroundColor(mIsEditMode ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, getDefaultToolBarBackColor()));
            mToolbar.getNavigationIcon().setColorFilter(mIsEditMode ? Color.WHITE : ContextCompat.getColor(this, R.color.toolbar_control_default), PorterDuff.Mode.SRC_IN);
            mToolbar.setTitleTextColor(mIsEditMode ? Color.WHITE : ContextCompat.getColor(this, R.color.text_main));
            StatusBarUtils.setColor(this, mIsEditMode ? ContextCompat.getColor(this, R.color.blue_lorbedor) : ContextCompat.getColor(this, R.color.toolbar_default));
            SpannableString spannableString = new SpannableString(getString(R.string.save));
            spannableString.setSpan(new ForegroundColorSpan(!mIsEditMode ? ContextCompat.getColor(this, R.color.text_gray_3) : Color.WHITE), 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            mUpdateMenuItem.setTitle(spannableString);
            if (mHasCover) {
                if (mWorkSheetRecordTabDetailView != null) {
                    mWorkSheetRecordTabDetailView.refreshToolBarStateBackColor();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @return boolean 字段配置中是否全部权限都不可编辑
     */
    private boolean isAllControlCanNotEditAble() {
        // Returns true when there is no template or no controls; an empty list counts as not
        // editable.
        if (mWorksheetTemplateEntity != null && mWorksheetTemplateEntity.mControls != null
                && mWorksheetTemplateEntity.mControls.size() > 0) {
            for (WorksheetTemplateControl control : mWorksheetTemplateEntity.mControls) {
                if (control.mCanEditable) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Both checks are delegated to the detail fragment and must pass before any save.
     */
    private boolean checkMustInput() {
        return mWorkSheetRecordDetailView.checkMustInput();
    }

    private boolean checkRange() {
        return mWorkSheetRecordDetailView.checkRange();
    }

    /**
     * 下一条记录
     */
    @Override
    public void onNextRowClick() {
        if (mCanScrollToNextRow) {
            if (mNextRowIds != null) {
                //当前id所在记录中的下标
                int index = mNextRowIds.indexOf(mRowId);
                if (index != -1) {
                    if (index < mNextRowIds.size() - 1) {
                        String nextRowId = mNextRowIds.get(index + 1);
                        mRowId = nextRowId;
                        setView();
                    } else if (index == mNextRowIds.size() - 1) {
                        if (mHasMorePage) {
                            mPage++;
                            // A view of viewType 1 pages through getStageMoreData. Otherwise, a
                            // screen with mLastUniqueId is asked over the event bus and answers
                            // through onEventSetMoreRowIds, and without one the presenter fetches
                            // the ids.
                            if (mWorkSheetView != null && mWorkSheetView.viewType == 1) {
                                mPresenter.getStageMoreData(mWorkSheetId, "", 1, 1, mSortString, mFilterString, false, false
                                        , mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, null, mStageViewGroupControl != null ? mStageViewGroupControl.mDataSource : "", mKanbanKey, mPage);
                            } else {
                                if (!TextUtils.isEmpty(mLastUniqueId)) {
                                    MDEventBus.getBus().post(new EventGetMoreRowIds(mLastUniqueId));
                                } else {
                                    mPresenter.getMoreDataIds(mPage, mGetType, mWorkSheetId
                                            , mAppId, mWorkSheetView != null ? mWorkSheetView.viewId : "", mWorkSheetView);
                                }
                            }
                        } else {
                            showMsg(R.string.no_next_rows);
                        }
                    }
                }
            }
        }
    }

    @Subscribe
    public void onEventSetMoreRowIds(EventSetMoreRowIds event) {
        // Accepts only replies carrying this screen's mLastUniqueId, so replies meant for other
        // screens are ignored.
        if (!TextUtils.isEmpty(mLastUniqueId)
                && !TextUtils.isEmpty(event.mUniqueId)
                && event.mUniqueId.equals(mLastUniqueId)) {
            renderMoreRowIds(event.allRowIds);
        }
    }

    /**
     * 显示下一条子表控件
     */
    @Override
    public void onNextSunRowClick() {
        if (mSunRowDetails != null && mSunRowDetails.size() > 0) {
            if (mUpdateSunRowPosition >= 0 && mUpdateSunRowPosition < mSunRowDetails.size() - 1) {//下一页
                changeToEdit(mUpdateSunRowPosition);
                mUpdateSunRowPosition++;
                WeakDataHolder.getInstance().saveData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition).template);
                WeakDataHolder.getInstance().saveData(WORK_SHEET_DETAIL_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition));
                WeakDataHolder.getInstance().saveData(SUN_ROW_DETAILS + mWorkSheetId, mSunRowDetails);

                if (mIsAddSunRelevance) {
                    if (mUpdateSunRowPosition >= 0) {
                        setTitle(mSunRelevanceControlName + "#" + (mUpdateSunRowPosition + 1));
                    } else {
                        setTitle(getString(R.string.create_s, mSunRelevanceControlName));
                    }
                }
                mWorkSheetRecordDetailView.refreshSunRowData(mUpdateSunRowPosition);
            } else {//没有下一页
                showMsg(R.string.no_next_rows);
            }
            // Rebuilds the menu so the delete item reflects the newly shown row.
            invalidateOptionsMenu();
        }
    }

    /**
     * Must run before the index changes so the isEdit flag lands on the row being left.
     */
    private void changeToEdit(int mSunRowPosition) {
        if (mWorkSheetRecordDetailView != null
                && mWorkSheetRecordDetailView.getUpdatePosLists() != null
                && !mWorkSheetRecordDetailView.getUpdatePosLists().isEmpty()
                && mSunRowDetails.get(mSunRowPosition).sunRowData != null) {
            mSunRowDetails.get(mSunRowPosition).sunRowData.isEdit = true;
        }
    }

    /**
     * 上一条子表控件
     */
    @Override
    public void onLastSunRowClick() {
        if (mSunRowDetails != null && mSunRowDetails.size() > 0) {
            if (mUpdateSunRowPosition > 0 && mUpdateSunRowPosition < mSunRowDetails.size()) {//上一页
                changeToEdit(mUpdateSunRowPosition);
                mUpdateSunRowPosition--;
                WeakDataHolder.getInstance().saveData(CONTROLS_TEMPLATE_ENTITY_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition).template);
                WeakDataHolder.getInstance().saveData(WORK_SHEET_DETAIL_ID + mWorkSheetId, mSunRowDetails.get(mUpdateSunRowPosition));
                WeakDataHolder.getInstance().saveData(SUN_ROW_DETAILS + mWorkSheetId, mSunRowDetails);
                if (mIsAddSunRelevance) {
                    if (mUpdateSunRowPosition >= 0) {
                        setTitle(mSunRelevanceControlName + "#" + (mUpdateSunRowPosition + 1));
                    } else {
                        setTitle(getString(R.string.create_s, mSunRelevanceControlName));
                    }
                }
                mWorkSheetRecordDetailView.refreshSunRowData(mUpdateSunRowPosition);
            } else {//不存在上一页
                showMsg(R.string.no_last_rows);
            }
        }
    }


    /**
     * 更新更多按钮的显示状态
     */
    private void invalidateMoreActionMenu() {
        if (mIsFromBin) {
            if (mMoreActionMenuItem != null) {
                mMoreActionMenuItem.setVisible(hasDeletePermission());
            }
        } else if (mIsEditRow && !mWorkSheetRecordDetailView.isEditMode()) {
            mMoreActionMenuItem.setVisible(true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_delete_sun_row:
                // Posts the deletion of the current sun row with mSourceId and its position, then
                // closes.
                MDEventBus.getBus().post(new EventDeleteSunRow(mSourceId, null, mUpdateSunRowPosition));
                finishView();
                break;
            case R.id.menu_owner:
                // Opens the owner screen only when the row detail has an owner.
                if (getRowDetail() != null && getRowDetail().ownerAccount != null) {
                    Contact userOwner = getRowDetail().ownerAccount;
                    WorkSheetDetail worksheetDetail = getWorkSheetDetail();
                    Bundler.workSheetRowOwnerActivity(
                            userOwner, worksheetDetail, mRowId, mWorkSheetRecordDetailView.getCurUser(), mAppId, mWorkSheetView != null ? mWorkSheetView.viewId : "").mFromBin(mIsFromBin).start(this);
                }
                break;
            case R.id.menu_update:
                mWorkSheetRecordDetailView.updateWorkSheetRow();
                // The item is disabled for 500 ms so a quick second tap does not submit the row
                // again.
                item.setEnabled(false);
                if (mRootView != null) {
                    mRootView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            item.setEnabled(true);
                        }
                    }, 500);
                }
                break;
            case R.id.menu_take_photo:
                if (isAddRecord() || mIsFromDraft) {
                    mWorkSheetRecordDetailView.takeOCRPhoto();
                }
                break;
            case R.id.menu_create_share:
                mWorkSheetRecordDetailView.publicShare();
                break;
            case R.id.menu_draft:
                // The draft screen receives the fragment's event bus id, and the fragment's last
                // drop control is cleared.
                Bundler.workSheetDraftActivity(mAppId, mWorkSheetId, WorkSheetRecordDetailFragment.class, mWorkSheetRecordDetailView.getEventBusId(), mClass, mWorkSheetView != null ? mWorkSheetView.viewId : "").start(this);
                if (mWorkSheetRecordDetailView != null) {
                    mWorkSheetRecordDetailView.clearLastDropControl();
                }
                break;
            // After validation, Save either updates for a writeType 1 button (ignored until
            // isBtnEditInitEnd), creates for another button, updates an existing sun row, or
            // creates a normal row.
            case R.id.menu_save://按钮，普通添加
                if (isAddRecord()) {
                    if (checkMustInput() && checkRange()) {
                        if (mWorkSheetRowBtn != null) {
                            if (mWorkSheetRowBtn.writeType == 1) {//editRow
                                if (mWorkSheetRecordDetailView.isBtnEditInitEnd()) {
                                    mWorkSheetRecordDetailView.updateWorkSheetRow();
                                    item.setEnabled(false);
                                    if (mRootView != null) {
                                        mRootView.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                item.setEnabled(true);
                                            }
                                        }, 500);
                                    }
                                }
                            } else {//addRow
                                mWorkSheetRecordDetailView.createWorkSheetRow();
                            }
                        } else {
                            if (mUpdateSunRowPosition >= 0) {//子表记录
                                mWorkSheetRecordDetailView.updateSunRow();
                            } else {//默认添加
                                mWorkSheetRecordDetailView.createWorkSheetRow();
                            }
                        }
                    }
                }
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * @return boolean 是否有删除权限，只有删除权限可以查看回收站记录
     */
    public boolean hasDeletePermission() {
        return mWorkSheetRecordDetailView.isHasDeletePermission();
    }

    public RowDetailData getRowDetail() {
        return mWorkSheetRecordDetailView.getRowDetailData();
    }

    public WorkSheetDetail getWorkSheetDetail() {
        return mWorkSheetRecordDetailView.getWorkSheetDetail();
    }

    @Override
    public void renderMoreRowIds(ArrayList<String> ids) {
        if (ids != null && ids.size() > 0) {
            mNextRowIds.addAll(ids);
            mHasMorePage = ids.size() == 20;
            onNextRowClick();
        } else {
            mHasMorePage = false;
        }
    }

    public void onRowWorkFlowItemClick(NewWorkflowDetailInfoEntity item, AppDetailData appDetailEntity, int instanceType) {
        // permissionType 100 or 200 sets filterCompleteFlow for the progress container.
        boolean filterCompleteFlow = appDetailEntity != null && (appDetailEntity.permissionType == 100 || appDetailEntity.permissionType == 200);
        // The container is rebuilt only with no previous item, or when a non-empty mId or workId
        // differs; clicking the same item just reopens the drawer.
        if (mLastClickEntity == null
                || !TextUtils.isEmpty(mLastClickEntity.mId) && !mLastClickEntity.mId.equals(item.mId)
                || !TextUtils.isEmpty(mLastClickEntity.workId) && !mLastClickEntity.workId.equals(item.workId)) {
            mProgressFragmentContainer = Bundler.workflowProgressV2FragmentContainer(WorkSheetRecordDetailFragmentActivity.class
                    , null, null, item, true, filterCompleteFlow, true, instanceType).create();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_drawer_container, mProgressFragmentContainer).commit();
        }
        mLastClickEntity = item;
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    public void smoothToRowList() {
        if (mWorkSheetRecordTabDetailView != null) {
            mWorkSheetRecordTabDetailView.smoothToRowList();
        }
    }

    public boolean isEditMode() {
        return mWorkSheetRecordDetailView != null && mWorkSheetRecordDetailView.isEditMode();
    }


    /**
     * Forgetting the item forces a rebuild on the next click.
     */
    public void clearLastOpen() {
        mLastClickEntity = null;
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    public void refreshData() {
        if (mWorkSheetRecordTabDetailView != null) {
            mWorkSheetRecordTabDetailView.refreshWorkFlow();
        }
    }

    /**
     * The new count takes effect through the menu rebuild.
     */
    public void setDraftRowCount(int rowCount) {
        mDraftRowsCount = rowCount;
        refreshMenu();
    }

    /**
     * Later color and menu changes go to this toolbar instead of the layout one.
     */
    public void setToolBar(Toolbar toolbar) {
        this.mToolbar = toolbar;
        super.initToolbar();
    }

    public boolean isHasCoverControl() {
        return mWorkSheetRecordTabDetailView != null && mWorkSheetRecordTabDetailView.hasCoverControl();
    }

    /**
     * 按钮更新到UI上
     */
    public void setBtns(ArrayList<WorkSheetRowBtn> rowBtns) {
        if (mWorkSheetRecordTabDetailView != null) {
            mWorkSheetRecordTabDetailView.renderBtns(rowBtns);
        }
    }

    /**
     * @return int 默认的toolbar颜色
     */
    private int getDefaultToolBarBackColor() {
        return mHasCover ? R.color.transparent : R.color.toolbar_default;
    }

    /**
     * 是否处于添加记录、按钮添加记录或按钮编辑记录模式
     *
     * @return true 是，false 不是
     */
    private boolean isAddRecord() {
        return mIsAddRecord || mIsBtnAddRow || mIsBtnEditRow;
    }


    /**
     * Takes effect on the next toolbar color refresh.
     */
    public void setHasImageCover(boolean hasCover) {
        this.mHasCover = hasCover;
    }

    public boolean isOcrBlackMode() {
        return mIsOcrBlackMode;
    }

    public void setMarkAdded(boolean markAdded) {
        isMarkAdded = markAdded;
    }

    public boolean isMarkAdded() {
        return isMarkAdded;
    }

    public boolean isHasCover() {
        return mHasCover;
    }

    public String getSunRelevanceControlName() {
        return mSunRelevanceControlName;
    }
}
