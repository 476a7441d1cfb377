/*
 * Shows the rows of one worksheet view, optionally narrowed to one navigation group item, and
 * surrounds the list fragment with toolbar search, a filter drawer, a sort dialog, batch actions
 * and an add-record button. setView loads the template and the worksheet detail from
 * WeakDataHolder and closes the screen if either is missing. It then picks the list fragment by
 * view type, commits it into frame_container and wires every click. Most actions forward to that
 * fragment through INewWorkSheetViewRecordListView or by casting it to its concrete class. Data
 * for other screens goes through WeakDataHolder keys, and replies come back as EventBus events
 * matched by view id, class or mEventBusId, with the bus registration lasting from initInjector to
 * onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRowStage;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetStageViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.WorkSheetViewGroupListFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetGroupFilterRowListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetGroupFilterRowListView;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetStageViewRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * Implements IWorkSheetGroupFilterRowListView so the presenter can call
 * renderNewViewPermissionIntoBatch back. The view fields below are package-private because the
 * generated ViewBinder assigns them directly when onCreate binds.
 */
public class WorkSheetGroupFilterRowListActivity extends BaseActivityNoShadowV2 implements IWorkSheetGroupFilterRowListView {
    Toolbar myToolbar;

    TextView mTvSearechField;

    ImageView mIvDropDown;

    LinearLayout mLlLeftSearchField;

    EditText mEtSearchContent;

    ImageView mIvClearSearch;

    ImageView mIvQrSearch;

    LinearLayout mLlSearchRightContent;

    LinearLayout mLlQuickSearchLayout;

    ImageView mIvFilter;

    ImageView mIvSort;

    ImageView mIvMore;

    LinearLayout mLlBottomActionBar;

    TextView mTvRecordNum;

    RelativeLayout mRlViewActionBar;

    FrameLayout mFrameContainer;

    FrameLayout mFlDrawerContainer;

    DrawerLayout mDrawerLayout;

    TextView mTvEditRow;

    TextView mTvDelete;

    TextView mTvAction;

    RelativeLayout mRlListActionBar;

    DrawableBoundsTextView mTvAddRecord;

    /**
     * Drawer fragment made by the last filter click; it is reused while its view id still matches
     * mWorkSheetView.
     */
    private QuickSearchContainerFragment quickSearchContainerFragment;

    /**
     * Passed only to the stage-view fragment in createFragment.
     */
    boolean mIsAppLock;
    /**
     * Read through mIsAppExpire(). When it is true, the add-record click does nothing, and the
     * value is handed to every list fragment created.
     */
    public boolean isAppExpire;

    /**
     * mAppWorkSheet, mAppId and mWorkSheetView are not assigned by this class's code. setView
     * dereferences mAppWorkSheet and mWorkSheetView, so they must hold values before it runs.
     */
    AppWorkSheet mAppWorkSheet;

    String mAppId;

    WorkSheetView mWorkSheetView;

    /**
     * Per-control permissions; any entry with notAdd set removes its control from the template
     * given to the add-record screen.
     */
    ArrayList<WorkSheetControlPermission> mControlPermissions;

    private WorksheetTemplateEntity mTemplateEntity;

    /**
     * Template control matching the view's first view group, resolved in setView; it is used to
     * prefill a new record from mWorkSheetFilterItem.
     */
    private WorksheetTemplateControl mNavGroupControl;

    /**
     * Passed unchanged to the record detail screen when a record is added.
     */
    int mGetType = 1;

    /**
     * Given to every list fragment except the one built for an unlisted view type.
     */
    String mChartId = "";

    /**
     * Navigation group item this screen shows; its name is the title, and its first value becomes
     * the nav group control's default on add.
     */
    WorkSheetFilterItem mWorkSheetFilterItem;

    @Inject
    IWorkSheetGroupFilterRowListPresenter mPresenter;

    /**
     * Refilled from mWorkSheetView each time the drawer closes.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private WorkSheetFilterSortFragment mSortDialogFragment;

    private boolean mIsMy; //是否是只看自己
    private String mFilterId; //普通筛选

    /**
     * The list fragment in frame_container, set once in setView; most button and event handlers
     * forward to it.
     */
    private INewWorkSheetViewRecordListView mCurrentFragment;

    /**
     * Random per instance and sent to the QR scanner, so onEventQrScanInputResult keeps only
     * results meant for this screen.
     */
    private String mEventBusId = UUID.randomUUID().toString();

    /**
     * Weak references to drawer fragments, keyed by view id.
     */
    private Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<>();

    /**
     * Required: setView finishes the screen when it cannot be loaded.
     */
    private WorkSheetDetail mWorkSheetDetailInfo;

    /**
     * Forwarded on the next add-record launch; that click then resets it to false and the count to
     * 0.
     */
    private boolean mIsAutoCreate;
    private int mAutoCount;

