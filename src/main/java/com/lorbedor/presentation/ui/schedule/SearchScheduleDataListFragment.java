/*
 * Shows schedule search results in a refreshable list and lets the user pick one schedule to add
 * the passed-in members to. A keyword arrives through ScheduleSeachChangeEvent on the event bus;
 * the fragment stores it and asks the presenter to search, and the presenter answers through
 * showLoading, hideLoading, loadSchedule or showNoSearchData. Tapping a row converts its
 * ScheduleDetail to a ScheduleDetailVM and hands it with the members list to the presenter; on
 * showAddMemberSuccess a ScheduleSelectEvent carrying the fragment's id and class arguments is
 * posted and the host activity is finished. Bus registration happens in initInjector and ends in
 * onDestroy.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.ui.schedule.adapter.SearchScheduleListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ClearScheduleSearchEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSeachChangeEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleSearchPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleSearchView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Action1;

public class SearchScheduleDataListFragment extends BaseFragmentV2 implements IScheduleSearchView {

    /**
     * Written by SearchScheduleDataListFragment_MembersInjector through direct field access, so it
     * must not be private.
     */
    @Inject
    IScheduleSearchPresenter mPresenter;

    /**
     * These five views are assigned by the view binder's bind and set to null by its unbinder;
     * they are package-visible so that binder can write them.
     */
    RecyclerView mRecyclerView;
    CommonEmptyLayout mLayoutEmpty;
    TextView mTvFileNodeEmpty;
    LinearLayout mNoPermission;
    RefreshLayout mRflCommonLayout;
    private SearchScheduleListAdapter mAdapter;
    /**
     * Last search keyword, reused by pull-to-refresh; null until the first change event and ""
     * after a clear event.
     */
    private String mKeyWorld;

    /**
     * Filled from the fragment's arguments by Bundler.inject; each field is left as it was if its
     * key is missing from the arguments.
     */
    @Arg
    ArrayList<Contact> members;
    @Arg
    String mId;
    @Arg
    Class mClass;

    @Override
    protected void initInjector() {
        // Order matters: the presenter is injected first and the arguments read next, and only
        // then is the fragment registered on the bus, so an incoming event never meets a null
        // mPresenter or members list.
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The no-permission view is always hidden here; the empty layout gets a search icon and
        // "no result" text but is only made visible by showNoSearchData.
        mNoPermission.setVisibility(View.GONE);
        mLayoutEmpty.setIconDrawableId(R.drawable.ic_search);
        mLayoutEmpty.setSubtitle(getString(R.string.no_search_result));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchScheduleListAdapter();
        mAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, int pos) {
                // pos indexes the adapter's current data, so the item is whatever list the last
                // loadSchedule set.
                select(mAdapter.getItem(pos));
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPadding(0, DisplayUtil.dp2Px(8), 0, 0);
        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh repeats the search with the stored keyword rather than reading
                // any input.
                mPresenter.searchSchedule(mKeyWorld);
            }
        });
    }

    private void select(ScheduleDetail scheduleDetail) {
        // Observable.just emits the single tapped detail, VMUtil.toVM converts it to a
        // ScheduleDetailVM, and the subscriber passes that with the members argument to the
        // presenter, which later calls showAddMemberSuccess.
        Observable.just(scheduleDetail).compose(VMUtil.toVM(ScheduleDetailVM.class)).subscribe(new Action1<ScheduleDetailVM>() {
            @Override
            public void call(ScheduleDetailVM scheduleDetailVM) {
                mPresenter.addMembers(scheduleDetailVM, members);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }

    @Override
    public void showLoading() {
        mRflCommonLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.setRefreshing(false);
    }

    @Override
    public void loadSchedule(ArrayList<ScheduleDetail> scheduleDetails) {
        // Only toggles when the list is hidden, as after showNoSearchData; otherwise just the data
        // is replaced.
        if (mRecyclerView.getVisibility() != View.VISIBLE) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.setData(scheduleDetails);
    }

    @Override
    public void showNoSearchData() {
        mRecyclerView.setVisibility(View.GONE);
        mLayoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM mScheduleDetailVM) {
        // The event returns the chosen schedule together with the id and class this fragment was
        // created with, then the host activity is closed.
        ScheduleSelectEvent event = new ScheduleSelectEvent();
        event.mScheduleDetailVM = mScheduleDetailVM;
        event.mClass = mClass;
        event.mId = mId;
        MDEventBus.getBus().post(event);
        getActivity().finish();
    }

    @Subscribe
    public void eventSearchKeyWorldChange(ScheduleSeachChangeEvent event) {
        mKeyWorld = event.mKeyWorlds;
        mPresenter.searchSchedule(mKeyWorld);
    }

    @Subscribe
    public void eventClearSearch(ClearScheduleSearchEvent event) {
        // Resets the keyword to "", so a later refresh searches with an empty string, and empties
        // the adapter's list in place; the empty layout is not shown.
        mKeyWorld = "";
        mAdapter.getDataList().clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initInjector so the bus stops delivering search events
        // to a destroyed fragment.
        MDEventBus.getBus().unregister(this);
    }
}
