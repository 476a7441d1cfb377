/*
 * Shows the records of one worksheet view as a list or gallery grid. When the view has a
 * navigation group and no group filter is fixed yet, it shows a list of group entries instead, and
 * each entry opens a filtered sub-list. Sort, filter, fast-filter and nav-group JSON are built
 * from the current WorkSheetView and passed to the injected presenter, which answers through view
 * callbacks such as loadData, setRelevanceDatas and renderNavGroupCount. Fields such as
 * mLongClickEntity, mClickBtn and mAddRelevanceBtn carry state through the asynchronous button
 * flow: certify dialog, startBtn, presenter lookup, render callback, then a row update or a
 * workflow start. Event-bus handlers, registered in onCreateView and removed in onDestroyView,
 * keep the list in step with row edits, deletes, copies and workflow progress, while check mode
 * collects rows for batch actions.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlPermission;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetNavGroupCount;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetViewPermissionData;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetViewAppointItemData;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.AppDetailActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetBtnListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetGroupFilterRowListActivity;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupMoreLevelTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupNameAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventBtnBatchActionClick;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRefreshNavFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateWorksheetView;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRowReCreate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetRowNumChange;
import com.lorbedor.presentation.ui.worksheet.event.EvetUpdatePiliangValue;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetGradeViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorkSheetViewRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.INewWorkSheetViewRecordListView;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.FloatMenu;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.CollectionUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class NewWorkSheetViewRecordListFragment extends LazyBaseNoShdowFragment implements INewWorkSheetViewRecordListView {
    /**
     * Key of the synthetic "all" entry that initLazyData puts at the top of the group list.
     */
    public static final String DEFAULT_ALL = "all";
    public static final String DEFAULT_NULL = "";
    /**
     * Prefix of the WeakDataHolder key for the worksheet template, always combined as TEMPLATE_ID
     * + appId + worksheetId. setView reads it, and it is written again before the full-screen,
     * group-row-list and batch-edit screens are opened, so those screens can pick the template up.
     */
    public static String TEMPLATE_ID = "template_trans_id";
    /**
     * When true, startBtn returns early for buttons that create a related child row (writeType 2).
     * The flag is also passed on to the full-screen and group-filter screens.
     */
    public boolean isAppExpire;

    @BindView(R.id.swipeRefresh)
    RefreshLayout mSwipeRefresh;
    @BindView(R.id.stub_empty)
    CommonEmptyLayout mEmptyLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.rl_full_screen)
    RelativeLayout mRlFullScreen;
    @BindView(R.id.nestedScrollView)
    NestedScrollView mNestedScroll;

    @BindView(R.id.recyclerViewMoreLevelTabs)
    RecyclerView mRecyclerViewMoreLevelTabs;
    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;
    @BindView(R.id.tv_record_title)
    TextView mTvRecordTitle;
    @BindView(R.id.recyclerViewSearchRow)
    RecyclerView mRecyclerViewSearchRow;

    /**
     * Filled by Dagger in initInjector and returned from bindPresenter; every network call of this
     * screen goes through it.
     */
    @Inject
    INewWorkSheetViewRecordListPresenter mPresenter;

    private WorkSheetHistoryListAdapter mAdapter;
    /**
     * User-chosen sort control; an empty id makes getSortJsonString fall back to the view's own
     * sort settings. isAsnc is the matching direction.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private ArrayList<WorkSheetFilterItem> mFastFilterItems = new ArrayList<>();
    /**
     * Reset by confirmFilter and confirmSort; not read by isDefaultFilter, which works only from
     * the mine, unread and item state.
     */
    private boolean mIsDefaultFilter = true;
    /**
     * Mirrors the selected state of the normal filter card with id "own"; getData sends 2 when it
     * is set and 1 otherwise.
     */
    private boolean mIsMy;
    private boolean mIsUnread;
    private String mEntityName;
    private ArrayList<WorkSheetRowBtn> mBtnList;
    private FloatMenu mFloatMenu;
    private String mKeyWords;
    /**
     * Row that the current button action targets. It is set on long click and again in startBtn,
     * and read later by the relevance callbacks, the workflow start and the process-socket
     * handler.
     */
    private WorksheetRecordListEntity mLongClickEntity;
    private RowDetailData mLongClickRowDetail;
    /**
     * Button now being executed; getRelevanceRowId and isCurrentRow read its writeObject after the
     * asynchronous lookups return.
     */
    private WorkSheetRowBtn mClickBtn;
    private String mWorksheetId;
    private String mReverserRowId;
    private boolean mMoreFlowStarting;
    /**
     * Button whose "add related row" flow is running; onRowCreatedEvent,
     * handleAddRowRelevanceSuccess and the update-success callbacks check it to decide whether to
     * continue.
     */
    private WorkSheetRowBtn mAddRelevanceBtn;
    /**
     * Index of the relation control inside the long-clicked row's control list, set in startBtn
     * only after the control was found.
     */
    private int mSingleRelevancePos;
    private boolean mIsSingleRelevance;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    private boolean mOneFlowStarting;
    /**
     * Rows checked in check mode. The list must stay in step with each entity's isChecked flag,
     * because the counters, batch edit, delete and button actions all read this list.
     */
    private ArrayList<WorksheetRecordListEntity> mSelectEntities = new ArrayList<>();
    private WorksheetTemplateControl mControl;
    private String mUpdateRelevanceRowId;
    private String mUpdateRelevanceRelevanceRowId;
    /**
     * Rows whose workflow did not start or failed during a batch run; updateDialogShow hands them
     * to the details dialog.
     */
    public ArrayList<WorksheetRecordListEntity> mErrorWorkFlowEntities = new ArrayList<>();
    private boolean mCanPiliangEdit = true;
    private boolean mCanPiliangDelete = true;
    private NewWorkSheetViewTabActivity.MyOnTouchListener myOnTouchListener;
    private NewWorkSheetViewTabFragment mContainerView;
    /**
     * When true, setView and initLazyData skip group-list mode even if the view defines a
     * navigation group.
     */
    boolean mIsNavGroupClick;
    public String mChartId;

    private WorkSheetNavGroupNameAdapter mGroupOptionAdapter;
    //分组控件，如果分组在视图过滤条件里面，证明是子工作表导航，这时不需要再显示分组列表，只用显示结果就可以了
    WorkSheetFilterItem mNavWorkSheetFilterItem;
    //多级分组再选中的视图
    private ArrayList<WorkSheetNavGroupShowName> mGroupSinglNames = new ArrayList<>();
    private ArrayList<WorkSheetNavGroupShowName> mMoreLevelTabs = new ArrayList<>();
    private WorkSheetNavGroupShowName mDefaultAllGroupShowName;
    //多级分组的分组控件，与多级tabs
    private WorkSheetNavGroupMoreLevelTabAdapter mMoreLevelTabAdapter;
    //当前层级下第一级分组的控件信息
    private WorksheetTemplateControl mNavGroupControl;
    /**
     * Value of the group level now open in the multi-level tab strip; it is sent as the parent key
     * when loading child group entries.
     */
    private String mCurrentKanBanKey;
    /**
     * Random per-instance id passed to the button list screen and the presenter, so button-click
     * and workflow events can be matched to this fragment instance only.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Batch size limit, default 1000, replaced by the app setting in renderAppSetting when that
     * setting is positive.
     */
    private int mMaxBatchCount = 1000;
    /**
     * Remark entered in the certify dialog; when it is not blank, doWorkFlowBtn starts the process
     * with the remark instead of the plain start call.
     */
    private String mRemarkString;
    /**
     * Fast filter that the search box feeds; onSearchContentChange writes keyword tokens into its
     * values instead of into mKeyWords.
     */
    private WorkSheetFilterItem mCurrentFastTypeItem = null;
    private Gson mGson;
    /**
     * Count of rows whose workflow did not start or failed in the current batch run; reset when
     * the progress dialog opens.
     */
    private int mPiLiangWorkFlowErrorNum;
    private MaterialDialog mWorkFlowDialog;
    private NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener mRecyclerScrollListener;
    private int mNewRowCount;
    private int mAutoCount;
    private boolean mIsAutoSubmit;
    /**
     * Total row count shown in the host's tab header; renderAddSuccess adds one and the remove
     * paths subtract one.
     */
    private int mAllCount;
    /**
     * Fetch type passed unchanged to the presenter and to the record detail screens.
     */
    int mGetType = 1;
    String mAppId;
    AppWorkSheet mAppWorkSheet;
    WorkSheetView mWorkSheetView;
    private WorksheetTemplateControl mRelevanceRowControl;
    private WorkSheetDetail mWorkSheetDetailInfo;
    public WorksheetTemplateEntity mTemplateEntity;
    private boolean mBatchIsShow;
    /**
     * True while rows can be checked for batch work; a row click then toggles selection instead of
     * opening the row.
     */
    private boolean mIsCheckMode;
    /**
     * Select-all state; it also decides the menu title and makes newly loaded pages come in
     * already checked.
     */
    private boolean mIsAllSelected;
    private ItemDecorationAlbumColumns mGridItemDecoration;
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    private ArrayList<WorkSheetControlPermission> mWorkSheetPermissions;
    private AppSetting mAppSetting;
    /**
     * Card whose checkbox was tapped last; updateCheckBoxSuccess writes the confirmed value back
     * into it.
     */
    private WorksheetRecordListEntity mUpdateCheckBoxEntity;
    /**
     * Id of the filter card chosen last in confirmFilter; a different id counts as a filter
     * change.
     */
    private String mFilterId = "";

    /**
     * Stores the fast filter the search box now feeds and clears the values of every other fast
     * filter of the view, so only the chosen one is still sent by getFastFilterJson. A null
     * argument is ignored and the previous item stays.
     */
    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem filterItem) {
        if (filterItem != null){
            mCurrentFastTypeItem = filterItem;
            if (mWorkSheetView != null&&mWorkSheetView.mFastFilterItems!=null){
                for(WorkSheetFilterItem item:mWorkSheetView.mFastFilterItems){
                    // Filters are matched by controlId, so an item for the same control keeps its
                    // values.
                    if (!item.controlId.equals(filterItem.controlId)){
                        if (item.values!=null){
                            item.values.clear();
                        }
                    }

                }
            }

        }
    }

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    protected void setView() {
        setHasOptionsMenu(true);
        mFloatMenu = new FloatMenu(getActivity());
        mFloatMenu.inflate(R.menu.worksheet_button_pop_menu);
        // Records the raw position of each touch-down so renderRowBtns can show the float menu
        // there. A touch-down while the menu is open only closes it and returns false.
        myOnTouchListener = new NewWorkSheetViewTabActivity.MyOnTouchListener() {
            @Override
            public boolean onTouch(MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    mPoint.x = (int) ev.getRawX();
                    mPoint.y = (int) ev.getRawY();
                    if (mFloatMenu != null && mFloatMenu.isShowing()) {
                        mFloatMenu.dismiss();
                        return false;
                    }
                }
                return true;
            }
        };
        try {
            // The opening screen passes the template and worksheet detail through WeakDataHolder;
            // a missing or wrong-typed entry is caught and leaves the field unchanged.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Object obj = WeakDataHolder.getInstance().getData(WeakDataHolder.WrokSheetDetailInfoKey + mAppWorkSheet.workSheetId);
            if (obj != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) obj;
                // parseSwitch must run before any switch flag is read, such as the create-row
                // switch or the batch switches used by newCanPiliangEdit.
                mWorkSheetDetailInfo.parseSwitch();
                updateEntityName(mWorkSheetDetailInfo.mEntityname);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mWorksheetId = mAppWorkSheet.workSheetId;
        // Adds the system controls into the shared template control list, so later lookups by
        // control id and getTemplateControls also see them.
        WorkSheetControlUtils.addSystemControls(mTemplateEntity.mControls);
        // Group mode needs three things: a group on the view, no group filter already applied
        // (this is not a sub-list), and no opening from a group click.
        if (mWorkSheetView.hasNavGroup()&&mNavWorkSheetFilterItem==null&&!mIsNavGroupClick){
            //当前视图有分组
            if (mWorkSheetView.getFirstViewGroup() != null)
                mNavGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
        }

        // Table and detail views use a plain vertical list with the full-screen button. Gallery
        // uses a grid of at least one column, unless a group exists, in which case the group names
        // need a vertical list.
        if (mWorkSheetView.isTable() || mWorkSheetView.isDetailView()) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mRlFullScreen.setVisibility(View.VISIBLE);
        } else if (mWorkSheetView.isGallery()) {
            mRlFullScreen.setVisibility(View.GONE);
            int colCount = WorkSheetControlUtils.getGalleryColCount(mWorkSheetView, getActivity());
            if (colCount < 1) {
                colCount = 1;
            }
            if (mNavGroupControl == null) {
                mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), colCount));
                mGridItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), colCount);
                mRecyclerView.addItemDecoration(mGridItemDecoration);
                mRecyclerView.setPadding(DisplayUtil.dp2Px(12), 0, DisplayUtil.dp2Px(12), DisplayUtil.dp2Px(12));
            } else {
                //如果有分组，那么走列表的线性布局
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }

        }
        mRecyclerView.setHasFixedSize(true);

        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Enables pull-to-refresh only when the first visible child's top is at or below
                // the list's top edge, that is, when the list is scrolled to the start.
                int topRowVerticalPosition = recyclerView == null || recyclerView.getChildCount() == 0 ? 0 : recyclerView.getChildAt(0).getTop();
                mSwipeRefresh.setEnabled(topRowVerticalPosition >= 0);
            }
        });
        initClickListener();
        mNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when scrollY equals content height minus viewport height.
                // For example, 3000 px of content in a 1200 px viewport triggers at scrollY 1800,
                // which loads the next record page and/or the next group page.
                if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
                    if (mAdapter != null) {
                        if (mAdapter.isShowLoadMore()) {
                            getData(true, mWorkSheetView, false);
                        }
                    }
                    if (mGroupOptionAdapter != null) {
                        if (mGroupOptionAdapter.isCanLoadMore()) {
                            L.d("触发了加载更多");
                            // Setting true and then false leaves loading off, so further bottom
                            // events do not request again until setRelevanceDatas sees a full page
                            // and sets it back to true.
                            mGroupOptionAdapter.setCanLoading(true);
                            mGroupOptionAdapter.setCanLoading(false);
                            onNavGroupListLoadMore(true, mCurrentKanBanKey);
                        }
                    }
                }
                // Pull-to-refresh is allowed only while the outer scroll view sits at its very
                // top.
                mSwipeRefresh.setEnabled(mNestedScroll.getScrollY() == 0 ? true : false);
            }
        });
    }

    private void initClickListener() {
        // Full-screen click: caches the template and detail for the next screen, then works out
        // whether that screen may offer record creation.
        RxViewUtil.clicks(mRlFullScreen).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId, mTemplateEntity);
                if (mWorkSheetDetailInfo != null) {
                    WeakDataHolder.getInstance().saveData(WeakDataHolder.WrokSheetDetailInfoKey + mWorkSheetDetailInfo.mWorksheetId, mWorkSheetDetailInfo);
                }
                boolean showCreate = true;
                // With no detail loaded, creation is offered. With detail but an empty switch set,
                // only allowAdd counts. Otherwise allowAdd and the create-row switch must both be
                // on.
                if (mWorkSheetDetailInfo != null) {
                    if (mWorkSheetDetailInfo.isSwitchEmpty()) {
                        showCreate = mWorkSheetDetailInfo.allowAdd;
                    } else {
                        showCreate = mWorkSheetDetailInfo.allowAdd && mWorkSheetDetailInfo.mSwitchCreateRowOpen;
                    }
                }
                Bundler.workSheetTableViewFullActivity(mAppId, mAppWorkSheet, mWorkSheetView, showCreate, isAppExpire, mNavWorkSheetFilterItem).start(getActivity());
            }
        });
        // Works on a clone, so the card keeps showing its old value until the server confirms in
        // updateCheckBoxSuccess. "1" becomes "0", and any other value, empty included, becomes
        // "1".
        mAdapter.setOnCardCheckBoxClickListener(new WorkSheetHistoryListAdapter.OnCardCheckBoxClickListener() {
            @Override
            public void onCardCheckBoxClick(int position, WorksheetTemplateControl control, WorksheetRecordListEntity item) {
                //用来记录点击过的card
                mUpdateCheckBoxEntity = item;
                ArrayList<WorksheetTemplateControl> controls = new ArrayList<>();
                WorksheetTemplateControl temp = control.clone();
                controls.add(temp);
                if (!TextUtils.isEmpty(temp.value) && "1".equals(temp.value)) {
                    temp.value = "0";
                } else {
                    temp.value = "1";
                }
                ArrayList<Integer> changedIndexes = new ArrayList<>();
                // The single entry 0 marks the only control in the list as changed.
                changedIndexes.add(0);
                // Uses the worksheet id from mWorkSheetDetailInfo, so the detail must have been
                // loaded before a checkbox is tapped.
                mPresenter.updateRow(mWorkSheetDetailInfo.mWorksheetId, item.getRowId(), controls, changedIndexes, null, mAppId, true);
            }
        });
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Drops the batch selection, then refreshData reloads either the group list or the
                // records.
                mSelectEntities.clear();
                refreshData();
            }
        });


        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Guards against clicks on footer positions that lie past the data items.
                if (position >= mAdapter.getItemCount()) {
                    return;
                }
                WorksheetRecordListEntity item = mAdapter.getItem(position);
                int clickType = mWorkSheetView.getClickType();
                // In check mode every click toggles selection whatever the view's click type;
                // otherwise type 0 opens the record detail and type 1 opens the row's link.
                if ((clickType == 0 || mIsCheckMode)) {
                    try {
                        if (mIsCheckMode) {
                            item.isChecked = !item.isChecked;
                            mAdapter.notifyItemChanged(position);
                            if (item.isChecked) {
                                mSelectEntities.add(item);
                            } else {
                                mSelectEntities.remove(item);
                                // Unchecking any row ends select-all and rebuilds the menu so its
                                // item reads "check all" again.
                                if (mIsAllSelected) {
                                    mIsAllSelected = false;
                                    getActivity().invalidateOptionsMenu();
                                }
                            }
                            refreshSelectChangesViews();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clears the unread, discussion and edited markers locally, each with its own
                    // payload so only that part of the row rebinds.
                    if (item.isUnread) {
                        item.isUnread = false;
                        mAdapter.notifyItemChanged(position, "update_read");
                    }
                    if (item.mDiscussUnreads) {
                        item.mDiscussUnreads = false;
                        mAdapter.notifyItemChanged(position, "update_discuss");
                    }
                    if (item.mIsEdited) {
                        item.mIsEdited = false;
                        mAdapter.notifyItemChanged(position, "update_edited");
                    }
                    // Ids of all loaded rows, in list order, let the detail screen move on to the
                    // next row.
                    ArrayList<String> rowIds = getAllRowIds();
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
                    Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                            .mRowId(item.mRowId)
                            .mSourceId(mWorksheetId)
                            .isFromHistoryList(true)
                            .mClass(WorkSheetRecordHistoryListActivity.class)
                            .mAppId(mAppId)
                            .mWorkSheetView(mWorkSheetView)
                            .mCanScrollToNextRow(true)
                            .mNextRowIds(rowIds)
                            .start(getActivity());
                } else if (clickType == 1) {
                    WorkSheetControlUtils.worksheetViewOpenRowUrl(item, mWorkSheetView, getActivity(), getClass());
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {
                if (position >= mAdapter.getItemCount()) {
                    return;
                }

                // In check mode long click does nothing. Otherwise the row's controls are cached
                // under a key with its row id and the button list screen opens; the batch option
                // is hidden for single-detail and gallery views and when the batch switches are
                // closed.
                if (!mIsCheckMode) {
                    mLongClickEntity = mAdapter.getItem(position);
                    WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                    Bundler.workSheetBtnListActivity(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.formatTitle, NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
                            .mAllowEditRow(mLongClickEntity.mAllowedit)
                            .mProjectId(getProjectId())
                            .mHidePiliang(mWorkSheetView.isSingleDetailView() || mWorkSheetView.isGallery() || (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.isPiliangAllClose()) || isSwitchAllClose())
                            .enterAnimRes(R.anim.window_enter_from_bottom)
                            .exitAnimRes(R.anim.window_exit_to_bottom)
                            .start(getActivity());
                }
            }

            @Override
            public void footViewClick() {
                // Footer click retries loading the next page after an error.
                getData(true, mWorkSheetView, false);
            }

            @Override
            public void loadMore() {
            }
        });

    }

    /**
     * True only when batch edit, batch buttons and batch delete are all unavailable.
     */
    private boolean isSwitchAllClose() {
        return !newCanPiliangEdit() && !newCanPiliangBtnAction() && !newCanPiliangDelete();
    }

    private
    @NonNull
    ArrayList<String> getAllRowIds() {
        // Row ids in adapter order; an empty list when the adapter has no data.
        ArrayList<String> rowIds = new ArrayList<>();
        if (mAdapter.getDataList() != null) {
            for (WorksheetRecordListEntity item : mAdapter.getDataList()) {
                rowIds.add(item.mRowId);
            }
        }

        return rowIds;
    }

    @Override
    public void updateCheckBoxSuccess(boolean isChecked, ArrayList<WorksheetTemplateControl> mControl) {
        //只刷新当前卡片
        if (mUpdateCheckBoxEntity != null && isChecked) {
            WorksheetTemplateControl temp = mControl.get(0);
            if (mUpdateCheckBoxEntity.mShowControls != null) {
                WorksheetTemplateControl found = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mShowControls, temp.mControlId);
                if (found != null) {
                    found.value = temp.value;
                }
            }
            if (mUpdateCheckBoxEntity.mAllControls != null) {
                WorksheetTemplateControl found = WorkSheetControlUtils.getControlById(mUpdateCheckBoxEntity.mAllControls, temp.mControlId);
                if (found != null) {
                    found.value = temp.value;
                }
            }

            mAdapter.notifyItemChanged(mAdapter.getDataList().indexOf(mUpdateCheckBoxEntity));
        }
    }

    /**
     * Keeps the host's selected count and the enabled state of its batch buttons in step with
     * mSelectEntities.
     */
    private void refreshSelectChangesViews() {
        refreshTopSelectNum();
        refreshEditActionCandClick();
    }

    private void refreshEditActionCandClick() {
        // Only these three host types get updates; other hosts are left alone.
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            ((WorkSheetGroupFilterRowListActivity) getActivity()).updateBtnStatus(mSelectEntities.size());
        }
    }

    /**
     * Enters check mode only when at least one batch action exists: view buttons, delete
     * permission or edit permission. Calling it while already in check mode changes nothing.
     */
    public void onDialogPiliangClick() {
        if ((mBtnList == null || mBtnList.isEmpty()) && !mCanPiliangDelete && !mCanPiliangEdit) {
            showMsg(R.string.no_view_edit_delete_permission);
        } else {
            if (!mIsCheckMode) {
                mIsCheckMode = !mIsCheckMode;
                setAdapterCheckMode();
                switchToCheckMode();
                mRlFullScreen.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Sets only the flag and the adapter; unlike onDialogPiliangClick it leaves the host toolbar
     * and the full-screen button alone.
     */
    public void setListCheckMode(boolean isCheckMode) {
        mIsCheckMode = isCheckMode;
        setAdapterCheckMode();
    }

    private void setAdapterCheckMode() {
        mAdapter.changeCheckMode(mIsCheckMode);
    }

    @Subscribe
    public void onEventBtnBatchActionClick(EventBtnBatchActionClick event) {
        // Several view fragments may be registered at once, so only the one whose view id matches
        // reacts.
        if (event.mViewId.equals(mWorkSheetView.viewId)) {
            mBtnList = event.mBtnList;
            onDialogPiliangClick();
        }
    }

    private void refreshTopSelectNum() {
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            ((WorkSheetGroupFilterRowListActivity) getActivity()).updateSelectNum(mSelectEntities.size(), mIsAllSelected);
        }
    }

    private void switchToCheckMode() {
        // Asks the host to show its check-mode toolbar; nothing happens unless mIsCheckMode is
        // already set.
        if (mIsCheckMode) {
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(true);
            } else if (getActivity() instanceof AppDetailActivity) {
                ((AppDetailActivity) getActivity()).changeToCheckMode(true);
            } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
                ((WorkSheetGroupFilterRowListActivity) getActivity()).changeToCheckMode(true);
            }
        }
    }

    @Override
    public void renderRowBtns(final ArrayList<WorkSheetRowBtn> btns, View view, final WorksheetRecordListEntity entity) {

        if (btns != null && !btns.isEmpty()) {
            if (mFloatMenu.getMenu() != null) {
                mFloatMenu.getMenu().clear();
                for (WorkSheetRowBtn btn : btns) {
                    mFloatMenu.getMenu()
                            .add(Menu.NONE, btns.indexOf(btn), btns.indexOf(btn), btn.name)
                            .setEnabled(!btn.disable);

                }
            }
            if (mFloatMenu.getMenu() != null && mFloatMenu.getMenu().hasVisibleItems()) {
                mFloatMenu.show(view, mPoint.x, mPoint.y);
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 800);
            }

            mFloatMenu.setOnMenuItemClickListener(new FloatMenu.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(final MenuItem item) {
                    // The item id is the index into btns given when the menu was built; a failed
                    // lookup is caught and nothing runs.
                    int pos = item.getItemId();
                    try {
                        final WorkSheetRowBtn workSheetRowBtn = btns.get(pos);
                        handleCustomBtnClick(workSheetRowBtn, entity, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return false;
                }
            });
        } else {
            Toastor.showToast(getActivity(), R.string.no_btn_click);
        }


    }

    @Override
    protected void initLazyData() {

        if (mMoreLevelTabs != null) {
            // Clears the level tabs so a reload always starts at the top group level.
            mMoreLevelTabs.clear();
        }
        L.d("崩溃测试:", "listFragment:" + mWorkSheetView);
        try {
            //需要判断一下，如果此时是获取当前层级的数据，不要再分第二次了
            if (mWorkSheetView.hasNavGroup()&&mNavWorkSheetFilterItem==null&&!mIsNavGroupClick) {
                //当前视图有分组
                if (mWorkSheetView.getFirstViewGroup() != null) {
                    mNavGroupControl = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
                } else {
                    // With no first group or an unknown group control, the method returns without
                    // loading anything.
                    return;
                }
                if (mNavGroupControl==null){
                    return;
                }
                // Keyword search results show in a second recycler that shares mAdapter, while the
                // main recycler holds the group entries.
                mRecyclerViewSearchRow.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerViewSearchRow.setAdapter(mAdapter);
                mDefaultAllGroupShowName = new WorkSheetNavGroupShowName();
                mDefaultAllGroupShowName.mKey = DEFAULT_ALL;
                mDefaultAllGroupShowName.name = util().res().getString(R.string.all);
                //给一个默认值
                mDefaultAllGroupShowName.value = "no-filter";
                // The full-screen button is hidden in group mode.
                mRlFullScreen.setVisibility(View.GONE);

                // The group adapter and its listeners are created only once; later reloads just
                // refill mGroupSinglNames.
                if (mGroupOptionAdapter == null) {
                    LoadMoreOnScrollListener loadMoreOnScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
                        // Left empty on purpose of flow here: group paging is driven by the
                        // NestedScrollView bottom check in setView.
                        @Override
                        public void onLoadMore(int currentPage) {
                        }
                    };
                    mGroupOptionAdapter = new WorkSheetNavGroupNameAdapter(mGroupSinglNames, loadMoreOnScrollListener);
                    mRecyclerView.setAdapter(mGroupOptionAdapter);
                    // Wrap-content height lets the recycler size to its rows inside the
                    // NestedScrollView.
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
                    mRecyclerView.addOnScrollListener(loadMoreOnScrollListener);
                    mGroupOptionAdapter.setOnItemClickListener(new WorkSheetNavGroupNameAdapter.OnGroupItemClickListenter() {
                        @Override
                        public void onItemDetailClick(View view, int position) {
                            WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
                            //显示详细列表
                            //根据选中的筛选条件，查询新的分组
                            WorkSheetFilterItem item = generateFilterItem(mNavGroupControl, mGroupSinglNames.get(position));
                            Bundler.workSheetGroupFilterRowListActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, isAppExpire, false, item).start(getActivity());

                        }

                        @Override
                        public void onItemNextLevelClick(View view, int position) {
                            //如果是第一次打开，那么默认保存进去一个父级
                            if (mMoreLevelTabs.isEmpty()) {
                                mMoreLevelTabs.add(new WorkSheetNavGroupShowName(mNavGroupControl.mControlName, null));
                            }
                            refreshMoreTabsShow();
                            WorkSheetNavGroupShowName item = mGroupSinglNames.get(position);

                            mMoreLevelTabs.add(item);
                            mMoreLevelTabAdapter.notifyDataSetChanged();
                            if (item != null) {
                                onNavGroupListLoadMore(false, item.value);
                            }
                        }
                    });
                }
                // Option controls build their group names locally from the options and then fetch
                // counts. Type 29 without a view id loads a flat related-row list. Type 29 with a
                // view id, and type 35, load a hierarchy and show the tab strip.
                if (mNavGroupControl.isOptionControl()) {
                    if (mGroupSinglNames != null && !mGroupSinglNames.isEmpty()) {
                        mGroupSinglNames.clear();
                    }

                    mGroupSinglNames.addAll(mNavGroupControl.generateOptionGroupNames(mWorkSheetView.getFirstViewGroup().isAsc, null, mWorkSheetView));
                    if (mDefaultAllGroupShowName != null) {
                        // The "all" entry always goes to index 0, ahead of the option groups.
                        mGroupSinglNames.add(0, mDefaultAllGroupShowName);
                    }
                    refreshGroupTitleShow();
                    mRecyclerView.setBackgroundColor(res().getColor(R.color.white));
                    getNavGroupCount();
                } else if (mNavGroupControl.mType == 29) {
                    if (TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                        //没有viewId 的走原来的 relevance
                        mPresenter.getRelevanceRowList(mNavGroupControl, mWorksheetId, mAppId, false, mKeyWords, mWorkSheetView);
                    } else {
                        //显示列表引导条
                        mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
                        initMoreLevelTabsAdapter();
                        mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), false, mCurrentKanBanKey, mKeyWords);
                    }

                } else if (mNavGroupControl.mType == 35) {
                    //显示列表引导条
                    mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
                    initMoreLevelTabsAdapter();
                    mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), false, mCurrentKanBanKey, mKeyWords);

                }

            } else {
                // Four independent requests. The field-permission answer calls
                // renderWorksheetFiledPermission, which loads the rows; the other three fill the
                // button list, the batch permissions and the batch limit.
                mPresenter.getViewFieldPermission(mWorksheetId, mAppId, mWorkSheetView.viewId);
                mPresenter.getWorkSheetViewButtonInfo(mAppId, mWorksheetId, mWorkSheetView.viewId, null);
                mPresenter.getViewPermission(mAppId, mWorksheetId, mWorkSheetView.viewId);
                mPresenter.getAppSetting();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void getNavGroupCount() {
        // Asks for per-group counts with the same filters, fast filters and keywords that the
        // record query uses.
        mPresenter.getNavGroupCount(mWorksheetId, mWorkSheetView.viewId, getFilterControlItemsJson(), getFastFilterJson(), mKeyWords);
    }

    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> counts) {
        if (mGroupSinglNames != null && counts != null) {
            for (WorkSheetNavGroupCount count : counts) {
                for (WorkSheetNavGroupShowName showName : mGroupSinglNames) {
                    if (count.mKey.equals(showName.mKey)) {
                        showName.count = count.mCount;
                    }
                }
            }
        }
        mPresenter.checkNavShowHasValueItem(mGroupSinglNames, mWorkSheetView, counts, true);
    }

    @Override
    public void refreshAdapter() {
        try {
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            if (mGroupOptionAdapter != null) {
                mGroupOptionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initMoreLevelTabsAdapter() {
        // Created once. The horizontal strip shows mMoreLevelTabs directly, so changes to that
        // list need notifyDataSetChanged on this adapter.
        if (mMoreLevelTabAdapter == null) {
            mRecyclerViewMoreLevelTabs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mMoreLevelTabAdapter = new WorkSheetNavGroupMoreLevelTabAdapter(mMoreLevelTabs);
            mMoreLevelTabAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //判断一下当前的点击的tab在什么位置，如果点击后面的tab，要把后面的tabs都删除掉
                    mCurrentKanBanKey = mMoreLevelTabs.get(position).value;
                    removeTabsFromPos(position);
                    onNavGroupListLoadMore(false, mMoreLevelTabs.get(position).value);
                    refreshMoreTabsShow();
                }
            });
            mRecyclerViewMoreLevelTabs.setAdapter(mMoreLevelTabAdapter);
        }
    }

    /**
     * Removes every tab after position. With tabs [a, b, c, d] and position 1, c is at index 2 and
     * goes; d then moves to index 2 and goes too, leaving [a, b].
     */
    private void removeTabsFromPos(int position) {
        if (mMoreLevelTabs != null) {
            Iterator<WorkSheetNavGroupShowName> it = mMoreLevelTabs.iterator();
            while (it.hasNext()) {
                WorkSheetNavGroupShowName item = it.next();
                if (mMoreLevelTabs.indexOf(item) > position) {
                    it.remove();
                }
            }
            mMoreLevelTabAdapter.notifyDataSetChanged();
        }
    }

    private void onNavGroupListLoadMore(boolean isLoadMore, String moreLevelKey) {
        // A blank key keeps the current level, so a plain refresh reloads the level that is open.
        if (!TextUtils.isEmpty(moreLevelKey)) {
            mCurrentKanBanKey = moreLevelKey;
        }
        if (mNavGroupControl != null) {
            if (mNavGroupControl.isOptionControl()) {
                // Option groups need no network call, so the loading indicator is stopped straight
                // away.
                hideLoading();
                mGroupSinglNames.clear();
                mGroupSinglNames.addAll(mNavGroupControl.generateOptionGroupNames(mWorkSheetView.getFirstViewGroup().isAsc, mKeyWords, mWorkSheetView));
                // The "all" entry is only added when no keyword is active.
                if (mDefaultAllGroupShowName != null && TextUtils.isEmpty(mKeyWords)) {
                    mGroupSinglNames.add(0, mDefaultAllGroupShowName);
                }
                refreshGroupTitleShow();
                getNavGroupCount();
            } else if (mNavGroupControl.mType == 29) {
                if (TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                    //没有viewId 的走原来的 relevance
                    mPresenter.getRelevanceRowList(mNavGroupControl, mWorksheetId, mAppId, isLoadMore, mKeyWords, mWorkSheetView);
                } else {
                    mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), isLoadMore, mCurrentKanBanKey, mKeyWords);
                }

            } else if (mNavGroupControl.mType == 35) {
                mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), isLoadMore, mCurrentKanBanKey, mKeyWords);
            }
        }
    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> filterDatas, int mCurrentPage) {
        refreshMoreTabsShow();
        if (mCurrentPage == 1) {
            if (mGroupSinglNames != null && !mGroupSinglNames.isEmpty()) {
                mGroupSinglNames.clear();
            }
        }

        if (filterDatas != null && filterDatas.size() == 20) {
            mGroupOptionAdapter.setCanLoading(true);
        } else {
            mGroupOptionAdapter.setCanLoading(false);
        }
        if (filterDatas != null) {
            for (WorksheetRecordListEntity item : filterDatas) {
                WorkSheetNavGroupShowName name = new WorkSheetNavGroupShowName();
                name.name = item.mTitle;
                name.mKey = item.getRowId();
                name.value = item.getRowId();
                name.hasChildren = item.getChildCount() > 0;
                name.path = item.mPath;
                // When the view limits navigation to chosen items, its nav filter is a JSON array
                // of strings, each a JSON object holding an id. Only rows whose id is in it are
                // kept; an empty or missing list keeps every row.
                if (mWorkSheetView.isNavShowAppoint()) {
                    String navFilters = mWorkSheetView.getNavFilters();
                    if (navFilters != null && !TextUtils.isEmpty(navFilters)) {
                        Gson gson = new Gson();
                        ArrayList<String> appoints = null;
                        appoints = gson.fromJson(navFilters, new TypeToken<List<String>>() {
                        }.getType());
                        if (appoints == null || appoints.size() <= 0) {
                            // 没有指定 自然不用判断
                            mGroupSinglNames.add(name);
                        } else {
                            WorkSheetViewAppointItemData appointItem = getAppointItemById(appoints, item.getRowId());
                            if (appointItem != null) {
                                mGroupSinglNames.add(name);
                            }
                        }

                    } else {
                        //没有指定
                        mGroupSinglNames.add(name);
                    }
                } else {
                    mGroupSinglNames.add(name);
                }

            }
        }
        // The "all" entry is added only at the top level (no tabs or just the root tab), on page
        // 1, with no keyword.
        if (mMoreLevelTabs == null || mMoreLevelTabs.isEmpty() || mMoreLevelTabs.size() == 1) {
            if (mDefaultAllGroupShowName != null && mCurrentPage == 1 && TextUtils.isEmpty(mKeyWords)) {
                mGroupSinglNames.add(0, mDefaultAllGroupShowName);
            }
        }
        refreshGroupTitleShow();
        mRecyclerView.setBackgroundColor(res().getColor(R.color.white));
        getNavGroupCount();
    }

    /**
     * Parses each string as an item and returns the first whose id matches; a parse error ends the
     * search and yields null.
     */
    private WorkSheetViewAppointItemData getAppointItemById(ArrayList<String> appoints, String id) {
        Gson gson = new Gson();
        try {
            if (appoints != null) {
                for (String item : appoints) {
                    WorkSheetViewAppointItemData temp = gson.fromJson(item, WorkSheetViewAppointItemData.class);
                    if (temp != null && temp.mId.equals(id)) {
                        return temp;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void refreshGroupTitleShow() {
        //如果有搜索到的结果才会显示
        if (!TextUtils.isEmpty(mKeyWords) && mNavGroupControl != null && (mGroupSinglNames != null && mGroupSinglNames.size() > 0)) {
            mTvGroupTitle.setVisibility(View.VISIBLE);
        } else {
            mTvGroupTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Applies only to the hierarchical group modes. The strip shows when no keyword is active and
     * the user is below the root (more than one tab). mNavGroupControl must not be null here.
     */
    private void refreshMoreTabsShow() {
        if ((mNavGroupControl.mType == 29 && !TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) || (mNavGroupControl.mType == 35)) {
            if (TextUtils.isEmpty(mKeyWords) && mMoreLevelTabs != null && mMoreLevelTabs.size() > 1) {
                mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
            } else {
                mRecyclerViewMoreLevelTabs.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 根据点击的分组，创建第二次的视图过滤条件
     */
    private WorkSheetFilterItem generateFilterItem(WorksheetTemplateControl control, WorkSheetNavGroupShowName workSheetNavGroupShowName) {
        WorkSheetFilterItem item = new WorkSheetFilterItem();
        item.controlId = control.mControlId;
        item.dataType = control.getType();
        item.spliceType = 1;
        item.filterType = 2;
        if (control.isOptionControl()) {
            item.filterType = 2;
        } else if (control.getType() == 29) {
            item.filterType = 24;
            if (!TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                //如果单独配置了分级的筛选条件，那么单级取单级的筛选条件
                item.filterType = mWorkSheetView.getFirstViewGroup().filterType;
            }
        } else if (control.getType() == 35) {
            item.filterType = 24;
            item.filterType = mWorkSheetView.getFirstViewGroup().filterType;
        }
        item.values = new ArrayList<>();
        if (!workSheetNavGroupShowName.value.equals("no-filter")) {
            item.values.add(workSheetNavGroupShowName.value);
            item.mControlName = workSheetNavGroupShowName.name;
            return item;
        } else {
            //与全部筛选的结果一样
            return null;
        }


    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data) {
        if (data.mViewPermission != null) {
            mCanPiliangEdit = data.mViewPermission.canEdit;
            mCanPiliangDelete = data.mViewPermission.canRemove;
        }

    }

    /**
     * Resets the new-row counter and asks for page 1 with the full current state. The last-but-one
     * flag is false, so loadData fills the main list; searchRow differs only in passing true.
     */
    private void getData(boolean showLoadMore, WorkSheetView view, boolean onlyGetCount) {
        mNewRowCount = 0;
        try {
            mPresenter
                    .getWorkSheetRecordHistory(
                            mAppWorkSheet.workSheetId,
                            mKeyWords,
                            mIsMy ? 2 : 1,
                            1,
                            getSortJsonString(),
                            getFilterControlItemsJson(),
                            mIsUnread,
                            showLoadMore,
                            mGetType,
                            mAppId,
                            mWorkSheetView.viewId,
                            getWorkSheetPermissions(),
                            mWorkSheetView,
                            mTemplateEntity,
                            getFastFilterJson(),
                            getNavGroupItemJson(),
                            onlyGetCount,
                            false,
                            mChartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when the view wants a search click before fast filters apply and no fast filter
     * holds a value yet. The screen then fetches only the count and shows a prompt instead of
     * rows.
     */
    private boolean onlyGetCount() {
        boolean onlyGetCount = false;
        if (mWorkSheetView.hasFastFiltersAndNeedClickSearch()) {
            if ((mCurrentFastTypeItem == null || (mCurrentFastTypeItem != null && (mCurrentFastTypeItem.values == null || mCurrentFastTypeItem.values.isEmpty()))) && TextUtils.isEmpty(getFastFilterJson())) {
                onlyGetCount = true;
            } else {
                onlyGetCount = false;
            }
        }
        return onlyGetCount;
    }

    /**
     * 处理过快速筛选条件之后的Json串
     */
    private String getFastFilterJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String fastJson = "";
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> fastFilters = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
            if (fastFilters.size() > 0) {
                fastJson = mGson.toJson(fastFilters);
            }

        }
        return fastJson;

    }

    /**
     * 处理完成之后的  分组筛选条件和  筛选条件一样的
     */
    private String getNavGroupItemJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> navFilters = new ArrayList<>();
        if (mNavWorkSheetFilterItem != null) {
            navFilters.add(mNavWorkSheetFilterItem);
        }
        ArrayList<WorkSheetFilterItem> nav = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(navFilters, mGson, getTemplateControls());

        String groupJson = mGson.toJson(nav);
        return groupJson;
    }

    /**
     * Priority: a chosen custom filter (which also switches "mine" off), then the selected normal
     * filter cards (the "own" card sets mIsMy, other selected cards add their items), then the
     * view's default filter items, else an empty string. The first two branches also rewrite
     * mFilterItems.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        /*
         * 如果没有自定义选过，还是用默认的筛选
         * */
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = new ArrayList<>(mWorkSheetView.mCustomFilterItems);
            //*关闭只查看我的开关
            mIsMy = false;
        } else if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
            //*设置默认筛选
            mFilterItems.clear();
            //*筛选类的默认筛选
            for (WorkSheetFilterList item : mWorkSheetView.mNormalFilters) {
                if (item.filterId.equals("own")) {
                    mIsMy = item.isSelected;
                } else {
                    if (item.items != null && item.isSelected) {
                        mFilterItems.addAll(item.items);
                    }
                }
            }

        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            // *也有可能是默认的筛选
            ArrayList<WorkSheetFilterItem> filters = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            String filterJson = mGson.toJson(filters);
            return filterJson;
        } else {
            return "";
        }

        ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        String filterJson = mGson.toJson(items);
        return filterJson;
    }


    @Override
    public void showLoading() {
        super.showLoading();
        if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        mSwipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mSwipeRefresh.setRefreshing(false);
    }

    /**
     * 排序后的JSON串
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    sorts.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (sorts.size() > 0) {
                    return new Gson().toJson(sorts);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
                sorts.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                return new Gson().toJson(sorts);
            }
        }
        ArrayList<WorkSheetSortBean> sorts = new ArrayList<>();
        sorts.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(sorts);
    }

    Unbinder unbinder;
    /**
     * Raw screen point of the last touch-down, used to anchor the float menu.
     */
    private Point mPoint = new Point();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding and bus registration follow the view's lifetime and are undone in onDestroyView,
        // so events stop arriving once the view is gone.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        MDEventBus.getBus().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void intoErrorActivity(int errorCode, String entityName) {
        Bundler
                .workSheetRowErrorActivity(errorCode)
                .mWorksheetId(mWorksheetId)
                .mEntityName(entityName)
                .start(getActivity());
        finishView();
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail detailInfo) {
        // A null detail keeps the previous one; a new one has its switches parsed before use.
        if (detailInfo != null) {
            mWorkSheetDetailInfo = detailInfo;
            mWorkSheetDetailInfo.parseSwitch();
        }
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> dataList, int totalCount, boolean canLoading, boolean reFresh, boolean isSearchRow) {
        //如果是搜索的，那么显示搜索的列表
        if (!isSearchRow) {
            if (!onlyGetCount()) {
                if (mEmptyLayout.getVisibility() == View.VISIBLE) {
                    mEmptyLayout.setVisibility(View.GONE);
                }
            } else {
                // In count-only mode the empty layout stays visible with the search prompt set by
                // renderWorksheetFiledPermission.
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            mRecyclerViewSearchRow.setVisibility(View.VISIBLE);
        }
        mSwipeRefresh.setRefreshing(false);
        // Orders each row's shown controls by the view's control order before they are bound.
        WorkSheetControlUtils.sortShowControls(dataList, mWorkSheetView.mControlsSorts);

        if (reFresh) {
            mAdapter.setData(dataList);
            mAdapter.setCount(totalCount);
            if (isSearchRow) {
                mRecyclerViewSearchRow.scrollToPosition(0);
            } else {
                mRecyclerView.scrollToPosition(0);
            }

        } else {
            mAdapter.addData(dataList);
        }
        if (!canLoading) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setCanLoading(true);
            mAdapter.setLoadMoreEnable(true);
        }
        if (reFresh && (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "4.1.0") || !TextUtils.isEmpty(mChartId))) {
            mAllCount = totalCount;
            refreshTopNum(totalCount);
        }


        // Under select-all, a newly loaded page must also come in checked so mSelectEntities still
        // covers every loaded row.
        if (mIsCheckMode) {
            if (mIsAllSelected && dataList != null) {
                handleAllSelectedStatus();
            }
        }
        // The rebind is posted so it runs after the current layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });

        refreshRecordTitleShow();
    }

    private void refreshRecordTitleShow() {
        // The record-result header shows only for a keyword search in group mode that found rows.
        if (!TextUtils.isEmpty(mKeyWords) && mNavGroupControl != null && (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0)) {
            mTvRecordTitle.setVisibility(View.VISIBLE);
        } else {
            mTvRecordTitle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable e) {
        super.showError(e);
        try {
            if (mAdapter != null) {
                mAdapter.getDataList().clear();
                mAdapter.notifyDataSetChanged();
            }
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
            }
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(isDefaultFilter() ?
                        getString(R.string.no_record_in_view,
                                !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)) :
                        getString(R.string.no_record,
                                !TextUtils.isEmpty(mEntityName) ? mEntityName : getString(R.string.new_record)));
            }
            refreshTopNum(0);
        } catch (Exception e1) {
            e1.printStackTrace();
        }

    }

    private void refreshTopNum(int totalCount) {
        // Posts the count with this view's id so only the matching tab header updates.
        MDEventBus.getBus().post(new EventWorksheetRowNumChange(mWorkSheetView.viewId, totalCount));
    }

    @Override
    public void showLoadMoreError(final boolean isNetError) {
        if (isNetError) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void confirmFilter(boolean isMy, boolean isUnread, ArrayList<WorkSheetFilterItem> filterItems, boolean isDefaultFilter, String filterId) {
        if (isMy != mIsMy || mIsUnread != isUnread || mFilterItems != filterItems || mIsDefaultFilter != isDefaultFilter || !TextUtils.equals(mFilterId, filterId)) {
            mIsMy = isMy;
            if (mWorkSheetView != null && mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList item : mWorkSheetView.mNormalFilters) {
                    if (item.filterId.equals("own")) {
                        item.isSelected = mIsMy;
                    }
                }
            }
            mIsUnread = isUnread;
            mFilterItems = filterItems;
            if (filterItems != null && filterItems.size() > 0) {
                if (mWorkSheetView != null) {
                    mWorkSheetView.mIsCustomFilterSelected = true;
                    mWorkSheetView.mCustomFilterItems = mFilterItems;
                }
            }
            mIsDefaultFilter = isDefaultFilter;
            //更新一下筛选条件id
            mFilterId = filterId;
            if (mWorkSheetView != null && mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList item : mWorkSheetView.mNormalFilters) {
                    if (item.filterId.equals(mFilterId)) {
                        item.isSelected = true;
                    }
                }
            }
            initLazyData();
        }
    }

    @Override
    public void resetFilterAndRefresh() {
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        initLazyData();
    }

    @Override
    public void confirmSort(boolean isAsc, String controlId, boolean isDefaultSort) {
        this.isAsnc = isAsc;
        this.mSelectControlId = controlId;
        mIsDefaultFilter = isDefaultSort;
        initLazyData();
    }

    @Override
    public void resetSort() {
        try {
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLazyData();

    }

    @Override
    public boolean isDefaultFilter() {
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public boolean isNewDefaultFilter() {
        if (mGson == null) {
            mGson = new Gson();
        }
        boolean isDefaultFilter = true;
        if (mWorkSheetView != null) {
            //快速筛选
            boolean hasFastFilter = false;
            if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> fastFilters = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
                if (fastFilters != null && !fastFilters.isEmpty()) {
                    hasFastFilter = true;
                }
            }
            //自定义筛选
            boolean hasCustomFilter = false;
            if (mWorkSheetView.mCustomFilterItems != null) {
                ArrayList<WorkSheetFilterItem> customFilters = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mCustomFilterItems, mGson, getTemplateControls());
                if (customFilters != null && !customFilters.isEmpty()) {
                    hasCustomFilter = true;
                }
            }
            //筛选卡片
            boolean hasNormalFilter = false;
            if (mWorkSheetView.mNormalFilters != null) {
                for (WorkSheetFilterList worksheetFilter : mWorkSheetView.mNormalFilters) {
                    if (worksheetFilter.isSelected) {
                        hasNormalFilter = true;
                    }
                }
            }
            isDefaultFilter = !(hasFastFilter || hasCustomFilter || hasNormalFilter);
        }
        return isDefaultFilter;
    }

    /**
     * A shallow copy of the template control list, so handlers can reorder it without touching the
     * template; the control objects are still shared. Null when there is no template.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        ArrayList<WorksheetTemplateControl> controls = null;
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            controls = (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        }
        return controls;
    }

    @Override
    public boolean isDefaultSort() {
        return TextUtils.isEmpty(mSelectControlId);
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        initLazyData();
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            //在视图列表页面和分组列表页面，创建了记录
            if (event.mIsFromDraft) {
                refreshData();
            } else {
                event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, -1);
            }
        } else if (NewWorkSheetViewRecordListFragment.class.equals(event.mClass)) {
            //点击工作流中新建记录
            if (mAddRelevanceBtn != null) {
                if (event.mBtnId != null && mAddRelevanceBtn.btnId.equals(event.mBtnId)) {
                    if (!mIsSingleRelevance) {
                        String[] data = event.mWorkSheetRecordHistoryEntity.mDatas;
                        String rowId = "";
                        if (data != null && data.length > 0) {
                            JSONObject object = JSONObject.parseObject(data[0]);
                            rowId = object.getString("rowid");
                        }
                        if (!TextUtils.isEmpty(mUpdateRelevanceRelevanceRowId)) {
                            mUpdateRelevanceRelevanceControl = null;
                            mUpdateRelevanceRelevanceRowId = "";
                        }
                    }
                    mIsAutoSubmit = event.mIsAutoSubmit;
                    mAutoCount = event.mAutoCount;
                    if (!event.mIsAutoSubmit)
                        mAddRelevanceBtn = null;
                }
            }
        }
    }

    private void sendRefreshNavFilterEvent() {
        if (getActivity() != null) {
            if (getActivity() instanceof WorkSheetGroupFilterRowListActivity)
                MDEventBus.getBus().post(new EventRefreshNavFilter(mWorkSheetView.viewId));
        }
    }


    @Override
    public void updateCurrentRelRowSuccess() {
        try {
            if (mAddRelevanceBtn != null) {
                if (mAddRelevanceBtn.workflowType == 1) {
                    //开启手动的时候让他去跑工作流
                    doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateWorkSheetRow(EventWorkSheetRecordCreated event) {
        if (mLongClickEntity != null) {
            mPresenter.handleAddRowRelevance(event.mWorkSheetRecordHistoryEntity, mControlPermissions, mWorkSheetView);
        }
    }

    @Override
    public void updateRelRelRowSuccess() {
        if (mAddRelevanceBtn != null) {
            if (mAddRelevanceBtn.workflowType == 1) {
                //开启手动的时候让他去跑工作流
                doWorkFlowBtn(mAddRelevanceBtn, mLongClickEntity);
            }
        }
    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> errorDatas, WorkSheetRecordHistoryEntity historyEntity) {
        try {
            ArrayList<String> sources = new ArrayList<>(Arrays.asList(historyEntity.mDatas));
            ArrayList<WorkSheetRelevanceRowData> worksheetDetails = new ArrayList<>();
            for (WorksheetRecordListEntity item : errorDatas) {
                WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
                rowData.name = item.mTitle;
                rowData.sid = item.getRowId();
                rowData.sourcevalue = sources.get(errorDatas.indexOf(item));
                worksheetDetails.add(rowData);
            }
            mUpdateRelevanceRelevanceControl.value = mGson.toJson(worksheetDetails);
            mPresenter.updateRelRelRow(mControl.mDataSource, mUpdateRelevanceRelevanceRowId, mUpdateRelevanceRelevanceControl, mControl.viewId, mControl.appId);
            mUpdateRelevanceRelevanceControl = null;
            mUpdateRelevanceRelevanceRowId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> datas, WorkSheetRecordHistoryEntity historyEntity) {
        ArrayList<String> sources = new ArrayList<>(Arrays.asList(historyEntity.mDatas));
        ArrayList<WorkSheetRelevanceRowData> worksheetDetails = new ArrayList<>();
        for (WorksheetRecordListEntity item : datas) {
            WorkSheetRelevanceRowData rowData = new WorkSheetRelevanceRowData();
            rowData.name = item.mTitle;
            rowData.sid = item.getRowId();
            rowData.sourcevalue = sources.get(datas.indexOf(item));
            worksheetDetails.add(rowData);
        }
        // The position is only taken after the control was found, so index 0 is a real control.
        if (mSingleRelevancePos >= 0) {
            mLongClickEntity.mAllControls.get(mSingleRelevancePos).value = new Gson().toJson(worksheetDetails);
        }
        ArrayList<Integer> positions = new ArrayList<>();
        positions.add(mSingleRelevancePos);
        if (mAddRelevanceBtn != null) {
            mPresenter.updateRow(mWorksheetId, mLongClickEntity.getRowId(),
                    mLongClickEntity.mAllControls, positions,
                    mWorkSheetView == null ? "" : mWorkSheetView.viewId, mAppId, false);
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> datas, int index) {
        if (datas.isEmpty())
            return;

        if (mAdapter != null) {
            setMoreItemVisible(2, true);
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
                mAdapter.setLoadMoreEnable(false);
            }
            mAdapter.addData(datas, index + 1);
            mAdapter.updateCount();
            if (index == -1) {
                mRecyclerView.scrollToPosition(0);
            }
            refreshTopNum(++mAllCount);
        }
    }

    @Subscribe
    public void onEventUpdateWorksheetView(EventUpdateWorksheetView event) {
        // The view object is replaced only for the same view id, but any update for the same app
        // and worksheet reloads.
        if (event.mAppId.equals(mAppId) && event.mWorkSheetId.equals(mAppWorkSheet.workSheetId)) {
            if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
                this.mWorkSheetView = event.mWorkSheetView;
                mAdapter.setWorkSheetView(mWorkSheetView);
            }
            initLazyData();
        }
    }

    @Subscribe
    public void onBatchDeleteRowSuccessEvent(BatchDeleteRowSuccessEvent event) {
        if (event.viewId.equals(mWorkSheetView.viewId)) {
            initLazyData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            int i = 0;
            for (WorksheetRecordListEntity item : mAdapter.getDataList()) {
                if (TextUtils.equals(event.rowId, item.mRowId)) {
                    mAdapter.getDataList().remove(i);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    refreshTopNum(--mAllCount);
                    break;
                }
                i++;
            }
        }
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow update) {
        if (update.mControlArrayList == null || CollectionUtil.isEmpty(update.mControlArrayList)) {
            return;
        }
        if (update.mControlArrayList.size() == 1 && update.mControlArrayList.get(0).mType == 103) {
            //只更新了这一类字段，那么不走更新流程
            return;
        }
        int i = 0;
        ArrayList<WorksheetTemplateControl> allControls = null;
        try {
            allControls = new ArrayList<>();
            for (WorksheetTemplateControl templateControl : mTemplateEntity.mControls) {
                allControls.add(templateControl.clone());
            }
            WorkSheetControlUtils.addSystemControls(allControls);
            for (WorksheetTemplateControl control : allControls) {
                for (WorksheetTemplateControl change : update.mControlArrayList) {
                    if (control.mControlId.equals(change.mControlId)) {
                        control.value = change.value;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            allControls = null;
        }
        for (WorksheetRecordListEntity item : mAdapter.getDataList()) {

            if (TextUtils.equals(item.mRowId, update.mRowId)) {
                try {
                    if (mWorkSheetView != null) {
                        mPresenter.updateLocalRow(i, item, allControls != null ? allControls : (ArrayList<WorksheetTemplateControl>) update.mControlArrayList.clone(), mWorkSheetView, mControlPermissions);
                    } else {
                        mPresenter.updateLocalRow(i, item, allControls != null ? allControls : (ArrayList<WorksheetTemplateControl>) update.mControlArrayList.clone(), mWorkSheetView, mControlPermissions);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    mPresenter.updateLocalRow(i, item, allControls != null ? allControls : (ArrayList<WorksheetTemplateControl>) update.mControlArrayList.clone(), mWorkSheetView, mControlPermissions);
                }
                break;
            }
            i++;
        }
    }

    @Subscribe
    public void onEventRefreshNavFilter(EventRefreshNavFilter event) {
        try {
            // Only the top group list (no group filter, group control known) reloads when a
            // sub-list reports a change for this view.
            if (event.check(mWorkSheetView.viewId)) {
                if (mNavWorkSheetFilterItem == null && mNavGroupControl != null) {
                    L.d("里面数据有变化，刷新外面分组筛选列表");
                    refreshData();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity item) {
        mAdapter.getDataList().remove(index);
        mAdapter.getDataList().add(index, item);
        mAdapter.notifyItemChanged(index);
        if (mWorkSheetView != null) {
            mPresenter.checkRowIsViewData(mWorkSheetView.viewId, item, index, mAppId, mWorksheetId);
        }
    }


    @Override
    public void removeRow(int index, WorksheetRecordListEntity item) {
        try {
            int i = 0;
            for (WorksheetRecordListEntity record : mAdapter.getDataList()) {
                if (TextUtils.equals(item.mRowId, record.mRowId)) {
                    mAdapter.getDataList().remove(i);
                    mAdapter.notifyDataSetChanged();
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    refreshTopNum(--mAllCount);
                    return;
                }
                i++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> permissions) {
        if (permissions != null) {
            mWorkSheetPermissions = permissions;
            mControlPermissions = mWorkSheetPermissions;
        }
        if (onlyGetCount()) {
            if (mEmptyLayout != null) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                mEmptyLayout.setTitle(getString(R.string.click_search_show_result));
            }
        }
        if (!onlyGetCount()) {
            getData(false, mWorkSheetView, false);
        }

    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false, mWorkSheetView, false);
    }

    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        if (event.check(mEventBusId, getClass())) {
            if (mIsCheckMode && mSelectEntities != null && mSelectEntities.size() > 0) {
                batchBtn(event);
            } else if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                //单独的卡片操作
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity, false);
            }
        }
    }

    @Subscribe
    public void onEventWortSheetRowReCreate(EventWorkSheetRowReCreate event) {
        if (event.check(mEventBusId, getClass())) {
            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                reCreateRow(event.mRowDetailData);
            }
        }
    }

    private void reCreateRow(RowDetailData rowDetailData) {
        // A null detail does nothing; otherwise the presenter loads any child-table rows first and
        // then calls reCreateRowTrue.
        if (rowDetailData == null) {
            return;
        }
        //先检查有没有需要加载的子表内容
        mPresenter.checkHasSunRowNeedLoaded(rowDetailData, mWorksheetId);
    }

    @Override
    public void reCreateRowTrue(RowDetailData rowDetail) {
        ArrayList<WorksheetTemplateControl> controls = rowDetail.receiveControls;
        WorkSheetControlUtils.handleReCreateRowControlsValue(controls);
        createNextSaveOr(true, controls, rowDetail);
    }

    /**
     * 保存模板和详情后打开新建记录页面，不沿用上次内容时清空字段值
     */
    private void createNextSaveOr(boolean useLastSave, ArrayList<WorksheetTemplateControl> controls, RowDetailData rowDetail) {
        int useLastSaveType = 0;
        if (useLastSave) {
            WorksheetTemplateEntity template = new WorksheetTemplateEntity();
            template.mControls = controls;
            template.mTemplateId = mWorkSheetDetailInfo.mTemplateId;
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, template);
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
            useLastSaveType = 1;
        } else {
            WorksheetTemplateEntity template = new WorksheetTemplateEntity();
            template.mControls = controls;
            template.mTemplateId = mWorkSheetDetailInfo.mTemplateId;
            for (WorksheetTemplateControl control : template.mControls) {
                if (control.mType != 30 && !control.isReverseRelevanceFiled) {
                    control.value = "";
                    control.relevanceList = null;
                    control.clearRuleMap();
                }
            }
            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, template);

            WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
            useLastSaveType = 0;

        }
        Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 1)
                .mWorksheetTemplateEntity(null)
                .mRowId(rowDetail.rowId)
                .mSourceId(mWorksheetId)
                .isFromHistoryList(true)
                .mClass(this.getClass())
                .mProjectId(mWorkSheetDetailInfo.mProjectId)
                .mAppId(mAppId)
                .mWorkSheetView(mWorkSheetView)
                .mAutoCount(mAutoCount)
                .mUseLastContent(useLastSave)
                .mNeedHandleCreateSetting(true)
                .mUseLastContentType(useLastSaveType)
                .start(getActivity());
    }

    /**
     * The combination clickType 3, writeObject 1, writeType 2, which creates a related row of the
     * current record, is refused for batches; other buttons pass the certify dialog before
     * running.
     */
    private void batchBtn(final EventWorkSheetBtnClick event) {
        if (event.mBtn == null) {
            return;
        }
        /*
         *批量时不支持这类按钮
         * */
        if (event.mBtn.clickType == 3 && event.mBtn.writeObject == 1 && event.mBtn.writeType == 2) {
            util().toastor().showToast(R.string.not_support_btn);
        } else {
            SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(getActivity(), event.mBtn, false, getProjectId(), new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                @Override
                public void validateResult(int validateResult, String remarkString) {
                    if (validateResult == 1) {
                        mRemarkString = remarkString;
                        startBatchBtn(event);
                    }
                }
            });
        }

    }

    private void startBatchBtn(EventWorkSheetBtnClick event) {
        // clickType 1 starts the workflow for every selected row at once and opens the progress
        // dialog. clickType 2 asks first. Other types run on a blank record built from template
        // clones, marked as a batch so startBtn skips a second certify, and check mode ends.
        if (event.mBtn.clickType == 1) {
            //开启工作流
            doWorkFlowBtn(event.mBtn, mSelectEntities);
            showWorkFlowProcessDialog(event.mBtn);
        } else {
            if (event.mBtn.clickType == 2) {
                //弹框确定
                final WorkSheetRowBtn workSheetRowBtn = event.mBtn;
                new DialogBuilder(getActivity())
                        .title(workSheetRowBtn.confirmMsg)
                        .positiveText(workSheetRowBtn.sureName)
                        .negativeText(workSheetRowBtn.cancelName)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                doWorkFlowBtn(workSheetRowBtn, mSelectEntities);
                                showWorkFlowProcessDialog(workSheetRowBtn);
                            }
                        })
                        .show();
            } else {
                mLongClickRowDetail = null;
                WorksheetRecordListEntity record = new WorksheetRecordListEntity();
                record.mShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
                record.mStageShowControls = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
                WorkSheetControlUtils.addSystemControls(record.mShowControls);
                handleCustomBtnClick(event.mBtn, record, true);
                notifyActivityExitChangemode();

            }
        }
    }

    private void notifyActivityExitChangemode() {
        if (getActivity() instanceof NewWorkSheetViewTabActivity) {
            ((NewWorkSheetViewTabActivity) getActivity()).changeToCheckMode(false);
        } else if (getActivity() instanceof AppDetailActivity) {
            ((AppDetailActivity) getActivity()).changeToCheckMode(false);
        } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
            ((WorkSheetGroupFilterRowListActivity) getActivity()).changeToCheckMode(false);
        }
    }

    private void showWorkFlowProcessDialog(WorkSheetRowBtn mClickBtn) {
        // Resets the error tally and list for the new run; the progress maximum is the selected
        // count until socket updates replace it. Closing the dialog ends check mode.
        mPiLiangWorkFlowErrorNum = 0;
        mErrorWorkFlowEntities.clear();
        mWorkFlowDialog = new DialogBuilder(getActivity())
                .showPositiveButton(false)
                .showNegativeButton(false)
                .progress(false, mSelectEntities.size())
                .title(mClickBtn.name)
                .canceledOnTouchOutside(false)
                .dismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        notifyActivityExitChangemode();
                    }
                })
                .build();
        mWorkFlowDialog.show();

    }

    private void handleCustomBtnClick(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity, boolean isPiLiangBtnClick) {
        if (btn == null) {
            return;
        }
        // Batch clicks were certified already in batchBtn; single clicks go through the certify
        // dialog and run only on a positive result.
        if (isPiLiangBtnClick) {
            startBtn(btn, entity);
        } else {
            SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(getActivity(), btn, false, getProjectId(), new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                @Override
                public void validateResult(int validateResult, String remarkString) {
                    if (validateResult == 1) {
                        mRemarkString = remarkString;
                        startBtn(btn, entity);
                    }
                }
            });
        }

    }

    private String getProjectId() {
        // Empty string when the worksheet detail is not loaded.
        if (mWorkSheetDetailInfo != null) {
            return mWorkSheetDetailInfo.mProjectId;
        }
        return "";
    }

    private void startBtn(WorkSheetRowBtn mClickBtn, WorksheetRecordListEntity mLongClickEntity) {
        // Stores the row and the button in fields because the later presenter callbacks read them
        // back.
        this.mLongClickEntity = mLongClickEntity;
        this.mClickBtn = mClickBtn;
        if (mClickBtn.clickType == 1) {
            //开启工作流
            doWorkFlowBtn(mClickBtn, mLongClickEntity);
        } else {
            if (mClickBtn.clickType == 2) {
                showConfirmWorkFlowDialog(mClickBtn, mLongClickEntity);

            } else if (mClickBtn.clickType == 3) {
                if (mClickBtn.writeObject == 1) {
                    //当前单条
                    if (mClickBtn.writeType == 1) {
                        //编辑别的字段
                        mIsAutoSubmit = false;
                        mAutoCount = 0;
                        // Fresh edit of other fields on the current row, so auto-submit state is
                        // reset first.
                        mPresenter.getOrginDetailAndEditFiled(mLongClickRowDetail, mClickBtn, mLongClickEntity.mAllControls, mWorkSheetDetailInfo, mAppId, mWorksheetId, mLongClickEntity.getRowId(), mGetType, mWorkSheetView, WorkSheetGradeViewRecordListFragment.class, getActivity(), mRemarkString, true, mWorkSheetView == null ? "" : mWorkSheetView.viewId, mSelectEntities);

                    } else if (mClickBtn.writeType == 2) {
                        //关联孩子一条，直接创建关联孩子那条数据，过期app不能操作
                        if (isAppExpire) {
                            return;
                        }
                        WorksheetTemplateControl control = null;
                        // Prefers the controls of the detail loaded by the button screen over the
                        // list row's shown controls.
                        ArrayList<WorksheetTemplateControl> currentControls = mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : mLongClickEntity.mAllControls;
                        control = getControlById(currentControls, mClickBtn.addRelationControl);
                        if (control != null) {
                            mSingleRelevancePos = getPositionById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : mLongClickEntity.mAllControls, mClickBtn.addRelationControl);
                            // For a single relation (mEnumDefault 1), an existing value blocks the
                            // button; an empty value, "[]" or "[{}]" count as having no related
                            // record.
                            if (control.mEnumDefault == 1) {
                                if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                                    new DialogBuilder(getActivity())
                                            .showNegativeButton(false)
                                            .showPositiveButton(true)
                                            .titleColor(res().getColor(R.color.red))
                                            .title(getString(R.string.cannot_excute_btn_name, mClickBtn.name))
                                            .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                            .show();
                                } else {
                                    getRelevanceWorkSheetDetailInfo(control.mDataSource, control, mClickBtn);
                                }
                            } else {
                                getRelevanceWorkSheetDetailInfo(control.mDataSource, control, mClickBtn);
                            }
                        } else {
                            showFiledHideOrDeleted(mClickBtn);
                        }
                    }
                } else if (mClickBtn.writeObject == 2) {
                    WorksheetTemplateControl control = null;
                    ArrayList<WorksheetTemplateControl> currentControls = mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : mLongClickEntity.mAllControls;
                    // writeObject 2 works through the record linked in relationControl; only the
                    // first linked record is used.
                    control = getControlById(currentControls, mClickBtn.relationControl);
                    if (control != null) {
                        if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                            //选择的单条一个孩子，就走原来的逻辑
                            if (mClickBtn.writeType == 1) {
                                //关联孩子一条，编辑孩子字段
                                ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
                                String value = control.value;
                                try {
                                    datas = (ArrayList<WorkSheetRelevanceRowData>) new Gson().fromJson(value,
                                            new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                            }.getType());
                                    if (datas != null && !datas.isEmpty()) {
                                        WorkSheetRelevanceRowData rowData = datas.get(0);
                                        mPresenter.getRelevanceRowAndEdit(control, rowData, mClickBtn, mGetType);
                                    }
                                } catch (Exception e) {
                                    L.e(e);
                                }
                            } else if (mClickBtn.writeType == 2) {
                                if (isAppExpire) {
                                    return;
                                }
                                //关联孩子多条,直接创建一条孩子的数据
                                ArrayList<WorkSheetRelevanceRowData> datas = new ArrayList<>();
                                String value = control.value;
                                try {
                                    datas = (ArrayList<WorkSheetRelevanceRowData>) new Gson().fromJson(value,
                                            new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                            }.getType());
                                    if (datas != null && !datas.isEmpty()) {
                                        WorkSheetRelevanceRowData rowData = datas.get(0);
                                        mControl = control;
                                        mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control, mClickBtn, rowData);
                                    }
                                } catch (Exception e) {
                                    L.e(e);
                                }

                            }
                        } else {
                            //没有关联记录，就提示按钮无法执行
                            new DialogBuilder(getActivity())
                                    .showNegativeButton(false)
                                    .showPositiveButton(true)
                                    .titleColor(res().getColor(R.color.red))
                                    .title(getString(R.string.cannot_excute_btn_name, mClickBtn.name))
                                    .content(getString(R.string.btn_control_has_no_relevance_tips, control.mControlName))
                                    .show();
                        }
                    } else {
                        showFiledHideOrDeleted(mClickBtn);
                    }
                }
            }
        }

    }


    private void showConfirmWorkFlowDialog(final WorkSheetRowBtn btn, final WorksheetRecordListEntity entity) {
        // The workflow starts only on the positive button; cancelling does nothing.
        new DialogBuilder(getActivity())
                .title(btn.confirmMsg)
                .positiveText(btn.sureName)
                .negativeText(btn.cancelName)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        doWorkFlowBtn(btn, entity);
                    }
                }).show();
    }

    private void showFiledHideOrDeleted(WorkSheetRowBtn btn) {
        new DialogBuilder(getActivity())
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, btn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetail, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn workSheetRowBtn) {
        // Records which related row is being edited and starts a fresh edit without auto-submit.
        mUpdateRelevanceRowId = rowData.sid;
        mIsAutoSubmit = false;
        mAutoCount = 0;
       WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetail,control,rowData,workSheetRowBtn,mGetType,mWorkSheetView,mLongClickEntity,getActivity(),NewWorkSheetViewRecordListFragment.class,mRemarkString);
    }

    /**
     * 根据控件的dataSource 获取关联工作表的信息
     */
    private void getRelevanceWorkSheetDetailInfo(String dataSource, WorksheetTemplateControl control, WorkSheetRowBtn btn) {
        // The dataSource argument is not used; the control's own data source is passed instead.
        // The trailing true marks this as the current-row case.
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, true, null, mLongClickEntity);
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl relevanceRowControl, WorkSheetRowBtn btn, boolean isSingleRelevance, RowDetailData rowDetailData) {
        mAddRelevanceBtn = btn;
        mIsSingleRelevance = relevanceRowControl.mEnumDefault == 1;
        mRelevanceRowControl = relevanceRowControl;

        mIsAutoSubmit = false;
        mAutoCount = 0;
        if (detail != null && detail.template != null && detail.template.mControls != null) {
            //首先把关联字段置为不可编辑
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(detail.template.mControls, mWorksheetId, mLongClickEntity, rowDetailData, btn.addRelationControl);
        }


        String dataSource = "";
        if (isSingleRelevance | mControl == null) {
            dataSource = mWorksheetId;
        } else {
            dataSource = mControl.mDataSource;
        }

        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(relevanceRowControl,detail,mWorkSheetDetailInfo,dataSource,mAppId,btn,getRelevanceRowId(),getActivity(),null,NewWorkSheetViewRecordListFragment.class,
                mLongClickEntity,mWorksheetId,isSingleRelevance,rowDetailData,mRemarkString,mAutoCount);
    }


    /**
     * 设置外表的关联字段不可编辑
     * 判断规则  类型为29  mDataSource = 当前工作表id  && mSourceContrilId = 关联控件id
     */
    private void handleCurrentEntityRelevanceRow(WorkSheetDetail detail, String relevanceControlId) {
        if (detail.template != null && detail.template.mControls != null) {
            for (WorksheetTemplateControl control : detail.template.mControls) {
                if (control.mType == 29 && mWorksheetId.equals(control.mDataSource)) {
                    if (control.mSourceContrilId.equals(relevanceControlId)) {
                        //把外表的数据给置上
                        control.mCanEditable = false;
                        WorkSheetRelevanceRowData temp = new WorkSheetRelevanceRowData();
                        temp.name = mLongClickEntity.formatTitle;
                        temp.sid = mLongClickEntity.getRowId();
                        temp.sourcevalue = mLongClickEntity.sourceValue;
                        ArrayList<WorkSheetRelevanceRowData> tempItems = new ArrayList<>();
                        tempItems.add(temp);
                        control.value = new Gson().toJson(tempItems);
                        for (WorksheetTemplateControl item : detail.template.mControls) {
                            if (item.mType == 30) {
                                if (item.mDataSource != null && item.mDataSource.contains(control.mControlId)) {
                                    try {
                                        JsonParser parser = new JsonParser();
                                        if (!TextUtils.isEmpty(temp.sourcevalue)) {
                                            item.value = parser.parse(temp.sourcevalue).getAsJsonObject().get(item.mSourceContrilId).getAsString();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * With no button, an empty string. With writeObject 1 it is the long-clicked row's id; any
     * other value gives the related row id stored by the relevance callbacks.
     */
    private String getRelevanceRowId() {
        String rowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                if (mLongClickEntity != null) {
                    rowId = mLongClickEntity.mRowId;
                }
            } else {
                rowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return rowId;
    }

    private boolean isCurrentRow() {
        boolean isCurrentRow = false;
        if (mClickBtn.writeObject == 1) {
            isCurrentRow = true;
        } else if (mClickBtn.writeObject == 2) {
            isCurrentRow = false;
        }
        return isCurrentRow;
    }

    /**
     * Returns the first control with the id, or null for a null or empty list or no match.
     */
    private WorksheetTemplateControl getControlById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        WorksheetTemplateControl control = null;
        if (controls != null && !controls.isEmpty()) {
            for (WorksheetTemplateControl item : controls) {
                if (item.mControlId.equals(controlId)) {
                    control = item;
                    return control;
                }
            }
        }
        return control;
    }

    /**
     * Returns 0 both for a match at index 0 and for no match, so callers must confirm the control
     * exists first, as startBtn does.
     */
    private int getPositionById(ArrayList<WorksheetTemplateControl> controls, String controlId) {
        int position = 0;
        if (controls != null && !controls.isEmpty()) {
            for (WorksheetTemplateControl item : controls) {
                if (item.mControlId.equals(controlId)) {
                    position = controls.indexOf(item);
                    break;
                }
            }
        }
        return position;
    }

    private void doWorkFlowBtn(WorkSheetRowBtn mClickBtn, WorksheetRecordListEntity mLongClickEntity) {
        ArrayList<WorksheetRecordListEntity> entities = new ArrayList<>();
        entities.add(mLongClickEntity);
        doWorkFlowBtn(mClickBtn, entities);
    }

    private void doWorkFlowBtn(WorkSheetRowBtn mClickBtn, ArrayList<WorksheetRecordListEntity> entities) {
        // Without a remark the button is marked disabled and the multi-flow flag set before the
        // start request; onDoActionClick enables the buttons again before the button list is shown
        // next time.
        ArrayList<String> btns = new ArrayList<>();
        for (WorksheetRecordListEntity item : entities) {
            btns.add(item.mRowId);
        }
        if (StringUtil.isBlank(mRemarkString)) {
            mClickBtn.disable = true;
            mMoreFlowStarting = true;
            mPresenter.startProcess(mWorksheetId, btns, mClickBtn, true, mEventBusId);
        } else {
            mPresenter.startProcessWithRemark(mWorksheetId, btns, mClickBtn, mEventBusId, mRemarkString);
        }
    }


    @Override
    public void startProcessResult(Boolean success, WorkSheetRowBtn clickBtn) {
        if (success) {
            String message = getString(R.string.start_workflow_process_tips, clickBtn.name);
            Snackbar snackbar = Snackbar.make(getActivityRootView(), message, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
            View textView = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView imageView = (ImageView) textView.findViewById(R.id.iv_icon);
            imageView.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(textView, 0, lp);
            snackbar.show();

        }
    }

    @Override
    public View getActivityRootView() {
        if (getActivity() != null) {
            // Returns the host activity's root view; for other hosts the list view is used for
            // snackbars.
            if (getActivity() instanceof NewWorkSheetViewTabActivity) {
                return ((NewWorkSheetViewTabActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof AppDetailActivity) {
                return ((AppDetailActivity) getActivity()).getRootView();
            } else if (getActivity() instanceof WorkSheetGroupFilterRowListActivity) {
                return ((WorkSheetGroupFilterRowListActivity) getActivity()).getRootView();
            }
        }
        return mRecyclerView;
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData rowDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowData) {
        try {
            if (rowDetail != null && rowDetail.receiveControls != null) {
                if (!rowDetail.receiveControls.isEmpty()) {
                    boolean notFound = true;
                    for (WorksheetTemplateControl item : rowDetail.receiveControls) {
                        if (item.mControlId.equals(btn.addRelationControl)) {
                            //找到了控件
                            if (item.mEnumDefault == 1) {
                                mPresenter.getRelevanceRowById(control, rowData, mGetType, btn, item);
                            } else {
                                mUpdateRelevanceRelevanceRowId = rowData.sid;
                                mUpdateRelevanceRelevanceControl = item.clone();
                                mReverserRowId = rowData.sid;
                                /*
                                 * 关联孩子多条
                                 * */
                                mPresenter.getRelevanceWorkSheetDetailInfo(item.mDataSource, item, btn, false, rowDetail, mLongClickEntity);
                            }
                            notFound = false;
                        }
                    }
                    if (notFound) {
                        showFiledHideOrDeleted(btn);
                    }
                } else {
                    showFiledHideOrDeleted(btn);
                }

            } else {
                showFiledHideOrDeleted(btn);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetail, WorksheetTemplateControl control, WorkSheetRowBtn btn, WorkSheetRelevanceRowData rowData) {
        // Empty detail or a missing control shows the hidden-or-deleted dialog. An empty value,
        // "[]" or "[{}]", means the link is free, so the row and a control clone are remembered
        // and the create flow continues.
        if (rowDetail == null || rowDetail.receiveControls == null || rowDetail.receiveControls.isEmpty()) {
            showFiledHideOrDeleted(btn);
        } else {
            WorksheetTemplateControl found = getControlById(rowDetail.receiveControls, control.mControlId);
            if (found == null) {
                showFiledHideOrDeleted(btn);
            } else {
                String value = found.value;
                if (TextUtils.isEmpty(value) || "[]".equals(value) || "[{}]".equals(value)) {
                    mUpdateRelevanceRelevanceRowId = rowData.sid;
                    mUpdateRelevanceRelevanceControl = control.clone();
                    mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, btn, false, rowDetail, mLongClickEntity);
                } else {
                    //已经有关联记录，就提示按钮无法执行
                    new DialogBuilder(getActivity())
                            .showNegativeButton(false)
                            .showPositiveButton(true)
                            .titleColor(res().getColor(R.color.red))
                            .title(getString(R.string.cannot_excute_btn_name, btn.name))
                            .content(getString(R.string.control_has_already_relevance, control.mControlName))
                            .show();
                }
            }


        }
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        // Push events are only handled while the app is in the foreground; a sticky event stays
        // for later otherwise.
        if (LorbedorApp.getInstance().isRunForegroundRunning()) {
            WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, NewWorkSheetViewRecordListFragment.class, getActivity(), mEventBusId);
        }
    }

    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(EventWorkFlowProcessSocket socket) {
        try {
            if (!TextUtils.isEmpty(mWorksheetId) && socket.mSocketData.mWorksheetId.equals(mWorksheetId)) {
                String tips = "";
                int imgSrc = R.drawable.ic_details_gray;
                switch (socket.mSocketData.status) {
                    case 0:
                        tips = getString(R.string.workflow_process_not_start, socket.mSocketData.title);
                        mPiLiangWorkFlowErrorNum++;
                        addEntityById(socket.mSocketData);
                        break;
                    case 1:
                        imgSrc = R.drawable.ic_workflow_socket_edit_approval_button;
                        if (socket.mSocketData.type == 3) {
                            tips = getString(R.string.workflow_process_wait_input, socket.mSocketData.title);
                        } else if (socket.mSocketData.type == 4) {
                            tips = getString(R.string.workflow_process_wait_approval, socket.mSocketData.title);
                        } else {
                            imgSrc = R.drawable.ic_work_filter_ok_gray;
                            tips = getString(R.string.workflow_process_success, socket.mSocketData.title);
                        }
                        break;
                    case 2:
                        L.d("工作流执行完成Complete");
                        tips = getString(R.string.workflow_process_success, socket.mSocketData.title);
                        if (mWorkSheetView != null && mLongClickEntity != null) {
                            if (mSelectEntities == null || mSelectEntities.isEmpty()) {
                                //处理一下详情上面的记录
                                int index = mAdapter.getDataList().indexOf(mLongClickEntity);
                                mPresenter.checkRowIsViewData(mWorkSheetView.viewId, mLongClickEntity, index, mAppId, mWorksheetId);
                            }

                        }
                        imgSrc = R.drawable.ic_work_filter_ok_gray;
                        break;
                    case 3:
                    case 4:
                        tips = getString(R.string.workflow_process_failed, socket.mSocketData.title);
                        mPiLiangWorkFlowErrorNum++;
                        addEntityById(socket.mSocketData);
                        break;
                    default:
                        imgSrc = 0;
                        break;
                }
                if (mSelectEntities != null && mSelectEntities.size() > 0) {
                    updateDialogShow(socket.mSocketData);
                } else {

                    Snackbar snackbar = Snackbar.make(getActivityRootView(), tips, Snackbar.LENGTH_SHORT);
                    ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
                    View textView = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                    ImageView imageView = (ImageView) textView.findViewById(R.id.iv_icon);
                    imageView.setImageResource(imgSrc);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    lp.gravity = Gravity.CENTER_VERTICAL;
                    contentLayout.addView(textView, 0, lp);
                    snackbar.show();

                    //移除掉处理过的推送
                    MDEventBus.getBus().removeStickyEvent(socket);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only rows loaded in the adapter can be recorded; others are skipped.
     */
    private void addEntityById(WorkFlowProcessSocket socket) {
        WorksheetRecordListEntity item = getEntityById(mAdapter.getDataList(), socket.rowId);
        if (item != null) {
            mErrorWorkFlowEntities.add(item);
        }

    }

    private WorksheetRecordListEntity getEntityById(ArrayList<WorksheetRecordListEntity> dataList, String rowId) {
        for (WorksheetRecordListEntity item : dataList) {
            if (item.mRowId.equals(rowId)) {
                return item;
            }
        }
        return null;
    }

    /**
     * Shows progress as finished/total, for example "7/10". When finished equals total, the dialog
     * closes and either an all-done message or a snackbar of done and error counts appears; with
     * 10 rows and 3 errors it reports 7 and 3, with the done count kept at 0 or more. Then the
     * list reloads.
     */
    private void updateDialogShow(WorkFlowProcessSocket socket) {
        if (mWorkFlowDialog != null) {
            mWorkFlowDialog.setContent(socket.mFinishedNum + "/" + socket.mTotalNum);
            mWorkFlowDialog.setProgress(socket.mFinishedNum);
            mWorkFlowDialog.setMaxProgress(socket.mTotalNum);
            if (socket.mFinishedNum == socket.mTotalNum) {
                mWorkFlowDialog.dismiss();
                if (mPiLiangWorkFlowErrorNum == 0) {
                    showMsg(R.string.work_flow_finished_all);
                } else {
                    int finishNum = socket.mTotalNum - mPiLiangWorkFlowErrorNum;
                    if (mPiLiangWorkFlowErrorNum > 0) {
                        Snackbar.make(getActivityRootView(), getString(R.string.work_flow_finished_has_error_num, Math.max(finishNum, 0), mPiLiangWorkFlowErrorNum), Snackbar
                                .LENGTH_LONG).setAction(R.string.look_workflow_detail, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //显示一个dialogfragment，显示错误的数据
                                WeakDataHolder.getInstance().saveData("WORKFLOW_ERR_ENTITIES" + mWorkSheetView.viewId, mErrorWorkFlowEntities);
                                Bundler.workFlowDoDetailsDialogFragment(mAppId, mWorksheetId, mWorkSheetView, mGetType).create().show(getChildFragmentManager(), "");
                            }
                        })
                                .show();
                    } else {
                        Snackbar.make(getActivityRootView(), getString(R.string.work_flow_finished_has_error_num, Math.max(finishNum, 0), mPiLiangWorkFlowErrorNum), Snackbar
                                .LENGTH_LONG).show();
                    }
                }
                refreshData();
            }
        }
    }

    @Override
    public boolean isMenuShowing() {
        if (mFloatMenu != null && mFloatMenu.isShowing()) {
            mFloatMenu.dismiss();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void deleteRowsSuccess() {
        Iterator<WorksheetRecordListEntity> iter = mAdapter.getDataList().iterator();
        while (iter.hasNext()) {
            WorksheetRecordListEntity past = iter.next();
            if (mSelectEntities != null && mSelectEntities.size() > 0) {
                for (WorksheetRecordListEntity select : mSelectEntities) {
                    if (past.mRowId.equals(select.mRowId)) {
                        iter.remove();
                    }
                }
            }
        }
        mSelectEntities.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    /**
     * Ends check mode: the full-screen button comes back only for table or detail views that are
     * not a group sub-list, every loaded row is unchecked and the menu is rebuilt.
     */
    public void exitChangeMode() {
        mIsCheckMode = false;
        if (mWorkSheetView != null) {
            mRlFullScreen.setVisibility((mWorkSheetView.isTable() || mWorkSheetView.isDetailView()) && mNavWorkSheetFilterItem == null ? View.VISIBLE : View.GONE);
        }
        mIsAllSelected = false;
        mSelectEntities.clear();
        mAdapter.changeCheckMode(false);
        Iterator<WorksheetRecordListEntity> iterator = mAdapter.getDataList().iterator();
        while (iterator.hasNext()) {
            WorksheetRecordListEntity next = iterator.next();
            next.isChecked = false;
        }
        getActivity().invalidateOptionsMenu();
    }

    public ArrayList<String> getSelectedRowIds() {
        ArrayList<String> rowids = new ArrayList<>();
        for (WorksheetRecordListEntity item : mSelectEntities) {
            rowids.add(item.getRowId());
        }
        return rowids;
    }

    public int getRowCount() {
        // Last total count reported by the server or changed by local add and remove.
        return mAllCount;
    }

    /**
     * Needs at least one selected row and no more than mMaxBatchCount. The template is cached
     * under the shared key for the batch-edit screen, which gets the selected row ids.
     */
    public void onEditRowClick() {
        if (mSelectEntities.isEmpty()) {
            return;
        }
        if (mSelectEntities != null && mSelectEntities.size() > mMaxBatchCount) {
            showMsg(res().getString(R.string.num_of_piliang_more_than, mMaxBatchCount));
        } else {
            WeakDataHolder.getInstance().saveData(TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
            Bundler
                    .workSheetRowBatchOperationValueActivity(
                            mWorksheetId,
                            mWorkSheetView.viewId,
                            mWorkSheetView.mHideControlIds,
                            mAppId,
                            null,
                            mControlPermissions,
                            mWorkSheetDetailInfo.mProjectId,
                            getSelectedRowIds()
                    )
                    .start(getActivity());
        }
    }

    public void onDeleteRowClick() {
        if (mSelectEntities.isEmpty()) {
            return;
        }
        // The delete request only goes out on the positive button, with the current selection;
        // deleteRowsSuccess then removes those rows locally.
        new DialogBuilder(getActivity())
                .title(R.string.batch_delete_title)
                .content(res().getString(R.string.delete_worksheet_content, mWorkSheetDetailInfo.mEntityname, mWorkSheetDetailInfo.mEntityname))
                .positiveText(R.string.delete)
                .negativeText(R.string.cancel)
                .positiveColor(Color.RED)
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mPresenter.deleteWorksheetRows(mWorksheetId, mSelectEntities, mWorkSheetDetailInfo.mEntityname, mWorkSheetView.viewId, mAppId);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .show();

    }

    /**
     * Re-enables every view button that an earlier workflow start disabled. A single selected row
     * passes its id, while several pass an empty id so the list screen treats it as a batch.
     * mBtnList must be filled by this point.
     */
    public void onDoActionClick() {
        //按钮执行
        if (mSelectEntities.isEmpty()) {
            return;
        }
        // This check uses the limit from app settings, like edit.
        if (mSelectEntities != null && mSelectEntities.size() > mMaxBatchCount) {
            showMsg(res().getString(R.string.num_of_piliang_more_than, mMaxBatchCount));
        } else {
            Iterator<WorkSheetRowBtn> iter = mBtnList.iterator();
            while (iter.hasNext()) {
                WorkSheetRowBtn btn = iter.next();
                btn.disable = false;
            }
            if (mWorkSheetDetailInfo != null) {
                WeakDataHolder.getInstance().saveData("WorkSheetDataId" + mAppWorkSheet.workSheetId, mWorkSheetDetailInfo);
            }
            String rowId = "";
            if (mSelectEntities != null && mSelectEntities.size() == 1) {
                rowId = mSelectEntities.get(0).mRowId;
            }
            Bundler
                    .workSheetBtnListActivity(mAppId, mAppWorkSheet.workSheetId, mWorkSheetView, rowId, getString(R.string.piliang_action_tips), NewWorkSheetViewRecordListFragment.class, mEventBusId, false)
                    .enterAnimRes(R.anim.window_enter_from_bottom)
                    .exitAnimRes(R.anim.window_exit_to_bottom)
                    .noNeedLoadData(false)
                    .mProjectId(getProjectId())
                    .isFromBin(false)
                    .isMoreEntityClick(true)
                    .start(getActivity());
        }

    }

    @Subscribe
    public void onEvetUpdatePiliangValue(EvetUpdatePiliangValue event) {
        getData(false, mWorkSheetView, false);
    }

    public boolean isBtnEmpty() {
        return mBtnList == null || mBtnList.isEmpty();
    }

    /**
     * Called by the host's select-all control; it applies the state to every loaded row.
     */
    public void changeAllSelected(boolean selectAll) {
        mIsAllSelected = selectAll;
        handleAllSelectedStatus();
    }

    /**
     * Rebuilds mSelectEntities from the loaded rows only. With no loaded rows nothing happens, not
     * even the host counter update.
     */
    private void handleAllSelectedStatus() {
        if (mAdapter != null) {
            if (mAdapter.getDataList() != null && mAdapter.getDataList().size() > 0) {
                mSelectEntities.clear();
                for (WorksheetRecordListEntity item : mAdapter.getDataList()) {
                    item.setChecked(mIsAllSelected);
                    if (mIsAllSelected) {
                        mSelectEntities.add(item);
                    }
                }
                mAdapter.notifyDataSetChanged();
                refreshSelectChangesViews();
            }
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        if (mIsCheckMode) {
            getActivity().getMenuInflater().inflate(R.menu.all_select, menu);
            MenuItem item = menu.findItem(R.id.action_select_all);
            item.setTitle(mIsAllSelected ? R.string.cancel_all_check : R.string.check_all);
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mIsCheckMode) {
            if (item.getItemId() == R.id.action_select_all) {
                mIsAllSelected = !mIsAllSelected;
                handleAllSelectedStatus();
                getActivity().invalidateOptionsMenu();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds on return, since other screens may have changed shared entity objects.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void renderAppSetting(AppSetting setting) {
        mAppSetting = setting;
        if (mAppSetting != null) {
            mMaxBatchCount = mAppSetting.worktableBatchOperateDataLimitCount > 0 ? mAppSetting.worktableBatchOperateDataLimitCount : 1000;
        }
    }

    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        if (event.worksheetId.equals(mWorksheetId)) {
            //复制成功发广播进来
            int insertPos = -1;
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetailInfo.template;
            if (mAdapter.getDataList() != null) {
                try {
                    for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                        if (entity.mRowId.equals(event.rowId)) {
                            insertPos = mAdapter.getDataList().indexOf(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (insertPos >= 0) {
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, mControlPermissions, insertPos);
            }
        }
    }

    @Override
    public void refreshData() {
        if (mNavGroupControl != null) {
            onNavGroupListLoadMore(false, mCurrentKanBanKey);
            if (TextUtils.isEmpty(mKeyWords) || mNavGroupControl == null) {
                mRecyclerViewSearchRow.setVisibility(View.GONE);
                mTvGroupTitle.setVisibility(View.GONE);
                mTvRecordTitle.setVisibility(View.GONE);
            } else {
                searchRow(false, mWorkSheetView, false);
            }
        } else {
            refreshIsMy();
            getData(false, mWorkSheetView, onlyGetCount());
        }

    }

    private void refreshIsMy() {
        // mNormalFilters must not be null here, since the loop has no guard.
        for (WorkSheetFilterList item : mWorkSheetView.mNormalFilters) {
            if (item.filterId.equals("own")) {
                mIsMy = item.isSelected;
            }
        }
    }

    /**
     * With a fast filter chosen outside group-list mode, the text is split on single spaces into
     * that filter's values and mKeyWords is cleared: "a b" gives ["a", "b"]. Otherwise the text
     * becomes the keyword. Only clearing the box refreshes here, and the group adapter always gets
     * the current mKeyWords.
     */
    public void onSearchContentChange(String keyWords) {
        if (mCurrentFastTypeItem != null && (mNavGroupControl == null || mNavWorkSheetFilterItem != null)) {
            mKeyWords = "";
            if (mCurrentFastTypeItem.values == null) {
                mCurrentFastTypeItem.values = new ArrayList<>();
            }
            mCurrentFastTypeItem.values.clear();
            ArrayList<String> keys = new ArrayList<>();
            if (!TextUtils.isEmpty(keyWords)) {
                try {
                    String[] items = keyWords.split(" ");
                    keys = new ArrayList<>(Arrays.asList(items));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (keys.isEmpty() && !StringUtil.isBlank(keyWords)) {
                keys.add(keyWords);
            }
            mCurrentFastTypeItem.values.addAll(keys);
        } else {
            mKeyWords = keyWords;
        }
        if (TextUtils.isEmpty(keyWords)) {
            //如果此时是清空搜索的内容，那么就应该刷新
            refreshData();
        }
        if (mGroupOptionAdapter != null) {
            mGroupOptionAdapter.setKeyWords(mKeyWords);
        }

    }

    /**
     * 快速全文搜索特有的方法
     */
    private void searchRow(boolean showLoadMore, WorkSheetView view, boolean onlyGetCount) {
        mNewRowCount = 0;
        try {
            mPresenter
                    .getWorkSheetRecordHistory(
                            mAppWorkSheet.workSheetId,
                            mKeyWords,
                            mIsMy ? 2 : 1,
                            1,
                            getSortJsonString(),
                            getFilterControlItemsJson(),
                            mIsUnread,
                            showLoadMore,
                            mGetType,
                            mAppId,
                            mWorkSheetView.viewId,
                            getWorkSheetPermissions(),
                            mWorkSheetView,
                            mTemplateEntity,
                            getFastFilterJson(),
                            getNavGroupItemJson(),
                            onlyGetCount,
                            true,
                            mChartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void newConfirmFilter(WorkSheetView view) {
        // Shares the given view's card list by reference instead of copying it.
        mWorkSheetView.mNormalFilters = view.mNormalFilters;
    }

    public boolean isOnlyGetCount() {
        return onlyGetCount();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (mWorkSheetView != null) {
                if (mWorkSheetView.isGallery()) {
                    mRlFullScreen.setVisibility(View.GONE);
                    int colCount = WorkSheetControlUtils.getGalleryColCount(mWorkSheetView, getActivity());
                    if (colCount < 1) {
                        colCount = 1;
                    }
                    if (mNavGroupControl == null) {
                        //如果有分组，不修改样式为多列的样式
                        GridLayoutManager gridLayoutManager = (GridLayoutManager) mRecyclerView.getLayoutManager();
                        if (gridLayoutManager != null) {
                            if (gridLayoutManager.getSpanCount() != colCount) {
                                mRecyclerView.removeItemDecoration(mGridItemDecoration);
                                mGridItemDecoration = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), colCount);
                                mRecyclerView.addItemDecoration(mGridItemDecoration);
                                gridLayoutManager.setSpanCount(colCount);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Needs the batch-edit switch. A non-empty view id list must contain this view's id, and an
     * empty list or view id skips that check; the final answer then comes from the view edit
     * permission. Any error counts as not allowed.
     */
    public boolean newCanPiliangEdit() {
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangEdit) {
            try {
                if (mWorkSheetDetailInfo.mPiliangEditViewIds != null && !mWorkSheetDetailInfo.mPiliangEditViewIds.isEmpty()) {
                    String viewId = mWorkSheetView.viewId;
                    if (!TextUtils.isEmpty(viewId)) {
                        if (!mWorkSheetDetailInfo.mPiliangEditViewIds.contains(viewId)) {
                            return false;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {
            return false;
        }
        return canPiliangEdit();
    }

    /**
     * Same rules as newCanPiliangEdit, using the delete switch, the delete view list and the
     * remove permission.
     */
    public boolean newCanPiliangDelete() {
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangDelete) {
            try {
                if (mWorkSheetDetailInfo.mPiliangDeleteViewIds != null && !mWorkSheetDetailInfo.mPiliangDeleteViewIds.isEmpty()) {
                    String viewId = mWorkSheetView.viewId;
                    if (!TextUtils.isEmpty(viewId)) {
                        if (!mWorkSheetDetailInfo.mPiliangDeleteViewIds.contains(viewId)) {
                            return false;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {
            return false;
        }
        return canPiliangDelete();
    }

    /**
     * Same switch and view-list checks for custom buttons; there is no extra permission, so
     * passing them returns true.
     */
    public boolean newCanPiliangBtnAction() {
        if (mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.mSwitchWorkSheetPiliangCustomBtn) {
            try {
                if (mWorkSheetDetailInfo.mPiliangCustomBtnViewIds != null && !mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.isEmpty()) {
                    String viewId = mWorkSheetView.viewId;
                    if (!TextUtils.isEmpty(viewId)) {
                        if (!mWorkSheetDetailInfo.mPiliangCustomBtnViewIds.contains(viewId)) {
                            return false;
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        } else {
            return false;
        }
        return true;
    }

    private void updateWorksheetInfo() {


    }

    @Override
    public void refreshTotalCount(String totalCount) {
        mAllCount = Integer.parseInt(totalCount);
        refreshTopNum(mAllCount);
    }

    @Override
    public String getUrlParams() {
        if (mContainerView != null) {
            return mContainerView.getUrlParams();
        }
        return null;
    }

    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return mTemplateEntity;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity mTemplateEntity) {
        this.mTemplateEntity = mTemplateEntity;
    }

    public boolean canPiliangEdit() {
        return mCanPiliangEdit;
    }

    public boolean canPiliangDelete() {
        return mCanPiliangDelete;
    }

    @Override
    public void clearRemarkString() {
        mRemarkString = "";
    }

    @Override
    public void clearReportId() {
        mChartId = "";
    }

    @Override
    public void makeFullIconMarginBottom() {
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return mFilterItems;
    }

    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return mWorkSheetPermissions;
    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    @Override
    public void viewPhoto() {

    }

    public NewWorkSheetViewTabFragment getContainerView() {
        return mContainerView;
    }

    public void setContainerView(NewWorkSheetViewTabFragment view) {
        mContainerView = view;
    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return myOnTouchListener;
    }

    /**
     * Returns this so the setter can be chained while the fragment is created.
     */
    public NewWorkSheetViewRecordListFragment setWorkSheetView(WorkSheetView mWorkSheetView) {
        this.mWorkSheetView = mWorkSheetView;
        return this;
    }

    @Override
    public void updateEntityName(String entityName) {
        mEntityName = entityName;
    }

    @Override
    public String getSortControlId() {
        return mSelectControlId;
    }

    @Override
    public boolean isUnread() {
        return mIsUnread;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return mWorkSheetDetailInfo;
    }

    @Override
    public Boolean isAsnc() {
        return isAsnc;
    }

    @Override
    public boolean isMy() {
        return mIsMy;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_worksheet_record_list;
    }


    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> btns) {
        if (btns != null) {
            mBtnList = btns;
        }
    }

    @Override
    public void setMoreItemVisible(int action, boolean enable) {
        if (action == 2) {
            mBatchIsShow = enable;
        }

    }

    @Override
    public boolean isViewError() {
        return false;
    }

    public void setOnRecyclerScrollListener(NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener listener) {
        mRecyclerScrollListener = listener;
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }


}