    /**
     * Bundler.inject runs first, then EventBus registration, then Dagger injection of mPresenter;
     * the registration is undone in onDestroy.
     */
    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_filter_row_list;
    }

    @Override
    protected void initData() {

    }

    /**
     * ButterKnife.bind fills the view fields from the layout given by getLayoutId, so anything
     * that reads them must run after this.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Undoes the register from initInjector so the bus stops delivering events to this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    /**
     * The filter drawer slides in from the right; openDrawer and closeDrawer both use
     * Gravity.RIGHT.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    /**
     * Does the whole screen setup in order: load data, set the add button, create the list
     * fragment, hook the drawer, show the search field, wire clicks. The early return after
     * finishView leaves every click unwired.
     */
    @Override
    protected void setView() {
        if (mWorkSheetFilterItem != null) {
            setTitle(mWorkSheetFilterItem.mControlName);
        }

        try {
            // The template comes from WeakDataHolder under TEMPLATE_ID + appId + worksheetId, so
            // another screen must save it first; if it is missing, mTemplateEntity stays null.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The detail is read under WrokSheetDetailInfoKey + worksheetId. A stored value of another
        // type throws ClassCastException, which is caught and leaves the field null.
        try {
            Object obj = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (obj != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) obj;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The callers save both before they open this screen; they are gone when the screen comes
        // back after its process ended (or the holder let them go), and the screen then closes.
        if (mTemplateEntity == null || mWorkSheetDetailInfo == null) {
            finishView();
            return;
        }
        // Each control of the detail's template is cloned into newControls once. Later template
        // copies built by initTmplateControls all start from this list, not from mTemplateEntity's
        // own controls.
        try {
            if (mWorkSheetDetailInfo.template.mControls != null) {
                newControls = new ArrayList<>();
                for (WorksheetTemplateControl ctrl : mWorkSheetDetailInfo.template.mControls) {
                    newControls.add(ctrl.clone());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Requires a view with at least one view group, which is not checked here.
        mNavGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
        // When isSwitchEmpty() is true only allowAdd decides the add button; otherwise the
        // create-row switch must be open too.
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.isSwitchEmpty()) {
            // For example, with allowAdd true the button shows when the switch is empty, but when
            // the switch is not empty and mSwitchCreateRowOpen is false, it is hidden.
            mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd ? View.VISIBLE : View.GONE);
        } else {
            mTvAddRecord.setVisibility(mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen ? View.VISIBLE : View.GONE);
        }
        // The button text is the entity name from the detail.
        mTvAddRecord.setText(mWorkSheetDetailInfo.mEntityname);

        // The fragment type follows mWorkSheetView.viewType, as chosen in createFragment. commit
        // is asynchronous, so the fragment's view may not exist yet when the lines below run.
        mCurrentFragment = createFragment(mWorkSheetView);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_container, (Fragment) mCurrentFragment).commit();

        // Runs refreshQuickSearchShow and the hint update in a posted task, after setView returns.
        refreshTopRowNum();

        // A null toolbar is passed, so this toggle only supplies drawer callbacks; the two strings
        // are its open and close descriptions.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // 重新解析参数
                mIsMy = WorkSheetCustomFilterUtil.parseIsMy(mWorkSheetView);
                // Closing the drawer is where filter choices take effect: the filter state is
                // reparsed from mWorkSheetView, the filter icon is recoloured and the list
                // reloads.
                mFilterId = WorkSheetCustomFilterUtil.parseNormFilterSelected(mWorkSheetView);
                mFilterItems = WorkSheetCustomFilterUtil.parseCustomFilterItems(mWorkSheetView);
                newRefreshFilterIcon();
                if (mCurrentFragment != null) {
                    mCurrentFragment.refreshData();
                }
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
        // Unlocked so the drawer can also be opened by swiping, not only from the filter icon.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

        // Same rule as in refreshQuickSearchShow: the field picker shows when the view has text
        // fast filters, and the arrow only when there is more than one, e.g. 2 filters show it and
        // 1 hides it.
        if (mWorkSheetView != null && mWorkSheetView.hasTextTypeFastFilters()) {
            mLlLeftSearchField.setVisibility(View.VISIBLE);
            if (mWorkSheetView.getTextTypeFastFilterSize() > 1) {
                mIvDropDown.setVisibility(View.VISIBLE);
            } else {
                mIvDropDown.setVisibility(View.GONE);
            }
        } else {
            mLlLeftSearchField.setVisibility(View.GONE);
        }

        initClick();
    }

    /**
     * Only selections for this screen's view id are applied. The fragment gets the chosen text
     * field and reloads, then the field label is refreshed.
     */
    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        if (event.mWorkSheetView == null || !event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            return;
        }
        mCurrentFragment.setCurrentFastTypeItem(event.mWorkSheetFilterItem);
        mCurrentFragment.refreshData();
        refreshQuickSearchShow();
    }

    /**
     * Sets the visibility of the quick search row, row count, more icon, field picker and scan
     * icon from mWorkSheetView, and the field label from the fragment's current fast filter item.
     */
    private void refreshQuickSearchShow() {
        //受视图为是否显示快速筛选
        boolean visibility = (mWorkSheetView.viewType == 0 || mWorkSheetView.viewType == 3 || mWorkSheetView.viewType == 1);
        int viewType = mWorkSheetView.viewType;
        // Hidden only when the view type is outside 0, 1 and 3 and the view has no nav group; e.g.
        // type 2 without a nav group hides it, and type 2 with one shows it.
        mLlQuickSearchLayout.setVisibility(!visibility && !mWorkSheetView.hasNavGroup() ? View.GONE : View.VISIBLE);

        // Hidden for types 0, 1 and 3; refreshTopRowNum hides it afterwards in every case.
        mTvRecordNum.setVisibility(visibility ? View.GONE : View.VISIBLE);
        // The more icon shows only for view type 2 and always gets the camera drawable.
        mIvMore.setVisibility(mWorkSheetView.viewType == 2 ? View.VISIBLE : View.GONE);
        mIvMore.setImageResource(R.drawable.ic_take_photo_src_75);

        if (mWorkSheetView != null && mWorkSheetView.hasTextTypeFastFilters()) {
            mLlLeftSearchField.setVisibility(View.VISIBLE);
            if (mWorkSheetView.getTextTypeFastFilterSize() > 1) {
                mIvDropDown.setVisibility(View.VISIBLE);
            } else {
                mIvDropDown.setVisibility(View.GONE);
            }
        } else {
            mLlLeftSearchField.setVisibility(View.GONE);
        }

        WorkSheetFilterItem fastWorkSheetFilterItem = mCurrentFragment.getCurrentFastTypeItem();
        // With no current fast filter item, the label reads the all string.
        mTvSearechField.setText(fastWorkSheetFilterItem != null ? fastWorkSheetFilterItem.mControlName : res().getString(R.string.all));
        if (mWorkSheetView != null) {
            if (fastWorkSheetFilterItem == null) {
                mIvQrSearch.setVisibility(View.GONE);
            } else {
                if (fastWorkSheetFilterItem.allowSearchScan()) {
                    mIvQrSearch.setVisibility(View.VISIBLE);
                } else {
                    mIvQrSearch.setVisibility(View.GONE);
                }
            }
        }
        //放开快速搜索的扫码能力
        mIvQrSearch.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the ButterKnife-bound toolbar to the base class field before the base setup runs, so
     * ButterKnife.bind must have run first.
     */
    @Override
    protected void initToolbar() {
        mToolbar = myToolbar;
        super.initToolbar();
    }

    /**
     * Wires every button to its handler; called once at the end of setView.
     */
    private void initClick() {
        RxViewUtil.clicks(mIvQrSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // The scanner gets search type 2, this class and mEventBusId; its result
                        // returns as EventQrScanInputResult.
                        Bundler.qRCodeScannerActivity()
                                .mId(mEventBusId)
                                .mClass(WorkSheetGroupFilterRowListActivity.class)
                                .mSearchType(2)
                                .start(WorkSheetGroupFilterRowListActivity.this);
                    }
                });
        // Batch custom action. Only NewWorkSheetViewRecordListFragment supports it, and errors are
        // printed, not shown to the user.
        RxViewUtil.clicks(mTvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        try {
                            if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onDoActionClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        RxViewUtil.clicks(mLlLeftSearchField)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // The picker opens only when the drop-down arrow is visible, which means
                        // there is more than one text fast filter.
                        if (mIvDropDown.getVisibility() == View.VISIBLE) {
                            QuickTextSelectPopWindow quickTextSelectPopWindow = new QuickTextSelectPopWindow(
                                    WorkSheetGroupFilterRowListActivity.this,
                                    mWorkSheetView.mFastFilterItems,
                                    mCurrentFragment.getCurrentFastTypeItem(),
                                    getTemplateControls(),
                                    mWorkSheetView,
                                    null);
                            quickTextSelectPopWindow.showPop(mLlLeftSearchField, myToolbar.getMeasuredHeight());
                        }
                    }
                });
        // Add record: copies the template, drops controls the user may not add, builds a default
        // for the group control, stores the data in WeakDataHolder and opens the record detail
        // screen.
        RxViewUtil.clicks(mTvAddRecord)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        if (mIsAppExpire()) return;
                        if (mTemplateEntity != null) {
                            // initTmplateControls also resets mTemplateEntity.mControls to a copy
                            // of newControls.
                            WorksheetTemplateEntity worksheetTemplateEntity = initTmplateControls();
                            //创建记录后，会修改权限
                            ArrayList<WorksheetTemplateControl> tempControls = worksheetTemplateEntity.mControls;
                            // Filtering runs only when permissions exist; e.g. controls c1, c2, c3
                            // with a notAdd permission for c2 leave c1 and c3 for the new record.
                            if (mCurrentFragment != null && mControlPermissions != null && mControlPermissions.size() > 0) {
                                ArrayList<WorksheetTemplateControl> controlArrayList = new ArrayList<>();
                                for (WorksheetTemplateControl control : worksheetTemplateEntity.mControls) {
                                    WorksheetTemplateControl tmpControl = control.clone();
                                    boolean hasControl = false;
                                    for (WorkSheetControlPermission controlPermission : mControlPermissions) {
                                        if (controlPermission.notAdd && controlPermission.controlId.equals(tmpControl.mControlId)) {
                                            hasControl = true;
                                        }
                                    }
                                    if (!hasControl) {
                                        controlArrayList.add(tmpControl);
                                    }
                                }
                                worksheetTemplateEntity.mControls = controlArrayList;
                            }
                            // Stays null unless one of the two cases below builds it; the detail
                            // screen receives it as mStageViewGroupControl.
                            WorksheetTemplateControl groupControl = null;
                            // View type 1 is the one createFragment builds as a stage fragment;
                            // here the default comes from the current kanban column.
                            if (mWorkSheetView.viewType == 1) {
                                groupControl = new WorksheetTemplateControl();

                                groupControl.mControlId = mWorkSheetView.viewControl;
                                // Data source, app, view, default and advanced settings are copied
                                // from the real control in mTemplateEntity; if the id is not
                                // found, they stay unset.
                                WorksheetTemplateControl realGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.getControls(), groupControl.mControlId);
                                if (realGroupControl != null) {
                                    groupControl.mDataSource = realGroupControl.mDataSource;
                                    groupControl.appId = realGroupControl.appId;
                                    groupControl.viewId = realGroupControl.viewId;
                                    groupControl.mDefault = realGroupControl.mDefault;
                                    groupControl.mWorkSheetRowAdvanceSetting = realGroupControl.mWorkSheetRowAdvanceSetting;
                                }
                                try {
                                    if (mCurrentFragment instanceof IWorkSheetStageViewRecordListView) {
                                        try {
                                            WorkSheetRowStage rowStage = ((IWorkSheetStageViewRecordListView) mCurrentFragment).getCurrentKanban();
                                            groupControl.mType = rowStage.groupControlType;
                                            // Defaults are set only when parseFiledPermission(1)
                                            // leaves filedPermissionEdit true. An exception in
                                            // this block is printed, and groupControl keeps
                                            // whatever was set before it.
                                            realGroupControl.parseFiledPermission(1);
                                            if (realGroupControl.filedPermissionEdit) {
                                                if (!groupControl.isOptionControl()) {
                                                    // A key of "-1" gives an empty default. Otherwise
                                                    // key a gives a for plain controls and the JSON
                                                    // array ["a"] for option controls.
                                                    groupControl.mDefault = !"-1".equals(rowStage.kanBanKey) ? rowStage.kanBanKey : "";
                                                } else {
                                                    //修复选项默认值是json
                                                    ArrayList<String> defaultKey = new ArrayList<>();
                                                    defaultKey.add(rowStage.kanBanKey);
                                                    groupControl.mDefault = !"-1".equals(rowStage.kanBanKey) ? new Gson().toJson(defaultKey) : "";
                                                }
                                                // For control type 26 the default is replaced by a
                                                // JSON list holding the Contact parsed from
                                                // stageName, or by [] when stageName is empty.
                                                if (groupControl.mType == 26 && !"-1".equals(rowStage.kanBanKey)) {
                                                    List<Contact> contacts = new ArrayList<>();
                                                    if (!TextUtils.isEmpty(rowStage.stageName)) {
                                                        Contact contact = new Gson().fromJson(rowStage.stageName, Contact.class);
                                                        if (contact != null) {
                                                            contacts.add(contact);
                                                        }
                                                    }
                                                    groupControl.mDefault = new Gson().toJson(contacts);
                                                }
                                            }
                                            // The column name becomes the title even when the
                                            // field is not editable.
                                            groupControl.titleName = rowStage.stageName;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                //分组导航处理请求值--自定义->新建记录，默认值
                                if (mWorkSheetView != null && mWorkSheetView.isUserNavValue() && //
                                        mNavGroupControl != null && //
                                        mWorkSheetFilterItem != null && //
                                        mWorkSheetFilterItem.values != null && //
                                        mWorkSheetFilterItem.values.size() > 0) {
                                    // Built only when the view uses nav values, the nav control
                                    // was found and the nav item has at least one value. Only the
                                    // first value is used: values [x, y] give x, or ["x"] for
                                    // option controls.
                                    groupControl = new WorksheetTemplateControl();
                                    groupControl.mControlId = mNavGroupControl.mControlId;
                                    groupControl.mDataSource = mNavGroupControl.mDataSource;
                                    groupControl.appId = mNavGroupControl.appId;
                                    groupControl.viewId = mNavGroupControl.viewId;
                                    groupControl.mDefault = mNavGroupControl.mDefault;
                                    groupControl.mWorkSheetRowAdvanceSetting = mNavGroupControl.mWorkSheetRowAdvanceSetting;
                                    try {
                                        groupControl.mType = mNavGroupControl.mType;
                                        mNavGroupControl.parseFiledPermission(1);
                                        if (mNavGroupControl.filedPermissionEdit) {
                                            String value = mWorkSheetFilterItem.values.get(0);
                                            if (groupControl.isOptionControl()) {
                                                //修复选项默认值是json
                                                ArrayList<String> defaultKey = new ArrayList<>();
                                                defaultKey.add(value);
                                                groupControl.mDefault = new Gson().toJson(defaultKey);
                                            } else {
                                                groupControl.mDefault = value;
                                            }
                                        }
                                        groupControl.titleName = mWorkSheetFilterItem.mControlName;
                                    } catch (Exception e) {
                                        try {
                                            e.printStackTrace();
                                        } catch (Exception e1) {
                                            e1.printStackTrace();
                                        }
                                    }
                                }
                            }
                            // The detail screen is started with a null mWorksheetTemplateEntity;
                            // the filtered template and the detail go into WeakDataHolder under
                            // this key and this key + Detail instead.
                            String key = "WorkSheetRecordDetailFragmentActivity" + mWorkSheetDetailInfo.mWorksheetId;
                            WeakDataHolder.getInstance().saveData(key, worksheetTemplateEntity);
                            WeakDataHolder.getInstance().saveData(key + "Detail", mWorkSheetDetailInfo);
                            Bundler.workSheetRecordDetailFragmentActivity(
                                    mAppWorkSheet.workSheetId,
                                    mGetType,
                                    1)
                                    .mWorksheetTemplateEntity(null)
                                    .mSourceId(mWorkSheetView.viewId)
                                    .isFromHistoryList(true)
                                    .mClass(NewWorkSheetViewTabFragment.class)
                                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                                    .mAppId(mAppId)
                                    .mWorkSheetView(mWorkSheetView)
                                    .mShowContinueCreate(mIsAutoCreate)
                                    .mStageViewGroupControl(groupControl)
                                    .mAutoCount(mAutoCount)
                                    .mNeedHandleCreateSetting(true)
                                    .start(WorkSheetGroupFilterRowListActivity.this);
                            // tempControls is the unfiltered copy taken before permission
                            // filtering, so mTemplateEntity ends up with all controls and the
                            // filtered list lives only in the stored entity.
                            mTemplateEntity.setControls(tempControls);
                        }
                        // Auto-create state serves one launch only and is reset even when no
                        // template was loaded.
                        mIsAutoCreate = false;
                        mAutoCount = 0;
                    }
                });
        RxViewUtil.clicks(mIvClearSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // Setting empty text triggers afterTextChanged, which hides this icon and
                        // sends an empty search to the fragment.
                        mEtSearchContent.setText("");
                    }
                });
        mEtSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change hides the clear icon when the text is blank and passes the trimmed
                // text to whichever of the three fragment types is current; any other fragment
                // type gets no search.
                mIvClearSearch.setVisibility(StringUtil.isBlank(s.toString()) ? View.GONE : View.VISIBLE);
                if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                    ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onSearchContentChange(s.toString().trim());
                } else if (mCurrentFragment instanceof WorkSheetViewGroupListFragment) {
                    ((WorkSheetViewGroupListFragment) mCurrentFragment).onSearchContentChange(s.toString().trim());
                } else if (mCurrentFragment instanceof WorkSheetStageViewRecordListFragment) {
                    ((WorkSheetStageViewRecordListFragment) mCurrentFragment).onSearchContentChange(s.toString().trim());
                }
            }
        });
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The search key forces a reload and hides the keyboard. Returning false lets the
                // default editor action run too.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    mCurrentFragment.refreshData();
                    KeyBoardUtils.hideKeyboard(mEtSearchContent);
                }
                return false;
            }
        });
        RxViewUtil.clicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        showSortDialog();
                    }
                });
        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        // Two copies go into WeakDataHolder before the drawer fragment exists: a
                        // sorted template under report_fragment + worksheetId, and the detail's
                        // template controls under QUICK_WORKSHEET_FILTERS_CONTROLS + workSheetId.
                        String key = "report_fragment" + mWorkSheetDetailInfo.mWorksheetId;
                        WeakDataHolder.getInstance().saveData(key, initTmplateControls());
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mAppWorkSheet.workSheetId, getTemplateControls());

                        // A drawer fragment is created and added to fl_drawer_container only the
                        // first time or after the view id changes; otherwise the existing one is
                        // opened again. Project id and role type come from the current fragment's
                        // detail info.
                        if (quickSearchContainerFragment == null || !quickSearchContainerFragment.getViewid().equals(mWorkSheetView.viewId)) {
                            quickSearchContainerFragment = Bundler.quickSearchContainerFragment(mWorkSheetView, mAppWorkSheet.workSheetId,
                                    mAppId, mCurrentFragment.getWorkSheetDetailInfo().mProjectId,
                                    mCurrentFragment.getWorkSheetDetailInfo().mRoleType, false).create();
                            quickSearchContainerFragment.setContainerView(WorkSheetGroupFilterRowListActivity.this);
                            mFragmentsMap.put(mWorkSheetView.viewId, new WeakReference<>(quickSearchContainerFragment));
                            getSupportFragmentManager().beginTransaction()
                                    .add(R.id.fl_drawer_container, quickSearchContainerFragment).commit();
                        }
                        openDrawer();
                    }
                });
        RxViewUtil.clicks(mTvEditRow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        try {
                            if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onEditRowClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Like the edit and action buttons, delete works only for
        // NewWorkSheetViewRecordListFragment.
        RxViewUtil.clicks(mTvDelete)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void unused) {
                        try {
                            if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                                ((NewWorkSheetViewRecordListFragment) mCurrentFragment).onDeleteRowClick();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Subscribe
    public void onEventWorkSheetRecordCreated(EventWorkSheetRecordCreated event) {
        // Only record-created events for NewWorkSheetViewTabFragment with this view id are taken;
        // mAutoCount from the event is passed on the next add-record launch.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            mIsAutoCreate = event.mIsAutoSubmit;
            mAutoCount = event.mAutoCount;
            mIsAutoCreate = false;
        }
    }

    //列表排序
    public String mSelectControlId = "";
    /**
     * Current sort control id and direction. The sort dialog starts from them, and
     * onEventWorksheetSortSelected replaces them; an empty id with false is the starting state.
     */
    public Boolean isAsnc = false;

    /**
     * Does nothing until setView has loaded the template and the view exists.
     */
    private void showSortDialog() {
        if (mTemplateEntity == null || mWorkSheetView == null) return;

        // Stored under TEMPLATE_ID + worksheetId, without the app id that setView and
        // createFragment put in their keys.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mWorkSheetView.worksheetId, initTmplateControls());
        // The dialog is given this activity's class so its result event can be matched in
        // onEventWorksheetSortSelected.
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
        mSortDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected event) {
        // Events from other screens' sort dialogs are ignored.
        if (!getClass().equals(event.mClass)) {
            return;
        }
        mSelectControlId = event.mSelectControlId;
        isAsnc = event.mNewAsnc;

        if (mCurrentFragment != null) {
            // The fragment applies the sort first, so refreshSortIcon then reads the new state
            // when it asks whether the sort is default.
            mCurrentFragment.confirmSort(isAsnc, mSelectControlId, isDefaultFilter());
        }
        refreshSortIcon(event.mIsReset);
    }

    /**
     * Grey icon when the fragment reports the default sort, blue otherwise.
     */
    private void refreshSortIcon(boolean isResetSort) {
        if (mCurrentFragment.isDefaultSort()) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray_75);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    private boolean isDefaultFilter() {
        return mCurrentFragment.isDefaultFilter();
    }

    /**
     * Same pattern for the filter icon, driven by the fragment's isNewDefaultFilter.
     */
    private void newRefreshFilterIcon() {
        if (mCurrentFragment.isNewDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Returns a shallow copy of the detail template's control list, or an empty list when any link
     * is null; callers can change the list, but the control objects are shared.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.template != null && mWorkSheetDetailInfo.template.mControls != null) {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } else {
            return new ArrayList<>();
        }
    }

    public void openDrawer() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    /**
     * Types 0 and 3 build the same NewWorkSheetViewRecordListFragment with nav item, nav-group
     * flag and chart id, and 0 also stores the detail. Type 1 builds a stage fragment, and any
     * other type a plain list fragment with no nav item or chart id. Every type except 1 stores a
     * template copy under TEMPLATE_ID + appId + viewId.
     */
    public INewWorkSheetViewRecordListView createFragment(WorkSheetView worksheetView) {
        INewWorkSheetViewRecordListView fragment = null;
        switch (worksheetView.viewType) {
            case 0:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                NewWorkSheetViewRecordListFragment listFragment = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, worksheetView, mControlPermissions, mIsAppExpire())
                        .mNavWorkSheetFilterItem(mWorkSheetFilterItem)
                        .mIsNavGroupClick(true)
                        .mChartId(mChartId)
                        .create();
                listFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                fragment = listFragment;
                break;
            case 3:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                NewWorkSheetViewRecordListFragment mFragment = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, worksheetView, mControlPermissions, mIsAppExpire())
                        .mNavWorkSheetFilterItem(mWorkSheetFilterItem)
                        .mIsNavGroupClick(true)
                        .mChartId(mChartId)
                        .create();
                mFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                fragment = mFragment;
                break;
            case 1:
                // Only this branch passes mIsAppLock and stores no template copy.
                WorkSheetStageViewRecordListFragment stageViewRecordFragment = Bundler.workSheetStageViewRecordListFragment(mAppId, mAppWorkSheet, worksheetView, mControlPermissions, false, mIsAppLock, mIsAppExpire())
                        .mNavWorkSheetFilterItem(mWorkSheetFilterItem)
                        .mChartId(mChartId)
                        .create();
                stageViewRecordFragment.setWorksheetInfo(mWorkSheetDetailInfo);
                fragment = stageViewRecordFragment;
                break;
            default:
                WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorkSheetView.viewId, initTmplateControls());
                fragment = Bundler.newWorkSheetViewRecordListFragment(mAppId, mAppWorkSheet, worksheetView, mControlPermissions, mIsAppExpire())
                        .create();
                break;
        }
        return fragment;
    }


    /**
     * Deep copies of the detail template's controls made once in setView; null if that template
     * had no controls or a clone threw.
     */
    private ArrayList<WorksheetTemplateControl> newControls;

    /**
     * Builds a fresh template for other screens. mTemplateEntity's controls are first reset to a
     * shallow copy of newControls. Each is then cloned with an empty mSunRows and sorted by the
     * controls' natural ordering, and the copy gets mTemplateEntity's id, name, source id and
     * version. Each call starts again from newControls, so earlier changes to
     * mTemplateEntity.mControls are lost.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        mTemplateEntity.mControls = newControls != null ? (ArrayList<WorksheetTemplateControl>) newControls.clone() : new ArrayList<>();
        WorksheetTemplateEntity worksheetTemplateEntity = new WorksheetTemplateEntity();
        worksheetTemplateEntity.mControls = new ArrayList<>();
        if (mTemplateEntity.mControls != null && !mTemplateEntity.mControls.isEmpty()) {
            for (WorksheetTemplateControl control : mTemplateEntity.mControls) {
                WorksheetTemplateControl newControl = control.clone();
                newControl.mSunRows = new ArrayList<>();
                worksheetTemplateEntity.mControls.add(newControl);
            }
        }
        Collections.sort(worksheetTemplateEntity.mControls);
        worksheetTemplateEntity.mTemplateId = mTemplateEntity.mTemplateId;
        worksheetTemplateEntity.mTemplateName = mTemplateEntity.mTemplateName;
        worksheetTemplateEntity.mSourceId = mTemplateEntity.mSourceId;
        worksheetTemplateEntity.mVersion = mTemplateEntity.mVersion;
        return worksheetTemplateEntity;
    }

    /**
     * Posts the update to run later on the main thread. With a NewWorkSheetViewRecordListFragment,
     * its row count fills the label text and the search hint, e.g. 12 rows put 12 into the
     * search_num_of_row text. In both branches the label ends up hidden.
     */
    private void refreshTopRowNum() {
        try {
            mTvRecordNum.post(new Runnable() {
                @Override
                public void run() {
                    refreshQuickSearchShow();
                    try {
                        if (mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
                            int count = ((NewWorkSheetViewRecordListFragment) mCurrentFragment).getRowCount();
                            mTvRecordNum.setVisibility(View.GONE);
                            mTvRecordNum.setText(getString(R.string.num_of_row, count));
                            mEtSearchContent.setHint(getString(R.string.search_num_of_row, count));
                        } else {
                            mEtSearchContent.setHint(R.string.search);
                            mTvRecordNum.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Row-count changes from other views are ignored.
     */
    @Subscribe
    public void onEventWorksheetRowNumChange(EventWorksheetRowNumChange event) {
        try {
            if (mWorkSheetView.viewId.equals(event.viewId)) {
                refreshTopRowNum();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True while rows are being selected for batch actions; onBackPressed and updateSelectNum
     * depend on it.
     */
    private boolean mCheckMode;

    /**
     * Entering check mode swaps the bottom bar for the list action bar, shows the batch buttons
     * allowed by local rules and asks the presenter for view permission. Leaving it restores the
     * title and tells the fragment to exit its selection mode.
     */
    public void changeToCheckMode(boolean isCheckMode) {
        mCheckMode = isCheckMode;
        invalidateOptionsMenu();
        mToolbar.setNavigationIcon(isCheckMode ? R.drawable.ic_exit_record : R.drawable.btn_back_gray);
        if (!isCheckMode) {
            refreshTitle();
        }
        mRlListActionBar.setVisibility(isCheckMode ? View.VISIBLE : View.GONE);
        mLlBottomActionBar.setVisibility(isCheckMode ? View.GONE : View.VISIBLE);
        if (isCheckMode) {
            // A button shows only if its detail switch and view-id rule pass (and, for edit and
            // delete, the fragment agrees); renderNewViewPermissionIntoBatch can hide edit and
            // delete later.
            mTvAction.setVisibility(!isBtnEmpty() && canPiliangBtnAction() ? View.VISIBLE : View.GONE);
            mTvEditRow.setVisibility(canPiliangEdit() ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canPiliangDelete() ? View.VISIBLE : View.GONE);
        }
        if (isCheckMode) {
            refershBottomActionBarShow();
        }
        if (!isCheckMode && mCurrentFragment instanceof NewWorkSheetViewRecordListFragment) {
            ((NewWorkSheetViewRecordListFragment) mCurrentFragment).exitChangeMode();
        }
        invalidateOptionsMenu();
    }

    /**
     * The title is the nav item's name, or the all string when there is no item.
     */
    private void refreshTitle() {
        if (mWorkSheetFilterItem != null) {
            setTitle(mWorkSheetFilterItem.mControlName);
        } else {
            setTitle(util().res().getString(R.string.all));
        }
    }

    public boolean isBtnEmpty() {
        return mCurrentFragment instanceof NewWorkSheetViewRecordListFragment && ((NewWorkSheetViewRecordListFragment) mCurrentFragment).isBtnEmpty();
    }

    /**
     * Batch edit passes when the switch is on and either no view list is set, the current view id
     * is empty or the list contains it; e.g. list [v1] allows v1 and rejects v2. The fragment must
     * also be a NewWorkSheetViewRecordListFragment that allows it.
     */
    public boolean canPiliangEdit() {
        boolean pass1 = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit) {
            if (mWorkSheetDetailInfo.mPiliangEditViewIds == null || mWorkSheetDetailInfo.mPiliangEditViewIds.isEmpty()) {
                pass1 = true;
            } else {
                try {
                    String currentViewId = mWorkSheetView.viewId;
                    pass1 = TextUtils.isEmpty(currentViewId) || mWorkSheetDetailInfo.mPiliangEditViewIds.contains(currentViewId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return pass1 && mCurrentFragment instanceof NewWorkSheetViewRecordListFragment && ((NewWorkSheetViewRecordListFragment) mCurrentFragment).canPiliangEdit();
    }

    /**
     * Same rule as canPiliangEdit, using the delete switch and view list.
     */
    public boolean canPiliangDelete() {
        boolean pass1 = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete) {
            if (mWorkSheetDetailInfo.mPiliangDeleteViewIds == null || mWorkSheetDetailInfo.mPiliangDeleteViewIds.isEmpty()) {
                pass1 = true;
            } else {
                try {
                    String currentViewId = mWorkSheetView.viewId;
                    pass1 = TextUtils.isEmpty(currentViewId) || mWorkSheetDetailInfo.mPiliangDeleteViewIds.contains(currentViewId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return pass1 && mCurrentFragment instanceof NewWorkSheetViewRecordListFragment && ((NewWorkSheetViewRecordListFragment) mCurrentFragment).canPiliangDelete();
    }

    /**
     * Same switch and view-list rule for custom buttons, without asking the fragment.
     */
    public boolean canPiliangBtnAction() {
        boolean pass = false;
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn) {
            if (mWorkSheetDetailInfo.mPiliangCustomBtnViewIds == null || mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.isEmpty()) {
                pass = true;
            } else {
                try {
                    String currentViewId = mWorkSheetView.viewId;
                    pass = TextUtils.isEmpty(currentViewId) || mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.contains(currentViewId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return pass;
    }

    /**
     * The presenter's answer comes back through renderNewViewPermissionIntoBatch.
     */
    private void refershBottomActionBarShow() {
        mPresenter.getNewViewPermission(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView.viewId);
    }

    /**
     * Edit and delete stay visible only if both the view permission and the local batch rules
     * allow them. With no mViewPermission, the visibility set earlier stays.
     */
    @Override
    public void renderNewViewPermissionIntoBatch(WorkSheetViewPermissionData data) {
        if (data.mViewPermission != null) {
            boolean canEdit = data.mViewPermission.canEdit;
            boolean canDelete = data.mViewPermission.canRemove;

            mTvEditRow.setVisibility(canEdit && canPiliangEdit() ? View.VISIBLE : View.GONE);
            mTvDelete.setVisibility(canDelete && canPiliangDelete() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Outside check mode the title reverts. Select-all with a count of 0 uses the plain count
     * text.
     */
    public void updateSelectNum(int selectNum, boolean isSelectAll) {
        if (mCheckMode) {
            if (isSelectAll && selectNum != 0) {
                setTitle(getString(R.string.selected_all_count, selectNum));
            } else {
                setTitle(getString(R.string.selected_count, selectNum));
            }
        } else {
            refreshTitle();
        }
    }

    /**
     * Back first leaves check mode; a later back closes the screen.
     */
    @Override
    public void onBackPressed() {
        if (mCheckMode) {
            changeToCheckMode(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * More than 1000 selected rows, e.g. 1001, greys the edit and action text, while 1000 keeps
     * the normal colour; only the colour changes.
     */
    public void updateBtnStatus(int selectedRow) {
        mTvEditRow.setTextColor(selectedRow > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
        mTvAction.setTextColor(selectedRow > 1000 ? res().getColor(R.color.mdtp_date_picker_text_disabled) : res().getColor(R.color.text_main));
    }

    /**
     * Accepts only results tagged with this class and mEventBusId, and switches to the main thread
     * because the bus may deliver on another. Empty scans are ignored; otherwise the text fills
     * the search box, the cursor moves to its end and the list reloads.
     */
    @Subscribe
    public void onEventQrScanInputResult(final EventQrScanInputResult event) {
        if (event.check(WorkSheetGroupFilterRowListActivity.class, mEventBusId)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(event.content)) {
                        mEtSearchContent.setText(event.content);
                        if (!TextUtils.isEmpty(event.content)) {
                            mEtSearchContent.setSelection(event.content.length());
                        }
                        mCurrentFragment.refreshData();
                        KeyBoardUtils.hideKeyboard(mEtSearchContent);
                    }
                }
            });
        }
    }

    /**
     * Wraps the public isAppExpire field, which this class never assigns.
     */
    private boolean mIsAppExpire() {
        return isAppExpire;
    }
}
