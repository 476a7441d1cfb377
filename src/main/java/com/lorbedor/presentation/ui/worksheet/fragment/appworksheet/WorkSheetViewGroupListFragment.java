/*
 * Shows a worksheet view's navigation groups as a list and, while a keyword is set, a second list
 * of matching records. setView reads the cached template and builds the record adapter;
 * initLazyData then resolves the control of the view's first group and fills mGroupSinglNames,
 * either locally for option controls or through the presenter for types 29 and 35, whose results
 * return in setRelevanceDatas and renderNavGroupCount. Keyword searches go through searchRow to
 * the presenter and come back in loadData. Filter and sort callbacks store state and rerun
 * initLazyData, so setView must have run first. The fragment registers on the event bus in
 * initInjector and unregisters in onDestroy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.local.AppSetting;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.app.AppWorkSheet;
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
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabActivity;
import com.lorbedor.presentation.ui.worksheet.NewWorkSheetViewTabFragment;
import com.lorbedor.presentation.ui.worksheet.WorkSheetRecordHistoryListActivity;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupMoreLevelTabAdapter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupNameAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetViewGroupListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetViewGroupListView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

@RequireBundler
public class WorkSheetViewGroupListFragment extends LazyBaseNoShdowFragment implements IWorkSheetViewGroupListView {

    /**
     * Filled by Dagger in initInjector; every server load in this fragment goes through it, and
     * its callbacks arrive through the view interface methods below.
     */
    @Inject
    IWorkSheetViewGroupListPresenter mPresenter;

    /**
     * Assigned by the ViewBinder and set back to null on unbind, so these must not be touched
     * after the view is torn down.
     */
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.recycler_view_more_level_tabs)
    RecyclerView mRecyclerViewMoreLevelTabs;
    @BindView(R.id.tv_group_title)
    TextView mTvGroupTitle;
    @BindView(R.id.tv_record_title)
    TextView mTvRecordTitle;
    @BindView(R.id.recycler_view_search_row)
    RecyclerView mRecyclerViewSearchRow;
    @BindView(R.id.nested_scroll)
    NestedScrollView mNestedScroll;

    /**
     * Arg fields are filled from the fragment arguments by Bundler.inject, which must run before
     * any of them is read.
     */
    @Arg
    String mAppId;

    @Arg
    WorkSheetView mWorkSheetView;

    @Arg
    AppWorkSheet mAppWorkSheet;

    @Arg
    boolean mIsAppLock;
    /**
     * Forwarded both to the record detail screen and to the record history request.
     */
    @Arg
    int mGetType = 1;
    @Arg
    ArrayList<WorkSheetControlPermission> mControlPermissions;
    /**
     * When non-empty, performClick opens the first group once and then clears this value; it is
     * also forwarded to the group row list screen and the search request.
     */
    @Arg
    String mChartId = "";
    @Arg
    public boolean isAppExpire;
    /**
     * Limits the automatic first-item click in performClick to one attempt.
     */
    private boolean mIsFirst = true;

    /**
     * Current search text; when it is empty, the group and record titles stay hidden and scrolling
     * does not load search pages.
     */
    private String mKeyWords;
    private String mWorksheetId;
    /**
     * Control of the view's first group, looked up in initLazyData; a blank placeholder with type
     * 9 stands in when the template has no matching control.
     */
    private WorksheetTemplateControl mNavGroupControl;
    private WorkSheetHistoryListAdapter mAdapter;
    private WorkSheetNavGroupNameAdapter mGroupOptionAdapter;
    /**
     * Backing list of mGroupSinglNames adapter; it is changed in place with clear, add and addAll
     * so that the adapter, which shares this list, sees the new rows.
     */
    private ArrayList<WorkSheetNavGroupShowName> mGroupSinglNames = new ArrayList<>();
    private WorksheetTemplateEntity mTemplateEntity;
    private NewWorkSheetViewTabFragment mContainerView;
    private int mNewRowCount;
    private boolean mIsMy, mIsUnread;
    /**
     * Synthetic all entry with key all and value no-filter, put at index 0 when the view shows an
     * all item; generateFilterItem returns null for it.
     */
    private WorkSheetNavGroupShowName mDefaultAllGroupShowName;
    private boolean mIsDefaultFilter;
    private Gson mGson;
    private String mFilterId;
    private WorkSheetDetail mWorkSheetDetailInfo;
    private NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener mRecyclerScrollListener;
    /**
     * Breadcrumb path for hierarchical groups, shared with the tabs adapter; index 0 is a root tab
     * with the control name and a null value, added on the first drill-down.
     */
    private ArrayList<WorkSheetNavGroupShowName> mMoreLevelTabs = new ArrayList();
    private WorkSheetNavGroupMoreLevelTabAdapter mMoreLevelTabAdapter;
    /**
     * Value of the parent whose children are currently listed; null means the top level.
     */
    private String mCurrentKanBanKey;
    /**
     * Active filter items; after confirmFilter or getFilterControlItemsJson it may be the same
     * list object as the view's custom filter items.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList();

    /**
     * User-chosen sort; an empty id makes getSortJsonString fall back to the view's own sort
     * settings.
     */
    public String mSelectControlId = "";
    public Boolean isAsnc = false;

    @Override
    protected void initInjector() {
        // Bundler.inject runs first so the Arg fields exist before Dagger and the bus
        // registration, which lets onRowCreatedEvent receive events until onDestroy.
        Bundler.inject(this);
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent())
                .build().inject(this);
        MDEventBus.getBus().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_view_group_list;
    }

    /**
     * Must run before initLazyData: it sets mWorksheetId, mTemplateEntity and mAdapter, which
     * later steps read without checks.
     */
    @Override
    protected void setView() {
        mWorksheetId = mAppWorkSheet.workSheetId;
        try {
            // Template cached by the record list screen under TEMPLATE_ID plus app id plus
            // worksheet id; on a miss or failure it stays null and the group control falls back to
            // the placeholder.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mAppWorkSheet.workSheetId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), mWorkSheetView, mAppId);
        // Paging stays off until loadData reports that more pages exist.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        initClick();
    }

    private void initClick() {
        // Loads the next search page when the scroll view reaches its bottom.
        mNestedScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                View child = v.getChildAt(0);
                // The bottom is reached when scrollY equals content height minus viewport height,
                // for example 2400 minus 1600 gives 800.
                if (scrollY == (child.getMeasuredHeight() - v.getMeasuredHeight())){
                    if (!TextUtils.isEmpty(mKeyWords) && mNavGroupControl != null) {
                        searchRow(true, mWorkSheetView, false);
                    }
                }
            }
        });
        // Opens a record of the search list in the detail screen.
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                // Positions past the data, such as a footer row, are ignored.
                if (position >= mAdapter.getItemCount()) {
                    return;
                }
                WorksheetRecordListEntity worksheetRecordListEntity = mAdapter.getItem(position);
                // Each cleared flag is refreshed with its own payload, so only that part of the
                // row is rebound instead of the whole item.
                if (worksheetRecordListEntity.isUnread) {
                    worksheetRecordListEntity.isUnread = false;
                    mAdapter.notifyItemChanged(position, "update_read");
                }
                if (worksheetRecordListEntity.mDiscussUnreads) {
                    worksheetRecordListEntity.mDiscussUnreads = false;
                    mAdapter.notifyItemChanged(position, "update_discuss");
                }
                if (worksheetRecordListEntity.mIsEdited) {
                    worksheetRecordListEntity.mIsEdited = false;
                    mAdapter.notifyItemChanged(position, "update_edited");
                }
                // All loaded row ids are passed so the detail screen can step to the next record;
                // the worksheet detail is cached under a worksheet-specific key just before
                // launch.
                ArrayList<String> allRowIds = getAllRowIds();
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mRowId(worksheetRecordListEntity.mRowId)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .mCanScrollToNextRow(true)
                        .mNextRowIds(allRowIds)
                        .start(getActivity());

            }

            @Override
            public void footViewClick() {

            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            @Override
            public void loadMore() {

            }
        });
    }

    /**
     * Row ids in adapter order; empty when the adapter has no data.
     */
    private ArrayList<String> getAllRowIds() {
        ArrayList<String> allRowIds = new ArrayList<>();
        if (mAdapter.getDataList() != null) {
            for (WorksheetRecordListEntity worksheetRecordListEntity : mAdapter.getDataList()) {
                allRowIds.add(worksheetRecordListEntity.mRowId);
            }
        }
        return allRowIds;
    }

    /**
     * Does nothing unless the view has a first group; it is rerun after every filter or sort
     * change and rebuilds the all entry each time.
     */
    @Override
    protected void initLazyData() {
        if (mWorkSheetView.getFirstViewGroup() != null) {
            mNavGroupControl = mTemplateEntity == null ? null : WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mWorkSheetView.getFirstViewGroup().controlId);
            mDefaultAllGroupShowName = new WorkSheetNavGroupShowName();
            mDefaultAllGroupShowName.mKey = "all";
            mDefaultAllGroupShowName.name = mWorkSheetView.getGroupAllName(context());
            mDefaultAllGroupShowName.value = "no-filter";
            if (mNavGroupControl == null) {
                //分组字段可能已被删除
                mNavGroupControl = new WorksheetTemplateControl();
                mNavGroupControl.mType = 9;
            }
            if (mNavGroupControl != null) {
                mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerViewSearchRow.setLayoutManager(new LinearLayoutManager(getActivity()));
                mRecyclerViewSearchRow.setAdapter(mAdapter);
                // Adapter and listeners are created once; later runs reuse them and only reload
                // the shared list.
                if (mGroupOptionAdapter == null) {
                    // Paging of the search results; it only requests a page while a keyword is
                    // set.
                    LoadMoreOnScrollListener loadMoreOnScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {
                        @Override
                        public void onLoadMore(int currentPage) {
                            if (!TextUtils.isEmpty(mKeyWords) && mNavGroupControl != null) {
                                searchRow(false, mWorkSheetView, false);
                            }
                        }
                    };
                    mGroupOptionAdapter = new WorkSheetNavGroupNameAdapter(mGroupSinglNames, loadMoreOnScrollListener);
                    mRecyclerView.setAdapter(mGroupOptionAdapter);
                    ViewGroup.LayoutParams layoutParams = mRecyclerView.getLayoutParams();
                    // Wrap-content height lets the group list grow to its full length inside the
                    // nested scroll view.
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mRecyclerView.setLayoutParams(layoutParams);
                    mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
                    mRecyclerViewSearchRow.addOnScrollListener(loadMoreOnScrollListener);

                    // Detail click opens the rows filtered by the clicked group; the template is
                    // cached again so the next screen can find it, and the all entry passes a null
                    // filter.
                    mGroupOptionAdapter.setOnItemClickListener(new WorkSheetNavGroupNameAdapter.OnGroupItemClickListenter() {
                        @Override
                        public void onItemDetailClick(View view, int position) {
                            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + mWorksheetId, mTemplateEntity);
                            WorkSheetFilterItem filterItem = generateFilterItem(mNavGroupControl, mGroupSinglNames.get(position));
                            Bundler.workSheetGroupFilterRowListActivity(mAppId, mAppWorkSheet, mWorkSheetView, mControlPermissions, isAppExpire, mIsAppLock, filterItem)
                                    .mChartId(mChartId)
                                    .start(getActivity());
                        }

                        // Drill-down into a hierarchical group: the root tab is added once, then
                        // the clicked row is appended as a new level and its children are loaded
                        // by its value.
                        @Override
                        public void onItemNextLevelClick(View view, int position) {
                            if (mMoreLevelTabs.isEmpty()) {
                                //添加根目录
                                mMoreLevelTabs.add(new WorkSheetNavGroupShowName(mNavGroupControl.mControlName, null));
                            }
                            refreshMoreTabsShow();
                            WorkSheetNavGroupShowName workSheetNavGroupShowName = mGroupSinglNames.get(position);
                            mMoreLevelTabs.add(workSheetNavGroupShowName);
                            mMoreLevelTabAdapter.notifyDataSetChanged();
                            if (workSheetNavGroupShowName != null) {
                                onNavGroupListLoadMore(false, workSheetNavGroupShowName.value);
                            }
                        }
                    });
                }

                // Option controls build their group names locally, ordered by the group's isAsc
                // flag, and then only the counts are fetched.
                if (mNavGroupControl.isOptionControl()) {
                    if (mGroupSinglNames != null && !mGroupSinglNames.isEmpty()) {
                        mGroupSinglNames.clear();
                    }
                    mGroupSinglNames.addAll(mNavGroupControl.generateOptionGroupNames(mWorkSheetView.getFirstViewGroup().isAsc, null, mWorkSheetView));
                    if (mDefaultAllGroupShowName != null && mWorkSheetView.showAllItem()) {
                        mGroupSinglNames.add(0, mDefaultAllGroupShowName);
                    }
                    refreshGroupTitleShow();
                    mRecyclerView.setBackgroundColor(res().getColor(R.color.white));
                    getNavGroupCount();
                } else if (mNavGroupControl.mType == 29) {
                    if (TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                        mPresenter.getRelevanceRowList(mNavGroupControl, mWorksheetId, mAppId, false, mKeyWords, mWorkSheetView);
                    } else {
                        mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
                        initMoreLevelTabsAdapter();
                        mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), false, mCurrentKanBanKey, mKeyWords);
                    }

                } else if (mNavGroupControl.mType == 35) {
                    mRecyclerViewMoreLevelTabs.setVisibility(View.VISIBLE);
                    initMoreLevelTabsAdapter();
                    mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), false, mCurrentKanBanKey, mKeyWords);
                }
            }
        }
    }

    /**
     * Builds the filter that selects one group's rows. Example: an option control with value x
     * gives filterType 2 and values [x]; value is-null gives filterType 7 with no values;
     * no-filter gives null.
     */
    private WorkSheetFilterItem generateFilterItem(WorksheetTemplateControl control, WorkSheetNavGroupShowName showName) {
        if ("no-filter".equals(showName.value)) {
            return null;
        }
        WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
        filterItem.controlId = control.mControlId;
        filterItem.dataType = control.getType();
        filterItem.spliceType = 1;
        filterItem.filterType = 2;
        if (control.isOptionControl()) {
            filterItem.filterType = 2;
        } else if (control.getType() == 29) {
            filterItem.filterType = 24;
            // Type 29 uses the group's own filter type only when the group has a view id; type 35
            // always uses it.
            if (!TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                //使用分组设置的过滤类型
                filterItem.filterType = mWorkSheetView.getFirstViewGroup().filterType;
            }
        } else if (control.getType() == 35) {
            filterItem.filterType = 24;
            //使用分组设置的过滤类型
            filterItem.filterType = mWorkSheetView.getFirstViewGroup().filterType;
        }
        filterItem.values = new ArrayList<>();
        if ("no-filter".equals(showName.value)) {
            return null;
        } else if ("is-null".equals(showName.value)) {
            filterItem.filterType = 7;
        } else {
            filterItem.values.add(showName.value);
        }
        filterItem.mControlName = showName.name;
        return filterItem;
    }

    /**
     * Only affects hierarchical modes: tabs show when there is no keyword and the path is deeper
     * than the root, for example size 2 shows them and size 1 hides them.
     */
    private void refreshMoreTabsShow() {
        if (mNavGroupControl.mType == 29 && !TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId) || mNavGroupControl.mType == 35) {
            mRecyclerViewMoreLevelTabs.setVisibility(TextUtils.isEmpty(mKeyWords) && mMoreLevelTabs != null && mMoreLevelTabs.size() > 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Horizontal breadcrumb adapter, created once.
     */
    private void initMoreLevelTabsAdapter() {
        if (mMoreLevelTabAdapter == null) {
            mRecyclerViewMoreLevelTabs.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            mMoreLevelTabAdapter = new WorkSheetNavGroupMoreLevelTabAdapter(mMoreLevelTabs);
            mMoreLevelTabAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Example: tabs [root, A, B], click 1 leaves [root, A] and loads A's children;
                    // clicking the root sets the key to null, and the load below then keeps it
                    // null, which asks for the top level.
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
     * Group title is shown only while searching and only when at least one group matches.
     */
    private void refreshGroupTitleShow() {
        if (TextUtils.isEmpty(mKeyWords) || mNavGroupControl == null || mGroupSinglNames == null || mGroupSinglNames.size() <= 0) {
            mTvGroupTitle.setVisibility(View.GONE);
        } else {
            mTvGroupTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty key keeps the previous mCurrentKanBanKey, but the grade requests below get the
     * kanbanKey argument as passed, not the field.
     */
    private void onNavGroupListLoadMore(boolean isLoadMore, String kanbanKey) {
        if (!TextUtils.isEmpty(kanbanKey)) {
            mCurrentKanBanKey = kanbanKey;
        }
        if (mNavGroupControl != null) {
            if (mNavGroupControl.isOptionControl()) {
                // Option names are filtered locally by mKeyWords, so no request runs and the
                // loading state is closed here; the all entry is only added when no keyword is
                // set.
                hideLoading();
                mGroupSinglNames.clear();
                mGroupSinglNames.addAll(mNavGroupControl.generateOptionGroupNames(mWorkSheetView.getFirstViewGroup().isAsc, mKeyWords, mWorkSheetView));
                if (mDefaultAllGroupShowName != null && TextUtils.isEmpty(mKeyWords) && mWorkSheetView.showAllItem()) {
                    mGroupSinglNames.add(0, mDefaultAllGroupShowName);
                }
                refreshGroupTitleShow();
                getNavGroupCount();
            } else if (mNavGroupControl.mType == 29) {
                if (TextUtils.isEmpty(mWorkSheetView.getFirstViewGroup().viewId)) {
                    mPresenter.getRelevanceRowList(mNavGroupControl, mWorksheetId, mAppId, isLoadMore, mKeyWords, mWorkSheetView);
                } else {
                    mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), isLoadMore, kanbanKey, mKeyWords);
                }
            } else if (mNavGroupControl.mType == 35) {
                mPresenter.getRelevanceRowGradeFirstList(mNavGroupControl, mWorksheetId, mAppId, mWorkSheetView.getFirstViewGroup(), isLoadMore, kanbanKey, mKeyWords);
            }
        }
    }

    private void getNavGroupCount() {
        // Sends the current filters, fast filters and keyword; the counts return in
        // renderNavGroupCount.
        mPresenter.getNavGroupCount(mWorksheetId, mWorkSheetView.viewId, getFilterControlItemsJson(), getFastFilterJson(), mKeyWords, mWorkSheetView);
    }

    /**
     * Keeps entries at indices 0 through pos. Example: [r, A, B, C] with pos 1 removes B, and then
     * C, which now sits at index 2, leaving [r, A].
     */
    private void removeTabsFromPos(int pos) {
        if (mMoreLevelTabs != null) {
            Iterator<WorkSheetNavGroupShowName> iterator = mMoreLevelTabs.iterator();
            while (iterator.hasNext()) {
                WorkSheetNavGroupShowName showName = iterator.next();
                if (mMoreLevelTabs.indexOf(showName) > pos) {
                    iterator.remove();
                }
            }
            mMoreLevelTabAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty string when the view has no fast filters or when none are left after
     * handleWorkSheetFilterItems checks them against the template controls.
     */
    private String getFastFilterJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String json = "";
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            //防止字段有删除
            ArrayList<WorkSheetFilterItem> choosefilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
            if (choosefilterItems.size() > 0) {
                json = mGson.toJson(choosefilterItems);
            }
        }
        return json;
    }

    @Override
    public void setRelevanceDatas(ArrayList<WorksheetRecordListEntity> entities, int pageIndex) {
        refreshMoreTabsShow();
        if (pageIndex == 1) {
            if (mGroupSinglNames != null && !mGroupSinglNames.isEmpty()) {
                mGroupSinglNames.clear();
            }
        }
        // A full page of exactly 20 entries enables loading more, for example 20 keeps paging and
        // 13 stops it.
        if (entities != null && entities.size() == 20) {
            mGroupOptionAdapter.setCanLoading(true);
        } else {
            mGroupOptionAdapter.setCanLoading(false);
        }
        if (entities != null) {
            for (WorksheetRecordListEntity worksheetRecordListEntity : entities) {
                WorkSheetNavGroupShowName showName = new WorkSheetNavGroupShowName();
                showName.name = worksheetRecordListEntity.mTitle;
                showName.mKey = worksheetRecordListEntity.getRowId();
                showName.value = worksheetRecordListEntity.getRowId();
                showName.hasChildren = worksheetRecordListEntity.getChildCount() > 0;
                showName.path = worksheetRecordListEntity.mPath;
                // In appoint mode the nav filters are a JSON list of strings, each of them JSON
                // for one item; a row is kept only if its id matches one of them, and an absent or
                // empty list keeps every row.
                if (mWorkSheetView.isNavShowAppoint()) {
                    //这种情况下，需要判断是否指定数据
                    String navFilters = mWorkSheetView.getNavFilters();
                    if (navFilters != null && !TextUtils.isEmpty(navFilters)) {
                        ArrayList<String> appointRowIds = new Gson().fromJson(navFilters, new TypeToken<List<String>>() {
                        }.getType());
                        if (appointRowIds != null && appointRowIds.size() > 0) {
                            WorkSheetViewAppointItemData item = getAppointItemById(appointRowIds, worksheetRecordListEntity.getRowId());
                            if (item != null) {
                                mGroupSinglNames.add(showName);
                            }
                        } else {
                            mGroupSinglNames.add(showName);
                        }
                    } else {
                        mGroupSinglNames.add(showName);
                    }
                } else {
                    mGroupSinglNames.add(showName);
                }
            }
        }
        // The all entry is added only on page 1, at root level (no tabs or only the root tab) and
        // without a keyword.
        if ((mMoreLevelTabs == null || mMoreLevelTabs.isEmpty() || mMoreLevelTabs.size() == 1) && mDefaultAllGroupShowName != null && pageIndex == 1 && TextUtils.isEmpty(mKeyWords) && mWorkSheetView.showAllItem()) {
            //第一页再添加
            mGroupSinglNames.add(0, mDefaultAllGroupShowName);
        }
        refreshGroupTitleShow();
        mRecyclerView.setBackgroundColor(res().getColor(R.color.white));
        getNavGroupCount();
    }

    /**
     * Returns the first item whose mId equals id; an exception while parsing or comparing ends the
     * search and returns null.
     */
    private WorkSheetViewAppointItemData getAppointItemById(ArrayList<String> appointRowIds, String id) {
        Gson gson = new Gson();
        try {
            if (appointRowIds != null) {
                for (String s : appointRowIds) {
                    WorkSheetViewAppointItemData item = gson.fromJson(s, WorkSheetViewAppointItemData.class);
                    if (item != null) {
                        if (item.mId.equals(id)) {
                            return item;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Order of precedence: selected custom filter, then selected default filters, then the view's
     * own filter items, and otherwise an empty string. The first two branches also reset
     * mFilterItems and mIsMy.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            mFilterItems = mWorkSheetView.mCustomFilterItems;
            mIsMy = false;
        }
        //默认筛选
        else if (mWorkSheetView.mNormalFilters != null && !mWorkSheetView.mNormalFilters.isEmpty()) {
            // The default filters go into a fresh list, so a custom filter list owned by the view
            // that mFilterItems still points at is left intact.
            mFilterItems = new ArrayList<>();
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                // The own entry only switches mIsMy and adds no filter items.
                if (filterList.filterId.equals("own")) {
                    mIsMy = filterList.isSelected;
                } else {
                    if (filterList.items != null && filterList.isSelected) {
                        mFilterItems.addAll(filterList.items);
                    }
                }

            }
        } else if (mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
            //防止字段有删除
            ArrayList<WorkSheetFilterItem> choosefilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
            return mGson.toJson(choosefilterItems);
        } else {
            return "";
        }
        ArrayList<WorkSheetFilterItem> choosefilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(choosefilterItems);
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        // Returns null when no template is cached; otherwise the list comes from
        // cloneControlsList.
        if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
            return WorkSheetControlUtils.cloneControlsList(mTemplateEntity.mControls);
        } else {
            return null;
        }
    }

    /**
     * Counts are matched by mKey; a group with no match keeps its previous count. The presenter
     * then checks the updated names against the view's settings.
     */
    @Override
    public void renderNavGroupCount(ArrayList<WorkSheetNavGroupCount> workSheetNavGroupCounts) {
        if (mGroupSinglNames != null && workSheetNavGroupCounts != null) {
            for (WorkSheetNavGroupCount nav : workSheetNavGroupCounts) {
                for (WorkSheetNavGroupShowName name : mGroupSinglNames) {
                    if (nav.mKey.equals(name.mKey)) {
                        name.count = nav.mCount;
                    }
                }
            }
        }
        mPresenter.checkNavShowHasValueItem(mGroupSinglNames, mWorkSheetView, workSheetNavGroupCounts, true);
    }

    @Override
    public void refreshAdapter() {
        try {
            // Exceptions from the notify call are caught and printed rather than thrown.
            if (mGroupOptionAdapter != null) {
                mGroupOptionAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void performClick() {//进入Fragment默认点击item 0 进入详情页
        if (mIsFirst && !TextUtils.isEmpty(mChartId)) {
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        RecyclerView.ViewHolder viewHolder = mRecyclerView.findViewHolderForAdapterPosition(0);
                        if (viewHolder != null) {
                            viewHolder.itemView.performClick();
                        }
                        mChartId = "";
                        mIsFirst = false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        // A null result keeps the earlier detail; the stored detail is cached for the record
        // screen on each item click.
        if (workSheetDetail != null) {
            mWorkSheetDetailInfo = workSheetDetail;
            mWorkSheetDetailInfo.parseSwitch();
        }
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> data, int count, boolean hasMore, boolean firstPage, boolean isFromSearch) {
        mRecyclerViewSearchRow.setVisibility(View.VISIBLE);
        WorkSheetControlUtils.sortShowControls(data, mWorkSheetView.mControlsSorts);
        if (firstPage) {
            mRecyclerViewSearchRow.scrollToPosition(0);
        }
        WorkSheetControlUtils.sortShowControls(data, mWorkSheetView.mControlsSorts);
        if (firstPage) {
            mAdapter.setData(data);
            mAdapter.setCount(count);
            if (isFromSearch) {
                mRecyclerViewSearchRow.scrollToPosition(0);
            }else{
                mRecyclerView.scrollToPosition(0);
            }
        } else {
            mAdapter.addData(data);
        }
        // With no more pages, paging is switched off and the no-data footer is shown.
        if (!hasMore) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
            mAdapter.setLoadMoreEnable(false);
        } else {
            mAdapter.setCanLoading(true);
            mAdapter.setLoadMoreEnable(true);
        }
        // The full refresh is posted to run after the current layout pass.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
        refreshRecordTitleShow();
    }

    /**
     * Record title is shown only while searching with at least one loaded record.
     */
    private void refreshRecordTitleShow() {
        if (TextUtils.isEmpty(mKeyWords) || mNavGroupControl == null || mAdapter.getDataList() == null || mAdapter.getDataList().size() <= 0) {
            mTvRecordTitle.setVisibility(View.GONE);
        } else {
            mTvRecordTitle.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void confirmFilter(boolean my, boolean unread, ArrayList<WorkSheetFilterItem> groupFilterItems, boolean isDefaultFilter, String filterId) {
        // Nothing happens if no value changed; the filter list is compared by reference, so a new
        // list with the same items still triggers a reload.
        if (my == mIsMy && mIsUnread == unread && mFilterItems == groupFilterItems && mIsDefaultFilter == isDefaultFilter && TextUtils.equals(mFilterId, filterId)) {
            return;
        }
        mIsMy = my;
        // Keeps the own entry of the default filters in step with the new mine flag.
        if (mWorkSheetView != null && mWorkSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                if (filterList.filterId.equals("own")) {
                    filterList.isSelected = mIsMy;
                }
            }
        }
        mIsUnread = unread;
        mFilterItems = groupFilterItems;
        // Only a non-empty list is marked as the view's selected custom filter.
        if (mFilterItems != null && mFilterItems.size() > 0) {
            if (mWorkSheetView != null) {
                mWorkSheetView.mIsCustomFilterSelected = true;
                mWorkSheetView.mCustomFilterItems = mFilterItems;
            }
        }
        mIsDefaultFilter = isDefaultFilter;
        mFilterId = filterId;
        // Marks the default filter whose id matches as selected, then reloads through
        // initLazyData.
        if (mWorkSheetView != null && mWorkSheetView.mNormalFilters != null) {
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                if (filterList.filterId.equals(mFilterId)) {
                    filterList.isSelected = true;
                }
            }
        }
        initLazyData();
    }

    @Override
    public void resetFilterAndRefresh() {
        // Clears the local mine, unread and filter state, then reloads.
        mIsMy = false;
        mIsUnread = false;
        mFilterItems = new ArrayList<>();
        initLazyData();
    }

    @Override
    public void confirmSort(boolean asc, String sortControlId, boolean isDefaultSort) {
        // Stores the sort read by getSortJsonString, then reloads.
        isAsnc = asc;
        mSelectControlId = sortControlId;
        this.mIsDefaultFilter = isDefaultSort;
        initLazyData();
    }

    @Override
    public void resetSort() {
        try {
            // An empty control id makes getSortJsonString use the view's own sort again.
            isAsnc = false;
            mSelectControlId = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        initLazyData();
    }

    @Override
    public boolean isDefaultFilter() {
        // True only when unread and mine are off and there are no filter items; a null list counts
        // as empty.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public void refreshData() {
        // Reloads the group names at the current level, then either reloads search results or,
        // without a keyword, hides the search list and both titles.
        if (mNavGroupControl != null) {
            //重新获取分组名称
            onNavGroupListLoadMore(false, mCurrentKanBanKey);
            //重新获取数据
            if (!TextUtils.isEmpty(mKeyWords) && mNavGroupControl != null) {
                searchRow(false, mWorkSheetView, false);
            } else {
                mRecyclerViewSearchRow.setVisibility(View.GONE);
                mTvGroupTitle.setVisibility(View.GONE);
                mTvRecordTitle.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each call resets mNewRowCount to 0. The mine flag is sent as 2 and otherwise as 1, and
     * getWorkSheetPermissions, which returns null here, supplies the permissions argument. Errors
     * are only printed.
     */
    private void searchRow(boolean isLoadMore, WorkSheetView workSheetView, boolean firstPage) {
        mNewRowCount = 0;
        try {
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWords, mIsMy ? 2 : 1, 1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, mAppId, mWorkSheetView.viewId, getWorkSheetPermissions(), mWorkSheetView, mTemplateEntity, getFastFilterJson(), "", firstPage, true, mChartId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Order of precedence: user sort, then the view's list of sort items, then its single sort
     * control, whose ascending flag is true unless sortType is 1; for example sortCid c with
     * sortType 1 gives one bean for c with ascending false. Otherwise it falls through to a bean
     * with mSelectControlId and isAsnc.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        //没有自定义排序时使用视图的排序
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sheetSortBeans = new ArrayList<>();
                for (WorkSheetFilterItem moreSortItem : mWorkSheetView.moreSortItems) {
                    sheetSortBeans.add(new WorkSheetSortBean(moreSortItem.controlId, moreSortItem.isAsc));
                }
                if (sheetSortBeans.size() > 0) {
                    String sortString = new Gson().toJson(sheetSortBeans);
                    return sortString;
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sheetSortBeans = new ArrayList<>();
                sheetSortBeans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                String sortString = new Gson().toJson(sheetSortBeans);
                return sortString;
            }
        }
        ArrayList<WorkSheetSortBean> sheetSortBeans = new ArrayList<>();
        sheetSortBeans.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(sheetSortBeans);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    public void onSearchContentChange(String txt) {
        // Clearing the text reloads everything through refreshData; the group adapter also gets
        // the new keyword.
        mKeyWords = txt;
        if (TextUtils.isEmpty(txt)) {//为空，重新刷新数据
            refreshData();
        }
        if (mGroupOptionAdapter != null) {
            mGroupOptionAdapter.setKeyWords(mKeyWords);
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // Refreshes only for events that match the tab fragment class and this view's id.
        if (event.check(NewWorkSheetViewTabFragment.class, mWorkSheetView.viewId)) {
            refreshData();
        }
    }

    public void setOnRecyclerScrollListener(NewWorkSheetViewTabFragment.OnRecyclerViewScrollListener onRecyclerViewScrollListener) {
        mRecyclerScrollListener = onRecyclerViewScrollListener;
    }

    public void setContainerView(NewWorkSheetViewTabFragment newWorkSheetViewTabFragment) {
        mContainerView = newWorkSheetViewTabFragment;
    }

    public WorkSheetViewGroupListFragment setWorkSheetView(WorkSheetView workSheetView) {
        mWorkSheetView = workSheetView;
        return this;
    }

    /**
     * Most view-interface members from here to the end return fixed values (null or false) or have
     * empty bodies; only getKeyWords, getFilterId and getNavControl expose fragment state.
     */
    @Override
    public String getSortControlId() {
        return null;
    }

    @Override
    public boolean isMenuShowing() {
        return false;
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
    public void clearRemarkString() {

    }

    @Override
    public CharSequence getKeyWords() {
        return mKeyWords;
    }

    @Override
    public boolean isDefaultSort() {
        return false;
    }

    @Override
    public ArrayList<WorkSheetFilterItem> getFilterItems() {
        return null;
    }

    @Override
    public void clearReportId() {

    }

    @Override
    public String getFilterId() {
        return mFilterId;
    }

    @Override
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    public void setCurrentFastTypeItem(WorkSheetFilterItem workSheetFilterItem) {

    }

    /**
     * searchRow passes this null result to the presenter as the permissions argument.
     */
    @Override
    public ArrayList<WorkSheetControlPermission> getWorkSheetPermissions() {
        return null;
    }

    @Override
    public WorkSheetDetail getWorkSheetDetailInfo() {
        return null;
    }

    @Override
    public void showLoadMoreError(boolean error) {

    }

    @Override
    public void updateRelRelRowSuccess() {

    }

    @Override
    public void updateEntityName(String name) {

    }

    @Override
    public void viewPhoto() {

    }

    @Override
    public void updateCurrentRelRowSuccess() {

    }

    @Override
    public void renderViewPermissionIntoBatch(WorkSheetViewPermissionData data) {

    }

    @Override
    public boolean isViewError() {
        return false;
    }

    @Override
    public void intoErrorActivity(int code, String msg) {

    }

    @Override
    public void removeRow(int index, WorksheetRecordListEntity worksheetRecordListEntity) {

    }

    @Override
    public void deleteRowsSuccess() {

    }

    @Override
    public void updateCheckBoxSuccess(boolean isChecked, ArrayList<WorksheetTemplateControl> controls) {

    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData data, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public boolean isNewDefaultFilter() {
        return false;
    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(RowDetailData data, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData) {

    }

    @Override
    public void renderRelevanceRow(RowDetailData data, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData relevanceRowData) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail detail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean useRawControls, RowDetailData data) {

    }

    @Override
    public void reCreateRowTrue(RowDetailData data) {

    }

    @Override
    public void renderWorksheetFiledPermission(ArrayList<WorkSheetControlPermission> controlPermissions) {

    }

    @Override
    public WorksheetTemplateControl getNavControl() {
        return mNavGroupControl;
    }

    /**
     * Returns null; searchRow hands mTemplateEntity to the presenter directly.
     */
    @Override
    public WorksheetTemplateEntity getTemplateEntity() {
        return null;
    }

    @Override
    public void renderAppSetting(AppSetting appSetting) {

    }

    @Override
    public void renderWorkSheetViewBtns(ArrayList<WorkSheetRowBtn> workSheetRowBtns) {

    }

    @Override
    public void handleRecordSuccess(ArrayList<WorksheetRecordListEntity> data, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void handleAddRowRelevanceSuccess(ArrayList<WorksheetRecordListEntity> data, WorkSheetRecordHistoryEntity workSheetRecordHistoryEntity) {

    }

    @Override
    public void makeFullIconMarginBottom() {

    }

    @Override
    public void startProcessResult(Boolean succeed, WorkSheetRowBtn btn) {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> data, int newRowCount) {

    }

    @Override
    public void loadNoScheduledCount(int count) {

    }

    @Override
    public void updateRow(int index, WorksheetRecordListEntity worksheetRecordListEntity) {

    }

    @Override
    public void refreshTotalCount(String totalCount) {

    }

    @Override
    public void setMoreItemVisible(int index, boolean visible) {

    }

    @Override
    public NewWorkSheetViewTabActivity.MyOnTouchListener getTouchListener() {
        return null;
    }

    @Override
    public void renderRowBtns(ArrayList<WorkSheetRowBtn> rowBtns, View view, WorksheetRecordListEntity worksheetRecordListEntity) {

    }

    @Override
    public String getUrlParams() {
        return null;
    }

    @Override
    public View getActivityRootView() {
        return null;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {

    }

    /**
     * Returns null, not the isAsnc field, which getSortJsonString reads directly.
     */
    @Override
    public Boolean isAsnc() {
        return null;
    }

}
