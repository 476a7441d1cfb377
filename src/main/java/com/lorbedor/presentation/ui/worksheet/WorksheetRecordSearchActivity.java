/*
 * Search screen for worksheet records: the user types a keyword or scans a QR code, and searchData
 * sends it to the presenter along with a sort JSON built from the chosen or view-default sort and
 * a filter JSON built from the active filter items, then the presenter calls back loadData,
 * showError or the render methods. Long-pressing a row opens a button list; the chosen button
 * comes back here as an event tagged with mEventBusId, passes a safety check, and startBtn sends
 * it down a workflow path or a relevance path that runs through several presenter round trips and
 * render callbacks. Those steps share mLongClickEntity, mLongClickRowDetail, mClickBtn, mControl
 * and mRemarkString. When mButtonBtn is set the screen runs in button mode: the top bar and search
 * row are hidden and initData runs the search at once. Filters, sort choices and workflow progress
 * also arrive as event bus events, which is why initInjector registers the activity and onDestroy
 * unregisters it.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessSocket;
import com.lorbedor.data.model.net.worksheet.ComponentButton;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityNoShadowV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.worksheet.adapter.WorksheetRecordSearchAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCopyRowsSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventQrScanInputResult;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowProcessSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkFlowPushSocket;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetBtnClick;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filter.RecordConfirmEvent;
import com.lorbedor.presentation.ui.worksheet.event.filter.ResetRecordSortEvent;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetBtnWorkFlowUniqueIdUtils;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Acts as the IWorksheetRecordListView for the shared record-list presenter, so some view methods
 * are left empty or deprecated here because the search screen has no use for them.
 */
public class WorksheetRecordSearchActivity extends BaseActivityNoShadowV2 implements IWorksheetRecordListView {

    /**
     * The view fields below are package-private so that the ViewBinder can assign them in onCreate
     * and null them again on unbind.
     */
    ImageView mIvFilter;
    RecyclerView mRecyclerView;
    ImageView mIvBack;
    EditText mEtSearch;
    ImageView mIvClearSearch;
    ImageView mIvQrcode;
    TextView mTvRecordSize;
    ImageView mIvSort;
    RelativeLayout mRlTop;
    RefreshLayout mRefreshLayout;
    LinearLayout mClRoot;
    CommonEmptyLayout mEmptyLayout;
    FrameLayout mFlDrawerContainer;
    DrawerLayout mDrawerLayout;
    LinearLayout mLlSearch;

    /**
     * Key prefix for the WorkSheetDetail that is cached in WeakDataHolder; setView reads it back
     * with mWorksheetId appended.
     */
    public static final String WORKSHEET_DETAIL_ID = "WORKSHEET_DETAIL_ID";
    String mId;
    String mAppId;
    String mWorksheetId;
    /**
     * Passed unchanged to the presenter in every search and to the detail and edit screens.
     */
    int mGetType = 1;
    Class mClass;
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    WorksheetTemplateEntity mTemplateEntity;
    WorkSheetDetail mWorkSheetDetailInfo;
    WorkSheetView mWorkSheetView;
    boolean isAppExpire;
    /**
     * When this is non-null, hasToolbar returns true, setView hides the top bar and the search
     * row, and initData searches without waiting for input.
     */
    ComponentButton.ButtonListBean mButtonBtn;//查询条件当做一个按钮传进来了;
    String mKeyWords;//关键字
    private WorksheetRecordSearchAdapter mAdapter;
    /**
     * Only reset here; it is never read while building a query.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    /**
     * Stays null until renderWorkSheetFilters stores a list, and while it is null a tap on the
     * filter icon asks the presenter for the lists instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    /**
     * Custom filter conditions that are serialised by getFilterControlItemsJson; when this is
     * empty, the view's own filter items are used instead.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();
    private boolean mIsUnread;
    private boolean mIsMy;
    private String mFilterId;
    private boolean mCanFilter = false;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    /**
     * Control id of a sort the user chose; an empty value means getSortJsonString falls back to
     * the view's default sort.
     */
    public String mSelectControlId = "";
    /**
     * Ascending flag that goes with mSelectControlId.
     */
    public Boolean isAsnc = false;
    private WorkSheetRowBtn mClickBtn;
    private WorkSheetRowBtn mAddRelevanceBtn;
    private WorksheetTemplateControl mRelevanceRowControl;
    private String mReverserRowId;
    private String mRemarkString;
    private WorksheetRecordListEntity mLongClickEntity;
    /**
     * A random id for each instance, passed to the button list and to workflow calls, so that
     * button and workflow events are handled only by the screen that started them.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    private String mNewAddFilterListId;
    private Gson mGson;
    private boolean mOneFlowStarting;
    private WorksheetTemplateControl mViewGroupControl;//视图分组控件

    @Override
    protected int getLayoutId() {
        // The shared search layout that holds the search row, the record list and the drawer.
        return R.layout.common_search_layout;
    }

    @Override
    protected boolean hasToolbar() {
        // Only button mode shows a toolbar, since the search bar is hidden in that mode.
        return mButtonBtn != null;
    }

    @Override
    protected void initInjector() {
        // Dagger supplies mPresenter first, then Bundler.inject runs before setView reads
        // mButtonBtn, mWorksheetId and mKeyWords.
        DaggerWorkSheetComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
        // Registration happens here, before any view exists, so sticky events can be delivered
        // early; onEventWorkFlowProcessSocket delays its work for that reason.
        MDEventBus.getBus().register(this);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
    }

    /**
     * mIsAutoSubmit and mAutoCount are reset to false and 0 at the start of each relevance or edit
     * flow, and mAutoCount is passed along to WorkSheetControlUtils.
     */
    private boolean mIsAutoSubmit;
    private int mAutoCount;
    private WorksheetTemplateControl mUpdateRelevanceRelevanceControl;
    /**
     * Row id of the related record that renderRelevanceRowAndEdit opens for editing.
     */
    private String mUpdateRelevanceRowId;
    /**
     * 关联的行id
     */
    private String mUpdateRelevanceRelevanceRowId;
    /**
     * 是否是单条关联
     */
    private boolean mIsSingleRelevance;
    /**
     * 单条关联的位置
     */
    private int mSingleRelevancePos;
    /**
     * The relation control chosen in the write-related-record, update-relation branch of startBtn;
     * renderRelevanceWorkSheetDetail reads its data source as the source sheet.
     */
    private WorksheetTemplateControl mControl;
    private RowDetailData mLongClickRowDetail; // 长按时的行详情

