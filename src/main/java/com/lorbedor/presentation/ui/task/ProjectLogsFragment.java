/*
 * Shows a project folder's logs in a vertical list. Injection supplies the presenter and reads
 * companyId and folderId from the arguments. initData wires the adapter to the presenter's log
 * list and asks for the first load, and the presenter answers through loadData or addProjectLogs.
 * mIsDataLoaded makes the fragment reload each time it becomes visible to the user until a load
 * has completed.
 */
package com.lorbedor.presentation.ui.task;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.data.model.net.task.ProjectLog;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.ProjectLogsAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.presenter.IProjectLogsFragmentPresenter;
import com.lorbedor.presentation.ui.task.view.IProjectLogsFragmentView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

public class ProjectLogsFragment extends BaseFragmentV2 implements IProjectLogsFragmentView {

    @Inject
    IProjectLogsFragmentPresenter mPresenter;
    String companyId;
    String folderId;

    RecyclerView mRecyclerView;

    private ProjectLogsAdapter mAdapter;

    private boolean mIsDataLoaded;

    @Override
    protected void initInjector() {
        DaggerTaskComponent.builder()
                .applicationComponent(getAppComponent())
                .build().inject(this);
        // Bundler.inject copies companyId and folderId from the fragment's arguments, each only
        // when its key is present, so either may stay null.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void initData() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));
        // The adapter starts from the presenter's log list; loadData passes no data and only asks
        // for a redraw, while addProjectLogs hands new logs to the adapter directly.
        mAdapter = new ProjectLogsAdapter(getActivity(), mPresenter.getLogs());
        mRecyclerView.setAdapter(mAdapter);
        mPresenter.getLogData(companyId, folderId);
    }

    @Override
    public void loadData() {
        mIsDataLoaded = true;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void addProjectLogs(List<ProjectLog> data) {
        mAdapter.addAll(data);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads on every switch to visible until loadData sets mIsDataLoaded; nothing in this
        // class sets it back to false.
        if (isVisibleToUser && !mIsDataLoaded) {
            refreshData();
        }
    }

    @Override
    public void refreshData() {
        // initPage runs before getLogData, so whatever paging state the presenter keeps is
        // prepared before the new request goes out.
        mPresenter.initPage();
        mPresenter.getLogData(companyId, folderId);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_task_detail_tab;
    }
}
