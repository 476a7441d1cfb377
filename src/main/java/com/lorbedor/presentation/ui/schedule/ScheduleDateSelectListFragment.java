/*
 * A fragment that shows a scrolling schedule list whose items are loaded by an injected presenter.
 * The first load starts from today's date. Clicking a footer view loads later schedules. A header
 * view for earlier schedules is added only when the list is scrolled to the top while the outer
 * floating button is reported as shown. Scroll callbacks track whether today's item is on screen
 * and the month and year of the first visible detail item, which go to the host activity's title.
 * In type 2 mode a tap selects a single schedule; a later ScheduleChooseEvent sends it to the
 * presenter to add members, and on success the fragment posts the selection and finishes its
 * activity. initInjector must run before bindPresenter, because it fills type, roleType and
 * contactList from the arguments that bindPresenter hands to the presenter.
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
import com.lorbedor.presentation.ui.schedule.event.ChangeCheckBtnStatusEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleChooseEvent;
import com.lorbedor.presentation.ui.schedule.event.ScheduleSelectEvent;
import com.lorbedor.presentation.ui.schedule.presenter.IScheduleDateListPresenter;
import com.lorbedor.presentation.ui.schedule.view.IScheduleDateListView;
import com.lorbedor.presentation.ui.schedule.view.IScheduleTitleView;
import com.lorbedor.presentation.ui.schedule.widget.ScheduleDateListLoadMoreView;
import com.lorbedor.presentation.ui.task.event.EventScheduleText;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ScheduleDateSelectListFragment extends BaseFragmentV2 implements IScheduleDateListView {

    /**
     * Mode read from the arguments; when it is 2, a tap on a detail item marks it selected instead
     * of opening another screen.
     */
    int type;
    int roleType = 0;
    ArrayList<Contact> contactList;
    /**
     * clazz and id are not used for loading; they are copied into the ScheduleSelectEvent posted
     * after members are added.
     */
    Class clazz;
    String id;

    /**
     * Members handed to the presenter's addMembers and to the create screen.
     */
    ArrayList<Contact> members;

    @Inject
    IScheduleDateListPresenter mScheduleListPresenter;

    /**
     * Both view fields are assigned by the view binder, which needs them package-visible, and are
     * set back to null when it unbinds.
     */
    RecyclerView mRvCommonRecycler;
    RefreshLayout mRflCommonLayout;

    private ScheduleDateListAdapter adapter;
    /**
     * The adapter is built on this same list, so each change to it is followed by an adapter
     * notify call; indexes into it count data items only, without the header view.
     */
    private List<IScheduleListItem> mScheduleData = new ArrayList<>();

    private LinearLayoutManager layoutManager;
    /**
     * Data index of today's item: set by the presenter through setTodayScheduleItemPosition, reset
     * to 0 on every full reload, and increased by the inserted count in showBeforeDta.
     */
    private int mTodayScheduleItemPosition;
    private boolean mIsTodayItemVisible = true;
    private ScheduleDateListLoadMoreView mLoadMoreView;
    private ScheduleDateListLoadMoreView mBeforeView;

    /**
     * Starts at -1, so the first detail item seen while scrolling sets the month and year and
     * calls updateTitle.
     */
    private int mCurMonth = -1;
    private int mCurYear;

    // 外层浮动按钮是否显示
    private boolean parentScrollDown = false;

    // 选中日程的位置
    private int mLastSelectPosition = -1;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_datelist_recycler;
    }

    @Override
    protected void initInjector() {
        MDEventBus.getBus().register(this);
        DaggerScheduleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        mScheduleListPresenter.init(type, roleType, contactList);
        return mScheduleListPresenter;
    }

    @Override
    protected void setView() {
        layoutManager = new LinearLayoutManager(getActivity());
        mRvCommonRecycler.setLayoutManager(layoutManager);
        mRvCommonRecycler.setItemAnimator(new DefaultItemAnimator());
        mRvCommonRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The layout manager counts the header as adapter position 0, so one is subtracted
                // while a header is shown; for example, with a header and adapter position 3 first
                // on screen, the data index is 2.
                int position = layoutManager.findFirstVisibleItemPosition()
                        - (adapter != null && adapter.getHeaderView() != null ? 1 : 0);
                // Today counts as visible while the visible adapter range comes within one item of
                // today's index; for example, with today at 10, a range of 11 to 20 still counts
                // because 11 is at most 11.
                if (layoutManager.findFirstVisibleItemPosition() <= mTodayScheduleItemPosition + 1 &&
                        layoutManager.findLastVisibleItemPosition() >= mTodayScheduleItemPosition - 1) {
                    // The options menu is invalidated only when the flag flips, not on every
                    // scroll callback.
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
                // The range check skips the header row, which gives -1, and the footer row; only
                // items whose type is 2 are cast to read their month and year.
                if (position >= 0 && position < mScheduleData.size() && mScheduleData.get(position).getType() == 2) {
                    int month = ((BaseScheduleDetailItem) mScheduleData.get(position)).getMonth();

                    if (mCurMonth != month) {
                        mCurMonth = month;
                        mCurYear = ((BaseScheduleDetailItem) mScheduleData.get(position)).getYear();
                        updateTitle();
                    }
                }

                // Pull-to-refresh stays off while no header is shown; addBeforeView is the only
                // place that turns it on.
                if (adapter != null && adapter.getHeaderView() == null) {
                    mRflCommonLayout.setEnabled(false);
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The earlier-dates header is added once the scroll state changes with no header
                // yet present, the outer button flagged as shown, and adapter position 0 fully
                // visible.
                if (adapter.getHeaderView() == null && parentScrollDown && layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    addBeforeView();
                }
            }
        });

        adapter = new ScheduleDateListAdapter(getActivity(), mScheduleData);
        mLoadMoreView = new ScheduleDateListLoadMoreView(getActivity());
        mBeforeView = new ScheduleDateListLoadMoreView(getActivity());
        mRvCommonRecycler.setAdapter(adapter);
        // The footer is the click target for loading later schedules; its date text is set through
        // showLoadMoreDate.
        adapter.addFooterView(mLoadMoreView);
        mRvCommonRecycler.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvCommonRecycler, ContextCompat.getColor(getActivity(), R.color.cooperation_schedule));
            }
        });

        // setListener subscribes to the adapter and to both load-more views, so it has to run
        // after they are created.
        setListener();
    }

    @Override
    public void initData() {
        // A full reload also used by pull-to-refresh: it drops the header, reloads from the
        // current date, turns refresh off until the header comes back, and resets today's index.
        adapter.removeHeaderView();
        mScheduleListPresenter.loadAllSchedules(new Date());
        mRflCommonLayout.setEnabled(false);
        mTodayScheduleItemPosition = 0;
    }

    public void loadBeforeSchedule() {
        mScheduleListPresenter.loadBeforeSchedules();
    }

    public void setListener() {
        mRflCommonLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        // Each click subscription is tied to the destroy event, so it stops when the fragment is
        // destroyed.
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
                if (data instanceof ScheduleDetailVM) {
                    ScheduleDetailVM scheduleDetailVM = (ScheduleDetailVM) data;
                    //如果是选择日程模式
                    if (type == 2) {
                        // A second tap on the selected item changes nothing, and the return below
                        // keeps selection mode from opening any screen.
                        if (mLastSelectPosition != position) {
                            // 高亮添加按钮
                            MDEventBus.getBus().post(new ChangeCheckBtnStatusEvent(true));

                            // The stored position always comes from a tapped detail item, which is
                            // why the cast holds; the "update_check" payload lets the adapter
                            // rebind only part of the row.
                            if (mLastSelectPosition > -1) {
                                // 取消之前的选中状态
                                ScheduleDetailVM tempScheduleDetailVM = (ScheduleDetailVM) mScheduleData.get(mLastSelectPosition);
                                tempScheduleDetailVM.setSelected(false);
                                adapter.notifyItemChanged(mLastSelectPosition, "update_check");
                            }
                            // 选中当前日程，记录选中位置
                            scheduleDetailVM.setSelected(true);
                            adapter.notifyItemChanged(position, "update_check");
                            mLastSelectPosition = position;
                        }
                        return;
                    }
                    //如果是从任务接口来的 则跳转到任务
                    if (scheduleDetailVM.getData().isFromTask) {
                        Bundler.newTaskDetailCheckListActivity(scheduleDetailVM.getData().id).start(getActivity());
                    } else {
                        // 查看日程详情
                        Bundler.scheduleDetailActivity().clazz(getHostClass()).recurTime(scheduleDetailVM.getRecurTime()).scheduleDetailVM(scheduleDetailVM).start(getActivity());
                    }
                } else if (data instanceof ScheduleToCreateVM) {
                    // 添加日程，带上成员
                    Bundler.scheduleCreateOrEditActivity(0, getHostClass(), null).clazz(getHostClass()).members(members).start(getActivity());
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
    public void showData(List<IScheduleListItem> datas) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                adapter.removeHeaderView();
            }
        });
        // A full reload makes old positions meaningless, so today's index and the selection are
        // reset, and a false state is posted so the outer check button is no longer highlighted.
        mTodayScheduleItemPosition = 0;
        mScheduleData.clear();
        mScheduleData.addAll(datas);
        adapter.notifyDataSetChanged();
        mRvCommonRecycler.scrollToPosition(0);
        //清除上个选取项目
        mLastSelectPosition = -1;
        MDEventBus.getBus().post(new ChangeCheckBtnStatusEvent(false));
    }

    @Subscribe
    public void onFloatButtonState(FloatButtonStateEvent event) {
        // Records whether the outer floating button is shown; this is one condition for adding the
        // earlier-dates header.
        parentScrollDown = event.isShow;
    }

    @Subscribe
    public void eventScheduleSelect(ScheduleChooseEvent scheduleChooseEvent) {
        // Does nothing when no schedule has been selected, which mLastSelectPosition marks with
        // -1.
        if (mLastSelectPosition > -1) {
            ScheduleDetailVM tempScheduleDetailVM = (ScheduleDetailVM) mScheduleData.get(mLastSelectPosition);
            mScheduleListPresenter.addMembers(tempScheduleDetailVM, members);
        }
    }

    @Override
    public void showMoreData(List<IScheduleListItem> datas) {
        // Later items are appended, so the inserted range starts at the old size; for example,
        // adding 5 items to 20 inserts positions 20 to 24.
        int souce = mScheduleData.size();
        mScheduleData.addAll(datas);
        adapter.notifyHFItemRangeInserted(souce, datas.size());
    }

    @Override
    public void showBeforeDta(List<IScheduleListItem> datas) {
        int count = mScheduleData.size();
        int addIndex = 0; // 默认添加到最上方
        // Finds the first run of unconfirmed schedules and inserts after its last item; with none
        // the items go to the top. For unconfirmed, unconfirmed, other, addIndex becomes 2; when
        // the run reaches the last item, addIndex is count.
        for (int i = 0; i < count; i++) {
            IScheduleListItem item = mScheduleData.get(i);
            if (item instanceof ScheduleDetailVM && ((ScheduleDetailVM) item).isUnconfirmed()) {
                if (i == count - 1) {
                    addIndex = count; // 插入到底部
                } else {
                    IScheduleListItem nextItem = mScheduleData.get(i + 1);
                    if (nextItem instanceof ScheduleDetailVM && ((ScheduleDetailVM) nextItem).isUnconfirmed()) {
                        continue; // 下一条数据也是未确认日程，继续循环
                    } else {
                        addIndex = i + 1;
                        break;
                    }
                }
            }
        }
        mScheduleData.addAll(addIndex, datas); // 插入到addIndex位置

        adapter.notifyHFItemRangeInserted(addIndex, datas.size());
        // Today's index is increased by the full inserted count, wherever the items were inserted.
        mTodayScheduleItemPosition += datas.size();

        // 插入的时候更新选中位置
        if (mLastSelectPosition >= addIndex) {
            mLastSelectPosition += datas.size();
        }

    }

    @Override
    public void selectSchedule(ScheduleDetailVM scheduleDetailVM) {
        mScheduleListPresenter.addMembers(scheduleDetailVM, members);
    }

    @Override
    public void showLoadMoreDate(Date date, boolean isShow) {
        mLoadMoreView.setDateShow(date, isShow);
    }

    @Override
    public void showBeforeDate(Date date, boolean isShow) {
        // Shows the date on the header, scrolls to the top, and posts the same date and flag in an
        // EventScheduleText.
        mBeforeView.setBeforeDateShow(date, isShow);
        mRvCommonRecycler.scrollToPosition(0);
        MDEventBus.getBus().post(new EventScheduleText(date, isShow));

    }

    @Override
    public Class getHostClass() {
        // The runtime class of the host activity, passed on as clazz to the detail and create
        // screens.
        return getActivity().getClass();
    }

    @Override
    public void updateTitle() {
        // The title is updated only when the host activity implements IScheduleTitleView;
        // otherwise the month and year are only stored.
        if (getActivity() instanceof IScheduleTitleView) {
            ((IScheduleTitleView) getActivity()).updateTitle(mCurMonth, mCurYear);
        }
    }

    @Override
    public void showLoadState(final boolean isLoading) {
        // The refreshing state is posted to the layout from inside runOnUiThread, so the call can
        // come from any thread and setRefreshing still runs on the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mRflCommonLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRflCommonLayout.setRefreshing(isLoading);
                    }
                });
            }
        });
    }

    @Override
    public void showAddMemberSuccess(ScheduleDetailVM mScheduleDetailVM) {
        // The event carries the selected schedule plus clazz and id from the arguments; the
        // activity finishes right after it is posted.
        ScheduleSelectEvent scheduleSelectEvent = new ScheduleSelectEvent();
        scheduleSelectEvent.mScheduleDetailVM = mScheduleDetailVM;
        scheduleSelectEvent.mClass = clazz;
        scheduleSelectEvent.mId = id;
        MDEventBus.getBus().post(scheduleSelectEvent);
        getActivity().finish();
    }


    public void scrollToToday() {
        if (layoutManager != null) {
            // For a non-zero today index, the code scrolls to index + 1 while the earlier-dates
            // header is shown, and to the index itself without it. When today's index is 0, it
            // scrolls to the top.
            if (mTodayScheduleItemPosition == 0) {
                layoutManager.scrollToPositionWithOffset(0, 0);
            } else {
                layoutManager.scrollToPositionWithOffset(mTodayScheduleItemPosition
                        + (adapter != null && adapter.getHeaderView() != null ? 1 : 0), 0);
            }
        }
    }

    private void addBeforeView() {
        // Adding the header is what re-enables pull-to-refresh; initData turns it off again.
        adapter.addHeaderView(mBeforeView);
        mRflCommonLayout.setEnabled(true);
    }

    public boolean getTodayItemVisible() {
        return mIsTodayItemVisible;
    }

    @Override
    public int getCurMonth() {
        return mCurMonth;
    }

    public int getCurYear() {
        return mCurYear;
    }

    @Override
    public void setCurMonth(int month) {
        mCurMonth = month;
    }

    @Override
    public void setTodayScheduleItemPosition(int position) {
        mTodayScheduleItemPosition = position;
    }
}
