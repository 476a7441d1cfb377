/*
 * Lets the user pick rows from a related worksheet to fill a relation field, then posts the picks
 * on the event bus as an EventSelectRelevanceRow and closes. The screen is set up in order:
 * onCreate binds the views, and initInjector fills the @Arg fields and registers on the bus.
 * setView reads the control and the preselected rows from WeakDataHolder, and initData asks the
 * presenter for the worksheet detail. renderWorkSheetDetail then sets the add button, search hint
 * and filters, and starts loading. The presenter pulls the sort and filter JSON back from this
 * view and feeds pages into mList and mDatas. Taps, QR scans and newly created records all add to
 * mSelectList, which confirmSelect sends and then clears.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.task.RelevanceControl;
import com.lorbedor.data.model.net.task.SelectOptionValue;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.data.model.net.worksheet.AddRowMasterRecord;
import com.lorbedor.data.model.net.worksheet.DefSource;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetRecordHistoryEntity;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetShareIds;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.camera2.event.EventCanelSelectRelevanceRow;
import com.lorbedor.presentation.ui.map.WorkSheetLocation;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.worksheet.adapteritem.SelectRelevanceRowAdapterItem;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventCancelCreateExitSelectRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanAddRelevanceResult;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.event.EventSelectRelevanceRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.fragment.QuickSearchContainerFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectRelevanceRowPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.ISelectRelevanceRowView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class SelectRelevanceRowActivity extends BaseLoadMoreActivity<WorksheetRecordListEntityVM> implements ISelectRelevanceRowView {
    /**
     * Prefix joined with mId to form the WeakDataHolder key that setView reads the relation
     * control from.
     */
    public static final String CONTROL_ID = "control";

    /**
     * Prefix joined with mRowId, or with nothing when mRowId is empty, to form the key that
     * onBeforeLoadData reads the caller's RowDetailData from.
     */
    public static final String ROW_DETAIL_KEY = "ROW_DETAIL_KEY";

    /**
     * WeakDataHolder key for the selected rows JSON; a non-empty string stored there overrides the
     * mSelectedRowJson argument in setView.
     */
    public static final String SelectedRowJsonId = "SelectedRowJson";

    /**
     * Supplied by the Dagger component in initInjector; it loads the pages and also fetches
     * detail, share info and scanned rows.
     */
    @Inject
    ISelectRelevanceRowPresenter mPresenter;

    @Arg
    String mRowId;

    @Arg
    String mRelevanceWorkSheetId;//关联字段所关联的工作表

    /**
     * setView overwrites this argument with whatever WeakDataHolder returns for CONTROL_ID + mId,
     * so the holder's object is the one used afterwards.
     */
    @Arg
    WorksheetTemplateControl mRelevancedControl;// 关联字段

    @Arg
    String mId;//mId和control控件(关联字段)有关系。WeakDataHolder.get("control" + mId)

    @Arg
    String mWorkSheetId;

    @Arg
    String mProjectId;

    @Arg
    String mRelevanceSourceControlId;

    /**
     * Passed to the record-creation screen, replaced by renderAddSuccess, and forwarded in every
     * EventSelectRelevanceRow.
     */
    @Arg
    public  int mAutoCount ;

    /**
     * setView merges these ids into the presenter's selected list together with the rows parsed
     * from mSelectedRowJson.
     */
    @Arg
    public  ArrayList<String> mSunRowUniqueRelevancedIds;//唯一子表已经关联的行ids

    @Arg
    String mAppId;

    @Arg
    String mRelevanceAppId;

    @Arg
    public  boolean mOnlySelectRow;//仅仅选择关联记录

    @Arg
    public  boolean mShowContinueCreate;

    /**
     * Class of the caller; outgoing events carry it so the caller can tell that the result belongs
     * to it.
     */
    @Arg
    Class mClass;

    /**
     * JSON array of rows already chosen, either as WorksheetRecordListEntity or as
     * WorkSheetRelevanceRowData; setView handles both shapes.
     */
    @Arg
    String mSelectedRowJson;

    @Arg
    boolean isSingleSelect;//单选

    /**
     * Row ids already picked; they seed the presenter in onBeforeLoadData, and addRelevanceRowData
     * uses them to reject a scanned duplicate.
     */
    @Arg
    public ArrayList<String> mSelectedIds = new ArrayList<>();

    @Arg
    String entityName;

    @Arg
    String mViewId;

    /**
     * Trimmed in initData; a non-empty value starts a scan search right away, and
     * checkHasOneAndConfirm uses it to auto-pick a single hit.
     */
    @Arg
    public String mSearchKey;

    /**
     * When set, it takes priority over the relation control for the filter JSON, the search hint
     * and the search field, and it hides the add row button.
     */
    @Arg
    public WorkSheetFilterItem mFastFilterItem;

    @BindView(R.id.ll_add_row)
    LinearLayout mLlAddRow;
    @BindView(R.id.tv_add_entity_name)
    TextView mTvAddEntityName;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.fl_drawer_container)
    FrameLayout mFlDrawerContainer;
    @BindView(R.id.ll_quick_search_layout)
    LinearLayout mLlQuickSearchLayout;
    @BindView(R.id.tv_search_field)
    TextView mTvSearechField;
    @BindView(R.id.iv_drop_down)
    ImageView mIvDropDown;
    @BindView(R.id.ll_left_search_field)
    LinearLayout mLlLeftSearchField;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.et_search_content)
    EditText mEtSearchContent;
    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;
    @BindView(R.id.iv_qr_search)
    ImageView mIvQrSearch;
    @BindView(R.id.ll_search_right_content)
    LinearLayout mLlSearchRightContent;
    @BindView(R.id.iv_filter)
    ImageView mIvFilter;
    @BindView(R.id.rl_filter)
    RelativeLayout mRlFilter;

    /**
     * Enabled in onCreateOptionsMenu only while mSelectList is non-empty; multi-select taps call
     * invalidateOptionsMenu to re-evaluate it.
     */
    private MenuItem mConfirmMenu;

    private CommonEmptyLayout.EmptyOption mListEmptyOption;
    private CommonEmptyLayout.EmptyOption mSearchEmptyOption;

    /**
     * Filled by the presenter through setOrginDatalist; the list instance is kept and only its
     * contents are replaced.
     */
    private List<WorksheetRecordListEntityVM> mOrginList = new ArrayList<>();

    private Gson mGson;

    /**
     * Relation controls forwarded unchanged in EventSelectRelevanceRow; setRelationControls only
     * ever replaces it with a non-null list.
     */
    private ArrayList<WorksheetTemplateControl> mRelations = new ArrayList<>();
    /**
     * Rows picked since the last confirm; confirmSelect clears it after posting a cloned copy.
     */
    private List<WorksheetRecordListEntity> mSelectList = new ArrayList<>();

    /**
     * Random id for this screen instance, used as the source id for record creation and the
     * quick-search pop window; events carrying another id are ignored.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private MenuItem mQrSearchItem;
    private MenuItem mSearchItem;

    /**
     * Quick-search items parsed from the relation control; they are shared with the drawer
     * fragment and the pop window, and they drive the filter icon and getRelevanceSearchJson.
     */
    private ArrayList<WorkSheetFilterItem> mRelevanceSearchItems = new ArrayList<>();
    private QuickSearchContainerFragment quickSearchContainerFragment;
    private WorkSheetFilterItem mCurrentFastTypeItem;//只支持 文本 编号 的受控换
    /**
     * One item instance reused by addSearchFieldFilterItem; its fields are overwritten on each
     * call before it is appended.
     */
    private WorkSheetFilterItem mSearchFiledFilterItem;
    /**
     * Keyword text read by addSearchFieldFilterItem and getFilterControlItemsJson; the clear icon
     * resets it to an empty string.
     */
    private String mSearchKeyWords;
    /**
     * Drawer fragments held weakly and keyed by the relation control id, so the map does not keep
     * a removed fragment alive.
     */
    private Map<String, WeakReference<QuickSearchContainerFragment>> mFragmentsMap = new HashMap<String, WeakReference<QuickSearchContainerFragment>>();
    /**
     * Set when the screen opens with a search key, so onCreateOptionsMenu hides the search and QR
     * items.
     */
    private boolean mOnlyScanRelevance;
    /**
     * Copied from the last created record; while true, confirmSelect keeps the screen open after
     * posting.
     */
    private boolean mIsAutoSubmit;
    /**
     * When true, an empty search box keeps the list empty (refresh, refreshData), and
     * refreshEmptyShow shows an input prompt instead of the usual empty view.
     */
    private boolean mNeedSearchShowData;

    /**
     * Raw JSON of each loaded record. setDatas replaces it on page 1 and appends on later pages,
     * and renderAddSuccess prepends created rows; getSelectedDatas finds entries by row id.
     */
    private ArrayList<String> mDatas = new ArrayList<>();


    /**
     * View matched from the detail by mViewId; it supplies the sort order and the base filters.
     */
    private WorkSheetView mWorkSheetView;//当前操作的视图


    private WorksheetTemplateEntity mTemplates;
    private RowDetailData mRowDetail;
    private AppDetailData mAppDetailData;
    private WorkSheetDetail mWorkSheetDetail;

    /**
     * Hands the ids to the presenter and loads the caller's row detail. It runs again from
     * renderWorkSheetDetail, which repeats the seeding once the detail has arrived; any exception
     * is only printed.
     */
    @Override
    protected void onBeforeLoadData() {
        mPresenter.initNeedId(mWorkSheetId, mRelevanceWorkSheetId, mRowId, mId, mAppId, mViewId, mRelevancedControl);
        try {
            List<WorksheetRecordListEntity> list = new ArrayList<>();
            ArrayList<String> rowIds = new ArrayList<>();
            if (mSelectedIds != null && mSelectedIds.size() > 0) {
                for (String rowId : mSelectedIds) {
                    WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
                    worksheetRecordListEntity.mRowId = rowId;
                    list.add(worksheetRecordListEntity);
                    rowIds.add(rowId);
                }
            }
            // Only a non-empty preselection is passed on, so an empty mSelectedIds leaves whatever
            // setView already gave the presenter.
            if (list.size() > 0) {
                mPresenter.setSelectedDataList(rowIds);
            }
            // The instanceof check ignores anything else stored under the same key, and mRowDetail
            // then keeps its previous value.
            Object rowDetail = WeakDataHolder.getInstance().getData(ROW_DETAIL_KEY + (TextUtils.isEmpty(mRowId) ? "" : mRowId));
            if (rowDetail != null && rowDetail instanceof RowDetailData) {
                mRowDetail = (RowDetailData) rowDetail;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setOrginDatalist(List<WorksheetRecordListEntityVM> list) {
        mOrginList.clear();
        mOrginList.addAll(list);
    }

    /**
     * Trimming first makes a key of only spaces count as empty; for example "  ab " becomes "ab"
     * and starts the search.
     */
    @Override
    protected void initData() {
        // 如果搜索关键字不是空的，直接向服务器搜索
        if (mSearchKey != null) {
            mSearchKey = mSearchKey.trim();
        }
        if (!TextUtils.isEmpty(mSearchKey)) {
            // Scan search mode: paging is hidden, the presenter searches once by key, and the
            // header and search bar are hidden because the results come only from that key.
            mAdapter.hideLoadMore();
            mPresenter.setIsScanSearch(true);
            mPresenter.setSearchKey(mSearchKey);
            mPresenter.search();
            showHeadView(false);
            hideSearch();
            mOnlyScanRelevance = true;
            // Rebuilds the menu so onCreateOptionsMenu sees mOnlyScanRelevance.
            invalidateOptionsMenu();
        }

        if (mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.strDefault)) {
            mRelevancedControl.parseRelateRowStrDefault();
            boolean flag = mRelevancedControl.onlyQrCodeRelate;
        }

        // The reply arrives in renderWorkSheetDetail, which finishes the setup and triggers the
        // first load.
        mPresenter.getWorkSheetDetailInfo(mAppId, mWorkSheetId);
    }

    @Override
    public void onHideSearch() {
        super.onHideSearch();
        mIsSearchMode = false;
        invalidateOptionsMenu();
    }

    @Override
    public void renderWorkSheetDetail(WorkSheetDetail detail) {
        // The detail's app id replaces the argument and is used afterwards for the drawer fragment
        // and record creation.
        mAppId = detail.appId;
        mWorkSheetDetail = detail;
        //初始化下面的筛选的搜索条件
        initRelevanceSearch();
        // Both calls read mWorkSheetDetail.template, so they must run after the assignment above.
        refreshDataSearchShow();
        // The first view whose id matches wins; when none matches, mWorkSheetView stays null and
        // getSortJsonString returns an empty string because mViewId is set.
        if (!TextUtils.isEmpty(mViewId)) {
            if (mWorkSheetDetail.mWorkSheetViews != null && mWorkSheetDetail.mWorkSheetViews.size() > 0) {
                for (WorkSheetView workSheetView : mWorkSheetDetail.mWorkSheetViews) {
                    if (workSheetView.viewId.equals(mViewId)) {
                        mWorkSheetView = workSheetView;
                        break;
                    }
                }
            }
        }

        mLlAddRow.setVisibility(mWorkSheetDetail.allowAdd && mRelevancedControl != null && mRelevancedControl.mEnumDefault2 != 1 ? View.VISIBLE : View.GONE);
        this.mTemplates = detail.template;

        if (mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.strDefault)) {
            mRelevancedControl.parseRelateRowStrDefault();
            if (mRelevancedControl.onlyQrCodeRelate) {
                if (mRelevancedControl.isRelevanceCanNotHandAdd()) {//地图定位 呼叫
                    mLlAddRow.setVisibility(View.GONE);
                } else if (mRelevancedControl.mEnumDefault2 == 11 || mRelevancedControl.mEnumDefault2 == 1) {//新建前
                    mLlAddRow.setVisibility(View.GONE);
                } else {
                    mLlAddRow.setVisibility(View.VISIBLE);
                }
            }
        }

        // mAppDetailData is set only by renderAppDetail, so if that reply has not come yet this
        // check is false and the button keeps its earlier state.
        if (isAppExpire()) {
            mLlAddRow.setVisibility(View.GONE);
        }
        if (getFastFilterItem() != null) {
            mLlAddRow.setVisibility(View.GONE);
            // navShow "2" also removes the search bar, and the API quick-search gate below is then
            // skipped.
            if ("2".equals(getFastFilterItem().getNavShow())) {
                mLlSearch.setVisibility(View.GONE);
            }
        }

        if (mShowContinueCreate) {
            View view = mLlAddRow.getVisibility() == View.VISIBLE?
                    mLlAddRow : mLlAddRow;
        }

        // Runs again now that mAppId and the detail are known, re-seeding the presenter before the
        // first load.
        onBeforeLoadData();
        // Cleared before any add row click, so from here on the creation screen receives false.
        mShowContinueCreate = false;
        if (getFastFilterItem() != null) {
            if (!"2".equals(getFastFilterItem().getNavShow())) {
                // An API-backed search shows nothing until the user types, so the initial load is
                // skipped and the empty view is shown.
                if (getFastFilterItem().isAPIQuickSearch()) {//api搜索 需先搜索才显示数据
                    mNeedSearchShowData = true;
                    mAdapter.showEmpty();
                    return;
                }
            }
        } else if (mRelevancedControl != null && mRelevancedControl.hasRelevanceSearchFiled()) {
            // Applies the same gate when the relation control's search field exists in the
            // template; a missing control falls through to a normal load.
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                WorksheetTemplateControl searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls,
                        mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                if (searchControl != null) {
                    if (mRelevancedControl.isAPIQuickSearch()) {//api搜索 需先搜索才显示数据
                        mNeedSearchShowData = true;
                        mAdapter.showEmpty();
                        return;
                    }
                }
            }
        }
        refreshData();

    }

    @Override
    public void refresh() {
        if (TextUtils.isEmpty(mEtSearchContent.getText())) {
            if (mNeedSearchShowData) {
                if (mAdapter.getList() != null) {
                    mAdapter.getList().clear();
                }
                mAdapter.showEmpty();
                mRefreshLayout.setRefreshing(false);
                return;
            }
        }
        super.refresh();
    }

    @Override
    public String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mWorkSheetView != null) {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                    sortBeans.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                }
                if (sortBeans.size() > 0) {
                    // A new Gson is used here even though mGson was just created; the output is
                    // the same.
                    return new Gson().toJson(sortBeans);
                } else {
                    return new WorksheetRecordFilter().getSortValue();
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                sortBeans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true));
                return new Gson().toJson(sortBeans);
            } else {
                return new WorksheetRecordFilter().getSortValue();
            }
        }
        if (!TextUtils.isEmpty(mViewId)) {
            return "";
        }
        return new WorksheetRecordFilter().getSortValue();
    }

    @Override
    public String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (getFastFilterItem() != null) {//快速筛选
            return getFastFilterItem().getHandledNavFilterValues();
        } else  if (mRelevancedControl != null && mRelevancedControl.hasDynamicFilter() && mRelevancedControl.dynmicFilterItems != null
                && mRelevancedControl.dynmicFilterItems.size() > 0) {//动态筛选
            ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
            // doValues changes each item in place, so after this call the control's dynamic items
            // keep the values resolved from the current row.
            for (WorkSheetFilterItem item: mRelevancedControl.dynmicFilterItems) {
                doValues(item);
                WorksheetTemplateControl control = getControlById(item.controlId);
                if (control != null && (control.mType == 15 || control.mType == 16)) {
                    items.add(item);
                } else {
                    items.add(item);
                }
            }
            addSearchFieldFilterItem(items);
            return mGson.toJson(items);
        } else if (mWorkSheetView != null) {
            if (mWorkSheetView.mFilterItems == null || mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> filterItems = new ArrayList<>();
                addSearchFieldFilterItem(filterItems);
                return mGson.toJson(filterItems);
            } else {
                // Receives a copy of the template control list, so the utility cannot change the
                // list held in the detail.
                ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, mGson, getTemplateControls());
                addSearchFieldFilterItem(items);
                return mGson.toJson(items);
            }
        } else if (!TextUtils.isEmpty(mSearchKeyWords)) {
            ArrayList<WorkSheetFilterItem> items = new ArrayList<>();
            addSearchFieldFilterItem(items);
            return mGson.toJson(items);
        } else {
            return new WorksheetRecordFilter().getFilterString();
        }
    }

    @Nullable
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetail.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 出了要处理加上关键字的搜索筛选。
     *
     * @param items
     */
    private void addSearchFieldFilterItem(ArrayList<WorkSheetFilterItem> items) {
        if (!TextUtils.isEmpty(mSearchKeyWords)) {
            if (mSearchFiledFilterItem == null) {
                mSearchFiledFilterItem = new WorkSheetFilterItem();
            }
            WorksheetTemplateControl searchControl = null;
            int searchFieldFilterType = 0;
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                if (getFastFilterItem() != null) {
                    if (getFastFilterItem().hasRelevanceSearchFiled()) {
                        searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, getFastFilterItem().mAdvanceSetting.searchcontrol);
                        searchFieldFilterType = getFastFilterItem().getSearchRelevanceFilterType();
                    }
                } else if (mRelevancedControl != null) {
                    searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                    searchFieldFilterType = mRelevancedControl.getSearchRelevanceFilterType();
                }
            }

            if (searchControl != null) {
                mSearchFiledFilterItem.dataType = searchControl.getType();
                mSearchFiledFilterItem.controlId = searchControl.mControlId;
                mSearchFiledFilterItem.values = new ArrayList<>();
                mSearchFiledFilterItem.values.add(mSearchKeyWords);
                // Sets the splice type and the filter type from the owning setting, with the
                // keyword as the only value.
                mSearchFiledFilterItem.spliceType = 1;
                mSearchFiledFilterItem.filterType = searchFieldFilterType;
                items.add(mSearchFiledFilterItem);
            }
        }
    }

    /**
     * Filter types 7 and 8 never count as empty; any other item is empty only when minValue,
     * maxValue, value and values are all empty.
     */
    private boolean isAllValueIsEmpty(WorkSheetFilterItem item)   {
        if (item.filterType==7 || item.filterType==8) {
            return false;
        } else {
            return TextUtils.isEmpty(item.minValue) && TextUtils.isEmpty(item.maxValue) && TextUtils.isEmpty(item.value)
                    && (item.values==null || item.values.isEmpty());
        }
    }

    //处理动态值
    private void doValues(WorkSheetFilterItem item) {
        // A group resolves only its direct children; a nested group's own children are not
        // visited.
        if (item.mIsGroup) {//分组
            if (item.mGroupFilters != null) {
                for (WorkSheetFilterItem temp : item.mGroupFilters ) {
                    doValuesByItem(temp);
                }
            }
        } else {
            doValuesByItem(item);
        }

    }

    /**
     * Two paths. Without default sources, fixed member values stored as JSON objects are reduced
     * to their contactId. With default sources, values are taken from the current row or from the
     * current time. Type 30 is checked by its source control's type.
     */
    private void doValuesByItem(WorkSheetFilterItem item) {
        if (!(item.mDefSources != null && !item.mDefSources.isEmpty()) &&
                !TextUtils.isEmpty(item.controlId)) {//值类型
            WorksheetTemplateControl control = getControlById(item.controlId);
            if (control != null) {
                int type = control.mType;
                if (type == 30) {
                    type = control.mSourceControlType;
                }
                if (type == 19 || type == 29 || type == 35 || type == 48 || type == 23 || type == 24 || type == 26 || type == 27) {
                    try {
                        ArrayList<String> ids = new ArrayList<>();
                        if (item.values != null && item.values.size() > 0) {
                            for (String json : item.values) {//1需要拆解
                                // Example: values ["{\"contactId\":\"a1\"}"] become ["a1"]. If any
                                // entry fails to parse, the exception skips the assignment below
                                // and the original values stay.
                                String id = mGson.fromJson(json, WorkSheetFilterMember.class).contactId;
                                ids.add(id);
                            }
                        }
                        item.values = ids;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return;
        }
        // Dynamic values need mWorkSheetDetail to find the target control; without it the item is
        // left as it is.
        if (mWorkSheetDetail != null) {
            WorksheetTemplateControl control = getControlById(item.controlId);
            if (control != null && item.mDefSources != null) {
                ArrayList<String> values = new ArrayList<>();
                String valueText = "";
                for (DefSource defSource : item.mDefSources) {
                    if (TextUtils.isEmpty(defSource.cid)) continue;
                    // "currenttime" uses the device clock, formatted by the item's dataType;
                    // unlisted types give an empty string. Nothing is added to values, so it only
                    // matters when the control takes a single value.
                    if ("currenttime".equals(defSource.cid)) {
                        Calendar calendar = Calendar.getInstance();
                        if (item.dataType == 16) {
                            valueText = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd HH:mm:ss");
                        } else if (item.dataType == 15) {
                            valueText = DateUtil.getStr(calendar.getTime(), "yyyy-MM-dd");
                        } else if (item.dataType == 46) {
                            valueText = DateUtil.getStr(calendar.getTime(), "HH:mm:ss");
                        } else {
                            valueText = "";
                        }
                        continue;
                    }
                    // The shared utility resolves the source field from mRowDetail; rcid picks a
                    // field inside a related record.
                    ArrayList<String> nowValues = WorkSheetControlUtils.getValueByControlId(defSource.cid, control, defSource.rcid, mRowDetail);
                    if (WorkSheetControlUtils.isControlNeedGetValueNotValues(control.mType) ) {
                        //文本赋值
                        if (nowValues != null && nowValues.size() > 0) {
                            // For single-value controls, each later source with a result replaces
                            // valueText, so the last non-empty source wins.
                            valueText = nowValues.get(0);
                        }
                    }

                    if (nowValues != null && nowValues.size() > 0) {
                        values.addAll(nowValues);
                    }
                }
                item.values = values;
                // Single-value controls use item.value instead of the list: the list is cleared
                // and, for types 15 and 16, dateRange is set to 18.
                if (WorkSheetControlUtils.isControlNeedGetValueNotValues(control.mType)) { //文本赋值
                    if (!TextUtils.isEmpty(valueText)) {//属于那些类型就覆盖了，不能使用value
                        if (control.mType == 15 || control.mType == 16) {
                            item.dateRange = 18;//指定日期
                        }
                        if (control.mType == 15) {//时间就尝试截取出正确的
                            try {
                                // Keeps the yyyy-MM-dd part of a longer text; a text shorter than
                                // 10 throws, the exception is caught, and the full text is used.
                                valueText = valueText.substring(0, 10);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        item.value = valueText;
                        item.values.clear();
                    }
                }
            }
        }
    }

    /**
     * Resolves cid from the row detail. With viewId "parent", a control's first reverse relation
     * must carry sourcevalue JSON whose "wsid" equals that control's id, and cid's entry in that
     * JSON is formatted through a clone of the matching relation control. Otherwise a control
     * whose id equals cid is formatted directly. A parse error returns an empty list.
     */
    private ArrayList<String> getValueByControlId(String cid, WorksheetTemplateControl control , String viewId) {
        ArrayList<String> values = new ArrayList<>();
        if (mRowDetail != null && mRowDetail.receiveControls != null) {
            for (WorksheetTemplateControl templateControl : mRowDetail.receiveControls) {
                if (!TextUtils.isEmpty(viewId) && "parent".equals(viewId)) {
                    try {
                        if (templateControl.reverseRelevanceList != null && templateControl.reverseRelevanceList.size() > 0) {
                            WorkSheetRelevanceRowData relevanceRowData = templateControl.reverseRelevanceList.get(0);
                            JsonParser parser = new JsonParser();
                            if (!TextUtils.isEmpty(relevanceRowData.sourcevalue)) {
                                JsonObject jo = parser.parse(relevanceRowData.sourcevalue).getAsJsonObject();
                                if (jo.has("wsid") && jo.get("wsid").getAsString().equals(templateControl.mControlId)) {
                                    WorksheetTemplateControl relationControl = WorkSheetControlUtils.getControlById(templateControl.relationControls, cid);
                                    if (relationControl != null) {
                                        WorksheetTemplateControl copyControl = relationControl.clone();
                                        if (jo.has(cid)) {
                                            copyControl.value = jo.get(cid).getAsString();
                                            return this.getFormattedControlValue(copyControl, control);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new ArrayList<>();
                    }
                } else if (templateControl.mControlId.equals(cid)){
                    return this.getFormattedControlValue(templateControl,control);
                }
            }
        }
        return values;
    }

    /**
     * @param templateControl
     * @param control 目标控件
     * @return
     */
    private ArrayList<String> getFormattedControlValue(WorksheetTemplateControl templateControl , WorksheetTemplateControl control) {
        ArrayList<String> values = new ArrayList<>();
        // Nothing to convert when there is neither a value nor a reverse relation list.
        if (TextUtils.isEmpty(templateControl.value) && (templateControl.reverseRelevanceList == null ||
                templateControl.reverseRelevanceList.isEmpty())) return values;
        try {
            switch (templateControl.mType) {
                case 9://选项
                case 10:
                case 11:
                    List<SelectOptionValue> values1 = WorkSheetControlUtils.getOptionSelectIndexBinary(templateControl.mOptions,templateControl);
                    if (control != null && control.mOptions != null && control.mOptions.size() > 0 && (values1 != null && values1.size() > 0)) {
                        for (SelectOptionValue optionValue : values1) {
                            for (TaskProjectOption option : control.mOptions) {
                                if (optionValue.mValue.equals(option.value)) {
                                    values.add(option.key);
                                }
                            }
                        }
                    }
                    break;
                case 26://人员
                    // The literal "[]" means an empty array, so it returns at once without
                    // parsing.
                    if (TextUtils.equals("[]", templateControl.value)) return values;
                    List<Contact> contacts = mGson.fromJson(templateControl.value ,new TypeToken<List<Contact>>(){}.getType());
                    if (contacts != null && contacts.size() > 0) {
                        for (Contact c : contacts) {
                            values.add(c.contactId);
                        }
                    }
                    break;
                case 27://部门
                    if (TextUtils.equals("[]", templateControl.value)) return values;
                    List<SelectDepartment> departments = mGson.fromJson(templateControl.value, new TypeToken<List<SelectDepartment>>(){}.getType());
                    if (departments != null && departments.size() > 0) {
                        for (SelectDepartment d : departments) {
                            values.add(d.departmentId);
                        }
                    }
                    break;
                case 29:
                    if (TextUtils.isEmpty(templateControl.value) && templateControl.reverseRelevanceList == null) return values;
                    //关联记录
                    try {
                        // A reverse relation list already present is used as is; otherwise the
                        // value is parsed. Only the first related record counts.
                        ArrayList<WorkSheetRelevanceRowData> relevanceControls = templateControl.reverseRelevanceList != null ? templateControl.reverseRelevanceList : mGson.fromJson(templateControl.value,new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                        if (relevanceControls != null && relevanceControls.size() > 0 && (relevanceControls.get(0) != null)) {
                            // Targets of type 29 or 35 receive the record's sid; any other target
                            // receives its display name.
                            if (control.mType != 29 && control.mType != 35) {//文本
                                values.add(relevanceControls.get(0).name);
                            } else {//关联记录
                                values.add(relevanceControls.get(0).sid);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 35:
                    if (!TextUtils.isEmpty(templateControl.value)) {
                        try {
                            ArrayList<WorkSheetRelevanceRowData> relevanceControls = mGson.fromJson(templateControl.value, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                            if (relevanceControls != null && relevanceControls.size() > 0 && (relevanceControls.get(0) != null)) {
                                if (control.mType != 29 && control.mType != 35) {//文本
                                    values.add(relevanceControls.get(0).name);
                                } else {//关联记录
                                    values.add(relevanceControls.get(0).sid);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case 40:
                    //定位
                    if (!TextUtils.isEmpty(templateControl.value)) {
                        try {
                            WorkSheetLocation location = mGson.fromJson(templateControl.value, WorkSheetLocation.class);
                            if (location != null) {
                                // The title and the address are joined by one space into a single
                                // text value.
                                values.add(location.title + " " + location.address);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                default:
                    // An unlisted source type is treated as raw text: it is matched against the
                    // target's option values, cut to 10 characters for type 15, or passed through
                    // unchanged.
                    if (control.mType == 9 || control.mType == 11 || control.mType == 10) {//目标是选项
                        List<TaskProjectOption> options = control.mOptions;
                        if (control != null && options != null && options.size() > 0) {
                            for (TaskProjectOption option : options) {
                                if (templateControl.value.equals(option.value)) {
                                    values.add(option.key);
                                }
                            }
                        }
                    } else if (control.mType == 15) {
                        if (TextUtils.isEmpty(templateControl.value) || templateControl.value.length() < 10){
                            values.add(templateControl.value);
                        }else {
                            values.add(templateControl.value.substring(0, 10));
                        }
                    } else if (control.mType == 16) {
                        values.add(templateControl.value);
                    } else {
                        values.add(templateControl.value);
                    }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return values;
    }

    @Nullable
    private WorksheetTemplateControl getControlById(String cid) {
        if (!TextUtils.isEmpty(cid)) {
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null &&
                    mWorkSheetDetail.template.mControls != null) {
                for (WorksheetTemplateControl control : mWorkSheetDetail.template.mControls) {
                    if (cid.equals(control.mControlId)) {
                        return control;
                    }
                }
            }
            ArrayList<WorksheetTemplateControl> systemControls = new ArrayList<>();
            WorkSheetControlUtils.addSystemControls(systemControls);
            for (WorksheetTemplateControl control : systemControls) {
                if (cid.equals(control.mControlId)) {
                    return control;
                }
            }
        }
        return null;
    }

    /**
     * False until renderAppDetail has supplied app data.
     */
    public boolean isAppExpire() {
        if (mAppDetailData != null) {
            return mAppDetailData.isExpire();
        }
        return false;
    }
    @Override
    protected void setView() {
        super.setView();
        if (TextUtils.isEmpty(entityName)) {
            entityName = res().getString(R.string.work_sheet_row);
        }
        mPresenter.setIsSearchMode(true);
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8), 0, 0);
        try {
            String tempSelectedRowJson = (String) WeakDataHolder.getInstance().getData(SelectedRowJsonId);
            if (!TextUtils.isEmpty(tempSelectedRowJson)) {
                mSelectedRowJson = tempSelectedRowJson;
            }
        } catch (Exception e) {
        }
        try {
            mRelevancedControl = (WorksheetTemplateControl) WeakDataHolder.getInstance().getData(CONTROL_ID + mId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ArrayList<WorksheetRecordListEntity> mData = new ArrayList<>();
        ArrayList<String> tempList = new ArrayList<>();
        try {
            // Parse as record entities first; a failure is logged and the list keeps its prior
            // empty value.
            mData = new Gson().fromJson(mSelectedRowJson, new TypeToken<List<WorksheetRecordListEntity>>() {
            }.getType());
        }catch (Exception e){
            L.e(e);
        }
        // 解析已选择的行
        if (mData != null && mData.size() > 0) {
            // A first entry without a row id means the JSON is in relation-row form, so it is
            // parsed again and each sid is used instead.
            if (TextUtils.isEmpty(mData.get(0).getRowId())) {
                try {
                     mData = new ArrayList<>();
                    ArrayList<WorkSheetRelevanceRowData> rowData = new Gson().fromJson(mSelectedRowJson, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                    if (rowData != null && rowData.size() > 0) {
                        for (WorkSheetRelevanceRowData data : rowData) {
                            tempList.add(data.sid);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                for (WorksheetRecordListEntity temp : mData) {
                    tempList.add(temp.mRowId);
                }
            }
        }

        if (mSunRowUniqueRelevancedIds != null && !mSunRowUniqueRelevancedIds.isEmpty()) {//唯一子表
            tempList.addAll(mSunRowUniqueRelevancedIds);
        }
        // The presenter gets every already-linked id, including the unique sub-table ones, and
        // uses them as the current selection.
        mPresenter.setSelectedDataList(tempList);
        setTitle(R.string.select_row);
        mRecyclerView.setBackgroundColor(res().getColor(R.color.bg_gray));
        // With a dynamic filter the empty text says that no record matched; otherwise it says that
        // no record is visible.
        String firstTip = mRelevancedControl != null && mRelevancedControl.hasDynamicFilter()? res().getString(R.string.add_no_matched_record_history, entityName)
                : res().getString(R.string.add_no_visiable_record_history, entityName);
        mListEmptyOption = new CommonEmptyLayout.EmptyOption()
                .mTitle(firstTip)
                .mIconDrawableId(R.drawable.ic_record_empty);
        mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                .mTitle(res().getString(R.string.no_search_result))
                .mIconDrawableId(R.drawable.ic_search_null);
        mAdapter.setEmptyOption(mListEmptyOption);
        if (!TextUtils.isEmpty(entityName)) {
            mTvAddEntityName.setText(res().getString(R.string.create_add_relevance_row, entityName));
        } else {
            mTvAddEntityName.setText(res().getString(R.string.create_add_relevance_row, res().getString(R.string.work_sheet_row)));
        }
        // Runs before the detail exists, so only the fast filter or the fallback entity-name hint
        // can apply here; renderWorkSheetDetail calls it again.
        refreshDataSearchShow();
        RxViewUtil.clicks(mLlAddRow)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // For showtype "3" or "1", the rows already linked in the control value
                        // are counted, and a count at or above MaxRowNum blocks creating another
                        // one.
                        if (mRelevancedControl != null && mRelevancedControl.mWorkSheetRowAdvanceSetting != null &&
                                ("3".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype)
                            || "1".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype)) && mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.value)) {
                            String hasId = mRelevancedControl.value;
                            try {
                                List<WorkSheetRelevanceRowData> data = new Gson().fromJson(hasId, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                                if (data != null && data.size() >= WorkSheetControlUtils.MaxRowNum) {
                                    showMsg(R.string.max_add_rows_nums);
                                    return;
                                }
                            }catch (Exception e) {
                                L.e(e);
                            }
                        }
                        // Creation needs the template from the detail, so a tap before it arrives
                        // does nothing.
                        if (mTemplates == null) return;
                        // The creation screen reads these two entries back under the same
                        // worksheet-id keys.
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorkSheetId,
                                initTmplateControls());
                        WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorkSheetId,
                                mWorkSheetDetail);
                        // Describes where the new record will be linked: the related worksheet,
                        // the relation control and the current row, with empty strings when
                        // unknown.
                        AddRowMasterRecord masterRecord = new AddRowMasterRecord();
                        masterRecord.worksheetId = mRelevanceWorkSheetId;
                        masterRecord.controlId = mRelevancedControl != null ? mRelevancedControl.mControlId : "";
                        masterRecord.rowId = mRowDetail != null ? mRowDetail.rowId : "";
                        // mEventBusId is the source id, so only this instance handles the
                        // EventWorkSheetRecordCreated that follows.
                        Bundler.workSheetRecordDetailFragmentActivity(mWorkSheetId, 1, 1)
                                .mSourceId(mEventBusId)
                                .mProjectId(mProjectId)
                                .mClass(SelectRelevanceRowActivity.class)
                                .mRelevanceWorkSheetId(mRelevanceWorkSheetId)
                                .mRelevanceSourceControlId(mRelevanceSourceControlId)
                                .mAppId(mAppId)
                                .mWorkSheetView(new WorkSheetView(mViewId))
                                .mShowContinueCreate(mShowContinueCreate)
                                .mAutoCount(mAutoCount)
                                .mNeedHandleCreateSetting(true)
                                .mIsAddSingleRelevance(mRelevancedControl != null ? mRelevancedControl.isSingleRelevanceRow() : false)
                                .mMasterRecord(masterRecord)
                                .mWorksheetTemplateEntity(null)
                                .start(SelectRelevanceRowActivity.this);
                    }
                });
        mAdapter.setOnItemClickListener(new OnItemClickListener<WorksheetRecordListEntityVM>() {
            @Override
            public void onItemClick(WorksheetRecordListEntityVM data, int position) {
                // Single select replaces the whole selection and confirms at once, which posts and
                // closes.
                if (isSingleSelect) {//单选 直接返回
                    for (WorksheetRecordListEntityVM vm : mList) {
                        vm.setSelected(false);
                    }
                    mSelectList.clear();
                    data.setSelected(true);
                    mSelectList.add(data.getData());
                    confirmSelect(false, false);
                } else {
                    // Multi select toggles the row. Adding skips a row id already present;
                    // removing drops every entry with that id. The menu is then rebuilt so the
                    // confirm item's enabled state follows the selection.
                    boolean selected = !data.isSelected();
                    data.setSelected(selected);
                    if (data.isSelected()) {//选中
                        boolean hasThis = false;
                        for (WorksheetRecordListEntity recordListEntity : mSelectList) {
                            if (recordListEntity.getRowId().equals(data.getData().getRowId())) {
                                hasThis = true;
                                break;
                            }
                        }
                        if (!hasThis) {
                            mSelectList.add(data.getData());
                        }
                    } else {

                        Iterator<WorksheetRecordListEntity> it = mSelectList.iterator();
                        while (it.hasNext()) {
                            WorksheetRecordListEntity item = it.next();
                            if (item.getRowId().equals(data.getData().getRowId())) {
                                it.remove();
                            }
                        }
                    }
                    invalidateOptionsMenu();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        initClick();
    }

    private void initRelevanceSearch() {
        // Needs mWorkSheetDetail, so it is called from renderWorkSheetDetail. Without search
        // filters the filter button is hidden and the drawer is locked closed.
        if (mRelevancedControl != null) {
            if (mRelevancedControl.hasSearchFilters()) {
                mRelevanceSearchItems = WorkSheetControlUtils.parseRelevanceSearchFilters(mRelevancedControl, mWorkSheetDetail.template.getControls());
                mRelevancedControl.setRelevanceSearchItems(mRelevanceSearchItems);
                refreshQuickSearchShow();
            }
            mRlFilter.setVisibility(mRelevancedControl != null && mRelevancedControl.hasSearchFilters() ? View.VISIBLE : View.GONE);
            ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
                /**
                 * Called when a drawer has settled in a completely closed state.
                 */
                public void onDrawerClosed(View view) {
                    // Closing the drawer applies the chosen filters: the icon is updated and the
                    // list reloads.
                    super.onDrawerClosed(view);
                    refreshFilterIcon();
                    refresh();
                }

                /**
                 * Called when a drawer has settled in a completely open state.
                 */
                public void onDrawerOpened(View drawerView) {
                    // Opening resets the fragment's form before the drawer shows it.
                    if (quickSearchContainerFragment != null) {
                        quickSearchContainerFragment.resetSet();
                    }
                    super.onDrawerOpened(drawerView);
                }
            };
            mDrawerLayout.addDrawerListener(actionBarDrawerToggle);
            if (!mRelevancedControl.hasSearchFilters()) {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            } else {
                mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            }
        }
    }

    //筛选
    public void refreshData() {
        if (TextUtils.isEmpty(mEtSearchContent.getText())) {
            if (mNeedSearchShowData) {
                if (mAdapter.getList() != null) {
                    mAdapter.getList().clear();
                }
                mAdapter.showEmpty();
                return;
            }
        }
        refresh();
    }

    /**
     * Lazily picks the first text-type item and caches it; when none matches it returns null and
     * searches again on the next call.
     */
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        if (mCurrentFastTypeItem == null) {
            if (mRelevanceSearchItems != null) {
                for (WorkSheetFilterItem item : mRelevanceSearchItems) {
                    if (mWorkSheetDetail != null && mWorkSheetDetail.template != null && WorkSheetControlUtils.isSheetFilterTextType(item, mWorkSheetDetail.template.mControls)) {
                        return mCurrentFastTypeItem = item;
                    }
                }
            }
        }
        return mCurrentFastTypeItem;
    }

    private void refreshQuickSearchShow() {
        WorkSheetFilterItem item = getCurrentFastTypeItem();
        mTvSearechField.setText(item == null ? res().getString(R.string.all) : item.mControlName);
    }


    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        if (mEventBusId.equals(event.mEventId)) {
            mCurrentFastTypeItem = event.mWorkSheetFilterItem;
            refreshQuickSearchShow();
            refresh();
        }
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray_75);
        } else {//自定义
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    /**
     * Default means no item yields an effective condition after handleWorkSheetFilterItems, so the
     * icon stays gray.
     */
    private boolean isDefaultFilter() {
        if (mRelevanceSearchItems == null || mRelevanceSearchItems.isEmpty()) {
            return true;
        }
        ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mRelevanceSearchItems, mGson, getTemplateControls());
        if (items != null && !items.isEmpty()) {
            return false;
        }
        return true;
    }

    private void initClick() {
        RxViewUtil.clicks(mLlLeftSearchField)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The pop window opens only while the drop-down arrow is visible; it sits
                        // below the toolbar.
                        if (mIvDropDown.getVisibility() == View.VISIBLE) {
                            QuickTextSelectPopWindow popWindow = new QuickTextSelectPopWindow(SelectRelevanceRowActivity.this, mRelevanceSearchItems, getCurrentFastTypeItem(), getTemplateControls(), mWorkSheetView , mEventBusId);
                            popWindow.showPop(mLlLeftSearchField, mToolbar.getMeasuredHeight());
                        }
                    }
                });
        RxViewUtil.clicks(mRlFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The drawer fragment reads these controls back from the holder with the
                        // same key, so they are stored before it is created.
                        WeakDataHolder.getInstance().saveData(NewWorkSheetViewTabActivity.QUICK_WORKSHEET_FILTERS_CONTROLS + mWorkSheetId,
                                getTemplateControls());
                        if (mRelevancedControl != null && mRelevancedControl.hasSearchFilters()) {
                            // A new fragment is created on each tap and replaces the one in the
                            // drawer container, the entry in mFragmentsMap and
                            // quickSearchContainerFragment.
                            quickSearchContainerFragment = Bundler.quickSearchContainerFragment(null,
                                    mWorkSheetId,
                                    mAppId,
                                    mWorkSheetDetail.mProjectId,
                                    mWorkSheetDetail.mRoleType,
                                    true)
                                    .create();
                            quickSearchContainerFragment.setContainerView(SelectRelevanceRowActivity.this);
                            quickSearchContainerFragment.setAppDetail(mAppDetailData);
                            mFragmentsMap.put(mRelevancedControl.mControlId, new WeakReference<QuickSearchContainerFragment>(quickSearchContainerFragment));
                            FragmentManager fm = getSupportFragmentManager();
                            fm.beginTransaction().replace(R.id.fl_drawer_container, quickSearchContainerFragment).commit();
                            quickSearchContainerFragment.setRelevanceSearchItems(mRelevanceSearchItems);
                            mDrawerLayout.openDrawer(Gravity.RIGHT);
                        }
                    }
                });
        RxViewUtil.clicks(mIvQrSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The scanner gets mId and this class, so its
                        // EventQrScanAddRelevanceResult passes the check in
                        // onEventQrScanAddRelevanceResult.
                        Bundler.qRCodeScannerActivity()
                                .isAddRelevanceRow(true)
                                .mId(mId)
                                .mClass(SelectRelevanceRowActivity.class)
                                .start(SelectRelevanceRowActivity.this);
                    }
                });
        mEtSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key reloads the list; returning false lets the system also handle
                // the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    refreshData();
                }
                return false;
            }
        });
        mEtSearchContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing leaves scan mode and passes the raw text to the presenter; the list
                // reloads only on the search action or the clear icon.
                mPresenter.setIsScanSearch(false);
                if (mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol)) {
                    if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                        mPresenter.setSearchKey(s.toString());
                    }
                } else {
                    mPresenter.setSearchKey(s.toString());
                }
                // The clear icon shows only when there is non-blank text, and the QR icon only
                // when there is none.
                mIvClearSearch.setVisibility(StringUtil.isBlank(s.toString()) ? View.GONE : View.VISIBLE);
                mIvQrSearch.setVisibility(!StringUtil.isBlank(s.toString()) ? View.GONE : View.VISIBLE);
            }
        });
        RxViewUtil.clicks(mIvClearSearch).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Resets the box and both stored keys, then reloads; in search-first mode that
                // empties the list.
                mEtSearchContent.setText("");
                mSearchKeyWords = "";
                mSearchKey = "";
                mPresenter.setSearchKey(mSearchKey);
                refreshData();
            }
        });
    }

    /**
     * Sets the search hint and may turn on mNeedSearchShowData. The fast filter branch does
     * nothing when its navShow is "2", because the bar is hidden. refreshEmptyShow runs last so
     * the empty view matches.
     */
    private void refreshDataSearchShow() {
        if (getFastFilterItem() != null) {
            if (!"2".equals(getFastFilterItem().getNavShow())) {
                if (getFastFilterItem().isAPIQuickSearch()) {//api搜索 需先搜索才显示数据
                    mNeedSearchShowData = true;
                }
                if (getFastFilterItem().hasRelevanceSearchFiled()) {
                    if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                        WorksheetTemplateControl searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls,
                                getFastFilterItem().mAdvanceSetting.searchcontrol);
                        if (searchControl != null) {
                            mEtSearchContent.setHint(res().getString(R.string.search_relevance_name, searchControl.mControlName));

                        }
                    }
                } else {
                    mEtSearchContent.setHint(res().getString(R.string.search_relevance_name, !TextUtils.isEmpty(entityName) ? entityName : res().getString(R.string.work_sheet_row)));
                }
            }
        } else if (mRelevancedControl != null && mRelevancedControl.hasRelevanceSearchFiled()) {
            if (mWorkSheetDetail != null && mWorkSheetDetail.template != null) {
                WorksheetTemplateControl searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                if (searchControl != null) {
                    if (mRelevancedControl.isAPIQuickSearch()) {//api搜索 需先搜索才显示数据
                        mNeedSearchShowData = true;
                    }
                    mEtSearchContent.setHint(res().getString(R.string.search_relevance_name, searchControl.mControlName));
                }
            }
        } else {
            mEtSearchContent.setHint(res().getString(R.string.search_relevance_name, !TextUtils.isEmpty(entityName) ? entityName : res().getString(R.string.work_sheet_row)));
        }
        refreshEmptyShow();
    }

    @Override
    public void refreshEmptyShow() {
        if (mNeedSearchShowData) {
            if (TextUtils.isEmpty(mEtSearchContent.getText())) {
                if (mWorkSheetDetail != null) {
                    if (getFastFilterItem() != null) {
                        if (getFastFilterItem().hasRelevanceSearchFiled()) {
                            WorksheetTemplateControl searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, getFastFilterItem().mAdvanceSetting.searchcontrol);
                            mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                                    .mTitle(res().getString(R.string.input_and_search, searchControl != null ? searchControl.mControlName : ""))
                                    .mIconDrawableId(R.drawable.ic_search_null);
                        } else {
                            mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                                    .mTitle(res().getString(R.string.input_and_search, ""))
                                    .mIconDrawableId(R.drawable.ic_search_null);
                        }
                    } else if (mRelevancedControl != null) {
                        WorksheetTemplateControl searchControl = WorkSheetControlUtils.getControlById(mWorkSheetDetail.template.mControls, mRelevancedControl.mWorkSheetRowAdvanceSetting.searchcontrol);
                        mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                                .mTitle(res().getString(R.string.input_and_search, searchControl.mControlName))
                                .mIconDrawableId(R.drawable.ic_search_null);
                    }

                }
            } else {
                mSearchEmptyOption = new CommonEmptyLayout.EmptyOption()
                        .mTitle(res().getString(R.string.no_search_result))
                        .mIconDrawableId(R.drawable.ic_search_null);
            }
            mAdapter.setEmptyOption(mSearchEmptyOption);
        }
    }

    @Override
    public String getRelevanceSearchJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mRelevanceSearchItems != null && !mRelevanceSearchItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> items = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mRelevanceSearchItems, mGson, getTemplateControls());
            if (items.size() > 0) {
                return mGson.toJson(items);
            }
        }
        return "";
    }

    @Subscribe
    public void onEventCancelCreateExitSelectRow(EventCancelCreateExitSelectRow event) {
        if (event.check(mWorkSheetId, SelectRelevanceRowActivity.class)) {
            finishView();
        } else if (event.check(mEventBusId, SelectRelevanceRowActivity.class)) {
            finishView();
        }
    }


    /**
     * Builds the template for the creation screen: non-system controls are passed through clone()
     * into a new entity, so the fields set below do not touch mTemplates. The related field is
     * then filled with the current row.
     */
    private WorksheetTemplateEntity initTmplateControls() {
        if (mGson == null) {
            mGson = new Gson();
        }
        WorksheetTemplateEntity temp = new WorksheetTemplateEntity();
        temp.mControls = new ArrayList<>();
        if (mTemplates.mControls != null && !mTemplates.mControls.isEmpty()) {
            for (WorksheetTemplateControl c : mTemplates.mControls) {
                if (c != null) {
                    if (!c.checkIsSystemFiled()) {
                        temp.mControls.add(c.clone());
                    }
                }
            }
        }
        temp.mTemplateId = mTemplates.mTemplateId;
        temp.mTemplateName = mTemplates.mTemplateName;
        temp.mSourceId = mTemplates.mSourceId;
        temp.mVersion = mTemplates.mVersion;
        try {
            if (mRowDetail != null) {
                for (WorksheetTemplateControl control : temp.mControls) {
                    // The control that points back to the caller's worksheet, and is the relation
                    // control's source, gets the current row as its only locked value, marked as a
                    // reverse relation.
                    if (!TextUtils.isEmpty(control.mDataSource) && control.mDataSource.equals(mRelevanceWorkSheetId) &&
                            mRelevancedControl != null && control.mControlId.equals(mRelevancedControl.mSourceContrilId)) {
                        ArrayList<WorkSheetRelevanceRowData> RelevanceRowDatas = new ArrayList<>();
                        WorkSheetRelevanceRowData data = new WorkSheetRelevanceRowData();
                        data.name = mRowDetail.titleName;
                        data.sid = mRowDetail.rowId;
                        data.sourcevalue = WorkSheetControlUtils.convertRowDetailDataToSourceValue(mRowDetail);
                        RelevanceRowDatas.add(data);
                        control.value = mGson.toJson(RelevanceRowDatas);
                        control.mCanEditable = false;
                        control.isReverseRelevanceFiled = true;

                        JsonObject jo = new JsonParser().parse(data.sourcevalue).getAsJsonObject();
                        if (jo != null) {
                            // Any control whose data source mentions that field, and whose source
                            // field id is a key in the row JSON, copies that value; a
                            // relation-list value is reduced to its first record's name.
                            for (WorksheetTemplateControl control2 : temp.mControls) {//那些控件关联该控件的目标控件值写入
                                if (!TextUtils.isEmpty(control2.mDataSource) && control2.mDataSource.contains(control.mControlId) &&
                                        !TextUtils.isEmpty(control2.mSourceContrilId) && jo.has(control2.mSourceContrilId)) {
                                    try {
                                        ArrayList<String> value = mGson.fromJson(control2.value, new TypeToken<List<String>>() {
                                        }.getType());
                                        if (value == null) {
                                            value = new ArrayList<>();
                                        }
                                        value.add(getJsonString(control2.mSourceContrilId, jo));
                                        try {
                                            // value.get(0) is the control's existing first entry
                                            // when it had one, and the appended row value only
                                            // when the list was empty; "[]" becomes an empty
                                            // string.
                                            control2.value = "[]".equals(value.get(0)) ? "" : value.get(0);
                                            ArrayList<RelevanceControl> relevanceControls = null;
                                            try {
                                                relevanceControls = new Gson().fromJson(control2.value,new TypeToken<List<RelevanceControl>>(){}.getType());
                                            }catch (Exception e){
                                                L.e(e);
                                            }
                                            // If parsing fails or gives nothing, the exception is
                                            // caught and the raw text set above is kept.
                                            control2.value = relevanceControls.get(0).name;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } catch (Exception e) {
                                        L.d(e.getMessage());
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }

    /**
     * Returns an empty string for a missing key or a value that is not a primitive.
     */
    private String getJsonString(String key ,JsonObject jsonObject){
        try {
            return jsonObject.get(key).getAsString();
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Repeats the add button rules from renderWorkSheetDetail, without the fast filter step;
     * before the detail arrives only the flag decides. It also picks the list or the search empty
     * view.
     */
    private void showHeadView(boolean visible) {
        if (mWorkSheetDetail != null) {
            mLlAddRow.setVisibility(visible && mWorkSheetDetail.allowAdd &&
                  (mRelevancedControl == null || mRelevancedControl.mEnumDefault2 != 1) ? View.VISIBLE : View.GONE);


            if (mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.strDefault)) {
                mRelevancedControl.parseRelateRowStrDefault();
                if (mRelevancedControl.onlyQrCodeRelate) {
                    if (mRelevancedControl.isRelevanceCanNotHandAdd()) {//地图定位 呼叫
                        mLlAddRow.setVisibility(View.GONE);
                    } else if (mRelevancedControl.mEnumDefault2 == 11 || mRelevancedControl.mEnumDefault2 == 1) {//新建前
                        mLlAddRow.setVisibility(View.GONE);
                    } else {
                        mLlAddRow.setVisibility(View.VISIBLE);
                    }
                }
            }

            if (isAppExpire()) {
                mLlAddRow.setVisibility(View.GONE);
            }
        } else {
            mLlAddRow.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        mAdapter.hideEmpty();
        mAdapter.setEmptyOption(visible? mListEmptyOption : mSearchEmptyOption);
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        return new SelectRelevanceRowAdapterItem(mRelevancedControl, mWorkSheetId);
    }

    @Override
    protected void initInjector() {
        // Injection must come first, because the presenter and the @Arg fields are read during
        // setup; registering here pairs with the unregister in onDestroy.
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_select_relrvance_row, menu);
        // The confirm item is enabled only while something is selected.
        mConfirmMenu = menu.findItem(R.id.menu_confirm).setEnabled(!getSelectedList().isEmpty());
        mSearchItem = menu.findItem(R.id.action_search);
        mQrSearchItem = menu.findItem(R.id.action_qr_code);
        mSearchItem.setVisible(!mIsSearchMode);
        mQrSearchItem.setVisible(!mIsSearchMode);
        if (mOnlyScanRelevance) {
            mSearchItem.setVisible(false);
            mQrSearchItem.setVisible(false);
        }
        mSearchItem.setVisible(false);
        mQrSearchItem.setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_search:
                showSearch();
                mAdapter.hideLoadMore();
                break;
            case R.id.action_qr_code:
                Bundler.qRCodeScannerActivity()
                        .isAddRelevanceRow(true)
                        .mId(mId)
                        .mClass(SelectRelevanceRowActivity.class)
                        .start(SelectRelevanceRowActivity.this);
                break;
            case R.id.menu_confirm:
                // confirmSelect may already finish; finishView is called again in any case so
                // confirm always closes.
                confirmSelect(false, false);
                finishView();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onEventQrScanAddRelevanceResult(final EventQrScanAddRelevanceResult event) {
        // Runs only for this class and mId; the event may arrive off the UI thread, so the work is
        // posted to it.
        if (event.check(SelectRelevanceRowActivity.class, mId)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String content = event.content;
                    if (content != null) {
                        content = content.trim();
                    }
                    if (mRelevancedControl != null && mRelevancedControl.isScanRelevanceLinkOpen()) {
                        // A share link without "row": the share id is the 24 characters after
                        // "worksheetshare/". With mOnlySelectRow it is looked up here; otherwise
                        // the raw content goes back to the caller and the screen closes.
                        if (content.contains("/worksheetshare") && !content.contains("row")) {
                            String shareId = content.substring(content.indexOf("worksheetshare/") + 15, content.indexOf("worksheetshare/") + 15 + 24);
                            if (mOnlySelectRow) {
                                mPresenter.getShareInfoByShareId(shareId);
                            } else {
                                MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(content, mId, mClass));
                                finishView();
                            }
                        } else if (content.contains("public/record")) {
                            String shareId = content.substring(content.indexOf("/public/record") + 15, content.indexOf("/public/record") + 15 + 24);
                            if (mOnlySelectRow) {
                                mPresenter.getShareInfoByShareId(shareId);
                            } else {
                                MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(content, mId, mClass));
                                finishView();
                            }
                        } else if (content.contains("/printshare")) {
                            // A print share link's last path segment may hold several ids joined
                            // by "&&", and only the first is used.
                            String id = Uri.parse(content).getLastPathSegment();
                            try {
                                if (!TextUtils.isEmpty(id)) {
                                    String[] shareIds = id.split("&&");
                                    if (shareIds != null && shareIds.length > 0) {
                                        String shareId = shareIds[0];
                                        if (mOnlySelectRow) {
                                            mPresenter.getShareInfoByShareId(shareId);
                                        } else {
                                            MDEventBus.getBus().post(new EventQrScanAddRelevanceResult(content, mId, mClass));
                                            finishView();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (content.contains("/app/") && content.contains("/row/")) {
                            // An in-app row link is resolved by the presenter, which then calls
                            // addRelevanceRowData.
                            mPresenter.getRowByInnerUrl(content);
                        } else if (mRelevancedControl.isScanRelevanceControlOpen()) {
                            mEtSearchContent.setText("");
                            mAdapter.hideLoadMore();
                            mPresenter.setSearchKey(content);
                            mPresenter.setIsScanSearch(true);
                            mPresenter.search();
                        } else if (!mRelevancedControl.isScanRelevanceControlOpen()) {
                            Toastor.showToast(SelectRelevanceRowActivity.this, R.string.no_can_relevance_row);
                        }
                    } else {
                        // Without link scanning, every scan is a plain key search.
                        mEtSearchContent.setText("");
                        mAdapter.hideLoadMore();
                        mPresenter.setSearchKey(content);
                        mPresenter.setIsScanSearch(true);
                        mPresenter.search();
                    }
                }
            });
        }
    }

    @Override
    public void renderShareInfo(final WorkSheetShareIds workSheetShareIds) {
        // A share with no row id is ignored. A row from a worksheet other than the control's data
        // source is rejected before the row is fetched.
        if (!TextUtils.isEmpty(workSheetShareIds.rowId)) {
            if (mRelevancedControl != null && !mRelevancedControl.mDataSource.equals(workSheetShareIds.worksheetId)) {
                showMsg(R.string.relevance_row_not_in_view);
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getRelevanceRowByIdCheck(workSheetShareIds.worksheetId, workSheetShareIds.rowId, 1, workSheetShareIds.appId, mRelevancedControl != null ? mRelevancedControl.viewId : "");
                }
            });
        }
    }

    @Override
    public void addRelevanceRowData(WorkSheetRelevanceRowData data, ArrayList<WorksheetTemplateControl> controls) {
        if (mSelectedIds != null && mSelectedIds.size() > 0) {
            for (String id : mSelectedIds) {
                if (id.equals(data.sid)) {
                    showMsg(R.string.already_be_added_filter);
                    return;
                }
            }
        }
        WorksheetRecordListEntity worksheetRecordListEntity = new WorksheetRecordListEntity();
        worksheetRecordListEntity.mRowId = data.sid;
        worksheetRecordListEntity.mTitle = data.name;
        worksheetRecordListEntity.mAllControls = controls;
        mSelectList.add(worksheetRecordListEntity);
        confirmSelect(false, false);
    }

    private void confirmSelect(boolean createNext, boolean fromCreate) {
        // Posts the selection and then clears it. For showtype "3" or "1", existing plus new rows
        // above MaxRowNum posts nothing; for example, if the limit were 5, 3 existing plus 3
        // new would be refused.
        ArrayList<WorksheetRecordListEntity> mList = getSelectedList();
        if (mRelevancedControl != null && mRelevancedControl.mWorkSheetRowAdvanceSetting != null &&
                ("3".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype) || "1".equals(mRelevancedControl.mWorkSheetRowAdvanceSetting.showtype))) {
            if (mRelevancedControl != null && !TextUtils.isEmpty(mRelevancedControl.value)) {
                String hasId = mRelevancedControl.value;
                try {
                    List<WorkSheetRelevanceRowData> data = new Gson().fromJson(hasId, new TypeToken<List<WorkSheetRelevanceRowData>>(){}.getType());
                    int curIndex = mList != null ? mList.size() : 0;
                    int histoIndex = data != null ? data.size(): 0;
                    if ((curIndex + histoIndex) > WorkSheetControlUtils.MaxRowNum) {
                        util().toastor().showToast(R.string.max_add_rows_nums);
                        return;
                    }
                }catch (Exception e) {
                    L.e(e);
                }
            }
        }

        // The posted list holds clones, so clearing mSelectList below does not empty what the
        // receivers get.
        MDEventBus.getBus().post(new EventSelectRelevanceRow(getCloneSelectList(), getSelectedDatas(), mRelations, mId, mClass, mIsAutoSubmit,mAutoCount, getAllDataList(), fromCreate));
        // Creating the next record, or auto submit, keeps the screen open; a single-row relation
        // always closes.
        if (!createNext && !mIsAutoSubmit) {
            finishView();
        }
        if (mRelevancedControl != null && mRelevancedControl.isSingleRelevanceRow()) {
            mConfirmMenu.setEnabled(false);
            finishView();
        }
        if (mSelectList != null) {
            mSelectList.clear();
        }
    }

    /**
     * Records of every loaded row, in list order, sent so the receiver also sees the rows that
     * were not picked.
     */
    private ArrayList<WorksheetRecordListEntity> getAllDataList() {
        ArrayList<WorksheetRecordListEntity> allDatas = new ArrayList<>();
        if (mList != null) {
            for (WorksheetRecordListEntityVM vm : mList) {
                allDatas.add(vm.getData());
            }
        }
        return allDatas;
    }

    @Override
    public ArrayList<WorksheetRecordListEntity> getSelectedList() {
        return (ArrayList<WorksheetRecordListEntity>) mSelectList;
    }
    public ArrayList<WorksheetRecordListEntity> getCloneSelectList() {
        ArrayList<WorksheetRecordListEntity> cloneSelectList = new ArrayList<>();
        if (mSelectList != null) {
            for (WorksheetRecordListEntity temp : mSelectList) {
                cloneSelectList.add(temp.clone());
            }
        }
        return cloneSelectList;
    }

    /**
     * For each pick, finds the loaded JSON with the same row id, parsing every string on each
     * call. Created or scanned rows not in mDatas fall back to their sourceValue.
     */
    public ArrayList<String> getSelectedDatas() {
        ArrayList<String> result = new ArrayList<>();
        for (WorksheetRecordListEntity vm : getSelectedList()) {
            boolean can = false;
            for (String s : mDatas) {
                WorksheetRecordListEntity data = new Gson().fromJson(s, WorksheetRecordListEntity.class);
                if (vm.mRowId.equals(data.getRowId())) {
                    result.add(s);
                    can = true;
                    break;
                }
            }
            if (!can) //添加
            {
                result.add(vm.sourceValue);
            }
        }
        return result;
    }

    @Override
    public void setDatas(String[] datas, int pageIndex) {
        if (pageIndex == 1) {
            mDatas.clear();
            mDatas.addAll(Arrays.asList(datas));
        } else {
            mDatas.addAll(Arrays.asList(datas));
        }
        refreshEmptyShow();
    }

    @Override
    public void setList(final List<WorksheetRecordListEntityVM> list, int pageIndex) {
        if (pageIndex == 1) {
            checkHasOneAndConfirm(list);
        }

    }

    /**
     * 只有一条数据，并且有搜索关键字时，则自动选中并返回
     *
     * @param list
     */
    private void checkHasOneAndConfirm(final List<WorksheetRecordListEntityVM> list) {
        if (list != null && list.size() == 1 && !TextUtils.isEmpty(mSearchKey)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mSelectList.clear();
                        mSelectList.add(list.get(0).getData());
                        confirmSelect(false, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        if (!event.check(SelectRelevanceRowActivity.class, mEventBusId)) return;

        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplates;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, event.mIsAutoSubmit, event.mAutoCount, event.mCreateNext);
    }

    @Override
    public void renderAddSuccess(WorkSheetRecordHistoryEntity entity, boolean isAutoSubmit, int autoCount, boolean createNext) {
        if (mAdapter != null) {
            mList.addAll(0, VMUtil.toVMList(entity.mRecordListEntities, WorksheetRecordListEntityVM.class));
            mDatas.addAll(0, Arrays.asList(entity.mDatas));
            if (mList.size() > 0) {
                mAdapter.hideEmpty();
            }
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(0);
            mSelectList.addAll(entity.mRecordListEntities);
            mIsAutoSubmit = isAutoSubmit;
            mAutoCount = autoCount;
            confirmSelect(createNext, true);
        }
    }

    @Override
    public void showNoPermission() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapter.showEmpty();
                mLlAddRow.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        MDEventBus.getBus().post(new EventCanelSelectRelevanceRow(mClass, mId));
        super.onBackPressed();
    }

    @Override
    public void loadCompleted() {
        if (getFastFilterItem() != null ) {
            if (getFastFilterItem().hasRelevanceSearchFiled() && getFastFilterItem().getSearchRelevanceFilterType() == 1) {//首字被排序
                //实现同步显示 在前
            } else {
                super.loadCompleted();
                return;
            }
        } else if (mRelevancedControl != null && mRelevancedControl.hasRelevanceSearchFiled() && mRelevancedControl.getSearchRelevanceFilterType() == 1) {
        } else {
            super.loadCompleted();
            return;
        }

        // Collections.sort is stable, so pinned rows are ordered by topIndex (for example 2 and 0
        // become 0, 2) and the other rows keep their loaded order.
        Collections.sort(mList, new Comparator<WorksheetRecordListEntityVM>() {
            @Override
            public int compare(WorksheetRecordListEntityVM lhs, WorksheetRecordListEntityVM rhs) {
                WorksheetRecordListEntity first = lhs.getData();
                WorksheetRecordListEntity second = rhs.getData();
                if (first.needTop && second.needTop) {
                    return (first.topIndex) - (second.topIndex);
                } else if (first.needTop) {
                    return -1;
                } else if (second.needTop) {
                    return 1;
                }
                return 0;
            }
        });
        mAdapter.notifyDataSetChanged();
        super.loadCompleted();
    }

    /**
     * Public so the drawer fragment can close the drawer; closing runs the listener that reloads
     * the list.
     */
    public void closeDrawer() {
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public WorkSheetFilterItem getFastFilterItem() {
        return mFastFilterItem;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_relevance_row;
    }

    @Override
    public void renderAppDetail(AppDetailData appDetailData) {
        mAppDetailData = appDetailData;
    }

    @Override
    public void setRelationControls(ArrayList<WorksheetTemplateControl> list) {
        if (null != list)
            mRelations = list;
    }

    @Override
    public void setTemplate(WorksheetTemplateEntity template) {
        mTemplates = template;
    }

    @Override
    public void setWorkSheetDetail(WorkSheetDetail detail) {
        mWorkSheetDetail = detail;
    }
}
