/*
 * Shows a date-ordered schedule list in a RecyclerView and acts as the view for
 * IScheduleDateListPresenter. initInjector fills in the presenter and the launch arguments, and
 * bindPresenter initializes the presenter with them. setView builds the adapter over the shared
 * mScheduleData list, and the presenter then sends pages in through showData, showMoreData and
 * showBeforeDta. A scroll listener tracks whether today's row is on screen and keeps the host's
 * title on the current month. The same listener adds an earlier-schedules header, which turns
 * pull-to-refresh on. A tap opens a detail or create screen or, when type is 2, picks a schedule
 * and sends it back over the event bus.
 */
package com.lorbedor.presentation.ui.schedule;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.FloatButtonStateEvent;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.schedule.vm.BaseScheduleDetailItem;
import com.lorbedor.domain.viewdata.schedule.vm.IScheduleListItem;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleDetailVM;
import com.lorbedor.domain.viewdata.schedule.vm.ScheduleToCreateVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.knowledge.adapter.ScheduleDateListAdapter;
import com.lorbedor.presentation.ui.schedule.component.DaggerScheduleComponent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.assist.L;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ScheduleDateListFragment extends BaseFragmentV2 implements IScheduleDateListView {

    /**
     * Filled in by ScheduleDateListFragment_MembersInjector during initInjector. It must be set
     * before bindPresenter uses it.
     */
    @Inject
    IScheduleDateListPresenter mScheduleListPresenter;
    @BindView(R.id.rv_common_recycler)
    RecyclerView mRvCommonRecycler;
    @BindView(R.id.rfl_common_layout)
    RefreshLayout mRflCommonLayout;

    @Arg
    int type;
    @Arg
    int roleType = 0;
    @Arg
    ArrayList<Contact> contactList;
    @Arg
    ArrayList<Contact> members;
    @Arg
    String id;
    @Arg
    Class clazz;

    private LinearLayoutManager layoutManager;
    private ScheduleDateListAdapter adapter;
    private ScheduleDateListLoadMoreView mLoadMoreView;
    private ScheduleDateListLoadMoreView mBeforeView;
    /**
     * This list is shared with the adapter, so every change to it is followed by an adapter notify
     * call. Scroll code reads it by index, after removing the header offset.
     */
    private List<IScheduleListItem> mScheduleData = new ArrayList<>();
    /**
     * This is an index into mScheduleData, not an adapter position. It is reset to 0 on each full
     * load, set by the presenter, and shifted by showBeforeDta when rows are inserted in front of
     * it.
     */
    private int mTodayScheduleItemPosition;
    private boolean mIsTodayItemVisible = true;
    /**
     * Starts at -1 to mark that no month has been shown yet. setCurMonth lets outside code
     * overwrite it.
     */
    private int mCurMonth = -1;
    private int mCurYear;
    private boolean hasScrolled = false;
    /**
     * Copies FloatButtonStateEvent.isShow. It controls whether onScrollStateChanged may add the
     * earlier-schedules header.
     */
    private boolean parentScrollDown = false;


    @Override
    protected void initInjector() {
        // Registers for bus events such as FloatButtonStateEvent. The matching unregister is in
        // onDestroy.
        MDEventBus.getBus().register(this);
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Copies the Bundle arguments into the @Arg fields, which bindPresenter and the click
        // handlers read.
        Bundler.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Needs the presenter and the type, roleType and contactList arguments that initInjector
        // fills in.
        mScheduleListPresenter.init(type, roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_datelist_recycler;
    }

    @Override
    protected void setView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRvCommonRecycler.setLayoutManager(layoutManager);
        mRvCommonRecycler.setItemAnimator(new DefaultItemAnimator());
        // Both callbacks work with adapter positions. An mScheduleData index is one lower than its
        // adapter position whenever the earlier-schedules header is attached.
        mRvCommonRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                L.d("onScrolled   dy:" + dy);
                //解决回到今天
                int firstVisiblePos = layoutManager.findFirstVisibleItemPosition()
                        - (adapter != null && adapter.getHeaderView() != null ? 1 : 0);
                // Today counts as visible with one row of slack on each side. With today at 5, a
                // visible range of 6..12 still counts, but 7..12 does not. The options menu is
                // invalidated only when the flag changes.
                if (layoutManager.findFirstVisibleItemPosition() <= mTodayScheduleItemPosition + 1 &&
                        layoutManager.findLastVisibleItemPosition() >= mTodayScheduleItemPosition - 1) {

                    if (!mIsTodayItemVisible) {
                        mIsTodayItemVisible = true;

                        getActivity().invalidateOptionsMenu();
                    }
                } else {
                    if (mIsTodayItemVisible) {
                        mIsTodayItemVisible = false;

                        getActivity().invalidateOptionsMenu();
                    }
                }
                // 解决标题跟着滚动
                if (firstVisiblePos >= 0 && firstVisiblePos < mScheduleData.size() && mScheduleData.get(firstVisiblePos).getType() == 2) {
                    int month = ((BaseScheduleDetailItem) mScheduleData.get(firstVisiblePos)).getMonth();
                    if (mCurMonth != month) {
                        mCurMonth = month;
                        mCurYear = ((BaseScheduleDetailItem) mScheduleData.get(firstVisiblePos)).getYear();
                        updateTitle();
                    }
                }
                // This check runs on every scroll, so pull-to-refresh stays off until
                // addBeforeView enables it again.
                if (adapter != null && adapter.getHeaderView() == null) {
                    // 仅当提醒时间添加到列表头后开启下拉加载
                    mRflCommonLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // hasScrolled only records that a drag began; addBeforeView clears it.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hasScrolled = true;
                }
                L.d("onScrollStateChanged:" + parentScrollDown);
                // The header is added only when it is absent, the host has reported its float
                // button as shown, and the first row is fully visible, meaning the list is at its
                // top.
                if (adapter.getHeaderView() == null && (parentScrollDown
                        && layoutManager.findFirstCompletelyVisibleItemPosition() == 0)) {

                    addBeforeView();
                }
            }
        });

        // The adapter wraps mScheduleData itself, so later changes to the list need only a notify
        // call.
        adapter = new ScheduleDateListAdapter(getActivity(), mScheduleData);
        mLoadMoreView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());

        mRvCommonRecycler.setAdapter(adapter);
        adapter.addFooterView(mLoadMoreView);
        // Posted to the view's message queue, so it runs after setView has returned.
        mRvCommonRecycler.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvCommonRecycler, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });

        // Must come last, because the listeners use the adapter and both load views created above.
        setListener();
    }

    @Override
    public void initData() {
        // Reloads everything starting from today. It drops the header, so pull-to-refresh is off
        // again, and today's index stays 0 until the presenter sets it.
        adapter.removeHeaderView();
        mScheduleListPresenter.loadAllSchedules(new Date());
        mRflCommonLayout.setEnabled(false);
        mTodayScheduleItemPosition = 0;
    }

    public void loadBeforeSchedule() {
        mScheduleListPresenter.loadBeforeSchedules();
    }

    public void setListener() {
        // Pulling down reloads through initData, which also removes the header and turns pulling
        // off again.
        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });

        // Both click streams end with the fragment's destroy event. The footer loads later pages
        // and the header loads earlier ones.
        RxViewUtil.clicks(mLoadMoreView).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadMoreSchedules();
            }
        });

        RxViewUtil.clicks(mBeforeView).compose(this.<Void>bindToDestroyEvent()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mScheduleListPresenter.loadBeforeSchedules();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener<IScheduleListItem>() {
            @Override
            public void onItemClick(IScheduleListItem data, int position) {
                // When type is 2, tapping a detail row adds members instead of opening a screen.
                // Otherwise, a schedule that came from a task opens the task screen by id, and any
                // other schedule opens the detail screen with its recurrence time.
                if (data instanceof ScheduleDetailVM) {
                    ScheduleDetailVM itemVM = (ScheduleDetailVM) data;
                    if (type == 2) {
                        selectSchedule(itemVM);
                    } else {
                        if (itemVM.getData().isFromTask) {
                            Bundler.newTaskDetailCheckListActivity(itemVM.getData().id).start(getActivity());
                        } else {
                            Bundler.scheduleDetailActivity().clazz(getHostClass()).recurTime(itemVM.getRecurTime()).scheduleDetailVM(itemVM).start(getActivity());
                        }
                    }
                } else if (data instanceof ScheduleToCreateVM) {
                    Bundler.scheduleCreateOrEditActivity(0, getHostClass(), null)
                            .clazz(getHostClass())
                            .members(members)
                            .start(getActivity());
                }
            }
        });
    }


    @Override
    public void showLoading() {
        mRflCommonLayout.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mRflCommonLayout.postRefreshing(false);
    }

    @Override
    public void showData(List<IScheduleListItem> list) {
        // Does nothing when the fragment has no activity.
        if (getActivity() == null) {
            return;
        }
        // Header removal is queued to the UI thread, while the list replacement below runs at
        // once.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.removeHeaderView();
            }
        });
        // A fresh page replaces the whole list and resets today's index to 0 until
        // setTodayScheduleItemPosition is called.
        mTodayScheduleItemPosition = 0;
        mScheduleData.clear();
        mScheduleData.addAll(list);
        adapter.notifyDataSetChanged();
        // 加了头部导致无法滚动到第一条item时，需手动滚动
        mRvCommonRecycler.scrollToPosition(0);
    }

    @Subscribe
    public void onFloatButtonState(FloatButtonStateEvent event) {
        // Bus callback for the host's float button. The value is stored for the next scroll-state
        // change.
        parentScrollDown = event.isShow;
    }

    @Override
    public void showMoreData(List<IScheduleListItem> list) {
        // New rows are appended after the current end. With 10 rows and 5 new ones, the inserted
        // range starts at 10 with a count of 5.
        int start = mScheduleData.size();
        mScheduleData.addAll(list);
        adapter.notifyHFItemRangeInserted(start, list.size());
    }

    // 插入到开头的待确认日程之后
    @Override
    public void showBeforeDta(List<IScheduleListItem> list) {
        // Finds the first unconfirmed row whose next row is not unconfirmed. With [U, U, D, D], it
        // passes index 0, stops at 1 and inserts at 2. If there are no unconfirmed rows, start
        // stays 0 and the batch goes to the very front.
        int size = mScheduleData.size();
        int start = 0;
        for (int i = 0; i < size; i++) {
            IScheduleListItem item = mScheduleData.get(i);
            if (item instanceof ScheduleDetailVM) {
                if (((ScheduleDetailVM) item).isUnconfirmed()) {
                    // 后面没有其它日程，插入到末尾
                    if (i == size - 1) {
                        start = size;
                        break;
                    } else {
                        // 下一条是待确认日程，未到达插入点
                        if (mScheduleData.get(i + 1) instanceof ScheduleDetailVM) {
                            if (((ScheduleDetailVM) (mScheduleData.get(i + 1))).isUnconfirmed()) {
                                continue;
                            }
                        }
                        // 插入到这条待确认日程之后
                        start = i + 1;
                        break;
                    }
                }
            }
        }
        mScheduleData.addAll(start, list);
        adapter.notifyHFItemRangeInserted(start, list.size());
        // Today's index moves forward by the batch size on every call, so scrollToToday and the
        // visibility check keep pointing at the same row.
        mTodayScheduleItemPosition += list.size();
    }

    @Override
    public void selectSchedule(ScheduleDetailVM itemVM) {
        // Passes the chosen schedule and the members argument to the presenter.
        mScheduleListPresenter.addMembers(itemVM, members);
    }

    @Override
    public void showLoadMoreDate(Date endDate, boolean hasMore) {
        mLoadMoreView.setDateShow(endDate, hasMore);
    }

    @Override
    public void showBeforeDate(Date startDate, boolean hasMore) {
        // Updates the header's date label, scrolls to the top and broadcasts the same date and
        // flag as an EventScheduleText.
        mBeforeView.setBeforeDateShow(startDate, hasMore);
        mRvCommonRecycler.scrollToPosition(0);
        MDEventBus.getBus().post(new EventScheduleText(startDate, hasMore));
    }

    @Override
    public void setTodayScheduleItemPosition(int position) {
        mTodayScheduleItemPosition = position;
    }

    @Override
    public Class getHostClass() {
        // Returns the runtime class of the host activity, which the detail and create screens
        // receive as their clazz argument.
        return getActivity().getClass();
    }

    @Override
    public void updateTitle() {
        // Does nothing when the host activity does not implement IScheduleTitleView.
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(mCurMonth, mCurYear);
        }
    }

    @Override
    public void showLoadState(final boolean state) {
        // Switches to the UI thread and then posts again on the refresh layout, so the spinner
        // state is set from a later message on the main queue.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRflCommonLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRflCommonLayout.setRefreshing(state);
                    }
                });
            }
        });
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM mScheduleDetailVM) {
        // Sends the picked schedule, together with the clazz and id launch arguments, over the
        // bus, then closes the host activity.
        ScheduleSelectEvent event = new ScheduleSelectEvent();
        event.mScheduleDetailVM = mScheduleDetailVM;
        event.mClass = clazz;
        event.mId = id;
        MDEventBus.getBus().post(event);
        getActivity().finish();
    }

    public void scrollToToday() {
        if (layoutManager != null) {
            // 加了提醒头部
            layoutManager.scrollToPositionWithOffset(mTodayScheduleItemPosition == 0 ? 0
                    : mTodayScheduleItemPosition + (adapter != null && adapter.getHeaderView() != null ? 1 : 0), 0);
        }
    }

    private void addBeforeView() {
        // Adding the header shifts adapter positions by one, which the scroll code and
        // scrollToToday account for. The refresh layout is enabled only at this point.
        adapter.addHeaderView(mBeforeView);
        hasScrolled = false;
        if (mRflCommonLayout != null) {
            mRflCommonLayout.setEnabled(true);
        }
    }

    @Override
    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurYear() {
        return mCurYear;
    }

    public boolean getTodayItemVisible() {
        return mIsTodayItemVisible;
    }

    @Override
    public void setCurMonth(int curMonth) {
        mCurMonth = curMonth;
    }

}
