/*
 * Shows a worksheet's record history list with pull-to-refresh, sort and filter buttons, and a
 * banner that counts rows other users add in real time. initData fetches the filter list, loads
 * the first page through getData and subscribes to the worksheet's socket channel, renewing that
 * subscription every ten minutes. getData builds sort and filter JSON from fragment state and asks
 * the presenter for data, which comes back through the IWorksheetRecordListView callbacks such as
 * loadData, showError, setTemplate, setWorksheetInfo and renderWorkSheetFilters. EventBus
 * subscribers handle socket pushes and events from dialogs or other screens, either by patching
 * adapter rows in place or by calling getData(false). The sort and filter dialogs do nothing until
 * the template has been stored.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.ProjectSocketOutData;
import com.lorbedor.data.model.local.register.ProjectSocketData;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorkSheetFilterItemData;
import com.lorbedor.data.model.net.worksheet.WorkSheetRelevanceRowData;
import com.lorbedor.data.model.net.worksheet.WorkSheetSortBean;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.worksheet.util.WorksheetRecordFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.preview.WeakDataHolder;
import com.lorbedor.presentation.ui.task.event.EventDeleteFilter;
import com.lorbedor.presentation.ui.task.event.EventSuborinateSocketReceived;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetHistoryListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.BatchDeleteRowSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeReportListIndex;
import com.lorbedor.presentation.ui.worksheet.event.EventChangeRowAllOwner;
import com.lorbedor.presentation.ui.worksheet.event.EventConfirmWorkSheetFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventCreateFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteRow;
import com.lorbedor.presentation.ui.worksheet.event.EventDeleteWorksheet;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRow;
import com.lorbedor.presentation.ui.worksheet.event.EventRestoreRowSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveCustomFilter;
import com.lorbedor.presentation.ui.worksheet.event.EventSaveFilterSuccess;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRow;
import com.lorbedor.presentation.ui.worksheet.event.EventUpdateRowName;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetRecordCreated;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetNameUpdate;
import com.lorbedor.presentation.ui.worksheet.event.EventWorksheetSortSelected;
import com.lorbedor.presentation.ui.worksheet.event.filed.EventUpdateFiledTemplateSuccess;
import com.lorbedor.presentation.ui.worksheet.event.member.EventChangerCharge;
import com.lorbedor.presentation.ui.worksheet.event.share.EventChangeShareRangeStatus;
import com.lorbedor.presentation.ui.worksheet.fragment.appworksheet.NewWorkSheetViewRecordListFragment;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorksheetRecordListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.ui.worksheet.view.IWorksheetRecordListView;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterDialogFragment;
import com.lorbedor.presentation.ui.worksheet.view.WorkSheetFilterSortFragment;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.AnimUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class WorkSheetRecordHistroyListFragment extends BaseFragmentV2 implements IWorksheetRecordListView {
    /**
     * The view fields without the private modifier are assigned directly by the generated view
     * binder in this package.
     */
    CommonEmptyLayout mEmptyLayout;
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    DrawableBoundsTextView mTvAddRecord;
    TextView mTvNewRecord;
    RelativeLayout mLlRoot;
    /**
     * This is set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @Inject
    IWorksheetRecordListPresenter mPresenter;
    @Arg
    Class mClass;
    @Arg
    String mId;

    private WorkSheetHistoryListAdapter mAdapter;
    private OnDetailInfoInitListener mListener;
    private WorkSheetDetail mWorkSheetDetailInfo;
    /**
     * The worksheet id keys every presenter call, the socket subscription and the WeakDataHolder
     * entries used to hand data to the detail screen.
     */
    @Arg (optional = true)
    String mWorksheetId;
    private WorksheetTemplateEntity mTemplateEntity;
    /**
     * Defaults to 1 and is passed unchanged both to the presenter and to the record detail screen.
     */
    @Arg (optional = true)
    int mGetType = 1;
    @Arg (optional = true)
    boolean mIsFromAPK = false;
    /**
     * Read only by showError, to pick the empty-state title, and reset when the field template
     * changes; getData does not send it.
     */
    private WorksheetRecordFilter mFilter = new WorksheetRecordFilter();
    private String mEntityName;
    /**
     * Counts rows pushed by other users since the last full reload. getData resets it to 0, and
     * while it is positive, scrolling shows or hides the new-record banner.
     */
    private int mNewRowCount;
    /**
     * Holds the total from the last loadData. It is then adjusted by one on each local add or
     * delete so the header count stays in step without a reload.
     */
    private int mAllCount;
    /**
     * A single subscriber reused for the ten-minute interval. It is unsubscribed in onDestroyView.
     */
    private Subscriber mTimingSubscribe;
    private WorkSheetFilterDialogFragment mFilterDialogFragment;
    private WorkSheetFilterSortFragment mSortDialogFragment;
    ImageView mIvSort;
    ImageView mIvFilter;
    ImageView mIvStatistics;
    View mShadowView;
    private boolean mIsMy;
    private boolean mIsUnread;
    /**
     * Stays null until renderWorkSheetFilters stores a list. While it is null, a tap on the filter
     * icon fetches the filters instead of opening the dialog.
     */
    private ArrayList<WorkSheetFilterList> mWorkSheetFilters = null;
    private ArrayList<WorkSheetFilterItem> mFilterItems = new ArrayList<>();   //筛选的控件
    /**
     * Holds the id of a just-created filter. refreshFilterList hands it to the open dialog once
     * and then clears it to an empty string.
     */
    private String mNewAddFilterListId;
    private String mFilterId;
    /**
     * The sort field and direction sent by getSortJsonString. "ctime" with isAsnc false is the
     * state that shows the gray sort icon.
     */
    public String mSelectControlId = "ctime";
    public Boolean isAsnc = false;
    private Gson mGson;
    TextView mTvRecordSize;
    private boolean mBatchIsShow = true;

    @Override
    protected void initInjector() {
        // The presenter is injected first, then the @Arg fields are filled from the arguments,
        // then the fragment registers on the bus. This means any subscriber that runs already sees
        // mPresenter and mWorksheetId.
        DaggerWorkSheetComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy beyond the threshold hides the add button and a negative one
                // beyond it shows the button again. Smaller moves within plus or minus the
                // threshold change nothing.
                if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(false);
                }

                if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                    setFabButtonVisible(true);
                }
                // The banner is only toggled while there are unseen new rows, so it stays hidden
                // when there is nothing to announce.
                if (mNewRowCount > 0) {
                    if (dy > AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        setNewRecordVisible(false);
                    }

                    if (dy < -AnimUtil.FAB_TRANSLATION_RESPONSE_DIFF) {
                        setNewRecordVisible(true);
                    }
                }
            }
        });
        // The adapter starts empty with load-more disabled. loadData turns paging on only when the
        // server reports hasNext.
        mAdapter = new WorkSheetHistoryListAdapter(getActivity(), null, null);
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData(false);
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void loadMore() {
                // The next page is requested only when at least 20 rows are already loaded. For
                // example, a first page of 12 rows never triggers paging from scrolling.
                if (mAdapter.getDataList().size() >= 20) {
                    getData(true);
                }
            }

            @Override
            public void footViewClick() {
                // A footer tap requests the next page without the size check.
                getData(true);
            }

            @Override
            public void itemClickListener(RecyclerView.ViewHolder vh, int position) {
                WorksheetRecordListEntity data = mAdapter.getItem(position);
                // Each local flag is cleared on the entity and notified with its own payload
                // string, so only that aspect of the row is redrawn.
                if (data.isUnread) {
                    data.isUnread = false;
                    mAdapter.notifyItemChanged(position, "update_read");
                }
                if (data.mDiscussUnreads) {
                    data.mDiscussUnreads = false;
                    mAdapter.notifyItemChanged(position, "update_discuss");
                }
                if (data.mIsEdited) {
                    data.mIsEdited = false;
                    mAdapter.notifyItemChanged(position, "update_edited");
                }
                // The template travels through WeakDataHolder under a key built from the worksheet
                // id, because the builder below passes a null template entity.
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 2).mRowId(data.mRowId).mSourceId(mWorksheetId)
                        .isFromHistoryList(true).mClass(WorkSheetRecordHistoryListActivity.class).mWorksheetTemplateEntity(null).start(getActivity());
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder vh, int position) {

            }
        });

        RxViewUtil.clicks(mEmptyLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });

        RxViewUtil.clicks(mTvAddRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mTemplateEntity != null) {
                    // The template is stored only once it has loaded, whereas the worksheet detail
                    // is stored under its own key every time.
                    WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivity" + mWorksheetId, mTemplateEntity);
                }
                WeakDataHolder.getInstance().saveData("WorkSheetRecordDetailFragmentActivityDetail" + mWorksheetId, mWorkSheetDetailInfo);
                Bundler.workSheetRecordDetailFragmentActivity(mWorksheetId, mGetType, 1)
                        .mWorksheetTemplateEntity(null)
                        .mSourceId(mWorksheetId)
                        .isFromHistoryList(true)
                        .mClass(WorkSheetRecordHistoryListActivity.class)
                        .mProjectId(mWorkSheetDetailInfo.mProjectId).start(getActivity());
            }
        });

        RxViewUtil.clicks(mTvNewRecord).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getData(false);
            }
        });
        RxViewUtil.clicks(mIvStatistics).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Asks the hosting screen, through the bus, to switch its report list to index 1.
                MDEventBus.getBus().post(new EventChangeReportListIndex(1));
            }
        });
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Before the filter list has arrived, the tap asks the presenter for it with the
                // second argument true instead of opening the dialog.
                if (mWorkSheetFilters == null) {
                    mPresenter.getWorkSheetFilters(mWorksheetId, true);
                } else {
                    showFilterDialog();
                }
            }
        });
        RxViewUtil.clicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showSortDialog();
            }
        });
    }

    private void showSortDialog() {
        // Without a loaded template, the tap does nothing.
        if (mTemplateEntity == null) {
            return;
        }
        // The template is shared under the TEMPLATE_ID key of the other list fragment. getClass()
        // is passed so that the resulting sort event comes back tagged with this class.
        WeakDataHolder.getInstance().saveData(NewWorkSheetViewRecordListFragment.TEMPLATE_ID + "", mTemplateEntity);
        mSortDialogFragment = Bundler.workSheetFilterSortFragment(null, getClass(), mSelectControlId, isAsnc, null).create();
        mSortDialogFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    @Subscribe
    public void onEventWorksheetSortSelected(EventWorksheetSortSelected data) {
        // Sort selections made in dialogs opened by other screens carry a different class and are
        // ignored here.
        if (!this.getClass().equals(data.mClass)) {
            return;
        }
        // The new sort is stored, the icon is updated and the list is fully reloaded with the new
        // sort JSON.
        this.mSelectControlId = data.mSelectControlId;
        this.isAsnc = data.mNewAsnc;
        refreshSortIcon();
        getData(false);
    }

    private void refreshSortIcon() {
        // The icon is gray only for the default of "ctime" with isAsnc false; any other field or
        // direction turns it blue.
        if (mSelectControlId.equals("ctime") && isAsnc == false) {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_gray);
        } else {
            mIvSort.setImageResource(R.drawable.ic_work_sheet_filter_sort_blue);
        }
    }

    @Override
    public void showFilterDialog() {
        if (mTemplateEntity == null) {
            return;
        }
        // A previous dialog that is still attached is removed before a new one is built, so two
        // filter dialogs are never stacked.
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        // The dialog also needs the worksheet detail for its project id; without the detail,
        // nothing is shown.
        if (mWorkSheetDetailInfo != null) {
            mFilterDialogFragment = Bundler.workSheetFilterDialogFragment(mWorksheetId, mTemplateEntity,
                    mWorkSheetFilters, mIsUnread, mIsMy, mFilterId, WorkSheetRecordHistroyListFragment.class,
                    mPresenter.getCurUser().contactId, mFilterItems)
                    .mProjectId(mWorkSheetDetailInfo.mProjectId)
                    .create();
            mFilterDialogFragment.show(getActivity().getSupportFragmentManager(), "");
        }
    }

    @Subscribe
    public void onEventDeleteFilter(EventDeleteFilter event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        // The lookup relies on WorkSheetFilterList equality, and a filter that is not found is
        // simply left alone.
        int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (index != -1) {
            mWorkSheetFilters.remove(event.mWorkSheetFilterList);
        }
    }

    @Subscribe
    public void onEventSaveFilterSuccess(EventSaveFilterSuccess event) {
        if (mWorkSheetFilters == null) {
            return;
        }
        // A saved filter replaces its old entry at the same position, keeping the list order;
        // filters not already in the list are not appended.
        int index = mWorkSheetFilters.indexOf(event.mWorkSheetFilterList);
        if (index != -1) {
            mWorkSheetFilters.remove(index);
            mWorkSheetFilters.add(index, event.mWorkSheetFilterList);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onEventCreateFilter(EventCreateFilter event) {
        if (event.mWorkSheetFilterList != null) {
            // The new filter's id is remembered so that refreshFilterList can pass it to the
            // dialog after the list is re-fetched.
            mNewAddFilterListId = event.mWorkSheetFilterList.filterId;
        }
        refreshFiltersList(true);
    }

    @Override
    public void refreshFilterList() {
        // The pending new-filter id is consumed only when a dialog exists; otherwise it stays set
        // for the next refresh.
        if (mFilterDialogFragment != null) {
            mFilterDialogFragment.refreshData(mWorkSheetFilters, mNewAddFilterListId);
            mNewAddFilterListId = "";
        }
    }

    @Override
    public void createFilterSuccess(WorkSheetFilterList workSheetFilterList) {
        mNewAddFilterListId = workSheetFilterList.filterId;
        refreshFiltersList(true);
    }

    @Subscribe
    public void onEventSaveCustomFilter(EventSaveCustomFilter eventSaveCustomFilter) {
        // The custom filter is created through the presenter, together with the current worksheet
        // detail.
        mPresenter.createFilter(eventSaveCustomFilter.name,
                eventSaveCustomFilter.mWorkSheetFilterItems,
                eventSaveCustomFilter.type,
                eventSaveCustomFilter.workSheetId,
                null, mWorkSheetDetailInfo);
    }

    @Override
    protected void initData() {
        // The filter list is requested, then the first page is loaded, then the socket
        // subscription is started.
        mPresenter.getWorkSheetFilters(mWorksheetId, false);
        getData(false);
        timingStart();
    }

    private void timingStart() {
        // The subscriber is built once and reused, and each interval tick renews the worksheet
        // socket subscription.
        if (mTimingSubscribe == null) {
            mTimingSubscribe = new SimpleSubscriber() {
                @Override
                public void onNext(Object o) {
                    util().socketManager().subscribeWorksheet(mWorksheetId);
                }
            };
        }
        // Subscribes immediately, because Observable.interval emits its first value only after one
        // full ten-minute period.
        util().socketManager().subscribeWorksheet(mWorksheetId);
        Observable.interval(10, TimeUnit.MINUTES).subscribe(mTimingSubscribe);
    }

    private void setFabButtonVisible(boolean visible) {
        if (visible) {
            AnimUtil.showFab(mTvAddRecord);
        } else {
            AnimUtil.hideFab(mTvAddRecord);
        }
    }

    public void refreshFiltersList(boolean isNewCreateFilter) {
        mPresenter.getWorkSheetFilters(mWorksheetId, false, isNewCreateFilter);
    }

    /**
     * 获取数据
     */
    private void getData(boolean isLoadMore) {
        // Every load, including a load-more, also re-fetches the filter list without the
        // new-filter flag.
        refreshFiltersList(false);
        mNewRowCount = 0;
        // A full reload hides the banner, because the newly added rows will be part of the
        // reloaded list; a load-more leaves the banner as it is.
        if (!isLoadMore && mTvNewRecord.getVisibility() == View.VISIBLE) {
            setNewRecordVisible(false);
        }
        // mIsMy selects 2 and otherwise 1. The sort and filter JSON are rebuilt from the current
        // state on every call, and the current template is passed along.
        mPresenter.getWorkSheetRecordHistory(mWorksheetId, "", mIsMy ? 2 : 1, 1, getSortJsonString(), getFilterControlItemsJson(), mIsUnread, isLoadMore, mGetType, null, null, null, mTemplateEntity, "");
    }

    private String getSortJsonString() {
        // The list always holds exactly one sort entry. In the default state it is built from
        // WorkSheetSortBean("ctime", false).
        List<WorkSheetSortBean> list = new ArrayList<>();
        list.add(new WorkSheetSortBean(this.mSelectControlId, this.isAsnc));
        Gson gson = new Gson();
        return gson.toJson(list);
    }


    private void showNewRecord(String accountId) {
        // Rows added by the current user are not counted. For example, three add_rows pushes from
        // others set the banner text through x_new_record with the number 3.
        if (!TextUtils.equals(mPresenter.getCurUser().contactId, accountId)) {
            mNewRowCount += 1;
            if (mTvNewRecord.getVisibility() != View.VISIBLE) {
                setNewRecordVisible(true);
            }
            mTvNewRecord.setText(getString(R.string.x_new_record, mNewRowCount));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventWorksheetSubscribe(EventSuborinateSocketReceived event) {
        ProjectSocketOutData socketData = event.data;
        // Only pushes whose id equals this worksheet id and whose type is "worksheet" are handled.
        // Each item in the batch is processed in order, and unknown events fall through to
        // default.
        if (TextUtils.equals(socketData.id, mWorksheetId) && TextUtils.equals(socketData.type, "worksheet")) {
            for (ProjectSocketData socketItem : socketData.data) {
                switch (socketItem.event) {
                    case "add_rows":
                        showNewRecord(socketItem.mAccountId);
                        break;
                    case "res_rows":
                        restoreRow(socketItem.rowId);
                        break;
                    case "del_rows":
                        updateDeletedRow(socketItem.rowId);
                        break;
                    case "upt_data":
                        updateRow(socketItem.rowId);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A deleted row is marked rather than removed, so it stays in the list with its deleted state
     * and the edited mark cleared. Only the first matching row is changed.
     */
    private void updateDeletedRow(String rowId) {
        int i = 0;
        for (WorksheetRecordListEntity data : mAdapter.getDataList()) {
            if (TextUtils.equals(data.mRowId, rowId)) {
                data.mIsEdited = false;
                data.mIsDeleted = true;
                mAdapter.notifyItemChanged(i);
                break;
            }
            i++;
        }
    }

    private void restoreRow(String rowId) {
        int i = 0;
        for (WorksheetRecordListEntity data : mAdapter.getDataList()) {
            // A row is restored only if it is currently marked deleted; a duplicate restore push
            // changes nothing.
            if (TextUtils.equals(rowId, data.mRowId) && data.mIsDeleted) {
                data.mIsDeleted = false;
                mAdapter.notifyItemChanged(i);
                break;
            }
            i++;
        }
    }

    private void updateRow(String rowId) {
        int i = 0;
        for (WorksheetRecordListEntity entity : mAdapter.getDataList()) {
            if (TextUtils.equals(entity.mRowId, rowId)) {
                // The edited mark set here is cleared again when the user opens the row in
                // itemClickListener.
                entity.mIsEdited = true;
                mAdapter.notifyItemChanged(i, "update_edited");
                break;
            }
            i++;
        }
    }

    @Override
    public void refreshFilterData(WorksheetRecordFilter filter) {
        // The filter is stored before the reload.
        mFilter = filter;
        getData(false);
    }

    /**
     * 显示新纪录
     */
    private void setNewRecordVisible(boolean show) {
        // Animates the root layout's change as the banner appears or disappears.
        TransitionManager.beginDelayedTransition(mLlRoot);
        mTvNewRecord.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // ButterKnife binds the view fields on the view built by the base class, using the
        // generated binder.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The views are unbound first, then the bus is unregistered and the timer stopped. After
        // this the view fields are null.
        super.onDestroyView();
        unbinder.unbind();
        MDEventBus.getBus().unregister(this);
        if (mTimingSubscribe != null) {
            mTimingSubscribe.unsubscribe();
        }
    }


    @Override
    public void showLoading() {
        super.showLoading();
        // Starting a load switches from the empty state back to the list before the spinner is
        // shown.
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


    @Override
    public void loadData(List<WorksheetRecordListEntity> list, int count, boolean hasNext, boolean isReLoad) {
        // The spinner stops and the list is made visible again in case the empty state was
        // showing.
        mSwipeRefresh.setRefreshing(false);
        if (mSwipeRefresh.getVisibility() == View.GONE) {
            mSwipeRefresh.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);

        }
        // A reload replaces the rows, sets the count and scrolls to the top; otherwise the page is
        // appended below the existing rows.
        if (isReLoad) {
            mAdapter.setData(list);
            mAdapter.setCount(count);
            mRecyclerView.scrollToPosition(0);
        } else {
            mAdapter.addData(list);
        }
        // With no next page, load-more is switched off and the no-more footer is shown; otherwise
        // loading is enabled again.
        if (!hasNext) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }
        // The server's count becomes the baseline that local adds and deletes later adjust by one.
        mAllCount = count;
        refreshTopNum(count);
    }

    private void refreshTopNum(int count) {
        // The count is converted to a String before it is formatted into num_record.
        mTvRecordSize.setText(getString(R.string.num_record, count + ""));
    }


    @Override
    public void setTemplate(WorksheetTemplateEntity templateEntity) {
        mTemplateEntity = templateEntity;
        // If the empty state is already showing, it is redrawn through showError.
        if (mEmptyLayout.getVisibility() == View.VISIBLE) {
            showError(null);
        }
    }

    @Override
    public void showError(Throwable t) {
        super.showError(t);
        if (mAdapter != null) {
            // All rows are cleared so the list and the header count of 0 agree.
            mAdapter.getDataList().clear();
            mAdapter.notifyDataSetChanged();
        }
        mSwipeRefresh.setVisibility(View.GONE);
        mEmptyLayout.setVisibility(View.VISIBLE);
        // The empty title uses no_add_record when mFilter is in its first status and no_record
        // otherwise, each filled with the entity name or, when that is empty, the new_record
        // string.
        mEmptyLayout.setTitle(mFilter.isFirstStatus() ?
                getString(R.string.no_add_record, (!TextUtils.isEmpty(mEntityName)) ? mEntityName : getString(R.string.new_record))
                : getString(R.string.no_record, (!TextUtils.isEmpty(mEntityName)) ? mEntityName : getString(R.string.new_record)));
        refreshTopNum(0);
    }

    @Override
    public void renderFilterItems(WorkSheetFilterItemData data) {
    }

    @Override
    public void renderRelevanceRow(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData workSheetRelevanceRowData) {

    }

    @Override
    public void renderRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, boolean isHistoryAdd, RowDetailData entitiesDetail) {

    }

    @Override
    public void startProcessResult(Boolean isOpen, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void renderMultipleRelevanceWorkSheetDetail(WorkSheetDetail workSheetDetail, WorksheetTemplateControl control, WorkSheetRowBtn workSheetRowBtn, WorkSheetRelevanceRowData workSheetRelevanceRowData) {
    }

    @Override
    public void renderRelevanceRowAndEdit(RowDetailData rowDetailData, WorksheetTemplateControl control, WorkSheetRelevanceRowData workSheetRelevanceRowData, WorkSheetRowBtn workSheetRowBtn) {

    }

    @Override
    public void setWorksheetInfo(WorkSheetDetail workSheetDetail) {
        // A null detail is ignored. The title is set for any detail, but the detail is stored and
        // the listener notified only when mInWorksheet is true.
        if (workSheetDetail == null) {
            return;
        }
        getActivity().setTitle(workSheetDetail.mName);
        if (workSheetDetail.mInWorksheet) {
            mWorkSheetDetailInfo = workSheetDetail;
            if (mListener != null) {
                mListener.onInitWorkSheetInfo(workSheetDetail, mTemplateEntity);
            }
            updateWorksheetInfo();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The hosting activity receives worksheet info only if it implements
        // OnDetailInfoInitListener.
        if (activity instanceof OnDetailInfoInitListener) {
            mListener = (OnDetailInfoInitListener) activity;
        }
    }

    @Subscribe
    public void onRowCreatedEvent(EventWorkSheetRecordCreated event) {
        // check limits the event to this activity class and worksheet id. The current template is
        // attached to the event's entity before the presenter adds the record.
        if (!event.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            return;
        }
        event.mWorkSheetRecordHistoryEntity.mTemplates = mTemplateEntity;
        mPresenter.addRecord(event.mWorkSheetRecordHistoryEntity);
    }

    @Subscribe
    public void changeAllRowOwner(EventChangeRowAllOwner data) {
        if (!data.check(WorkSheetRecordHistoryListActivity.class, mWorksheetId)) {
            return;
        }
        // Uses the member data from the stored worksheet detail when exiting the worksheet.
        mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventRowDelete(EventDeleteRow event) {
        if (mAdapter != null) {
            int i = 0;
            // The first row with the deleted id is removed. If that was the last row, the empty
            // state is shown, and the total drops by one, for example from 5 to 4.
            for (WorksheetRecordListEntity data : mAdapter.getDataList()) {
                if (TextUtils.equals(event.rowId, data.mRowId)) {
                    mAdapter.getDataList().remove(i);
                    mAdapter.notifyItemRemoved(i);
                    if (mAdapter.getDataList().isEmpty()) {
                        showError(null);
                    }
                    refreshTopNum(--mAllCount);
                    // Returning straight after the removal stops the for-each loop from iterating
                    // a list it has just modified.
                    return;
                }
                i++;
            }
        }
    }

    @Subscribe
    public void eventUpdateWorksheetName(EventWorksheetNameUpdate event) {
        // Events that arrive before setWorksheetInfo has stored a detail are ignored.
        if (mWorkSheetDetailInfo != null && event.workSheetId.equals(mWorkSheetDetailInfo.mWorksheetId)) {
            mWorkSheetDetailInfo.mName = event.name;
            refreshTitle();
        }
    }

    @Subscribe
    public void onEventRestoreRow(EventRestoreRowSuccess event) {
        getData(false);
    }

    @Subscribe
    public void eventRestoreRow(EventRestoreRow event) {
        getData(false);
    }

    @Subscribe
    public void eventUpdateRow(EventUpdateRow event) {
        // Only the first row with the matching id is handed to the presenter, together with its
        // index and the changed controls.
        int i = 0;
        for (WorksheetRecordListEntity data : mAdapter.getDataList()) {
            if (TextUtils.equals(data.mRowId, event.mRowId)) {
                mPresenter.updateRow(i, data, event.mControlArrayList);
                break;
            }
            i++;
        }
    }


    private void updateWorksheetInfo() {
        // The add button keeps its default label unless the detail supplies a non-empty button
        // name.
        if (!TextUtils.isEmpty(mWorkSheetDetailInfo.mBtnName)) {
            mTvAddRecord.setText(mWorkSheetDetailInfo.mBtnName);
        }
        refreshTitle();
        // The add button is visible only while the user is in the worksheet.
        mTvAddRecord.setVisibility(mWorkSheetDetailInfo.mInWorksheet ? View.VISIBLE : View.GONE);
    }


    private void refreshTitle() {
        // Returns early when the fragment is detached, since there is then no activity whose title
        // could be set.
        if (getActivity() == null) {
            return;
        }
        getActivity().setTitle(mWorkSheetDetailInfo.mName);
    }


    @Override
    public void renderWorkSheetFilters(ArrayList<WorkSheetFilterList> workSheetFilters) {
        mWorkSheetFilters = workSheetFilters;
    }

    @Override
    public void showLoadMoreError(boolean showError) {
        if (showError) {
            // With an error, the footer shows a click-to-reload text; otherwise it shows the
            // no-more footer.
            mAdapter.showErrorText(getString(R.string.click_to_reload));
        } else {
            mAdapter.showNoData();
        }
    }

    @Subscribe
    public void eventUpdateRowName(EventUpdateRowName event) {
        updateEntityName(event.mRowName);
    }

    @Override
    public void showDeleteWorksheetSuccess() {
        // Deletion is broadcast before the toast, and the activity is closed only if it is still
        // attached.
        MDEventBus.getBus().post(new EventDeleteWorksheet(mWorksheetId));
        util().toastor().showToast(getString(R.string.execute_success));
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void clearRemarkString() {

    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list, int index) {
    }

    @Override
    public void renderAddSuccess(ArrayList<WorksheetRecordListEntity> list) {
        if (mAdapter != null) {
            // Records that type 2 is visible, makes the list visible, inserts the new rows at the
            // top, updates the count, scrolls to the top and raises the total by one.
            setMoreItemVisible(2, true);
            if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
                mSwipeRefresh.setVisibility(View.VISIBLE);
                mEmptyLayout.setVisibility(View.GONE);
            }
            mAdapter.addData(list, 0);
            mAdapter.updateCount();
            mRecyclerView.scrollToPosition(0);
            refreshTopNum(++mAllCount);
        }
    }

    @Override
    public void setMoreItemVisible(int type, boolean isShow) {
        // Only type 2 is recorded; every other type is ignored.
        if (type == 2) {
            mBatchIsShow = isShow;
        }
    }

    @Override
    public void showTransferDialog(Integer size, String name) {
        // The positive button opens owner selection with the current user marked for removal. The
        // negative button deletes the worksheet when mPermissionType is 1 and otherwise exits it.
        new DialogBuilder(getActivity())
                .title(res().getString(R.string.exit_worksheet_confirm))
                .content(res().getString(R.string.exit_worksheet_confirm_tips, size, name, name))
                .positiveText(R.string.associate)
                .negativeText(R.string.exit_directly)
                .positiveColor(getResources().getColor(R.color.blue_lorbedor))
                .negativeColor(getResources().getColor(R.color.blue_lorbedor))
                .cancelable(true)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Bundler.selectWorkSheetRowOwnerActivity(mPresenter.getCurUser(), mWorksheetId, null,
                                true, WorkSheetRecordHistoryListActivity.class, "", "")
                                .mWaitRemoveContact(mPresenter.getCurUser())
                                .start(getActivity());
                        dialog.dismiss();
                    }
                }).onNegative(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                if (mWorkSheetDetailInfo.mPermissionType == 1) {
                    mPresenter.deleteWorksheet(mWorksheetId);
                } else {
                    mPresenter.exitWorksheet(mWorksheetId, mWorkSheetDetailInfo.member);
                }
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void updateRow(int position, WorksheetRecordListEntity data) {
        // The row is replaced at the same position and only that item is notified.
        mAdapter.getDataList().remove(position);
        mAdapter.getDataList().add(position, data);
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void intoErrorActivity(int errorType, String entityName) {
        // Opens the error screen for this worksheet and then closes this view.
        Bundler.workSheetRowErrorActivity(errorType).mWorksheetId(mWorksheetId).mEntityName(entityName).start(getActivity());
        finishView();
    }

    @Override
    public void updateEntityName(String name) {
        mEntityName = name;
        // If the empty state is showing, it is redrawn so its title uses the new name.
        if (mSwipeRefresh.getVisibility() != View.VISIBLE) {
            showError(null);
        }
    }


    @Override
    public void updateValue(int position, int type, WorksheetRecordListEntity data) {
        // A type of 2 sends the "update_second" payload; any other type sends "update_third".
        mAdapter.notifyItemChanged(position, type == 2 ? "update_second" : "update_third");
    }


    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_histroy_record_list;
    }

    /**
     * Implemented by the hosting activity to receive the worksheet detail and the template once
     * setWorksheetInfo accepts a detail.
     */
    public interface OnDetailInfoInitListener {
        void onInitWorkSheetInfo(WorkSheetDetail workSheetDetail, WorksheetTemplateEntity entity);
    }


    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    @Subscribe
    public void eventUpdateFileTemplate(EventUpdateFiledTemplateSuccess event) {
        // Clearing the template and resetting the filter make the next load run with a null
        // template, after the field template was updated elsewhere.
        mTemplateEntity = null;
        mFilter.reset();
        getData(false);
    }

    @Subscribe
    public void eventChangeCharger(EventChangerCharge event) {
        if (mWorkSheetDetailInfo != null) {
            // The detail's permission type becomes 2 and its charge account the new charger, and
            // then the button and title are refreshed.
            mWorkSheetDetailInfo.mPermissionType = 2;
            mWorkSheetDetailInfo.mChargeAccount = event.mNewChargerContact;
            updateWorksheetInfo();
        }
    }

    @Subscribe
    public void eventBatchDeleteRows(BatchDeleteRowSuccessEvent event) {
        getData(false);
    }

    @Subscribe
    public void eventShareRangeStatusChange(EventChangeShareRangeStatus event) {
        if (mWorkSheetDetailInfo != null) {
            mWorkSheetDetailInfo.mShareRange = event.mShareStatus;
        }
    }

    @Subscribe
    public void onEventConfirmWorkSheetFilter(EventConfirmWorkSheetFilter event) {
        // Confirmations from filter dialogs owned by other classes are ignored.
        if (!event.mClass.equals(getClass())) {
            return;
        }
        if (mFilterDialogFragment != null && mFilterDialogFragment.isAdded()) {
            getActivity().getSupportFragmentManager().beginTransaction().remove(mFilterDialogFragment).commit();
        }
        // The unread, mine, custom-item and filter-id choices are stored, the icon is updated and
        // the list is reloaded with them.
        mIsUnread = event.isUnread;
        mIsMy = event.isMy;
        mFilterItems = event.mCustomFilterItems;
        mFilterId = event.mFilterId;
        refreshFilterIcon();
        getData(false);
    }

    private String getFilterControlItemsJson() {
        // An empty string is sent when there are no custom items. Otherwise the items are
        // processed against the template controls and serialized with one shared Gson.
        if (mFilterItems == null || mFilterItems.isEmpty()) {
            return "";
        }
        if (mGson == null) {
            mGson = new Gson();
        }
        ArrayList<WorkSheetFilterItem> workSheetFilterItems = WorkSheetCustomFilterUtil.handleWorkSheetFilterItems(mFilterItems, mGson, getTemplateControls());
        return mGson.toJson(workSheetFilterItems);
    }

    private ArrayList<WorksheetTemplateControl> getTemplateControls() {
        try {
            // Returns a shallow clone of the template controls. Any exception, such as a
            // NullPointerException when the detail has not arrived, is printed and null is
            // returned.
            ArrayList<WorksheetTemplateControl> ws = (ArrayList<WorksheetTemplateControl>) mWorkSheetDetailInfo.template.mControls.clone();
            return ws;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return null;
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
        // custom items; any one of them turns the icon blue.
        return !mIsUnread && !mIsMy && (mFilterItems == null || mFilterItems.isEmpty());
    }
}