    @Override
    protected void setView() {

        // Button mode hides the top bar and the search row and adds 16dp of top padding to the
        // list in their place.
        if (mButtonBtn != null) {
            mRlTop.setVisibility(View.GONE);
            mLlSearch.setVisibility(View.GONE);
            mRecyclerView.setPadding(0, DisplayUtil.dip2px(this, 16), 0, 0);
        }
        // The template and the worksheet detail are taken from WeakDataHolder, keyed by worksheet
        // id; the casts sit in a try block, so an entry of the wrong type leaves the field as it
        // was.
        Object data1 = WeakDataHolder.getInstance().getData("report_fragment" + mWorksheetId);
        Object data2 = WeakDataHolder.getInstance().getData(WORKSHEET_DETAIL_ID + mWorksheetId);
        try {
            if (data1 != null) {
                mTemplateEntity = (WorksheetTemplateEntity) data1;
            }
            if (data2 != null) {
                mWorkSheetDetailInfo = (WorkSheetDetail) data2;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // In button mode with a searchId, the keyword is turned into a filter condition on that
        // control rather than sent as free text; searchData then sends an empty keyword for the
        // same reason.
        if (mButtonBtn != null && !TextUtils.isEmpty(mButtonBtn.searchId)) {
            if (mTemplateEntity != null && mTemplateEntity.mControls != null) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, mButtonBtn.searchId);
                if (control != null) {
                    final WorkSheetFilterItem filterItem = new WorkSheetFilterItem();
                    filterItem.spliceType = 1;
                    filterItem.controlId = mButtonBtn.searchId;
                    filterItem.dataType = control.getType();
                    filterItem.values = new ArrayList<>();
                    // The control's rule type selects the filter shape: 2 or 4 set filterType 2
                    // with a single value, 5 sets filterType 17 with dateRange 18 and a single
                    // value, 6 or 7 set filterType 24 with the keyword in values, and any other
                    // type sets filterType 2 with the keyword in values.
                    switch (control.getFilterRuleTypeByType()) {
                        case 2:
                        case 4:
                            filterItem.filterType = 2;
                            filterItem.value = mKeyWords;
                            break;
                        case 5:
                            filterItem.filterType = 17;
                            filterItem.dateRange = 18;
                            filterItem.value = mKeyWords;
                            break;
                        case 6:
                        case 7:
                            filterItem.filterType = 24;
                            filterItem.values.add(mKeyWords);
                            break;
                        default:
                            filterItem.filterType = 2;
                            filterItem.values.add(mKeyWords);
                            break;
                    }
                    // The list can be null here because createFilterSuccess and
                    // onEventConfirmWorkSheetFilter replace it with lists taken from outside.
                    if (mFilterItems == null) {
                        mFilterItems = new ArrayList<>();
                    }
                    mFilterItems.add(filterItem);
                }
            }
        }
        // A grouping control is looked up only for stage views that name a viewControl, and only
        // once the worksheet detail template is loaded; its data source becomes the last argument
        // of every search.
        if (mWorkSheetView != null && mWorkSheetView.isStage() && !TextUtils.isEmpty(mWorkSheetView.viewControl) && mWorkSheetDetailInfo != null && mWorkSheetDetailInfo.template != null) {
            mViewGroupControl = WorkSheetControlUtils.getControlById(mWorkSheetDetailInfo.template.mControls, mWorkSheetView.viewControl);
        }

        // The drawer is locked closed, so it cannot be opened by swiping.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh queries again only when there is a keyword; with an empty box it
                // just stops the spinner so the empty state does not change.
                if (!TextUtils.isEmpty(mKeyWords)) {
                    searchData(false);
                } else {
                    hideLoading();
                }
            }
        });

        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.bg_chat));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        initSearchView();

        // Load more starts off and is switched on only when loadData reports that more results
        // exist.
        mAdapter = new WorksheetRecordSearchAdapter(this, mWorkSheetView, mAppId);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder viewHolder, int pos) {
                // The detail screen receives a null template and reads it from WeakDataHolder
                // under this key instead.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2)
                        .mWorksheetTemplateEntity(null)
                        .mRowId(mAdapter.getItem(pos).mRowId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(WorksheetRecordSearchActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder viewHolder, int pos) {
                // Guards against a stale position from a long press that arrives after the list
                // has shrunk.
                if (pos >= mAdapter.getItemCount()) {
                    return;
                }
                mLongClickEntity = mAdapter.getItem(pos);
                // The row's controls are handed over through WeakDataHolder, and mEventBusId goes
                // with them, so the button the user picks returns to onEventWorkSheetBtnClick of
                // this instance.
                WeakDataHolder.getInstance().saveData(WorkSheetBtnListActivity.LongClickControls + mLongClickEntity.mRowId, mLongClickEntity.mAllControls);
                Bundler.workSheetBtnListActivity(mAppId, mWorksheetId, mWorkSheetView, mLongClickEntity.mRowId, mLongClickEntity.formatTitle, WorksheetRecordSearchActivity.class, mEventBusId, false)
                        .mAllowEditRow(mLongClickEntity.mAllowedit)
                        .mProjectId(mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mProjectId : null)
                        .mHidePiliang(true)
                        .enterAnimRes(R.anim.window_enter_from_bottom)
                        .exitAnimRes(R.anim.window_exit_to_bottom)
                        .start(WorksheetRecordSearchActivity.this);
            }

            @Override
            public void loadMore() {
                // More results are requested only once at least 20 rows are shown; for example, a
                // first result of 12 rows never triggers a load-more request.
                if (mAdapter.getDataList().size() >= 20) {
                    searchData(true);
                }

            }

            @Override
            public void footViewClick() {
                // A tap on the footer retries load more without the 20-row check, for example
                // after showLoadMoreError showed the reload text.
                searchData(true);
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        mDrawerLayout.setFocusableInTouchMode(false);
        initFilterFragment();
        initClick();


    }

    @Subscribe
    public void onEventCopyRowsSuccess(EventCopyRowsSuccess event) {
        // Copies of rows in other worksheets are ignored. The copy is placed using the index of
        // the source row; the loop keeps the last matching index, and -1 means the source row is
        // not on screen, in which case nothing is added.
        if (event.worksheetId.equals(mWorksheetId)) {
            event.mWorkSheetRecordHistoryEntity.mTemplates = mWorkSheetDetailInfo.template;
            int index = -1;
            if (mAdapter.getDataList() != null) {
                try {
                    for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
                        if (entity.mRowId.equals(event.rowId)) {
                            index = mAdapter.getDataList().indexOf(entity);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (index >= 0) {
                // The source index goes to the presenter so that renderAddSuccess can insert the
                // copy directly below the source row.
                mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity, mWorkSheetView, null, index);
            }
        }
    }

    @Subscribe
    public void onEventQrScanInputResult(final EventQrScanInputResult event) {
        // Only a scan started from this screen, with the same mId and class, fills the search box.
        if (event.check(WorksheetRecordSearchActivity.class, mId)) {
            // The subscriber has no thread mode set, so it may run on the posting thread; the view
            // changes are posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!TextUtils.isEmpty(event.content)) {
                        mEtSearch.setText(event.content);
                        // Puts the cursor at the end of the scanned text, then searches with it at
                        // once.
                        mEtSearch.setSelection(mEtSearch.getText().toString().length());
                        searchData(false);
                    }
                }
            });
        }
    }

    private void initClick() {
        RxViewUtil.clicks(mIvFilter)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The first tap fetches the saved filter lists; after
                        // renderWorkSheetFilters has stored them, later taps open the dialog
                        // directly.
                        if (mWorkSheetFilters == null) {
                            mPresenter.getWorkSheetFilters(mWorksheetId, true);
                        } else {
                            showFilterDialog();
                        }
                    }
                });
        RxViewUtil.clicks(mIvSort)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        showSortDialog();
                    }
                });
        RxViewUtil.clicks(mIvBack)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Calls the base back handling directly, which skips the drawer check in
                        // this class's onBackPressed.
                        WorksheetRecordSearchActivity.super.onBackPressed();
                    }
                });
        RxViewUtil.clicks(mIvClearSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Clearing the text fires afterTextChanged with an empty string, which
                        // resets the list, the filter and the sort.
                        mEtSearch.setText("");
                    }
                });
        RxViewUtil.clicks(mIvQrcode)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The scanner receives mId and this class so that its
                        // EventQrScanInputResult passes the check in onEventQrScanInputResult.
                        Bundler.qRCodeScannerActivity().mId(mId).mClass(WorksheetRecordSearchActivity.class).mSearchType(2).start(WorksheetRecordSearchActivity.this);
                    }
                });
    }

    private void showSortDialog() {
        // Nothing opens before the template is loaded; the sort fragment reads the template from
        // WeakDataHolder under the TEMPLATE_ID key with the view's worksheet id appended, or an
        // empty suffix when there is no view.
        if (mTemplateEntity != null) {
            WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + (mWorkSheetView != null ? mWorkSheetView.worksheetId : ""), mTemplateEntity);
            mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, this.getClass(), mSelectControlId, isAsnc, mWorkSheetView).create();
            mSortDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected event) {
        // Sort dialogs on other screens post the same event, so only events carrying this class
        // are used.
        if (!getClass().equals(event.mClass)) {
            return;
        }
        mSelectControlId = event.mSelectControlId;
        isAsnc = event.mNewAsnc;
        refreshSortIcon();
        searchData(false);
    }

    /**
     * The sort icon is gray when no sort is chosen, or when the choice equals the view's single
     * default sort item with a matching sortType, and blue otherwise. For example, with one
     * default item ("a", ascending) and sortType 2, choosing "a" shows gray and choosing "b" shows
     * blue. When a sort is chosen but the view has no default items, the icon is left as it was.
     */
    private void refreshSortIcon() {
        if (TextUtils.isEmpty(mSelectControlId)) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
        } else {
            if (mWorkSheetView != null && mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                if (mWorkSheetView.moreSortItems.size() == 1) {
                    String controlId = mWorkSheetView.moreSortItems.get(0).controlId;
                    boolean asc = mWorkSheetView.moreSortItems.get(0).isAsc;
                    if (mSelectControlId.equals(controlId) && mWorkSheetView.sortType == (asc ? 2 : 1)) {
                        mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
                    } else {
                        mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
                    }
                } else {
                    mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Only button mode with preset keywords searches on start. If the button's config marks it
        // as a filter and it carries a filterId, the filter is fetched first, and
        // renderFilterItems adds its conditions and then searches.
        if (mButtonBtn != null && !TextUtils.isEmpty(mKeyWords)) {
            if (mButtonBtn.config.isFilter && !TextUtils.isEmpty(mButtonBtn.filterId)) {
                mPresenter.getFilterByIdAndSearch(mButtonBtn);
            } else {
                searchData(false);
            }
        }
    }

    private void initSearchView() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear button or the QR code button, never both, depending on whether
                // the box holds text.
                if (TextUtils.isEmpty(s.toString())) {
                    mIvClearSearch.setVisibility(View.GONE);
                    mIvQrcode.setVisibility(View.VISIBLE);
                } else {
                    mIvClearSearch.setVisibility(View.VISIBLE);
                    mIvQrcode.setVisibility(View.GONE);

                }
                mKeyWords = s.toString();
                // An empty box puts the screen back to its first state, clearing results, filters
                // and sort.
                if (TextUtils.isEmpty(mKeyWords)) {
                    resetSearchInitStatus();
                }
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action runs a query, and an empty box is ignored; the method
                // returns false in every case.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String strKeyWords = mEtSearch.getText().toString();
                    if (strKeyWords.length() < 1) {
                        return false;
                    }
                    mKeyWords = strKeyWords.toString();
                    searchData(false);
                }
                return false;
            }
        });
    }

    @Subscribe
    public void eventSortConfirm(RecordConfirmEvent event) {
        // A RecordConfirmEvent for this screen runs the same path as the back key: an open drawer
        // is closed, otherwise the screen finishes.
        if (event.check(WorksheetRecordSearchActivity.class, "")) {
            onBackPressed();
        }
    }


    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (!TextUtils.equals(entity.mRowId, event.mRowId)) {
                continue;
            }
            break;
        }
    }

    /**
     * Runs on the main thread because it changes the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            // Removes the first row with the deleted id and updates the count. The loop breaks
            // right after the removal, so the iterator is never advanced over the changed list.
            for (WorksheetRecordListEntity mRecord : mAdapter.getDataList()) {
                if (!TextUtils.equals(mRecord.mRowId, event.rowId)) {
                    continue;
                }
                int position = mAdapter.getDataList().indexOf(mRecord);
                mAdapter.getDataList().remove(position);
                mAdapter.notifyItemRemoved(position);
                refreshTopNum();
                break;
            }
            // The empty state is shown when the list ends up empty, including when it was empty
            // before the event arrived.
            if (mAdapter.getDataList().isEmpty()) {
                showError(null);
            }
        }
    }


    /**
     * Every query goes through here. It sends an empty keyword in button-search mode, scope 2 when
     * mIsMy is set and 1 otherwise, the sort and filter JSON, the unread flag, whether to append,
     * the view id (or an empty string) and the grouping control's data source (or an empty
     * string).
     */
    private void searchData(boolean isLoadMore) {
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, (mButtonBtn != null && !TextUtils.isEmpty(mButtonBtn.searchId)) ? "" : mKeyWords, mIsMy ? 2 : 1, 1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore,
                mGetType, mAppId, mWorkSheetView != null ? mWorkSheetView.viewId : "", mWorkSheetView, mTemplateEntity, mViewGroupControl != null ? mViewGroupControl.mDataSource : "");
    }

    /**
     * The sort is chosen by priority: an explicit user choice, then the view's default sort items,
     * then the view's sortCid with ascending set when sortType is not 1. For example, with no
     * choice, no default items, sortCid "ctime" and sortType 2, the result is one
     * WorkSheetSortBean("ctime", true). With none of these present, it sends one item with the
     * empty choice and isAsnc.
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (TextUtils.isEmpty(mSelectControlId)) {
            if (mWorkSheetView != null) {
                if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                    List<WorkSheetSortBean> mSortItems = new ArrayList<>();
                    for (WorkSheetFilterItem item : mWorkSheetView.moreSortItems) {
                        mSortItems.add(new WorkSheetSortBean(item.controlId, item.isAsc));
                    }
                    if (mSortItems.size() > 0) {
                        return new Gson().toJson(mSortItems);
                    }
                } else {
                    if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                        List<WorkSheetSortBean> mSortItems = new ArrayList<>();
                        mSortItems.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType != 1));
                        return new Gson().toJson(mSortItems);
                    }
                }
            }
        }
        List<WorkSheetSortBean> mSortItems = new ArrayList<>();
        mSortItems.add(new WorkSheetSortBean(mSelectControlId, isAsnc));
        return mGson.toJson(mSortItems);
    }

    /**
     * Conditions from a fetched saved filter are added to any conditions built from the button in
     * setView, and the search runs with both.
     */
    @Override
    public void renderFilterItems(WorkSheetFilterItemData filterItems) {
        if (filterItems != null && filterItems.items != null) {
            if (mFilterItems == null) {
                mFilterItems = new ArrayList<>();
            }
            mFilterItems.addAll(filterItems.items);
            searchData(false);

        }
    }

    /**
     * The screen's own conditions take priority over the view's built-in filter items; both are
     * passed through handleWorkSheetFilterItems together with the template controls, and an empty
     * string means no filter.
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        if (mFilterItems != null && !mFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, this.mGson, getTemplateControls());
            return mGson.toJson(workSheetFilterItems);
        } else {
            if (mWorkSheetView != null && mWorkSheetView.mFilterItems != null && !mWorkSheetView.mFilterItems.isEmpty()) {
                ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFilterItems, this.mGson, getTemplateControls());
                return mGson.toJson(workSheetFilterItems);
            } else {
                return "";
            }
        }
    }

    /**
     * Returns a shallow copy of the worksheet's control list, so changes to the list itself do not
     * touch the cached detail. If the detail or its template is missing, the exception is caught
     * and null is returned.
     */
    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            return (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void showLoading() {
        mRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRefreshLayout.setRefreshing(false);
    }

    /**
     * An error also replaces the list with the empty state.
     */
    @Override
    public void showError(Throwable throwable) {
        super.showError(throwable);
        showNoSearchResult();
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> itemList) {

    }


    /**
     * true shows a tap-to-reload footer, which footViewClick acts on; false shows the no-more-data
     * footer.
     */
    @Override
    public void showLoadMoreError(boolean error) {
        if (error) {
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> entitys, int pos) {
        // An empty result changes nothing.
        if (entitys.isEmpty()) return;
        if (mAdapter != null) {
            setMoreItemVisible(2, true);
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // Load more is switched off when the list was empty before this insert, so a single
            // added row cannot trigger a page fetch.
            if (mAdapter.getDataList() == null || mAdapter.getDataList().isEmpty()) {
                mAdapter.setLoadMoreEnable(false);
            }
            // Inserts directly below the given row: pos 3 puts the new rows at index 4, and pos -1
            // puts them at index 0 and scrolls to the top.
            mAdapter.addData(entitys, pos + 1);
            if (pos == -1) {
                mRecyclerView.scrollToPosition(0);
            }

            refreshTopNum();
        }

    }

    /**
     * 自定义按钮的点击事件, 只处理当前长按的行
     */
    @Subscribe
    public void onEventWorkSheetBtnClick(EventWorkSheetBtnClick event) {
        // Handles only events tagged with this instance's bus id and class, and only for the row
        // that is still long-pressed; the row detail it carries is used by the branches of
        // startBtn.
        if (event.check(mEventBusId, getClass())) {
            if (mLongClickEntity != null && mLongClickEntity.mRowId.equals(event.mRowId)) {
                mLongClickRowDetail = event.mRowDetailData;
                handleCustomBtnClick(event.mBtn, mLongClickEntity);
            }
        }
    }

    /**
     * Every custom button first goes through the safety check dialog. Only resultCode 1 continues,
     * and the password returned there is stored as the remark that later steps pass on.
     */
    private void handleCustomBtnClick(WorkSheetRowBtn btnBean, final WorksheetRecordListEntity entity) {
        if (btnBean == null) return;
        SafetyCertifyUtils.getInstance().showWorkSheetBtnCertifyDialog(this, btnBean, false, mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mProjectId : null, new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
            @Override
            public void validateResult(int resultCode, String password) {
                if (resultCode == 1) {
                    mRemarkString = password;
                    startBtn(btnBean, entity);
                }
            }
        });
    }


    /**
     * A blank remark starts the workflow for this one row, marks the button disabled and sets
     * mOneFlowStarting; a remark sends it through the start-with-remark call instead.
     */
    private void doWorkFlowBtn(WorkSheetRowBtn workSheetRowBtn, WorksheetRecordListEntity entity) {
        if (StringUtil.isBlank(mRemarkString)) {
            ArrayList<String> rowIds = new ArrayList<>();
            rowIds.add(entity.mRowId);
            workSheetRowBtn.disable = true;
            mOneFlowStarting = true;
            mPresenter.startProcess(mWorksheetId, rowIds, workSheetRowBtn, false, mEventBusId);
        } else {
            mPresenter.startProcessWithRemark(mWorksheetId, entity.mRowId, workSheetRowBtn, mEventBusId, mRemarkString);
        }
    }

    /**
     * On success a short snackbar is shown with a loading icon inserted at index 0 of its content
     * layout, so the icon sits before the text; a failure shows nothing here.
     */
    @Override
    public void startProcessResult(Boolean isSuccess, WorkSheetRowBtn workSheetRowBtn) {
        if (isSuccess) {
            String tips = getString(R.string.start_workflow_process_tips, workSheetRowBtn.name);
            Snackbar snackbar = Snackbar.make(getRootView(), tips, Snackbar.LENGTH_SHORT);
            ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
            View loadingView = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
            ImageView icon = (ImageView) loadingView.findViewById(R.id.iv_icon);
            icon.setImageResource(R.drawable.ic_process_loading_button);
            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            iconParam.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(loadingView, 0, iconParam);
            snackbar.show();
        }
    }

    /**
     * This sticky push event is ignored while the app is in the background; the shared helper uses
     * the class and bus id to decide whether it belongs to this screen.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowPushSocket(EventWorkFlowPushSocket event) {
        if (!LorbedorApp.getInstance().isRunForegroundRunning()) {
            return;
        }
        WorkSheetBtnWorkFlowUniqueIdUtils.handleWorkFlowPushEvent(event, WorksheetRecordSearchActivity.class, this, mEventBusId);
    }

    /**
     * The sticky event can arrive while registration is still in initInjector, so the work is
     * posted on the list with a 500 ms delay. Events for other worksheets return early and stay
     * sticky; a shown event is removed so it is not delivered again.
     */
    @Subscribe(sticky = true)
    public void onEventWorkFlowProcessSocket(final EventWorkFlowProcessSocket event) {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(mWorksheetId)) {
                        return;
                    }
                    final WorkFlowProcessSocket socketData = event.mSocketData;
                    if (!event.mSocketData.mWorksheetId.equals(mWorksheetId)) {
                        return;
                    }
                    String tips = "";
                    int iconId = R.drawable.ic_details_gray;
                    // Each status chooses a message and an icon: status 1 varies with type (3, 4
                    // and 0 each have their own text, and any other type counts as success), 3 and
                    // 4 share the failure text, and an unknown status leaves the text empty and
                    // the icon id 0.
                    switch (socketData.status) {
                        case 0:
                            tips = getString(R.string.workflow_process_not_start, socketData.title);
                            break;
                        case 1:
                            iconId = R.drawable.ic_workflow_socket_edit_approval_button;
                            if (socketData.type == 3) {
                                tips = getString(R.string.workflow_process_wait_input, socketData.title);
                            } else if (socketData.type == 4) {
                                tips = getString(R.string.workflow_process_wait_approval, socketData.title);
                            } else if (socketData.type == 0) {
                                tips = getString(R.string.workflow_process_start, socketData.title);
                            } else {
                                tips = getString(R.string.workflow_process_success, socketData.title);
                                iconId = R.drawable.ic_work_filter_ok_gray;
                            }
                            break;
                        case 2:
                            L.d("工作流执行完成Complete");
                            tips = getString(R.string.workflow_process_success, socketData.title);
                            iconId = R.drawable.ic_work_filter_ok_gray;
                            break;
                        case 3:
                        case 4:
                            tips = getString(R.string.workflow_process_failed, socketData.title);
                            break;
                        default:
                            iconId = 0;
                            break;
                    }

                    Snackbar snackbar = Snackbar.make(getRootView(), tips, Snackbar.LENGTH_SHORT);
                    ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
                    SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
                    View loadingView = LayoutInflater.from(snackbarLayout.getContext()).inflate(R.layout.layout_workflow_socket_snack_bar_icon, null);
                    ImageView icon = (ImageView) loadingView.findViewById(R.id.iv_icon);
                    icon.setImageResource(iconId);
                    LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
                    iconParam.gravity = Gravity.CENTER_VERTICAL;
                    contentLayout.addView(loadingView, 0, iconParam);
                    snackbar.show();
                    MDEventBus.getBus().removeStickyEvent(event);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }, 500);

    }

    private void showConfirmWorkFlowDialog(final WorkSheetRowBtn workSheetRowBtn, final WorksheetRecordListEntity entity) {
        // The dialog uses the button's own confirm message and button labels; only the positive
        // button starts the workflow.
        new DialogBuilder(this).title(workSheetRowBtn.confirmMsg).positiveText(workSheetRowBtn.sureName).negativeText(workSheetRowBtn.cancelName).onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                doWorkFlowBtn(workSheetRowBtn, entity);
            }
        }).show();
    }

    /**
     * Returns the index of the first control with the id, and 0 when the list is empty or has no
     * match, so 0 does not tell a match at the first position apart from no match.
     */
    private int getPositionById(List<WorksheetTemplateControl> controls, String id) {
        if (controls == null || controls.isEmpty()) {
            return 0;
        }
        for (WorksheetTemplateControl control : controls) {
            if (control.mControlId.equals(id)) {
                return controls.indexOf(control);
            }
        }
        return 0;
    }

    private void getRelevanceWorkSheetDetailInfo(String worksheetId, WorksheetTemplateControl control, WorkSheetRowBtn addRelevanceBtn) {
        // Fetches the related sheet's detail for the control's data source with no row detail;
        // renderRelevanceWorkSheetDetail receives the result.
        mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, addRelevanceBtn, true, null, mLongClickEntity);
    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control,
                                               WorkSheetRowBtn addRelevanceBtn, boolean shouldShowRemovedRelevanceConfirm, RowDetailData rowDetailData) {
        mAddRelevanceBtn = addRelevanceBtn;
        // mEnumDefault 1 marks a relation that holds a single record.
        mIsSingleRelevance = control.mEnumDefault == 1;
        mRelevanceRowControl = control;
        mIsAutoSubmit = false;
        mAutoCount = 0;

        if (workSheetDetail != null && workSheetDetail.template != null && workSheetDetail.template.mControls != null) {
            // Marks the long-pressed row as the relation target in the related template before
            // rendering.
            WorkSheetControlUtils.handleCurrentEntityRelevanceRow(workSheetDetail.template.mControls, mWorksheetId, mLongClickEntity, rowDetailData, addRelevanceBtn.addRelationControl);
        }

        // The source sheet is the update-relation control's data source when one was chosen and no
        // removed-relation confirm is needed; otherwise it is this worksheet.
        WorkSheetControlUtils.renderRelevanceWorkSheetDetail(control, workSheetDetail, mWorkSheetDetailInfo, (!shouldShowRemovedRelevanceConfirm && mControl != null) ? mControl.mDataSource : mWorksheetId, mAppId, addRelevanceBtn, getRelevanceRowId(), this, null, WorksheetRecordSearchActivity.class, mLongClickEntity,
                mWorksheetId, shouldShowRemovedRelevanceConfirm, rowDetailData, mRemarkString, mAutoCount);
    }

    /**
     * Returns an empty string when no button is active, the long-pressed row's id when the button
     * writes the current row, and otherwise the related row id recorded in the update-relation
     * flow.
     */
    private String getRelevanceRowId() {
        String relevanceRowId = "";
        if (mClickBtn != null) {
            if (isCurrentRow()) {
                relevanceRowId = mLongClickEntity != null ? mLongClickEntity.mRowId : "";
            } else {
                relevanceRowId = mUpdateRelevanceRelevanceRowId;
            }
        }
        return relevanceRowId;
    }

    private boolean isCurrentRow() {
        // writeObject 1 means the button writes the record it was started on.
        return mClickBtn.writeObject == 1;
    }

    /**
     * The dispatch depends on clickType: 1 runs the workflow, 2 asks for confirmation first, and 3
     * writes fields. For clickType 3, writeObject 1 targets the current record (writeType 1 edits
     * fields, 2 adds a relation) and writeObject 2 targets the related record (writeType 1 edits
     * it, 2 updates its relation). Controls are read from the row detail that came with the button
     * event when there is one, and from the list entity otherwise.
     */
    private void startBtn(WorkSheetRowBtn workSheetRowBtn, WorksheetRecordListEntity entity) {
        this.mLongClickEntity = entity;
        mClickBtn = workSheetRowBtn;
        if (workSheetRowBtn.clickType == 1) {
            //点击之后执行这里
            doWorkFlowBtn(workSheetRowBtn, entity);
        } else if (workSheetRowBtn.clickType == 2) {
            //要弹框 是否执行workflow
            showConfirmWorkFlowDialog(workSheetRowBtn, entity);
        } else if (workSheetRowBtn.clickType == 3) {
            if (workSheetRowBtn.writeObject == 1) {
                //write current record
                if (workSheetRowBtn.writeType == 1) {
                    mIsAutoSubmit = false;
                    mAutoCount = 0;
                    mPresenter.getOrginDetailAndEditFiled(mLongClickRowDetail, workSheetRowBtn, entity.mAllControls, mWorkSheetDetailInfo,
                            mAppId, mWorksheetId, entity.getRowId(), mGetType, mWorkSheetView, WorksheetRecordSearchActivity.class, this, mRemarkString, true, mWorkSheetView == null ? "" : mWorkSheetView.viewId, null);
                } else if (workSheetRowBtn.writeType == 2) {
                    //新增关联记录
                    if (isAppExpire) {
                        return;
                    }

                    WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, workSheetRowBtn.addRelationControl);

                    if (control != null) {
                        mSingleRelevancePos = getPositionById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, workSheetRowBtn.addRelationControl);

                        if (control.mEnumDefault == 1) {
                            // "", "[]" and "[{}]" all count as having no relation; a single-record
                            // relation that already has a value gets an error dialog instead of a
                            // fetch.
                            if (TextUtils.isEmpty(control.value) || "[]".equals(control.value) || "[{}]".equals(control.value)) {
                                getRelevanceWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn);
                            } else {
                                new DialogBuilder(this)
                                        .showNegativeButton(false)
                                        .showPositiveButton(true)
                                        .titleColor(res().getColor(R.color.red))
                                        .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                                        .content(getString(R.string.control_has_already_relevance, control.mControlName))
                                        .show();
                            }
                        } else {
                            getRelevanceWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn);
                        }
                    } else {
                        showFiledHideOrDeleted(workSheetRowBtn);
                    }
                }
            } else if (workSheetRowBtn.writeObject == 2) {
                WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mLongClickRowDetail != null ? mLongClickRowDetail.receiveControls : entity.mAllControls, workSheetRowBtn.relationControl);
                if (control != null) {
                    // The related-record branches need the relation field to point at a record
                    // already, otherwise an error dialog names the field.
                    if (!TextUtils.isEmpty(control.value) && !"[]".equals(control.value) && !"[{}]".equals(control.value)) {
                        if (workSheetRowBtn.writeType == 1) {
                            String value = control.value;
                            List<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();

                            try {
                                // The relation value is parsed as a JSON list and only its first
                                // row is used; a parse error is logged and nothing else happens.
                                rowDatas = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (rowDatas != null && !rowDatas.isEmpty()) {
                                    WorkSheetRelevanceRowData rowData = rowDatas.get(0);
                                    //直接打开编辑视图
                                    mPresenter.getRelevanceRowAndEdit(control, rowData, workSheetRowBtn, mGetType);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }

                        } else if (workSheetRowBtn.writeType == 2) {
                            //更新关联视图
                            if (isAppExpire) {
                                return;
                            }
                            String value = control.value;
                            List<WorkSheetRelevanceRowData> rowDatas = new ArrayList<>();

                            try {
                                rowDatas = new Gson().fromJson(value, new TypeToken<List<WorkSheetRelevanceRowData>>() {
                                }.getType());
                                if (rowDatas != null && !rowDatas.isEmpty()) {
                                    //拿到关联的rowData 去获取详情
                                    WorkSheetRelevanceRowData rowData = rowDatas.get(0);
                                    // The control is kept for renderRelevanceWorkSheetDetail,
                                    // which reads its data source later in this flow.
                                    mControl = control;
                                    mPresenter.getRelevanceMultipleWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn, rowData);
                                }
                            } catch (Exception e) {
                                L.e(e);
                            }

                        }
                    } else {
                        new DialogBuilder(this)
                                .showNegativeButton(false)
                                .showPositiveButton(true)
                                .titleColor(res().getColor(R.color.red))
                                .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                                .content(getString(R.string.btn_control_has_no_relevance_tips, control.mControlName))
                                .show();
                    }

                } else {
                    //字段被删除了 所以找不到了 直接提示
                    showFiledHideOrDeleted(workSheetRowBtn);
                }
            }
        }
    }

    /**
     * Looks for the button's addRelationControl in the related sheet's template. A single-record
     * control first fetches the related row to check that the field is free, and a multi-record
     * control records the row id and a copy of the control and fetches the detail. When the
     * control is not found, or the template is empty, the field-hidden-or-deleted dialog is shown.
     */
    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData rowData) {
        //获取详情控件 是单条还是多条
        try {
            boolean b = true;
            if (workSheetDetail == null || workSheetDetail.template == null || workSheetDetail.template.mControls == null || workSheetDetail.template.mControls.isEmpty()) {
                showFiledHideOrDeleted(workSheetRowBtn);
            } else {
                for (WorksheetTemplateControl mControl : workSheetDetail.template.mControls) {
                    if (mControl.mControlId.equals(workSheetRowBtn.addRelationControl)) {
                        b = false;
                        if (mControl.mEnumDefault == 1) {
                            //单条
                            mPresenter.getRelevanceRowById(control, rowData, mGetType, workSheetRowBtn, mControl);
                        } else {
                            mUpdateRelevanceRelevanceRowId = rowData.sid;
                            mUpdateRelevanceRelevanceControl = mControl.clone();
                            mReverserRowId = rowData.sid;
                            mPresenter.getRelevanceWorkSheetDetailInfo(mControl.mDataSource, mControl, workSheetRowBtn, false, null, mLongClickEntity);
                        }
                    }
                }

                if (b) {
                    //字段是隐藏的
                    showFiledHideOrDeleted(workSheetRowBtn);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData rowData) {
        // The target field must exist on the fetched related row, otherwise the same
        // hidden-or-deleted dialog is shown.
        if (rowDetailData == null || rowDetailData.receiveControls == null || rowDetailData.receiveControls.isEmpty()) {
            showFiledHideOrDeleted(workSheetRowBtn);
            return;
        }
        WorksheetTemplateControl srcControl = WorkSheetControlUtils.getControlById(rowDetailData.receiveControls, control.mControlId);
        if (srcControl == null) {
            showFiledHideOrDeleted(workSheetRowBtn);
            return;
        }
        String value = srcControl.value;
        //被关联的字段若已关联了其它记录则提示无法关联, 否则去关联
        if (TextUtils.isEmpty(value) || "[]".equals(value) || "[{}]".equals(value)) {
            mUpdateRelevanceRelevanceRowId = rowData.sid;
            mUpdateRelevanceRelevanceControl = control.clone();
            mPresenter.getRelevanceWorkSheetDetailInfo(control.mDataSource, control, workSheetRowBtn, false, rowDetailData, mLongClickEntity);
        } else {
            new DialogBuilder(this)
                    .showNegativeButton(false)
                    .showPositiveButton(true)
                    .titleColor(res().getColor(R.color.red))
                    .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                    .content(getString(R.string.control_has_already_relevance, control.mControlName))
                    .show();
        }
    }


    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData rowData, WorkSheetRowBtn workSheetRowBtn) {
        // Records which related row is opened, resets the auto-submit state, and hands the editing
        // to WorkSheetControlUtils.
        mUpdateRelevanceRowId = rowData.sid;
        mIsAutoSubmit = false;
        mAutoCount = 0;
        WorkSheetControlUtils.renderRelevanceRowAndEdit(rowDetailData, control, rowData, workSheetRowBtn, mGetType, mWorkSheetView, mLongClickEntity, this, WorksheetRecordSearchActivity.class, mRemarkString);
    }


    /**
     * Shared error dialog for any button whose target field cannot be found.
     */
    private void showFiledHideOrDeleted(WorkSheetRowBtn workSheetRowBtn) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .titleColor(res().getColor(R.color.red))
                .title(getString(R.string.cannot_excute_btn_name, workSheetRowBtn.name))
                .content(getString(R.string.relevance_filed_hide_or_deleted))
                .show();
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity entity) {
        // Replaces the row in place and redraws only that position; position has to be inside the
        // current list.
        mAdapter.getDataList().remove(position);
        mAdapter.getDataList().add(position, entity);
        mAdapter.notifyItemChanged(position);
    }


    @Override
    public void showFilterDialog() {
        if (mTemplateEntity != null) {
            // Does nothing before the template is loaded; the dialog receives the saved filter
            // lists, the current unread, mine and custom filter state, and the current user's
            // contact id.
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, mTemplateEntity, mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, WorksheetRecordSearchActivity.class, mPresenter.getCurUser().contactId, mFilterItems).mProjectId(mWorkSheetDetailInfo != null ? mWorkSheetDetailInfo.mProjectId : null).create();
            mFilterDialogFragment.show(getSupportFragmentManager(), "");
        }

    }


    @Override
    public void refreshFilterList() {
        if (mFilterDialogFragment != null) {
            // Passes the id of a newly created filter so the dialog can refresh with that filter.
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
        }
        refreshFilterIcon();
    }


    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null) return;
        // Removes the filter by equality, and only from a list that has already been loaded.
        int pos = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (pos != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters == null) return;
        int pos = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        // Replaces the saved filter in its old position so the order of the list stays the same.
        if (pos != -1) {
            mWorkSheetFilters.remove(pos);
            mWorkSheetFilters.add(pos, event.mWorkSheetFilterList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            // Records the new filter's id and fetches the lists again.
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        // The created filter becomes the active one, and its items list is used directly as
        // mFilterItems.
        mNewAddFilterListId = workSheetFilterList.filterId;
        mFilterItems = workSheetFilterList.items;
        mFilterId = workSheetFilterList.filterId;
        refreshFiltersList(true);
    }

    public void refreshFiltersList(boolean showLoading) {
        // Fetches the saved filter lists again with the given loading flag.
        mPresenter.getWorkSheetFilters(mWorksheetId, false, showLoading);
    }

    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int count, boolean hasMore, boolean isRefresh) {
        // Hides the keyboard and moves focus to the root view on every result.
        KeyBoardUtils.hideKeyboard(mEtSearch);
        mRootView.requestFocus();
        if (list == null || list.isEmpty()) {
            showNoSearchResult();
        } else {
            showRecyclerView();
            if (mWorkSheetView != null) {
                // Reorders each record's shown controls using the view's sort settings.
                WorkSheetControlUtils.sortShowControls(list, mWorkSheetView.mControlsSorts);
            }
            // A refresh replaces the rows and sets the total hit count; a load-more appends. In
            // both cases load more follows hasMore.
            if (isRefresh) {
                mAdapter.setData(list);
                mAdapter.setSearchCount(count);
            } else {
                mAdapter.addData(list);
            }
            refreshTopNum();
            mAdapter.setLoadMoreEnable(hasMore);
        }
    }

    private void refreshTopNum() {
        // Shows the number of rows the adapter holds, not the server's total.
        mTvRecordSize.setText(getString(R.string.num_record, "" + mAdapter.getCount()));
    }

    /**
     * Returns the screen to its first state and tells sort listeners with ResetRecordSortEvent
     * that the sort was reset.
     */
    private void resetSearchInitStatus() {
        mAdapter.getDataList().clear();
        mAdapter.setLoadMoreEnable(false);
        mAdapter.notifyDataSetChanged();
        mFilter.reset();
        resetFilter();
        resetSort();
        MDEventBus.getBus().post(new ResetRecordSortEvent(WorksheetRecordSearchActivity.class, ""));
    }

    private void resetSort() {
        // With no view the sort goes back to "ctime" descending; with a view it uses the view
        // default, with ascending set when sortType is not 1, so sortType 2 gives true.
        mSelectControlId = mWorkSheetView == null ? "ctime" : "";
        isAsnc = mWorkSheetView != null && mWorkSheetView.sortType != 1;
        refreshSortIcon();
    }

    private void hideFilter() {
        mRlTop.setVisibility(View.GONE);
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {

    }

    private void resetFilter() {
        mIsUnread = false;
        mIsMy = false;
        if (mFilterItems != null) {
            // Clears the list in place, so a list that was taken from a confirm event or a created
            // filter is emptied as well.
            mFilterItems.clear();
        }
        mFilterId = "";
        refreshFilterIcon();
    }

    private void showNoSearchResult() {
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        mAdapter.showNoData();
    }

    private void showRecyclerView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The top bar stays hidden in button mode even when results are shown.
        if (mButtonBtn != null) {
            mRlTop.setVisibility(View.GONE);
        } else {
            mRlTop.setVisibility(View.VISIBLE);
        }
    }

    private void changeFilterColor(boolean isCanFilter) {
        if (isCanFilter) {
            mCanFilter = true;
            ImageUtil.changeImageColor(mIvFilter, getResources().getColor(R.color.blue_lorbedor));
        } else {
            mCanFilter = false;
            ImageUtil.changeImageColor(mIvFilter, Color.parseColor("#9e9e9e"));
        }
    }

    @Override
    public void onBackPressed() {
        // An open end drawer is closed first; only when it is already closed does the screen
        // finish.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.END)) {
            mDrawerLayout.closeDrawer(GravityCompat.END);
        } else {
            finishView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters in the same lifecycle pair as the registration in initInjector, so events
        // stop reaching a destroyed screen.
        MDEventBus.getBus().unregister(this);
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
        mTemplateEntity = null;
        // Sets the filter icon's tint back to gray as the last step.
        ImageUtil.changeImageColor(mIvFilter, Color.parseColor("#757575"));
    }

    @Override
    protected IPresenter bindPresenter() {
        // Gives the base activity the injected presenter to manage.
        return mPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through WorksheetRecordSearchActivity$$ViewBinder; the unbinder it
        // returns is not kept here.
        ButterKnife.bind(this);
    }

    /*WorksheetView*/
    @Override
    public void updateEntityName(String value) {

    }

    @Override
    @Deprecated
    public void updateValue(int position, int viewType, WorksheetRecordListEntity entity) {

    }

    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        this.mTemplateEntity = templateEntity;
    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        this.mWorkSheetDetailInfo = workSheetDetail;
    }

    @Override
    @Deprecated
    public void showTransferDialog(Integer index, String rowId) {

    }

    @Override
    public void clearRemarkString() {
        // An empty remark makes the next doWorkFlowBtn start the workflow without a remark.
        mRemarkString = "";
    }

    @Override
    public void intoErrorActivity(int code, String message) {
    }

    @Override
    @Deprecated
    public void setMoreItemVisible(int id, boolean b) {
    }

    @Override
    @Deprecated
    public void showDeleteWorksheetSuccess() {
    }


    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Filter dialogs on other screens post the same event, so only events for this class are
        // used.
        if (!event.mClass.equals(this.getClass())) {
            return;
        }
        // Takes over the confirmed unread, mine and custom filter state, updates the icon and
        // searches again.
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        searchData(false);
    }

    private void refreshFilterIcon() {
        if (isDefaultFilter()) {
            mIvFilter.setImageResource(R.drawable.btn_filter_gray);
        } else {
            mIvFilter.setImageResource(R.drawable.btn_filter_blue_lorbedor);
        }
    }

    private boolean isDefaultFilter() {
        // The filter counts as default only when unread and mine are both off and there are no
        // custom conditions, and only then is the icon gray.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }

    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilters) {
        // Once this is set, a tap on the filter icon opens the dialog instead of fetching first.
        this.mWorkSheetFilters = workSheetFilters;
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter event) {
        // Only save requests from this screen create a filter on the server.
        if (event.mClass.equals(this.getClass())) {
            mPresenter.createFilter(event.name, event.mWorkSheetFilterItems, event.type, event.workSheetId, mAppId, mWorkSheetDetailInfo);
        }
    }

    private void initFilterFragment() {
    }

}
