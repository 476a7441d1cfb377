/*
 * Shows a paged list of tasks that the injected presenter loads for an optional company, with a
 * right-side filter drawer and an in-memory text search. The activity asks the presenter to load
 * with the current TaskFilter and companyId, and the presenter reports back through
 * IUnlinkedTasksView with addData or scrollToTop. Reloads that must start over call initPage
 * first, while scrolling to the end loads further pages. The filter drawer hosts
 * ProjectFilterContainerFragment, and its filter is read only when the drawer closes.
 */
package com.lorbedor.presentation.ui.task;

import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.listener.SearchCallback;
import com.lorbedor.presentation.ui.task.adapter.UnlinkedTasksAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventCloseFilterDrawer;
import com.lorbedor.presentation.ui.task.presenter.IUnlinkedTasksPresenter;
import com.lorbedor.presentation.ui.task.view.IUnlinkedTasksView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

public class UnLinkedTaskActivity extends BaseActivityV2 implements IUnlinkedTasksView, TaskFilterFragment.TaskFilterLayoutContainer {

    @Inject
    IUnlinkedTasksPresenter mPresenter;

    @BindView(R.id.rv_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mLayoutNoData;

    @BindView(R.id.drawer)
    DrawerLayout mDrawer;
    @BindView(R.id.toolbar_base)
    Toolbar mToolbarBase;
    @BindView(R.id.v_cover)
    View mVCover;

    private UnlinkedTasksAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * Filtered subset of the presenter's tasks shown while a search is active; it is cleared and
     * refilled in place on every query, and cleared again when search closes or new data arrives.
     */
    private ArrayList<Task> mSearchTasks = new ArrayList<>();

    @Arg(optional = true)
    String companyId;
    /**
     * Starts as the builder's default filter, which keeps the filter icon gray; only
     * onDrawerClosed replaces it, using the fragment's current filter.
     */
    private TaskFilter mTaskFilter = new TaskFilter.Builder().build();
    private ProjectFilterContainerFragment mFilterContainerFragment;

    @Override
    protected void initToolbar() {
        // hasToolbar() returns false, so the toolbar declared in this layout is put into mToolbar
        // before the base toolbar setup runs.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void initInjector() {
        // Dagger must fill mPresenter before anything uses it, and Bundler then copies companyId
        // from the intent; the bus registration here is undone in onDestroy.
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unlinked_task;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.task_project_unlinked_task));
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // initPage runs before the load so that pull-to-refresh starts again from the
                // first page instead of the next one.
                mPresenter.initPage();
                mPresenter.getUnlinkedTask(mTaskFilter, companyId);
            }
        });
        mPresenter.getUnlinkedTask(mTaskFilter, companyId);
        addSearchCallback(new SearchCallback() {
            @Override
            public void onSearchTextSubmit(String value) {
                handleSearchResult(value);
            }

            @Override
            public void onSearchTextDebounceSubmit(String value) {
                handleSearchResult(value);
            }

            @Override
            public void onSearchClose() {
                // Closing search hands the presenter's full list back to the adapter, and only
                // then empties mSearchTasks.
                mAdapter.setData(mPresenter.getTasks());
                mSearchTasks.clear();
            }
        });
    }

    @Override
    protected void initData() {
        mAdapter = new UnlinkedTasksAdapter(this);
        mAdapter.setOnRecyclerItemClickListener((view, position) -> Bundler.newTaskDetailCheckListActivity((mSearchTasks.isEmpty() ? mPresenter.getTasks() : mSearchTasks).get(position).task_id).start(UnLinkedTaskActivity.this));
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        initFilter();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // load the next page once the last item is fully visible
                if (mPresenter.getHasMore() && mLayoutManager.findLastCompletelyVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                    mPresenter.getUnlinkedTask(mTaskFilter, companyId);
                }
            }
        });
    }

    @Override
    public void showTaskFilterLayout() {
        mDrawer.openDrawer(Gravity.RIGHT);
    }

    private void initFilter() {
        mFilterContainerFragment = Bundler.projectFilterContainerFragment(false).create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_filter, mFilterContainerFragment)
                .commit();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDrawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                // Closing the drawer is where a new filter takes effect: the fragment goes back to
                // its first page for the next opening, its filter is copied, the menu is rebuilt
                // so the icon matches, and the list reloads from the first page.
                mFilterContainerFragment.gotoFirstPage();
                mTaskFilter = mFilterContainerFragment.getTaskFilter();
                invalidateOptionsMenu();
                mPresenter.initPage();
                mPresenter.getUnlinkedTask(mTaskFilter, companyId);
            }
        };
        mDrawer.addDrawerListener(toggle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.home:
                finish();
                break;
            case R.id.menu_project_of_company_filter:
                showTaskFilterLayout();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_unlink_task, menu);
        // Gray icon when the filter equals the default, the finished variant otherwise; the
        // invalidateOptionsMenu calls in addData and onDrawerClosed re-run this to update it.
        menu.findItem(R.id.menu_project_of_company_filter).setIcon(mTaskFilter.checkIsDefault() ? R.drawable.btn_filter_gray : R.drawable.btn_filter_finish_gray);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Searches only the pages already loaded, using a case-sensitive substring test and skipping
     * tasks with no name; for example "plan" matches "Q3 plan" but not "Plan".
     */
    private void handleSearchResult(String value) {
        mSearchTasks.clear();
        for (Task task : mPresenter.getTasks()) {
            if (task.task_name != null && task.task_name.contains(value)) {
                mSearchTasks.add(task);
            }
        }
        mAdapter.setData(mSearchTasks);
    }

    @Override
    public void scrollToTop() {
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void addData() {
        // The presenter's full list replaces whatever the adapter showed, including search
        // results; the empty layout appears only when the adapter ends up with zero items.
        mAdapter.setData(mPresenter.getTasks());
        mSearchTasks.clear();
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.setRefreshing(false);
        }
        if (mAdapter.getItemCount() > 0) {
            mLayoutNoData.setVisibility(View.GONE);
        } else {
            mLayoutNoData.setVisibility(View.VISIBLE);
        }
        invalidateOptionsMenu();
    }

    @Override
    public void onBackPressed() {
        // Back first steps the filter fragment to its previous page, then closes the open drawer,
        // and leaves the activity only when the drawer is shut.
        if (mDrawer.isDrawerOpen(Gravity.RIGHT) && mFilterContainerFragment.gotoPreviousPage()) {
            return;
        }
        if (mDrawer.isDrawerOpen(Gravity.RIGHT)) {
            mDrawer.closeDrawer(Gravity.RIGHT);
            return;
        }
        super.onBackPressed();
    }

    @Subscribe
    public void onFilterEvent(EventCloseFilterDrawer eventCloseFilterDrawer) {
        // Closing here goes through onDrawerClosed, so a bus-posted close also applies the filter
        // and reloads.
        mDrawer.closeDrawer(Gravity.RIGHT);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDrawer, util().res().getColor(R.color.white));
    }
}
