/*
 * Shows a worksheet view's records as a paged, searchable list for one of three
 * calendar-scheduling tabs, chosen by mPageType. setView builds the adapter, the scroll listener
 * and the search row, then initClick wires the listeners. Loads go through initLazyData to
 * getData, or to getScheduledData on the scheduled tab; both assemble keyword, sort, filter and
 * fast-filter JSON and call the injected presenter. The presenter answers through loadData,
 * loadDataBeforeMore or showLoadEmpty, which update the shared mDataList that the adapter renders.
 * The filter JSON must be built before mIsMy is read, because building it sets mIsMy.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.appworksheet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.domain.viewdata.worksheet.vm.WorksheetRecordListEntityVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreOnScrollListener;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarSchedulingAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventQuickSearchTextFiledSelected;
import com.lorbedor.presentation.ui.worksheet.fragment.filter.QuickTextSelectPopWindow;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetCalendarSchedulingPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetCalendarSchedulingView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorkSheetCalendarSchedulingFragment extends LazyBaseFragment implements IWorkSheetCalendarSchedulingView {

    /**
     * These constants are the values mPageType takes. setView, initLazyData and
     * getFilterControlItemsJson branch on them; any other value leaves pageTitle null and makes
     * initLazyData do nothing.
     */
    @IntDef({SchedulingPageType.All, SchedulingPageType.Scheduled, SchedulingPageType.NoScheduled})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SchedulingPageType {
        int All = 0;                //全部
        int Scheduled = 1;              //已排定
        int NoScheduled = 2;            //未排定
    }

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.iv_search)
    ImageView mIvSearch;

    @BindView(R.id.iv_clear_search)
    ImageView mIvClearSearch;

    @BindView(R.id.rl_search)
    ConstraintLayout mRlSearch;

    @BindView(R.id.rfl_common_layout)
    RefreshLayout mSwipeRefresh;

    @BindView(R.id.layout_empty)
    CommonEmptyLayout mEmptyLayout;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_searech_field)
    TextView mTvSearechField;

    @BindView(R.id.iv_drop_down)
    ImageView mIvDropDown;

    @BindView(R.id.ll_left_search_field)
    LinearLayout mLlLeftSearchField;

    @Arg
    AppWorkSheet mAppWorkSheet;

    @Arg
    String mAppId;

    @Arg
    WorkSheetView mWorkSheetView;

    /**
     * Selects the tab. It picks the title, the loader (getScheduledData only for Scheduled) and
     * the extra tab filters that getFilterControlItemsJson adds.
     */
    @Arg
    @SchedulingPageType
    int mPageType;

    /**
     * Passed unchanged to every presenter call and to the record detail screen.
     */
    @Arg
    int mGetType = 1;

    /**
     * Template looked up in setView. It stays null if that lookup fails, and getTemplateControls
     * then returns null.
     */
    public WorksheetTemplateEntity mTemplateEntity;

    @Inject
    IWorkSheetCalendarSchedulingPresenter mPresenter;
    private ScheduleDateListLoadMoreView mBeforeView;
    private WorkSheetCalendarSchedulingAdapter mAdapter;
    private LoadMoreOnScrollListener mOnScrollListener;
    private String pageTitle;
    /**
     * Passed to the adapter in setView and only ever changed in place, through clear and addAll,
     * before notifyDataSetChanged.
     */
    private List<WorksheetRecordListEntityVM> mDataList = new ArrayList<>();
    private Gson mGson;
    private boolean mIsUnread;
    /**
     * Set by getFilterControlItemsJson from the selected "own" normal filter, or to false while a
     * custom filter is active. It is sent to the presenter as 2 when true and 1 when false.
     */
    private boolean mIsMy;
    /**
     * Whether earlier scheduled records may exist. It starts true, is reset by initLazyData on the
     * scheduled tab and is replaced by each loadData or loadDataBeforeMore reply; it gates adding
     * the load-earlier header.
     */
    private boolean mHasFront = true;
    /**
     * Keyword sent with every request. It is emptied while a quick-search field is current,
     * because the typed text then goes into that field's values instead.
     */
    private String mKeyWorkds;
    private boolean hasScrolled = false; //是否已拖动。
    private boolean parentScrollDown = false; //tab所在的父scrollview是否已下拖。
    /**
     * When non-empty it takes priority over the view's own sort in getSortJsonString and is paired
     * with isAsnc.
     */
    public String mSelectControlId = ""; // 排序的控件id
    public Boolean isAsnc = false; // 是否是升序
    /**
     * Filter items gathered by getFilterControlItemsJson, either a copy of the custom filters or
     * the selected normal filters, rebuilt on every call.
     */
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();

    Unbinder unbinder;

    @Override
    protected void initInjector() {
        // Bundler.inject runs first so mAppId, mWorkSheetView and mPageType are set before
        // anything reads them; Dagger then supplies mPresenter.
        Bundler.inject(this);
        DaggerWorkSheetComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_calendar_shceduling;
    }

    /**
     * Always returns null in this class, so refreshQuickSearchShow shows the "all" label and the
     * pop window receives null as its current item.
     */
    public WorkSheetFilterItem getCurrentFastTypeItem() {
        return null;
    }

    @Override
    protected void setView() {
        try {
            // The key is TEMPLATE_ID plus the app id plus the view id, or only the first two when
            // there is no view. Any failure is printed and leaves mTemplateEntity null.
            mTemplateEntity = (WorksheetTemplateEntity) WeakDataHolder.getInstance().getData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + mAppId + (mWorkSheetView != null ? mWorkSheetView.viewId : ""));
        } catch (Exception e) {
            e.printStackTrace();
        }

        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView.setTextShow(getString(R.string.click_to_load_front_calendar));

        // pageTitle feeds both the search hint and the empty-state message in showLoadEmpty.
        switch (mPageType) {
            case SchedulingPageType.All:
                pageTitle = getString(R.string.calendar_scheduling_all);
                break;
            case SchedulingPageType.Scheduled:
                pageTitle = getString(R.string.calendar_scheduled);
                break;
            case SchedulingPageType.NoScheduled:
                pageTitle = getString(R.string.calendar_not_scheduled);
                break;
            default:
                break;
        }

        mEtSearch.setHint(getString(R.string.search) + pageTitle);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new WorkSheetCalendarSchedulingAdapter(getActivity(), mDataList, mWorkSheetView, mPageType);
        mRecyclerView.setAdapter(mAdapter);
        mOnScrollListener = new LoadMoreOnScrollListener(mRecyclerView) {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // When the list rests at its top with no header yet and earlier records may exist,
                // the load-earlier view becomes the header; tapping it loads earlier scheduled
                // data.
                if (mAdapter.getHeaderView() == null) {
                    if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                        if (mHasFront) {
                            addBeforeView();
                        }
                    }
                }
            }

            @Override
            public void onLoadMore(int currentPage) {
                // The loading flag is raised here only when at least 20 rows are loaded; with
                // fewer rows the request is still sent.
                if (mDataList.size() >= 20) {
                    mOnScrollListener.setLoading(true);
                }

                // On the scheduled tab, pages load forward through getScheduledData with
                // isLoadMore true; the other tabs use getData with isLoadMore true.
                if (mPageType == SchedulingPageType.Scheduled) {
                    getScheduledData(mWorkSheetView, false, true);
                } else {
                    getData(true, mWorkSheetView);
                }
            }
        };

        // The left quick-search field shows only when the view has text-type fast filters, and the
        // arrow only when there is more than one. For example, one such filter shows the field
        // without the arrow.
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
        refreshQuickSearchShow();
        // Paging is enabled before initClick attaches the listener; each loadData reply later sets
        // this flag from its loadMore argument.
        mOnScrollListener.setCanLoading(true);

        initClick();
    }

    public void refreshQuickSearchShow() {
        WorkSheetFilterItem filterItem = getCurrentFastTypeItem();

        mTvSearechField.setText(filterItem == null ? res().getString(R.string.all) : filterItem.mControlName);
    }

    private void addBeforeView() {
        // Both callers check getHeaderView first, so the header is never added twice.
        mAdapter.addHeaderView(mBeforeView);
        hasScrolled = false;
    }

    private void initClick() {
        RxViewUtil.clicks(mLlLeftSearchField)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The arrow is visible only with more than one text fast filter, so a tap
                        // on a single-field view opens nothing.
                        if (mIvDropDown.getVisibility() == View.VISIBLE) {
                            //通过PopWindow显示控件
                            QuickTextSelectPopWindow popWindow = new QuickTextSelectPopWindow(getActivity(), WorkSheetControlUtils.cloneFilterList(mWorkSheetView.mFastFilterItems), getCurrentFastTypeItem(), getTemplateControls(), mWorkSheetView, null);
                            popWindow.showPop(mLlLeftSearchField, 0);
                        }
                    }
                });

        mAdapter.setOnItemClickListener(new OnItemClickListener<WorksheetRecordListEntityVM>() {
            @Override
            public void onItemClick(WorksheetRecordListEntityVM worksheetRecordListEntityVM, int position) {
                WorksheetRecordListEntity worksheetRecordListEntity = worksheetRecordListEntityVM.getData();
                // Opens the record detail screen for the tapped row, with this worksheet as the
                // source and the same app, view and get type.
                Bundler.workSheetRecordDetailFragmentActivity(mAppWorkSheet.workSheetId, mGetType, 2)
                        .mRowId(worksheetRecordListEntity.mRowId)
                        .mSourceId(mAppWorkSheet.workSheetId)
                        .mClass(WorkSheetCalendarSchedulingFragment.class)
                        .mAppId(mAppId)
                        .mWorkSheetView(mWorkSheetView)
                        .start(getActivity());
            }
        });

        RxViewUtil.clicks(mBeforeView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Requests the page before the current rows; the reply arrives in
                        // loadDataBeforeMore with isBefrehed set.
                        getScheduledData(mWorkSheetView, true, false);
                    }
                });

        mRecyclerView.addOnScrollListener(mOnScrollListener);

        RxViewUtil.clicks(mIvClearSearch)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // setText("") fires afterTextChanged, which hides this button and, because
                        // the text is empty, calls initData. initLazyData then reloads with the
                        // cleared keyword.
                        mEtSearch.setText("");
                        mKeyWorkds = "";
                        KeyBoardUtils.hideKeyboard(mEtSearch);
                        mEtSearch.clearFocus();
                        initLazyData();
                    }
                });

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads from the start through the same path as a first load.
                initLazyData();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The keyword is set here first, then onSearchContentChange may empty it again
                // when a quick-search field is current.
                mKeyWorkds = s.toString();
                mIvClearSearch.setVisibility(TextUtils.isEmpty(s.toString()) ? View.GONE : View.VISIBLE);
                onSearchContentChange(s.toString());
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action triggers a load; other actions return false and
                // keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    initLazyData();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * With a current quick-search item, the text is split on single spaces into that item's values
     * and the keyword is emptied; for example, "ab cd" gives the values "ab" and "cd". Otherwise
     * the text becomes the keyword. Only empty text reloads at once through initData, while other
     * text waits for the search action.
     */
    public void onSearchContentChange(String text) {
        if (mCurrentFastTypeItem != null) {
            mKeyWorkds = "";
            if (mCurrentFastTypeItem.values == null) {
                mCurrentFastTypeItem.values = new ArrayList<>();
            }
            mCurrentFastTypeItem.values.clear();
            List<String> items = new ArrayList<>();
            if (!TextUtils.isEmpty(text)) {
                try {
                    String fastFilterValue = text;
                    String array[] = fastFilterValue.split(" ");
                    items = new ArrayList<>(Arrays.asList(array));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // For text made only of spaces, split returns an empty array. The text itself is then
            // added only if StringUtil.isBlank does not treat it as blank.
            if (items.isEmpty() && !StringUtil.isBlank(text)) {
                items.add(text);
            }
            mCurrentFastTypeItem.values.addAll(items);
        } else {
            mKeyWorkds = text;
        }


        if (TextUtils.isEmpty(text)) {
            initData();
        }
    }

    @Override
    protected void initLazyData() {
        // The All and NoScheduled tabs share getData with the loading flag raised first. The
        // Scheduled tab resets mHasFront so the header can return, then loads with neither the
        // before nor the more flag.
        switch (mPageType) {
            case SchedulingPageType.All:
            case SchedulingPageType.NoScheduled:
                mOnScrollListener.setLoading(true);
                getData(false, mWorkSheetView);
                break;
            case SchedulingPageType.Scheduled:
                mHasFront = true;
                getScheduledData(mWorkSheetView, false, false);
                break;
            default:
                break;
        }
    }

    private void getData(boolean isLoadMore, WorkSheetView workSheetView) {
        // Any exception while building the arguments or calling the presenter is printed and
        // swallowed.
        try {
            // For the ownership argument, mIsMy maps to 2 and otherwise to 1. mIsMy is updated
            // inside getFilterControlItemsJson, so the filter json is built first and this value
            // is read after that update takes effect.
            String filterJson = getFilterControlItemsJson();
            mPresenter.getWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1,
                    1, getSortJsonString(), filterJson, mIsUnread, isLoadMore, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, getFastFilterJson());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getFastFilterJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        String fastFilterJSon = "";
        // Fast filter items pass through handleWorkSheetFilterItems with the template controls.
        // The result is an empty string when the view has none or processing leaves none.
        if (mWorkSheetView.mFastFilterItems != null && !mWorkSheetView.mFastFilterItems.isEmpty()) {
            ArrayList<WorkSheetFilterItem> tempFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mWorkSheetView.mFastFilterItems, mGson, getTemplateControls());
            if (tempFilterItems.size() > 0) {
                fastFilterJSon = mGson.toJson(tempFilterItems);
            }
        }
        return fastFilterJSon;
    }

    public void getScheduledData(WorkSheetView workSheetView, boolean isLoadBefore, boolean isLoadMore) {
        // As in getData, the filter json is built first, so that mIsMy is updated before it is read.
        if (isLoadBefore || isLoadMore) {
            String filterJson = getFilterControlItemsJson();
            if (isLoadBefore) {
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, !mIsMy ? 1 : 2,
                        1, getSortJsonString(), filterJson, mIsUnread, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, true, getFastFilterJson());
            } else if (isLoadMore) {
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1,
                        1, getSortJsonString(), filterJson, mIsUnread, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, false, getFastFilterJson());
            }
        } else {
            try {
                String filterJson = getFilterControlItemsJson();
                mPresenter.getScheduledWorkSheetRecordHistory(mAppWorkSheet.workSheetId, mKeyWorkds, mIsMy ? 2 : 1,
                        1, getSortJsonString(), filterJson, mIsUnread, mGetType, mAppId, mWorkSheetView.viewId, null, mWorkSheetView, mTemplateEntity, getFastFilterJson());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取排序json字符串
     */
    private String getSortJsonString() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // Priority order: first the explicitly selected control, then the view's list of sort
        // items in their order, then the view's sortCid, and finally a single entry built from the
        // empty mSelectControlId. For example, sortCid "c1" with sortType 1 gives one entry ("c1",
        // false), and any other sortType gives ("c1", true).
        if (!TextUtils.isEmpty(mSelectControlId)) {
            ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
            sortBeans.add(new WorkSheetSortBean(mSelectControlId, isAsnc.booleanValue()));
            return mGson.toJson(sortBeans);
        } else {
            if (mWorkSheetView.moreSortItems != null && mWorkSheetView.moreSortItems.size() > 0) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                for (WorkSheetFilterItem workSheetFilterItem : mWorkSheetView.moreSortItems) {
                    sortBeans.add(new WorkSheetSortBean(workSheetFilterItem.controlId, workSheetFilterItem.isAsc));
                }
                if (sortBeans.size() > 0) {
                    return new Gson().toJson(sortBeans);
                }
            } else if (!TextUtils.isEmpty(mWorkSheetView.sortCid)) {
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                sortBeans.add(new WorkSheetSortBean(mWorkSheetView.sortCid, mWorkSheetView.sortType == 1 ? false : true));
                return new Gson().toJson(sortBeans);
            } else {
                // With no sort setting anywhere, a one-entry list holding the empty or null
                // mSelectControlId and isAsnc is still returned, not an empty string.
                ArrayList<WorkSheetSortBean> sortBeans = new ArrayList<>();
                sortBeans.add(new WorkSheetSortBean(mSelectControlId, isAsnc.booleanValue()));
                return mGson.toJson(sortBeans);
            }
        }
        return "";
    }

    /**
     * 获取筛选json
     */
    private String getFilterControlItemsJson() {
        if (mGson == null) {
            mGson = new Gson();
        }
        // noScheduledFilters is filled only on the NoScheduled tab and filterItems only on the
        // Scheduled tab; both are created fresh on each call.
        ArrayList<WorkSheetFilterItem> noScheduledFilters = new ArrayList<>();
        ArrayList<WorkSheetFilterItem> filterItems = new ArrayList<>();

        if (mPageType == SchedulingPageType.NoScheduled) {
            WorkSheetControlUtils.getNoShcheduledFiltersJson(noScheduledFilters, mWorkSheetView, mTemplateEntity);
        } else if (mPageType == SchedulingPageType.Scheduled) {
            // On the scheduled tab these results go into filterItems, which the scheduled
            // branches below add.
            WorkSheetControlUtils.getScheduledFiltersJson(filterItems, mWorkSheetView, mTemplateEntity);
        }

        // An active custom filter replaces the normal filters entirely and forces mIsMy to false.
        if (mWorkSheetView.mIsCustomFilterSelected && mWorkSheetView.mCustomFilterItems != null) {
            // A copy of the view's list is held, so the clear() in the else branch on a later
            // call leaves the view's custom filters intact.
            mFilterItems = new ArrayList<>(mWorkSheetView.mCustomFilterItems);
            mIsMy = false;
        } else {
            mFilterItems.clear();
            // The "own" entry sets mIsMy instead of adding items, and every other selected entry
            // with items adds all of them.
            for (WorkSheetFilterList filterList : mWorkSheetView.mNormalFilters) {
                if (filterList.filterId.equals("own")) {
                    mIsMy = filterList.isSelected;
                } else {
                    if (filterList.items != null && filterList.isSelected) {
                        mFilterItems.addAll(filterList.items);
                    }
                }
            }
        }

        // With no user filters, the tab filters are returned raw and skip
        // handleWorkSheetFilterItems. For example, the Scheduled tab with nothing selected yields
        // JSON of only the scheduled filters.
        if (mFilterItems == null || mFilterItems.isEmpty()) {
            if (mPageType == SchedulingPageType.NoScheduled && noScheduledFilters.size() > 0) {
                return mGson.toJson(noScheduledFilters);
            }

            if (mPageType == SchedulingPageType.Scheduled && filterItems.size() > 0) {
                return mGson.toJson(filterItems);
            }
        }

        // Otherwise the user filters are processed with the template controls first and the tab
        // filters are appended after them. On the All tab the processed list alone is returned,
        // even if it is empty.
        ArrayList<WorkSheetFilterItem> tempFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());

        if (mPageType == SchedulingPageType.NoScheduled && noScheduledFilters.size() > 0) {
            tempFilterItems.addAll(noScheduledFilters);
        }
        if (mPageType == SchedulingPageType.Scheduled && filterItems.size() > 0) {
            tempFilterItems.addAll(filterItems);
        }
        return mGson.toJson(tempFilterItems);
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // If the template or its control list is null, the exception is printed and null is
            // returned, and callers pass that null on.
            return (ArrayList<WorksheetTemplateControl>) mTemplateEntity.mControls.clone();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addOneTimeEmptyFilter(ArrayList<WorkSheetFilterItem> noScheduledFilters, String controlId) {
        // Builds one filter item from the control found by id, with fixed filterType 7 and
        // spliceType 2. An id with no matching control adds nothing.
        WorkSheetFilterItem oneFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, controlId);

        if (control != null) {
            oneFilterItem.controlId = control.mControlId;
            oneFilterItem.dataType = control.mType;
            oneFilterItem.filterType = 7;
            oneFilterItem.spliceType = 2;

            noScheduledFilters.add(oneFilterItem);
        }
    }

    private void addOneTimeNoEmptyFilter(ArrayList<WorkSheetFilterItem> filters, String controlId) {
        WorkSheetFilterItem oneFilterItem = new WorkSheetFilterItem();
        WorksheetTemplateControl control = WorkSheetControlUtils.getControlById(mTemplateEntity.mControls, controlId);
        // For a system field id, the control from createCtimeControl replaces the template lookup.
        // The item then gets fixed filterType 8 and spliceType 1.
        if (WorkSheetControlUtils.checkIsSystemFiled(controlId)) {
            control = WorkSheetControlUtils.createCtimeControl("");
        }
        if (control != null) {
            oneFilterItem.controlId = control.mControlId;
            oneFilterItem.dataType = control.mType;
            oneFilterItem.filterType = 8;
            oneFilterItem.spliceType = 1;
            filters.add(oneFilterItem);
        }
    }

    /**
     * Shows the list, stores the reply's hasfront and wraps the entities as view models; a null
     * list adds nothing. Further paging is allowed only when loadMore is true.
     */
    @Override
    public void loadData(ArrayList<WorksheetRecordListEntity> dataList, int total, boolean loadMore, boolean isBefreshed, boolean hasfront) {
        mRecyclerView.setVisibility(View.VISIBLE);
        mEmptyLayout.setVisibility(View.GONE);
        mHasFront = hasfront;
        ArrayList<WorksheetRecordListEntityVM> recordListEntityVMS = new ArrayList<>();
        if (dataList != null)
            recordListEntityVMS = (ArrayList<WorksheetRecordListEntityVM>) VMUtil.toVMList(dataList, WorksheetRecordListEntityVM.class);
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }

        // A refreshed result replaces all rows and scrolls to the top, while a page result is
        // appended after the existing rows.
        if (isBefreshed) {
            mDataList.clear();
            mDataList.addAll(recordListEntityVMS);
            mRecyclerView.scrollToPosition(0);
        } else {
            mDataList.addAll(recordListEntityVMS);
        }
        mOnScrollListener.setLoading(false);
        mOnScrollListener.setCanLoading(loadMore);

        // The adapter notification is posted to the RecyclerView's queue, so it runs after the
        // current callback instead of inside it.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * isBefrehed true means an earlier page. Its rows are inserted at index 0, and the header is
     * kept or added when more earlier rows remain and removed otherwise. When false, the rows are
     * appended like a next page, and hasfront also decides whether paging continues.
     */
    @Override
    public void loadDataBeforeMore(ArrayList<WorksheetRecordListEntity> dataList, int total, boolean hasfront, boolean isBefrehed) {
        mHasFront = hasfront;
        ArrayList<WorksheetRecordListEntityVM> recordListEntityVMS = new ArrayList<>();
        if (dataList != null)
            recordListEntityVMS = (ArrayList<WorksheetRecordListEntityVM>) VMUtil.toVMList(dataList, WorksheetRecordListEntityVM.class);
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
        }
        if (isBefrehed) {
            mDataList.addAll(0, recordListEntityVMS);
            mRecyclerView.scrollToPosition(0);
            if (hasfront) {
                if (mAdapter.getHeaderView() == null) {
                    addBeforeView();
                }
            } else {
                if (mAdapter.getHeaderView() != null) {
                    mAdapter.removeHeaderView();
                }
            }
        } else {
            mDataList.addAll(recordListEntityVMS);
            mOnScrollListener.setLoading(false);
            mOnScrollListener.setCanLoading(hasfront);
        }
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Hides the list and shows the empty layout. A non-empty keyword gives the no-search-result
     * title and search icon; otherwise the tab-specific message built from pageTitle and the
     * record icon are shown.
     */
    @Override
    public void showLoadEmpty() {
        mSwipeRefresh.postRefreshing(false);
        mRecyclerView.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);

        String noDataTips = getString(R.string.no_calendar_sheduling_data_s, pageTitle);
        mEmptyLayout.setTitle(!TextUtils.isEmpty(mKeyWorkds) ? getString(R.string.no_search_result) : noDataTips);
        mEmptyLayout.setIconDrawableId(TextUtils.isEmpty(mKeyWorkds) ? R.drawable.ic_record_empty : R.drawable.btn_search_gray);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the ten @BindView fields into the root returned by super and keeps the Unbinder
        // for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields; the unbinder throws if called a second time.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Subscribe
    public void onEventQuickSearchTextFiledSelected(EventQuickSearchTextFiledSelected event) {
        // Only selections for this fragment's own view, matched by viewId, are handled; other
        // events are ignored. The item is then stored, initData runs and the label is refreshed.
        if (event.mWorkSheetView != null && event.mWorkSheetView.viewId.equals(mWorkSheetView.viewId)) {
            setCurrentFastTypeItem(event.mWorkSheetFilterItem);
            initData();
            refreshQuickSearchShow();
        }
    }

    /**
     * For a non-null item, its old values are wiped so later search text fills them. A null item
     * makes clear throw, which is caught, leaving mCurrentFastTypeItem null so typing goes to the
     * keyword again.
     */
    private void setCurrentFastTypeItem(WorkSheetFilterItem filterItem) {
        mCurrentFastTypeItem = filterItem;
        //这里意味着最后选中的是"全部 "
        try {
            mCurrentFastTypeItem.values.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Quick-search field chosen through the event. While it is set, onSearchContentChange writes
     * the search text into its values instead of mKeyWorkds.
     */
    private WorkSheetFilterItem mCurrentFastTypeItem;
}
