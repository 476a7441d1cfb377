/*
 * A screen that lists workflow to-do items, or finished items when mCompleted is true. Startup
 * injects the presenter, copies launch extras through Bundler and registers on the event bus.
 * setView then wires the list, the empty view and pull-to-refresh. onWindowInitialized asks the
 * presenter for the first page, and the presenter calls back loadData, loadMoreData,
 * loadTodoCount, showError and the loading hooks. Tapping an item opens the detail screen. An
 * EventTodoDetail removes the matching entry and lowers the count shown in the title, which is
 * also posted as EventUpdateTodoCount. The menu item opens a second instance in finished mode.
 */
package com.lorbedor.presentation.ui.workflow;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowTodoAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.event.EventTodoDetail;
import com.lorbedor.presentation.ui.workflow.event.EventUpdateTodoCount;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowTodoPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowTodoView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Iterator;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class WorkflowTodoActivity extends BaseActivityV2 implements IWorkflowTodoView {

    @Inject
    IWorkflowTodoPresenter mPresenter;

    /**
     * Filled from launch extras. They are package-visible so the Bundler parser can write them,
     * and stay 0 and false when their keys are absent.
     */
    int mTodoCount;
    boolean mCompleted;

    /**
     * Assigned by the ViewBinder during binding and nulled again on unbind.
     */
    RecyclerView mRecycler;
    CommonEmptyLayout mLayoutEmpty;
    RefreshLayout mRfLayout;

    private WorkflowTodoAdapter mAdapter;
    private MenuItem mMenuItem;


    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        // Runs after Dagger injection and copies mTodoCount and mCompleted from the launch Intent.
        // The bus registration that follows is what lets eventTodoDetail receive events, and
        // onDestroy undoes it.
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void setView() {
        mRecycler.setBackgroundColor(Color.parseColor("#f2f2f2"));
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the mode once, at construction, so a screen never switches between
        // to-do and finished lists.
        mAdapter = new WorkflowTodoAdapter(this, mCompleted);
        mAdapter.setLoadMoreEnable(false);
        mRecycler.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder holder, int position) {
                WorkflowTodoEntity entity = mAdapter.getItem(position);
                // Opens the detail screen for the tapped entry and adds its flow node type as an
                // extra argument.
                Bundler.workflowDetailActivity(entity.mId, entity.mWorkId, 0, null, null)
                        .mNodeType(entity.mFlowNodeType)
                        .start(WorkflowTodoActivity.this);
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder holder, int position) {

            }

            // loadMore and footViewClick both request the next page. This lets the click-to-reload
            // footer shown by loadMoreError retry the failed page.
            @Override
            public void loadMore() {
                getData(true);
            }

            @Override
            public void footViewClick() {
                getData(true);
            }
        });

        // The empty-view text depends on the mode: one message for no to-do items, another for no
        // finished items.
        mLayoutEmpty.setTitle(getString(!mCompleted ? R.string.no_todo_workflow : R.string.no_finished_workflow));
        mLayoutEmpty.setIconDrawableId(R.drawable.ic_btn_workflow_gray);
        // Tapping the empty view and pulling to refresh both rerun onWindowInitialized. That
        // reloads from the first page, not the next one.
        RxViewUtil.clicks(mLayoutEmpty)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWindowInitialized();
                    }
                });

        RxSwipeRefreshLayout.refreshes(mRfLayout)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        onWindowInitialized();
                    }
                });

    }

    @Override
    protected void initData() {
        setTitle();
    }

    /**
     * In to-do mode a positive count is appended in parentheses; for example, 3 gives the to-do
     * title plus "(3)", while 0 or less adds nothing. Each call in to-do mode also posts
     * EventUpdateTodoCount with the count, including the first call from initData.
     */
    private void setTitle() {
        if (!mCompleted) {
            setTitle(getString(R.string.todo) + (mTodoCount > 0 ? "(" + mTodoCount + ")" : ""));
            MDEventBus.getBus().post(new EventUpdateTodoCount(mTodoCount));
        } else {
            setTitle(getString(R.string.finished));
        }
    }

    @Override
    public void onWindowInitialized() {
        super.onWindowInitialized();
        // mMenuItem is assigned only in onCreateOptionsMenu, so in finished mode this step needs
        // the options menu to exist already.
        if (mCompleted) {
            mMenuItem.setVisible(false);
        }
        getData(false);
    }


    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolbar.getContext().setTheme(R.style.ToolBarBlueTheme);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_task_members, menu);
        // Reuses the first item of the inflated menu as a text-only "finished" button. Clicking it
        // starts another WorkflowTodoActivity with count 0 and mCompleted true.
        mMenuItem = menu.getItem(0);
        mMenuItem.setIcon(null);
        mMenuItem.setTitle(R.string.finished);
        RxViewUtil.menuClick(mMenuItem)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        Bundler.workflowTodoActivity(0)
                                .mCompleted(true)
                                .start(WorkflowTodoActivity.this);
                    }
                });
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * false asks for the first page and true for the next one. The presenter keeps track of the
     * paging.
     */
    private void getData(boolean isLoadMore) {
        mPresenter.getTodoList(mCompleted, isLoadMore);
    }

    @Override
    public void loadData(ArrayList<WorkflowTodoEntity> list, boolean canLoadMore) {
        if (!mRecycler.isShown()) {
            mRecycler.setVisibility(View.VISIBLE);
            mLayoutEmpty.setVisibility(View.GONE);
        }
        mAdapter.getDataList().clear();
        mAdapter.setData(list);
        mAdapter.showLoading(canLoadMore);
    }

    @Override
    public void loadMoreData(ArrayList<WorkflowTodoEntity> list, boolean canLoadMore) {
        mAdapter.addData(list);
        mAdapter.showLoading(canLoadMore);
    }

    @Override
    public void loadMoreError(Throwable e) {
        mAdapter.showErrorText(getString(R.string.click_to_reload));
    }

    /**
     * Count updates are ignored in finished mode, where the title shows no count.
     */
    @Override
    public void loadTodoCount(int count) {
        if (!mCompleted) {
            mTodoCount = count;
            setTitle();
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        mRfLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        mRfLayout.setRefreshing(false);
    }

    /**
     * Also serves as the empty state: it swaps the list out for the empty layout. eventTodoDetail
     * calls it when the last item is removed.
     */
    @Override
    public void showError(Throwable e) {
        super.showError(e);
        if (!mLayoutEmpty.isShown()) {
            mLayoutEmpty.setVisibility(View.VISIBLE);
            mRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_recycler;
    }


    // Removes the handled item from the to-do list and updates the count
    @Subscribe
    public void eventTodoDetail(EventTodoDetail todoDetail) {
        if (!mCompleted) {
            // Walks the list with a position counter so that notifyItemRemoved gets the right
            // adapter position. Removing through the iterator avoids a
            // ConcurrentModificationException. Only the first matching id is removed. For example,
            // a match in the third entry gives index 2, and the count drops from 5 to 4.
            Iterator<WorkflowTodoEntity> iterator = mAdapter.getDataList().iterator();
            int index = 0;
            while (iterator.hasNext()) {
                WorkflowTodoEntity entity = iterator.next();
                if (TextUtils.equals(entity.mId, todoDetail.mId)) {
                    iterator.remove();
                    mAdapter.notifyItemRemoved(index);
                    mTodoCount--;
                    setTitle();
                    break;
                }
                index += 1;
            }
            // Runs whether or not a match was found, so an already empty list also shows the empty
            // layout.
            if (mAdapter.getDataList().isEmpty()) {
                showError(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list and drops references. Unregistering from the bus stops events from
        // reaching this activity after it is destroyed.
        if (mAdapter != null) {
            mAdapter.getDataList().clear();
        }
        mAdapter = null;
        mMenuItem = null;
        MDEventBus.getBus().unregister(this);
    }
}
