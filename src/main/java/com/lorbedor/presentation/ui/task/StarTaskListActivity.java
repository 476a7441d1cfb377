/*
 * Shows the user's starred tasks in a load-more list, with a right-hand drawer that hosts a task
 * filter fragment. The injected presenter supplies the list data and holds the current TaskFilter,
 * while the drawer fragment edits a filter. Closing the drawer copies that filter into the
 * presenter, updates the filter icon and count badge, and refreshes. Event-bus subscriptions,
 * registered in initInjector and removed in onDestroy, update or remove rows when a task is
 * modified or deleted elsewhere, and tapping a row opens that task's checklist detail screen.
 */
package com.lorbedor.presentation.ui.task;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreActivity;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.task.adapteritem.TaskAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventTaskDeleted;
import com.lorbedor.presentation.ui.task.event.EventTaskModified;
import com.lorbedor.presentation.ui.task.presenter.IStarTaskListPresenter;
import com.lorbedor.presentation.ui.task.view.IStarTaskListView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DisplayUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class StarTaskListActivity extends BaseLoadMoreActivity<TaskVM> implements IStarTaskListView, TaskFilterFragment.TaskFilterLayoutContainer, TaskFilterFragment.TaskFilterHolder, TaskFilterFragment.OnConfirmButtonClickListener {

    Toolbar mToolbarBase;
    DrawerLayout mDl;
    ImageView mIvFilter;
    TextView mTvCount;
    CommonEmptyLayout mLayoutEmpty;
    TextView mTvFileNodeEmpty;
    LinearLayout mNoPermission;
    View mShadowView;
    FrameLayout mFlFilter;

    @Inject
    IStarTaskListPresenter mPresenter;

    private TaskFilterContainerFragment mTaskFilterContainerFragment;
    /**
     * Passed unchanged as the first argument when the filter fragment is built in setView.
     */
    protected int mType = 1;

    /**
     * Defaults to false and is handed to the filter fragment's builder in setView.
     */
    boolean isSubordinate = false;

    @Override
    public BaseAdapterItem createItem(int type) {
        return new TaskAdapterItem();
    }

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        // Registration here is paired with unregister in onDestroy; without that pairing the bus
        // would keep delivering task events to a destroyed activity.
        MDEventBus.getBus().register(this);
    }

    @Override
    protected void onDestroy() {
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtils.setColorForDrawerLayout(this, mDl, util().res().getColor(R.color.white));
    }

    @Override
    protected void initToolbar() {
        // The bound toolbar is assigned to the base class's mToolbar before super.initToolbar()
        // runs, so the base setup works on the toolbar from this layout.
        mToolbar = mToolbarBase;
        super.initToolbar();
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.task_my_star);
        mAdapter.setOnItemClickListener(new OnItemClickListener<TaskVM>() {
            @Override
            public void onItemClick(TaskVM data, int position) {
                Bundler.newTaskDetailCheckListActivity(data.getData().task_id).start(StarTaskListActivity.this);
            }
        });
        //设置侧滑
        mTaskFilterContainerFragment = Bundler.taskFilterContainerFragment(mType, true).isSubordinate(isSubordinate).create();
        // replace puts the filter fragment into the fl_filter container inside the drawer; the
        // same fragment instance is kept so its filter can be read and its pages changed later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_filter, mTaskFilterContainerFragment).commit();
        //点击侧滑底部确认按钮
        mTaskFilterContainerFragment.setOnConfirmButtonClickListener(this);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, mDl, null, com.lorbedor.R.string.navigation_drawer_open, com.lorbedor.R.string.navigation_drawer_close) {

            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                mTaskFilterContainerFragment.gotoFirstPage();//tip 回到第一级 关闭抽屉时打开第一页
                // The fragment's filter becomes the presenter's filter. Since
                // bindLoadMorePresenter() returns mPresenter, the icon and count below read the
                // filter just set, and refresh then reloads the list with it.
                bindLoadMorePresenter().setTaskFilter(mTaskFilterContainerFragment.getTaskFilter());
                invalidateOptionsMenu();
                //更新过滤配置icon
                toogleFilterIcon();
                //更新过滤配置 个数 显示
                toogleFilterCount(mPresenter.getTaskFilter().getFilterCount());
                refresh();
            }
        };
        mDl.addDrawerListener(toggle);
        mAdapter.setEmptyOption(new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_task_name)
                .mTitle(util().res().getString(R.string.task_star_empty)));
        // Top padding equal to the status bar height keeps the drawer's contents from sitting
        // under the status bar.
        mFlFilter.setPadding(0, DisplayUtil.getStatusBarHeight(this), 0, 0);
        RxViewUtil.clicks(mIvFilter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                showTaskFilterLayout();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_task_list;
    }

    @Override
    protected boolean hasToolbar() {
        return false;
    }

    public void showNewStatusFilter(boolean isShow) {
        if (mTaskFilterContainerFragment != null) {
            mTaskFilterContainerFragment.showNewStatusFilter(isShow);
        }
    }

    @Override
    protected IStarTaskListPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public void showCompleteMsg(int msg) {
        showCompleteMsg(util().res().getString(msg));
    }

    @Override
    public void showCompleteMsg(String msg) {
        Snackbar.make(mRefreshLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showErrorMsg(Throwable e, int defMsg) {
        // The default message and the exception's message are joined by a newline; a null
        // exception message becomes the text null through string concatenation.
        String msg = util().res().getString(defMsg) + "\n" + e.getMessage();
        Snackbar.make(mRefreshLayout, msg, Snackbar.LENGTH_LONG).show();
    }

    private void toogleFilterCount(int count) {
        // A count of 0 hides the badge; any other count, for example 3, shows it with the text 3.
        if(count == 0) {
            mTvCount.setVisibility(View.GONE);
        }else {
            mTvCount.setVisibility(View.VISIBLE);
            mTvCount.setText(String.valueOf(count));
        }
    }

    @Override
    public void refreshTask(TaskVM taskVM) {

    }

    @Override
    public void removeTask(TaskVM taskVM) {

    }

    @Override
    @Subscribe
    public void onEventTaskModified(EventTaskModified eventTaskModified) {
        // A fresh TaskVM is built from the event's task, so indexOf finds the row only if
        // TaskVM.equals matches it to the listed item; if nothing matches, the event is ignored.
        TaskVM taskVM = VMUtil.toVM(eventTaskModified.task, TaskVM.class);
        int index = mList.indexOf(taskVM);
        if (index != -1) {
            mList.set(index, taskVM);
            mAdapter.notifyItemChanged(index);
        }
    }

    @Override
    @Subscribe
    public void onEventTaskDeleted(EventTaskDeleted eventTaskDeleted) {
        // Only task_id is set on this stub task, so the lookup below works only if TaskVM equality
        // matches on what the stub carries.
        Task task = new Task();
        task.task_id = eventTaskDeleted.taskId;
        TaskVM taskVM = VMUtil.toVM(task, TaskVM.class);
        int index = mList.indexOf(taskVM);
        if (index != -1) {
            mList.remove(index);
            mAdapter.notifyItemRemoved(index);
            // Removing the last row switches the adapter to the empty option set in setView.
            if (mList.size() == 0) {
                mAdapter.showEmpty();
            }
        }
    }

    @Override
    public void showQueryingError(String msg, boolean isNetwork, int errRsd) {
    }


    private void toogleFilterIcon() {
        // The gray icon marks a filter that checkIsDefault reports as default; any changed filter
        // shows the blue icon.
        mIvFilter.setImageResource(mPresenter.getTaskFilter().checkIsDefault() ? R.drawable.btn_filter_gray : R.drawable.btn_filter_blue_lorbedor);
    }

    //打开筛选侧滑 view S
    @Override
    public void showTaskFilterLayout() {
        mDl.openDrawer(Gravity.RIGHT);
    }

    @Override
    public TaskFilter getTaskFilter() {
        //给侧滑提供HolderView的过滤条件
        return bindLoadMorePresenter().getTaskFilter();
    }

    @Override
    public void onBackPressed() {
        // With the drawer open, Back first steps the filter fragment to its previous page. Only
        // when gotoPreviousPage returns false does it close the drawer, and only with the drawer
        // closed does it leave the screen.
        if (mDl.isDrawerOpen(Gravity.RIGHT) && mTaskFilterContainerFragment.gotoPreviousPage()) {
            return;
        } else if (mDl.isDrawerOpen(Gravity.RIGHT)) {
            mDl.closeDrawer(Gravity.RIGHT);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfirmClick() {
        // Closing the drawer triggers onDrawerClosed, which applies the filter and refreshes.
        mDl.closeDrawer(Gravity.RIGHT);
    }
    //关闭筛选侧滑 view E
}
