/*
 * Shows a task's change log as a list tab of the task detail screen, with one TaskLogAdapterItem
 * per row and loading done through an injected presenter. initInjector wires the presenter, fills
 * the task id from the fragment arguments and hands the id to the presenter before any data loads.
 */
package com.lorbedor.presentation.ui.task;

import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.domain.viewdata.task.vm.TaskLogVM;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.task.adapteritem.TaskLogAdapterItem;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.ITaskLogPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskLogView;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class TaskLogFragment extends BaseTaskDetailTabFragment<TaskLogVM> implements ITaskLogView {

    /**
     * Package-private so TaskLogFragmentBundler.Parser.into() can assign it from the fragment
     * arguments.
     */
    String mTaskId;

    @Inject
    ITaskLogPresenter mPresenter;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        // Order matters here: Dagger must run first so that mPresenter exists, and Bundler.inject
        // must run before setTaskId, or the presenter would receive null.
        Bundler.inject(this);
        mPresenter.setTaskId(mTaskId);
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        return mPresenter;
    }

    @Override
    public BaseAdapterItem createItem(int position) {
        return new TaskLogAdapterItem();
    }

    @Override
    protected void setView() {
        super.setView();
        // 0x00000000 is fully transparent ARGB, so whatever lies behind the tab shows through.
        mView.setBackgroundColor(0x00000000);
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
    }

    /**
     * Left empty, so nothing extra runs before the load starts.
     */
    @Override
    protected void onBeforeLoadData() {
    }
}
