package com.lorbedor.presentation.ui.task;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.net.task.SubordniteTaskSetting;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The user's task list: a TaskListFragment with the task filter in a right-hand drawer. When
 * mLoadRemember is true (the default) the list starts with the sort order the user picked last
 * time. The menu opens the subordinates' task chart: the presenter looks up the default project
 * setting and answers with intoEmptyActivity when there is none, or with the project id and its
 * subordinate settings.
 */
@RequireBundler
public class TaskActivity extends BaseActivityV2 implements ITaskView,
        TaskFilterFragment.TaskFilterLayoutContainer, TaskFilterFragment.OnConfirmButtonClickListener {

    /**
     * Key under which TaskListPresenter keeps the last sort order.
     */
    private static final String KEY_TASK_SORT = "task_sort";

    @Arg(optional = true)
    boolean mLoadRemember = true;

    @Inject
    ITaskPresenter mPresenter;

    DrawerLayout mDrawerLayout;

    private TaskListFragment mTaskListFragment;
    private TaskFilterContainerFragment mTaskFilterContainerFragment;
    private String mProjectId;
    /**
     * The subordinates' chart is offered only to a user who belongs to a company.
     */
    private boolean mHasCompany;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        setTitle(R.string.task);
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        TaskListFragmentBundler.Builder listBuilder = Bundler.taskListFragment();
        if (mLoadRemember) {
            TaskFilter taskFilter = new TaskFilter.Builder().build();
            taskFilter.sort = util().preferenceManager().uGet(KEY_TASK_SORT, taskFilter.sort);
            listBuilder.mTaskFilter(taskFilter);
        }
        mTaskListFragment = listBuilder.create();
        mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(TaskFilterContainerFragment.PageType.DEFAULT, false).create();
        mTaskFilterContainerFragment.setOnConfirmButtonClickListener(this);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_task_list, mTaskListFragment)
                .replace(R.id.fl_filter, mTaskFilterContainerFragment)
                .commit();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawerLayout, null,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Closing the drawer applies what was chosen in it and goes back to its first page.
                mTaskFilterContainerFragment.gotoFirstPage();
                TaskFilter taskFilter = mTaskFilterContainerFragment.getTaskFilter();
                if (taskFilter != null) {
                    mTaskListFragment.onTaskFilterChanged(taskFilter);
                }
            }
        };
        mDrawerLayout.addDrawerListener(toggle);
    }

    @Override
    protected void initData() {
        mPresenter.updateUnreadCount();
        mPresenter.getCompanyList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task, menu);
        menu.findItem(R.id.menu_subordinate_task).setVisible(mHasCompany);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_subordinate_task) {
            mPresenter.getDefaultProjectSetting();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadCompanies(List<Company> companies) {
        mHasCompany = companies != null && !companies.isEmpty();
        invalidateOptionsMenu();
    }

    @Override
    public void intoEmptyActivity() {
        Bundler.emptySubordinateTaskActivity().start(this);
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }

    /**
     * Opens the subordinates' chart for the project set before, or the empty screen when the
     * project has no subordinate settings yet.
     */
    @Override
    public void isSubordniteEmpty(List<SubordniteTaskSetting> settings) {
        if (settings == null || settings.isEmpty()) {
            intoEmptyActivity();
        } else {
            Bundler.subordinateTaskActivity(mProjectId, new ArrayList<>(settings)).start(this);
        }
    }

    /**
     * Told by the list when its drop-down changed the filter, so the drawer shows the same filter.
     */
    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        mTaskFilterContainerFragment.setTaskFilter(taskFilter);
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawerLayout.openDrawer(Gravity.RIGHT);
    }

    @Override
    public void onConfirmClick() {
        // Closing the drawer runs onDrawerClosed, which applies the filter.
        mDrawerLayout.closeDrawer(Gravity.RIGHT);
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, back first steps its pages back, then closes it.
        if (mDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            if (!mTaskFilterContainerFragment.gotoPreviousPage()) {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
            }
            return;
        }
        super.onBackPressed();
    }
}
