/*
 * Shows one project's tasks grouped into stage boards, with a right-hand filter drawer, task
 * creation, sub-task expansion and a no-permission state. Arguments and dependencies are filled in
 * initInjector, the presenter is bound to projectId and companyId, and initData restores the saved
 * filter before the first getTasks call. The presenter answers through the view callbacks:
 * loadData, addSubTasks, showNoPermission and the loading dialog. The data list is shared with
 * TaskListViewAdapter, and bus events for created, deleted, exited or modified tasks edit it in
 * place, then call refreshView. Closing the drawer saves the filter and pushes it to the
 * presenter.
 */
package com.lorbedor.presentation.ui.task;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.TaskListViewAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.event.EventProjectDeleted;
import com.lorbedor.presentation.ui.task.event.EventProjectNotPermission;
import com.lorbedor.presentation.ui.task.event.EventTaskCreated;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskExited;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IProjectTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.view.IProjectTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.RightDisableDrawerLayout;
import com.dalteza.assist.Toastor;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class ProjectTaskListActivity extends BaseActivityV2 implements IProjectTaskListView, TaskFilterFragment.TaskFilterLayoutContainer {

    /**
     * Passed to the adapter as its maximum expand depth; the expand handler refuses to go deeper
     * once a task's level reaches this value.
     */
    private static final int MAX_EXPAND_LEVEL = 10;
    RecyclerView mRecyclerView;
    FloatingActionButton mFanAddTask;
    LinearLayout mLlStageView;
    LinearLayout mLlProjectMemberView;
    LinearLayout mLlBottom;
    RefreshLayout mSrl;
    LinearLayout mEmptyView;
    View mVDivider;
    FrameLayout mFlFilter;
    RightDisableDrawerLayout mDrawer;
    LinearLayout mLlProjectStatistic;
    Toolbar mMyToolbar;
    View mShadowView;
    RelativeLayout mRlListContainer;
    TextView mTvNoPermission;
    Button mBtnPermissionApply;
    RelativeLayout mRlNoPermission;
    ImageView mIvFilter;
    TextView mTvCount;
    RelativeLayout mRlToolbar;
    RelativeLayout mRlRoot;

    /**
     * Read by bindPresenter and used throughout to scope events, task creation and navigation to
     * this project.
     */
    String projectId;
    String mFolderName;
    String companyId;

    @Inject
    IProjectTaskListPresenter mPresenter;

    /**
     * Created in initData, so callbacks that call refreshView rely on initData having run first.
     */
    private TaskListViewAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced; reassigning it would detach the adapter.
     */
    private ArrayList<ProjectBoard> data = new ArrayList<>();
    /**
     * Points at the filter fragment added in setView; the drawer and back-press logic read the
     * filter and page state through it.
     */
    private IProjectFilterContainerView mProjectFilterContainerView;
    /**
     * Null until the first loadData; the member-view and add-task clicks return early while it is
     * null.
     */
    private ProjectDetail mProjectDetail;
    private MenuItem mDetailItem;
    /**
     * Kept so that onCreateOptionsMenu, which can run after showNoPermission, also hides the
     * filter icon and detail menu item.
     */
    private boolean mHasPermission = true;
    private Dialog mLoadingDialog;

    @Override
    protected void initInjector() {
        // Both injections must finish before bindPresenter, which reads projectId, companyId and
        // mPresenter.
        Bundler.inject(this);
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        // Paired with the unregister in onDestroy; every @Subscribe method below is delivered
        // through this registration.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_task_list;
    }

    @Override
    protected IPresenter bindPresenter() {
        // The presenter is tied to this project and company before it is returned to the base
        // class.
        mPresenter.init(projectId, companyId);
        return mPresenter;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void initToolbar() {
        // Assigned before super.initToolbar so the base setup acts on the layout's own toolbar,
        // since hasToolbar reports false.
        mToolbar = mMyToolbar;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        setTitle(mFolderName);

        // Pull-to-refresh refetches everything; loadData clears the refreshing state when the
        // result arrives.
        mSrl.setOnRefreshListener(() -> {
            mPresenter.getTasks();
        });

        RxViewUtil.clicks(mLlProjectMemberView).subscribe(v -> {
            if (mProjectDetail == null) {
                return;
            }

            Bundler.taskGanttChartActivity(mProjectDetail.folder_id)
                    .start(this);
        });

        RxViewUtil.clicks(mLlStageView).subscribe(v -> {
            Bundler.projectTaskStageViewActivity(projectId, companyId).start(this);
        });

        // projectOrStage(true) configures the fragment for this project list; it is kept as
        // mProjectFilterContainerView and placed into the drawer container.
        ProjectFilterContainerFragment projectFilterContainerFragment = Bundler.projectFilterContainerFragment(true).mProjectId(projectId).mCompanyId(companyId)
                .projectOrStage(true).create();
        RxViewUtil.clicks(mLlProjectStatistic).subscribe(v -> {
            showMsg(R.string.rn_app_statistic_tips);
        });
        mProjectFilterContainerView = projectFilterContainerFragment;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, projectFilterContainerFragment).commit();

        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,                  /* host Activity */
                mDrawer,         /* DrawerLayout object */
                null,
                R.string.navigation_drawer_open,  /* "open drawer" description for accessibility */
                R.string.navigation_drawer_close  /* "close drawer" description for accessibility */ ) {

            // Closing the drawer applies the filter: the fragment goes back to its first page, the
            // filter is saved as JSON under "project_task_filter" for initData, handed to the
            // presenter, and the icon and count badge are updated from the presenter's filter.
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                if (mProjectFilterContainerView.getTaskFilter() != null) {
                    mProjectFilterContainerView.gotoFirstPage();
                    util().preferenceManager().put("project_task_filter", new Gson().toJson(mProjectFilterContainerView.getTaskFilter()));
                    mPresenter.onEventProjectFilter(mProjectFilterContainerView.getTaskFilter());

                    toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultForProject());
                    toogleFilterCount(mPresenter.getTaskFilter().getProjectTaskListFilterCount());
                }
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (mProjectFilterContainerView != null) {
                    // Refreshes the fragment's counts each time the drawer opens so they match the
                    // current data.
                    mProjectFilterContainerView.refreshCount();
                }
            }
        };

        mDrawer.addDrawerListener(drawerToggle);

        RxViewUtil.clicks(mFanAddTask).subscribe(v -> {
            if (mProjectDetail == null) return;
            // A trimmed copy of the project is passed to the create screen; the stages' task lists
            // are emptied before the copy is handed over.
            ProjectDetail projectDetail = new ProjectDetail();
            projectDetail.folder_id = mProjectDetail.folder_id;
            projectDetail.folder_name = mProjectDetail.folder_name;
            projectDetail.project_id = mProjectDetail.project_id;
            projectDetail.project_name = mProjectDetail.project_name;
            projectDetail.stages = copyStagesWithoutTasks(mProjectDetail.stages);
            for (ProjectBoard board : projectDetail.stages) {
                board.tasks.clear();
            }
            // When project_id is empty the literal "project_mine" is sent as the company id;
            // otherwise project_id is sent.
            Bundler.taskCreateActivity(2, ProjectTaskListActivity.class, projectId)
                    .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                    .mFolder(projectDetail).start(this);
        });

        RxViewUtil.clicks(mBtnPermissionApply).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mPresenter.applyToFolderMember();
            }
        });

        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTaskFilterLayout();
            }
        });
    }

    /**
     * Shows the number of active filter conditions; for example 3 shows the badge with "3", and 0
     * hides it.
     */
    private void toogleFilterCount(int count) {
        if (count != 0) {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(count));
        } else {
            mTvCount.setVisibility(View.GONE);
        }
    }

    private ArrayList<ProjectBoard> copyStagesWithoutTasks(List<ProjectBoard> stages) {
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return clazz == Task.class;
            }
        }).create();
        ArrayList<ProjectBoard> copies = new ArrayList<>();
        for (ProjectBoard board : stages) {
            copies.add(gson.fromJson(gson.toJson(board), ProjectBoard.class));
        }
        return copies;
    }

    @Subscribe
    public void onOutSideCreateTaskSuccess(EventTaskCreated eventTaskCreated) {
        // Refetches only when the event's check accepts this activity class and projectId, so
        // tasks created for other screens are ignored.
        if (eventTaskCreated.check(ProjectTaskListActivity.class, projectId)) {
            mPresenter.getTasks();
        }
    }

    @Subscribe
    public void onTaskDeleteEvent(EventTaskDeleted event) {
        for (ProjectBoard board : data) {
            for (Task task : board.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {

                    // taskCount is lowered only while positive, so it never goes below zero.
                    if (board.taskCount > 0) {
                        board.taskCount--;
                    }

                    // Returning right after the remove means neither loop continues over the
                    // changed list, which would otherwise throw ConcurrentModificationException.
                    board.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Subscribe
    public void onTaskExitEvent(EventTaskExited event) {
        for (ProjectBoard board : data) {
            for (Task task : board.tasks) {
                if (TextUtils.equals(task.task_id, event.taskId)) {

                    // Unlike a delete, an exit leaves board.taskCount as it is; the same
                    // return-after-remove rule applies.
                    board.tasks.remove(task);
                    refreshView();
                    return;
                }
            }
        }
    }

    @Override
    protected void initData() {
        // Only status, sort, subTaskSort and filterType are restored from the saved filter;
        // resetForProject first returns every other field to its project default.
        if (!TextUtils.isEmpty(util().preferenceManager().get("project_task_filter", ""))) {
            TaskFilter lastFilter = new Gson().fromJson(util().preferenceManager().get("project_task_filter", ""), TaskFilter.class);
            TaskFilter taskFilter = mPresenter.getTaskFilter();
            if (taskFilter == null) {
                // Used when the presenter has no filter yet, so the restored values always have a
                // filter object to go into.
                taskFilter = new TaskFilter.Builder().build();
            }
            taskFilter.resetForProject();
            taskFilter.status = lastFilter.status;
            taskFilter.sort = lastFilter.sort;
            taskFilter.subTaskSort = lastFilter.subTaskSort;
            taskFilter.filterType = lastFilter.filterType;
            mPresenter.onEventProjectFilter(taskFilter);
        }

        mAdapter = new TaskListViewAdapter(this, data, 0, MAX_EXPAND_LEVEL);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SimpleItemAnimator animator = new DefaultItemAnimator();
        // Change animations are turned off, so notifyDataSetChanged redraws rows without a
        // cross-fade.
        animator.setSupportsChangeAnimations(false);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Task task = mAdapter.getItem(position);
                // The new marker is cleared at once, but the delayed notify redraws the list after
                // 1000 ms, once the detail screen has started.
                if (task.is_new_task) {
                    task.is_new_task = false;
                    mSrl.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.notifyDataSetChanged();
                        }
                    }, 1000);
                }
                Bundler.newTaskDetailCheckListActivity(task.task_id).start(ProjectTaskListActivity.this);
                mAdapter.getData().get(position).new_message_count = 0;
                mAdapter.notifyDataSetChanged();
            }

        });

        mAdapter.setOnItemExpandClick(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Task task = mAdapter.getItem(position);
                // Leaves have nothing to expand; tasks at or beyond the maximum depth get a toast
                // with the limit instead.
                if (task.isLeaf()) return;
                if (task.getLevel() >= mAdapter.getMaxExpandLevel()) {
                    util().toastor().showToast("最多只能展开" + mAdapter.getMaxExpandLevel() + "级");
                    return;
                }
                //获取子节点
                if (task.sub_tasks == null || task.sub_tasks.size() == 0) {
                    // Sub-tasks not yet loaded are fetched first; the presenter answers through
                    // addSubTasks, which adds them and expands the same position.
                    showLoading();
                    mPresenter.getSubTasks(task, position);
                    return;
                }
                // Sub-tasks already present are toggled directly without a network call.
                mAdapter.expandOrCollapse(position);
            }
        });

        mAdapter.setOnCreateTaskListener(new TaskListViewAdapter.OnCreateTaskListener() {

            @Override
            public void onEmptyBoardClick(ProjectBoard row) {
                ProjectDetail projectDetail = new ProjectDetail();
                projectDetail.folder_id = mProjectDetail.folder_id;
                projectDetail.folder_name = mProjectDetail.folder_name;
                projectDetail.project_id = mProjectDetail.project_id;
                projectDetail.project_name = mProjectDetail.project_name;
                projectDetail.stages = copyStagesWithoutTasks(mProjectDetail.stages);
                for (ProjectBoard board : projectDetail.stages) {
                    board.tasks.clear();
                }
                // selectStageIndex is set only when the tapped board is found in the stages; for
                // example a board at index 2 preselects stage 2, and a board not found leaves the
                // field unset.
                if (mProjectDetail.stages.indexOf(row) != -1) {
                    projectDetail.selectStageIndex = mProjectDetail.stages.indexOf(row);
                }
                Bundler.taskCreateActivity(2, ProjectTaskListActivity.class, projectId)
                        .mCompanyId(TextUtils.isEmpty(mProjectDetail.project_id) ? "project_mine" : mProjectDetail.project_id)
                        .mFolder(projectDetail).start(ProjectTaskListActivity.this);
            }
        });
        // First load, issued after the saved filter has been handed to the presenter so the
        // request uses it.
        mPresenter.getTasks();
    }

    @Override
    public void addSubTasks(Task parent, List<Task> data, int position) {
        mAdapter.addSubTasks(parent, data);
        // Expands at the position the user tapped, which addSubTasks receives from the presenter's
        // getSubTasks call.
        mAdapter.expandOrCollapse(position);
    }

    @Override
    public void finishParentActivity() {
        Toastor.showToast(this, R.string.no_permission_look_project);
    }

    @Override
    public void loadData(ProjectDetail projectDetail) {
        // Stops the pull-to-refresh spinner whether this load came from a refresh or not.
        if (mSrl.isRefreshing()) {
            mSrl.setRefreshing(false);
        }
        mProjectDetail = projectDetail;
        data.clear();
        // Null or empty stages switch to the empty view and return before refreshView.
        if (mProjectDetail.stages == null || mProjectDetail.stages.size() == 0) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }
        mEmptyView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);
        data.addAll(mProjectDetail.stages);
        refreshView();
    }

    @Override
    public void showLoading() {
        // The dialog is built once and reused; it cannot be cancelled by back or an outside touch,
        // so only hideLoading dismisses it.
        if (mLoadingDialog == null) {
            mLoadingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.loading)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0)
                    .autoDismiss(false)
                    .cancelable(false)
                    .canceledOnTouchOutside(false)
                    .build();
        }
        mLoadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Safe to call before any showLoading, since the dialog may not exist yet.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the view fields through ProjectTaskListActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        MDEventBus.getBus().unregister(this);
    }

    @Override
    public void showNoPermission() {
        mRlListContainer.setVisibility(View.GONE);
        mRlNoPermission.setVisibility(View.VISIBLE);
        // Remembered for onCreateOptionsMenu; the null checks cover the case where the menu has
        // not been created yet.
        mHasPermission = false;
        if (mIvFilter != null) {
            mIvFilter.setVisibility(View.GONE);
        }
        if (mDetailItem != null) {
            mDetailItem.setVisible(false);
        }
    }

    @Override
    public void showTaskNotExist(Throwable throwable) {
        Toastor.showToast(this, throwable.getMessage());
        // Shows the error message and leaves, since there is nothing to display.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back first steps back through the filter fragment's pages, then closes an open drawer,
        // and only then leaves the screen.
        if (mProjectFilterContainerView != null) {
            if (mProjectFilterContainerView.gotoPreviousPage()) return;
        }
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
        } else {
            super.onBackPressed();
        }
    }

    public void refreshView() {
        mAdapter.refreshTaskList();
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_project_task_list, menu);
        mDetailItem = menu.findItem(R.id.menu_project_detail);
        // Brings the icon and badge in line with the filter restored in initData once the menu
        // exists.
        if (mPresenter.getTaskFilter() != null) {
            toogleFilterIcon(mPresenter.getTaskFilter().checkIsDefaultForProject());
            toogleFilterCount(mPresenter.getTaskFilter().getProjectTaskListFilterCount());
        }
        // Applies a no-permission state that arrived before the menu was created.
        if (!mHasPermission) {
            if (mIvFilter != null) {
                mIvFilter.setVisibility(View.GONE);
            }
            if (mDetailItem != null) {
                mDetailItem.setVisible(false);
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    public void toogleFilterIcon(boolean isDefault) {
        if (mIvFilter != null) {
            // Gray means the filter is at its project defaults; blue means a condition is active.
            mIvFilter.setImageResource(isDefault ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.menu_project_detail) {
            Bundler.projectDetailInfoActivity(projectId).start(this);
        } else if (i == R.id.menu_filter) {
            showTaskFilterLayout();
        } else if (i == R.id.menu_search) {
            Bundler.projectTaskListSearchActivity(projectId, companyId).start(this);
        }
        // super is called even after an item is handled, so base-class handling of the same id
        // still runs.
        return super.onOptionsItemSelected(item);
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer event) {
        // Lets the filter fragment close the drawer, which in turn runs onDrawerClosed and applies
        // the filter.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Subscribe
    public void onProjectDeleted(EventProjectDeleted event) {
        finish();
    }

    @Subscribe
    public void onTaskModifyEvent(EventTaskModified event) {
        for (ProjectBoard board : data) {
            // Matching uses Task.equals through indexOf; boards without the task are skipped and
            // only the first match is replaced.
            int index = board.tasks.indexOf(event.task);
            if (index == -1) {
                continue;
            }
            // The counts from the listed copy are carried over to the replacement task.
            event.task.totalItemCount = board.tasks.get(index).totalItemCount;
            event.task.completedItemCount = board.tasks.get(index).completedItemCount;
            board.tasks.set(index, event.task);
            if (board.tasks.get(index).sub_count > 0) {
                // Sub-tasks are pointed at the new parent object so that they no longer reference
                // the replaced one.
                for (Task subTask : board.tasks.get(index).sub_tasks) {
                    subTask.parent_task = board.tasks.get(index);
                    subTask.parent_task_id = board.tasks.get(index).task_id;
                }
            }
            refreshView();
            return;
        }
    }

    @Subscribe
    public void onProjectNoPermission(EventProjectNotPermission event) {
        // Reacts only to events for this project; others are ignored.
        if (event.mProjectId.equals(projectId)) {
            Toastor.showToast(ProjectTaskListActivity.this, R.string.no_permission_look_project);
            finish();
        }
    }
}
