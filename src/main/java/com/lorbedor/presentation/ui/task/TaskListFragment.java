/*
 * Shows the user's tasks in one RecyclerView, using either an adapter that groups tasks by
 * classify or a flat list adapter, and keeps that view in step with a presenter that owns the
 * current TaskFilter. Data arrives from the presenter through the render and add callbacks. User
 * input is turned into filter changes or presenter calls, most of which end in refreshData:
 * pull-to-refresh, drop-down tab choices, the filter panel, item clicks and long-press menus.
 * Event-bus subscriptions patch the visible rows when tasks are created, modified, deleted or
 * exited elsewhere. Most methods branch on filter sort 0, and those branches assume that
 * resetRecyclerView has already created the matching adapter.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cocosw.bottomsheet.BottomSheet;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lighters.library.expanddrag.callback.ExpandCollapseListener;
import com.lighters.library.expanddrag.callback.LoadMoreListener;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.EdgeChangerUtil;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.app.views.utils.LinearLayoutManagerWithSmoothScroller;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.local.TaskClassify;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.biz.TaskBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.cooperation.event.EventRefreshTaskCard;
import com.lorbedor.presentation.ui.login.view.ITaskListView;
import com.lorbedor.presentation.ui.task.adapter.TaskClassifyAdapter;
import com.lorbedor.presentation.ui.task.adapter.TaskListAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventRefreshTaskList;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.event.EventTaskUnreadClick;
import com.lorbedor.presentation.ui.task.presenter.ITaskListPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterChangeListener;
import com.lorbedor.presentation.util.view.dropdownmenu.FilterIconClickListener;
import com.lorbedor.presentation.util.view.dropdownmenu.TaskFilterDropMenu;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Subscriber;
import rx.functions.Action1;

public class TaskListFragment extends BaseFragmentV2 implements ITaskListView, TaskFilterFragment.OnTaskFilterChangedListener{

    /**
     * These views are assigned by the view binder and set back to null by its unbinder, so they
     * are usable only between those two calls.
     */
    RefreshLayout mSrl;
    RecyclerView mRvTask;
    CommonEmptyLayout mEmptyTaskLayout;
    CommonEmptyLayout mEmptyFilterResultLayout;
    TaskFilterDropMenu mTaskFilterDropMenu;
    /**
     * Set either by Bundler injection or by the last drop-menu choice, and it may be null when no
     * filter was supplied. The uses before updateTabFilter assigns it check for null.
     */
    TaskFilter mTaskFilter;
    boolean mShowSearch = true;

    /**
     * Kept so the scroll listener can ask which row is the last fully visible one when deciding
     * whether to page.
     */
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;
    /**
     * Both adapters are created lazily by resetRecyclerView and reused when the sort switches back
     * and forth. Only one of them is attached at a time.
     */
    private TaskListAdapter mAdapter;
    private TaskClassifyAdapter mClassifyAdapter;

    @Inject
    ITaskListPresenter mPresenter;

    public TaskListFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_list_v2;
    }


    @Override
    protected void initInjector() {
        // Injection has to come first, because the filter hand-off below calls the presenter.
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Bundler.inject may set mTaskFilter. When it does, the presenter adopts it, so later
        // getTaskFilter calls return this filter.
        Bundler.inject(this);
        if (mTaskFilter != null)
            mPresenter.setTaskFilter(mTaskFilter);
        getActivity().invalidateOptionsMenu();
        // Registered here and unregistered in onDestroyView. The @Subscribe handlers below only
        // receive events in between.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getActivity());
        mRvTask.setLayoutManager(mLayoutManager);
        mRvTask.setHasFixedSize(true);
        // resetRecyclerView chooses its adapter from the presenter's filter, so it relies on the
        // filter hand-off done during injection.
        resetRecyclerView();

        // Each pull-to-refresh gesture reloads both the unread count and the task data.
        RxSwipeRefreshLayout.refreshes(mSrl).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.updateUnreadCount();
                mPresenter.refreshData();
            }
        });

        // The three lists in dataList must stay in the order status, ownership, sort, because
        // updateTabFilter reads the tab index passed to onChanged in that order.
        List<String> initFilterList = Arrays.asList(mActivity.getResources().getStringArray(R.array.task_filter_initial));
        List<List<String>> dataList = new ArrayList<>();
        dataList.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_status)));
        dataList.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_belongs)));
        dataList.add(Arrays.asList(mActivity.getResources().getStringArray(R.array.task_sorts)));
        mTaskFilterDropMenu.setDropDownMenu(initFilterList, dataList, true);
        mTaskFilterDropMenu.setFilterChangeListener(new FilterChangeListener() {
            @Override
            public void onChanged(int tabIndex, int filterIndex) {
                updateTabFilter(tabIndex, filterIndex);
            }
        });
        mTaskFilterDropMenu.setFilterIconClickListener(new FilterIconClickListener() {
            @Override
            public void onFilterIconClick(View v) {
                // The filter panel opens only when the host activity implements the container
                // interface; otherwise the icon click does nothing.
                if (getActivity() instanceof TaskFilterFragment.TaskFilterLayoutContainer) {
                    ((TaskFilterFragment.TaskFilterLayoutContainer) getActivity()).showTaskFilterLayout();
                }
            }
        });
        // The default selection is item 1 of the status tab, which updateTabFilter maps to status
        // 0. It is overwritten below when a filter was supplied.
        mTaskFilterDropMenu.updateTabSelectStatus(0, 1);

        if (mTaskFilter != null) {
            updateTaskFilterDropMenu(mTaskFilter);
            // The filter icon reflects checkIsDefault and the badge shows getFilterCount, so both
            // agree with the restored filter.
            mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
            mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        }
    }

    /**
     * Translates a drop-menu choice into one field of the presenter's filter, then updates the
     * icon and badge, tells the host activity and reloads. For example, tab 2 item 0 sets sort 10
     * and tab 2 item 1 sets sort 0, the grouped view. An index without a case leaves the filter
     * unchanged but still triggers the reload and the card refresh.
     */
    private void updateTabFilter(int tabIndex, int filterIndex) {
        TaskFilter taskFilter = mPresenter.getTaskFilter();
        // The same object is kept in mTaskFilter, so the fields set below are visible through both
        // references.
        mTaskFilter = taskFilter;
        // tab 0: status, tab 1: ownership, tab 2: sort order
        switch (tabIndex){
            case 0:
                switch (filterIndex) {
                    case 0:
                        taskFilter.status = -1;
                        break;
                    case 1:
                        taskFilter.status = 0;
                        break;
                    case 2:
                        taskFilter.status = 1;
                        break;
                }
                break;
            case 1:
                switch (filterIndex) {
                    case 0:
                        taskFilter.filterType = 6;
                        break;
                    case 1:
                        taskFilter.filterType = 2;
                        break;
                    case 2:
                        taskFilter.filterType = 3;
                        break;
                    case 3:
                        taskFilter.filterType = 1;
                        break;
                }
                break;
            case 2:
                switch (filterIndex) {
                    case 0:
                        taskFilter.sort = 10;
                        break;
                    case 1:
                        taskFilter.sort = 0;
                        break;
                    case 2:
                        taskFilter.sort = 2;
                        break;
                    case 3:
                        taskFilter.sort = 3;
                        break;
                    case 4:
                        taskFilter.sort = 4;
                        break;
                    case 5:
                        taskFilter.sort = 1;
                        break;
                }
                break;
        }
        mTaskFilterDropMenu.toggleFilterIcon(mTaskFilter.checkIsDefault());
        mTaskFilterDropMenu.toogleCount(mTaskFilter.getFilterCount());
        // Only a host that implements ITaskView is told about the new filter.
        if (getActivity() instanceof ITaskView)
            ((ITaskView)getActivity()).setTaskFilter(mTaskFilter);
        mPresenter.refreshData();
        // After reloading, task cards elsewhere are asked over the bus to refresh for the new
        // filter.
        MDEventBus.getBus().post(new EventRefreshTaskCard());
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initData() {
        mPresenter.refreshData();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so handlers that use the bound views stop
        // receiving events.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }


    @Override
    public void renderTaskList(List<Task> taskList) {
        // A null or empty list swaps the RecyclerView for an empty layout. Otherwise the adapter
        // gets the data and the list scrolls back to the top.
        if (taskList == null || taskList.size() == 0) {
            showEmptyView();
        } else {
            if (mAdapter != null)
                mAdapter.setData(taskList);
            if (mRvTask != null)
                mRvTask.scrollToPosition(0);
            hideEmptyView();
        }
    }

    @Override
    public void addTaskList(List<Task> list) {
        // Appends the next page to the flat list, which assumes the flat adapter has been created.
        mAdapter.addAll(list);
    }

    @Override
    public void renderTaskClassifyList(List<TaskClassify> classifyList) {
        // Emptiness is judged by the presenter's isEmpty rather than by the size of the list.
        mClassifyAdapter.setData(classifyList);
        mRvTask.scrollToPosition(0);
        if (mPresenter.isEmpty(classifyList))
            showEmptyView();
        else
            hideEmptyView();

    }

    @Override
    public void addTaskClassifyList(int classify, List<Task> list) {
        // Appends the tasks loaded for one classify group, the group named by classify.
        mClassifyAdapter.addTasks(classify, list);
    }

    @Override
    public void resetRecyclerView() {
        // sort 0 shows tasks grouped by classify
        if (mPresenter.getTaskFilter().sort == 0) {
            // The adapter is swapped only when a different one is attached, so repeated calls for
            // the same sort keep the current adapter.
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskClassifyAdapter)) {
                // The flat adapter's rows are cleared before it is replaced by the grouped
                // adapter.
                if (mAdapter != null)
                    mAdapter.clear();
                if (mClassifyAdapter == null) {
                    // The presenter supplies the starting group list and the per-group flags that
                    // say whether each group has more data.
                    mClassifyAdapter = new TaskClassifyAdapter(getActivity(), mPresenter.getDefaultTaskClassifyVMList(), mPresenter.getClassifyHasMoreDataArray());
                    mClassifyAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // A position whose parent or child index is -1 is skipped, so clicks
                            // on rows that are not a task child do nothing.
                            int pos = mClassifyAdapter.getParentIndex(position);
                            int child = mClassifyAdapter.getChildIndex(position);
                            if (pos != -1 && child != -1) {
                                // A task with unread messages posts its count on the bus before
                                // its detail screen opens.
                                if (mClassifyAdapter.getItem(pos,child).new_message_count > 0) {
                                    MDEventBus.getBus().post(new EventTaskUnreadClick(mClassifyAdapter.getItem(pos,child).new_message_count));
                                }
                                Bundler.newTaskDetailCheckListActivity(mClassifyAdapter.getItem(pos,child).task_id).start(getActivity());
                            }

                        }
                    });
                    mClassifyAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            // Returning false leaves the long click unconsumed.
                            return false;
                        }
                    });
                    mClassifyAdapter.setLoadMoreListener(new LoadMoreListener() {
                        @Override
                        public void loadMore(int classify) {
                            // Requests more tasks for just the classify group whose load-more row
                            // was reached.
                            mPresenter.getMoreDataByClassify(classify);
                        }
                    });
                    mClassifyAdapter.setExpandCollapseListener(new ExpandCollapseListener() {
                        @Override
                        public void onListItemExpanded(int parentPosition) {
                            // Converts the group index into an adapter position and smooth-scrolls
                            // so the expanded group comes into view.
                            mRvTask.smoothScrollToPosition(mClassifyAdapter.getParentPositionByIndex(parentPosition));
                        }

                        @Override
                        public void onListItemCollapsed(int parentPosition) {

                        }
                    });
                }
                mRvTask.setAdapter(mClassifyAdapter);
            }

        } else {
            if (mRvTask.getAdapter() == null || !(mRvTask.getAdapter() instanceof TaskListAdapter)) {
                if (mAdapter == null) {
                    mAdapter = new TaskListAdapter(getContext());
                    mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                        @Override
                        public void onItemClick(View view, int pos) {
                            if (mAdapter.getItem(pos).new_message_count > 0) {
                                MDEventBus.getBus().post(new EventTaskUnreadClick(mAdapter.getItem(pos).new_message_count));
                            }
                            Bundler.newTaskDetailCheckListActivity(mAdapter.getItem(pos).task_id).start(getActivity());
                        }

                    });
                    mAdapter.setOnRecyclerItemLongClickListener(new OnRecyclerItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(View view, int position) {
                            showItemBottomMenu(position);
                            return false;
                        }
                    });
                    // The listener is added only once, together with the flat adapter, so
                    // switching sorts does not stack listeners. It pages when the presenter
                    // reports more data and the last row is fully visible; with 20 rows, that
                    // means position 19.
                    mRvTask.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            if (mPresenter.hasMoreData() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                                mPresenter.getMoreData();
                            }
                        }
                    });
                }
                mRvTask.setAdapter(mAdapter);
            }
            // Sort 4 turns on folder grouping in the flat adapter. It is set on every call because
            // the sort can change while the flat adapter stays attached.
            mAdapter.setSortByFolder(mPresenter.getTaskFilter().sort == 4);
        }

        // Deferred with post so the glow colour is applied on a later pass of the UI thread rather
        // than during this call.
        mRvTask.post(new Runnable() {
            @Override
            public void run() {
                EdgeChangerUtil.setEdgeGlowColor(mRvTask, res().getColor(R.color.cooperation_task));
            }
        });
    }

    @Override
    public void showLoading() {
        mSrl.postRefreshing(true);
    }

    @Override
    public void hideLoading() {
        mSrl.postRefreshing(false);
    }

    @Override
    public boolean isRefreshing() {
        return mSrl.isRefreshing();
    }

    @Override
    public void showEmptyView() {
        mRvTask.setVisibility(View.GONE);
        // A default filter shows the no-task layout, and any other filter shows the
        // no-filter-result layout, so the user can tell "no tasks" from "nothing matches".
        if (mPresenter.getTaskFilter().checkIsDefault()) {
            mEmptyTaskLayout.setVisibility(View.VISIBLE);
            mEmptyFilterResultLayout.setVisibility(View.GONE);
        } else {
            mEmptyTaskLayout.setVisibility(View.GONE);
            mEmptyFilterResultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmptyView() {
        mRvTask.setVisibility(View.VISIBLE);
        mEmptyFilterResultLayout.setVisibility(View.GONE);
        mEmptyTaskLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCompleteMsg(int msgRes) {
        // Resolves the resource to text and shows it through the String overload.
        showCompleteMsg(util().res().getString(msgRes));
    }

    @Override
    public void showCompleteMsg(String msg) {
        Snackbar.make(mSrl,msg,Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void moveTask(Task task, int oldClassify, int newClassify) {
        // Only the grouped view holds tasks by classify, so a move is ignored while the flat list
        // is shown.
        if (mPresenter.getTaskFilter().sort == 0) {
            mClassifyAdapter.move(task,oldClassify,newClassify);
        }
    }

    @Override
    public void taskStatusUpdateSuccess(final Task task) {
       if(task.task_status == 1) {
           final Snackbar snackbar = Snackbar.make(mSrl, R.string.task_set_finished, Snackbar.LENGTH_LONG);
           if (mPresenter.getTaskFilter().sort == 0) {
               // findItem returns {group, child}, captured before the removal so undo can restore
               // the same slot. For example, {1, 3} puts the task back as child 3 of group 1.
               final int[] position = mClassifyAdapter.findItem(task);
               mClassifyAdapter.remove(position[0],position[1]);
               snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Boolean>() {
                           @Override
                           public void onCompleted() {
                               mClassifyAdapter.add(task,position[0],position[1]);
                           }

                           @Override
                           public void onError(Throwable e) {
                               // A failed undo shows an error and leaves the task removed from the
                               // list.
                               showError(e,R.string.cancel_fail);
                           }

                           @Override
                           public void onNext(Boolean aBoolean) {
                           }
                       });
                   }
               });
           } else {
               // The index is taken before the removal, and undo inserts at this same index even
               // if other rows have shifted in the meantime.
               final int position = mAdapter.getData().indexOf(task);
               mAdapter.remove(position);
               snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Boolean>() {
                           @Override
                           public void onCompleted() {
                               mAdapter.add(position,task);
                           }

                           @Override
                           public void onError(Throwable e) {
                               showError(e,R.string.cancel_fail);
                           }

                           @Override
                           public void onNext(Boolean aBoolean) {
                           }
                       });
                   }
               });
           }
           snackbar.show();
       }else{
           final Snackbar snackbar = Snackbar.make(mSrl, R.string.task_set_unfinished, Snackbar.LENGTH_LONG);
           if (mPresenter.getTaskFilter().sort == 0) {
               final int[] position = mClassifyAdapter.findItem(task);
               mClassifyAdapter.remove(position[0],position[1]);
               snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Boolean>() {
                           @Override
                           public void onCompleted() {
                               mClassifyAdapter.add(task,position[0],position[1]);
                           }

                           @Override
                           public void onError(Throwable e) {
                               showError(e,R.string.cancel_fail);
                           }

                           @Override
                           public void onNext(Boolean aBoolean) {
                           }
                       });
                   }
               });
           } else {
               final int position = mAdapter.getData().indexOf(task);
               mAdapter.remove(position);
               snackbar.setAction(R.string.cancel2, new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       mPresenter.cancelToggleTaskStatus(task).subscribe(new Subscriber<Boolean>() {
                           @Override
                           public void onCompleted() {
                               mAdapter.add(position,task);
                           }

                           @Override
                           public void onError(Throwable e) {
                               showError(e,R.string.cancel_fail);
                           }

                           @Override
                           public void onNext(Boolean aBoolean) {
                           }
                       });
                   }
               });
           }
           snackbar.show();
       }

    }

    @Override
    public void refreshTask(Task task) {
        // Only the task's own row is redrawn. It is located by findItem in the grouped view and by
        // indexOf, which uses Task equality, in the flat list.
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] pos = mClassifyAdapter.findItem(task);
            mClassifyAdapter.notifyChildItemChanged(pos[0],pos[1]);
        } else {
            mAdapter.notifyItemChanged(mAdapter.getData().indexOf(task));
        }
    }

    @Override
    public void setTaskFilterType(int filterType) {
        // The host may call this before injection, when there is no presenter yet.
        if (mPresenter == null)
           return;
        // Changes the presenter's filter in place and reloads, without updating the drop menu.
        mPresenter.getTaskFilter().filterType = filterType;
        mPresenter.refreshData();
    }

    @Override
    public boolean closeDropMenu() {
        // Returns true when an open menu was closed, so the caller can tell whether the press was
        // handled.
        if (mTaskFilterDropMenu != null && mTaskFilterDropMenu.isShowing()) {
            mTaskFilterDropMenu.closeMenu();
            return true;
        }
        return false;
    }

    /**
     * Inserts a newly created task only if it passes the current filter. Project "all" matches any
     * project. filterType 2 means the current user is in charge, 3 means they created it but are
     * not in charge, and 1 means neither. 6 accepts all, and any other type rejects the task. The
     * status must match exactly, unless it is -1, which matches any status.
     */
    @Subscribe
    @Override
    public void onEventTaskCreated(EventTaskCreated event) {
        // Example: with filterType 2, a task whose charge_user equals the current user passes. A
        // task the user only created fails, because isCharge stays false.
        Task task = event.mTask;
        TaskFilter filter = mPresenter.getTaskFilter();
        boolean isCharge = false;
        boolean isCreated = false;
        boolean isParticipated = false;
        if (task.charge_user.equals(mPresenter.getCurUser()))
            isCharge = true;
        // The three flags exclude one another. Created applies only when the user is not in
        // charge, participated only when the user is neither in charge nor the creator, and both
        // need create_user to be set.
        if (task.create_user != null && !task.charge_user.equals(mPresenter.getCurUser()) && task.create_user.equals(mPresenter.getCurUser()))
            isCreated = true;
        if (task.create_user != null && !task.charge_user.equals(mPresenter.getCurUser()) && !task.create_user.equals(mPresenter.getCurUser()))
            isParticipated = true;
        boolean canFilterProject = true;
        boolean canFilterType = true;
        boolean canFilterFinish = true;
        if (!TextUtils.equals(filter.projectId,"all") && !TextUtils.equals(filter.projectId,task.project_id)) {
            canFilterProject = false;
        }
        if (filter.filterType == 2) {
            if (!isCharge)
                canFilterType = false;
        }else if (filter.filterType == 3) {
            if (!isCreated)
                canFilterType = false;
        }else if (filter.filterType == 1) {
            if (!isParticipated)
                canFilterType = false;
        }else if (filter.filterType != 6) {
            canFilterType = false;
        }
        if (filter.status != -1 && task.task_status != filter.status) {
            canFilterFinish = false;
        }
        if (!canFilterProject || !canFilterType || !canFilterFinish)
            return;
        // A matching task goes first: group 0, child 0 in the grouped view, into its project
        // section for sort 4, and otherwise at the top of the flat list.
        if (filter.sort == 0) {
            mClassifyAdapter.add(task,0,0);
        }else if (filter.sort == 4) {
           mAdapter.addByProject(task);
        }  else {
            mAdapter.add(0, task);
        }
    }

    @Subscribe
    @Override
    public void onEventTaskModified(EventTaskModified event) {
        // In the grouped view, the event task replaces the found task as it is. In the flat list,
        // it first takes over totalItemCount and completedItemCount from the row being replaced
        // and has its dates reformatted.
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] pos = mClassifyAdapter.findItem(event.task);
            mClassifyAdapter.replace(pos[0],pos[1],event.task);
        } else {
            int index = mAdapter.getData().indexOf(event.task);
            // A task that is not in the flat list is ignored.
            if (index != -1) {
                event.task.totalItemCount = mAdapter.getData().get(index).totalItemCount;
                event.task.completedItemCount = mAdapter.getData().get(index).completedItemCount;
                // start_time and dead_line are parsed with the pattern yyyy-MM-dd HH:mm and
                // written back with seconds. completed_time is written back in the same minute
                // pattern it was parsed with.
                if (!TextUtils.isEmpty(event.task.start_time)) {
                    event.task.start_time = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.start_time,"yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(event.task.dead_line)) {
                    event.task.dead_line = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.dead_line,"yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm:ss");
                }
                if (!TextUtils.isEmpty(event.task.completed_time)) {
                    event.task.completed_time = DateUtil.getChinaDateStr(DateUtil.getDate(event.task.completed_time,"yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm");
                }

                mAdapter.replace(index,event.task);
            }
        }
    }

    @Subscribe
    @Override
    public void onEventTaskDeleted(EventTaskDeleted event) {
        // Only the id is known, so a probe Task carrying just task_id is built. A -1 from
        // findItem, or from indexOf using Task equality, means the task is not shown and nothing
        // is removed.
        Task task = new Task();
        task.task_id = event.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] pos = mClassifyAdapter.findItem(task);
           if (pos[0] != -1 && pos[1] != -1) {
               mClassifyAdapter.remove(pos[0], pos[1]);
           }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1)
                mAdapter.remove(index);
        }
    }

    @Subscribe
    public void onEventTaskExited(EventTaskExited event) {
        // Removes the exited task the same way onEventTaskDeleted removes a deleted one.
        Task task = new Task();
        task.task_id = event.taskId;
        if (mPresenter.getTaskFilter().sort == 0) {
            int[] pos = mClassifyAdapter.findItem(task);
            if (pos[0] != -1 && pos[1] != -1) {
                mClassifyAdapter.remove(pos[0], pos[1]);
            }
        } else {
            int index = mAdapter.getData().indexOf(task);
            if (index != -1)
                mAdapter.remove(index);
        }
    }

    @Override
    public void showItemBottomMenu(int position) {
        boolean isClassify = mPresenter.getTaskFilter().sort == 0;
        // If the attached adapter does not match the current sort mode, the position cannot be
        // resolved against it, so no menu is shown.
        if (isClassify != mRvTask.getAdapter() instanceof TaskClassifyAdapter)
            return;
        Task item;
        if (isClassify) {
            int pos = mClassifyAdapter.getParentIndex(position);
            int child = mClassifyAdapter.getChildIndex(position);
            item = mClassifyAdapter.getItem(pos,child);
        }
        else
            item = mAdapter.getItem(position);
        final Task task = item;
        BottomSheet.Builder builder = new BottomSheet.Builder(getActivity()).title(task.task_name)
                .sheet(0, task.task_status == 1 ? R.string.task_dialog_unfinish : R.string.task_dialog_finish);
        if (isClassify) {
            // Reprioritising is offered only when tasks are shown grouped by classify.
            builder.sheet(1, R.string.task_reprioritize);
        }
        builder
                .listener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case 0:
                                mPresenter.toggleTaskStatus(task);
                                break;
                            case 1:
                                // A nested sheet whose item ids are the classify values 1 to 3.
                                // Choosing the task's current classify does nothing.
                                new BottomSheet.Builder(getActivity()).title(R.string.task_reprioritize)
                                        .sheet(1, TaskBiz.getClassifyTextRes(1))
                                        .sheet(2, TaskBiz.getClassifyTextRes(2))
                                        .sheet(3, TaskBiz.getClassifyTextRes(3))
                                        .listener(new MenuItem.OnMenuItemClickListener() {
                                            @Override
                                            public boolean onMenuItemClick(MenuItem item) {
                                                switch (item.getItemId()) {
                                                    case 1:
                                                    case 2:
                                                    case 3:
                                                        if (task.classify != item.getItemId()) {
                                                            mPresenter.updateTaskClassify(task, item.getItemId());
                                                        }
                                                        break;
                                                }
                                                return false;
                                            }
                                        }).show();
                                break;
                            default:
                                break;
                        }
                        return false;
                    }
                })
                .show();
    }

    @Override
    public void onTaskFilterChanged(TaskFilter taskFilter) {
            // Ignored until the presenter is injected. Otherwise the new filter replaces the
            // presenter's filter, the data reloads, and the drop menu, icon and badge are synced
            // to it.
            if (mPresenter != null) {
                mPresenter.setTaskFilter(taskFilter);
                mPresenter.refreshData();
                updateTaskFilterDropMenu(taskFilter);
                mTaskFilterDropMenu.toggleFilterIcon(taskFilter.checkIsDefault());
                mTaskFilterDropMenu.toogleCount(taskFilter.getFilterCount());
                MDEventBus.getBus().post(new EventRefreshTaskCard());
            }
    }

    /**
     * The reverse of updateTabFilter: it selects the drop-menu items that match a filter. Several
     * values share one item; status 0, 2 and 3 all select status item 1, filterType 6, 7 and 8
     * select item 0, and sort 5 and 10 select item 0. A status with no case selects item 0. A sort
     * with no case reuses the position chosen for ownership.
     */
    private void updateTaskFilterDropMenu(TaskFilter taskFilter) {
        int tabPosition = 0;
        int filterPosition = 0;
        switch (taskFilter.status) {
            case -1:
                tabPosition = 0;
                break;
            case 0:
            case 2:
            case 3:
                tabPosition = 1;
                break;
            case 1:
                tabPosition = 2;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(0, tabPosition);
        switch (taskFilter.filterType) {
            case 6:
            case 7:
            case 8:
                filterPosition = 0;
                break;
            case 2:
                filterPosition = 1;
                break;
            case 3:
                filterPosition = 2;
                break;
            case 1:
                filterPosition = 3;
                break;
            default:
                // unknown types keep the status position
                filterPosition = tabPosition;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(1, filterPosition);
        switch (taskFilter.sort) {
            case 0:
                filterPosition = 1;
                break;
            case 2:
                filterPosition = 2;
                break;
            case 3:
                filterPosition = 3;
                break;
            case 4:
                filterPosition = 4;
                break;
            case 1:
                filterPosition = 5;
                break;
            case 5:
            case 10:
                filterPosition = 0;
                break;
        }
        mTaskFilterDropMenu.updateTabSelectStatus(2, filterPosition);
    }

    // 刷新列表
    @Subscribe
    public void onEventRefreshTaskList(EventRefreshTaskList event) {
        // Any refresh request on the bus reloads the data with the current filter.
        mPresenter.refreshData();
    }

}
