package com.lorbedor.presentation.ui.workflow.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one workflow instance: its nodes with their work items, the flow chart entry, urging
 * and attachment previews. With needLoadFromNet the instance is fetched again (mEntity gives its
 * ids); otherwise mWorkflowBeans, or mEntity's works, are shown as passed. Log and chart navigation
 * go to the IProgressFragmentView its container sets. The title views, mWorkflowBeans, the presenter,
 * the container link and the detail callbacks this screen ignores come from WorkflowProgressFragment.
 */
public class WorkflowProgressV2Fragment extends WorkflowProgressFragment {

    @Arg
    NewWorkflowDetailInfoEntity mEntity;
    @Arg
    boolean needLoadFromNet = false;
    @Arg
    boolean mIsAppAdmin = false;
    @Arg
    boolean mIsFromRow = false;
    @Arg
    int mInnerClickPos;

    private TextView mTvFlowChart;

    private WorkflowProgressV2Adapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_progress_v2;
    }

    @Override
    protected void setView() {
        mTvFlowChart = (TextView) mView.findViewById(R.id.tv_flow_chart);

        setShadow(mLlTitle);
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mTvFlowChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mProgressFragmentView != null && mEntity != null) {
                    mProgressFragmentView.jumpFlowChart(mEntity, mEntity.mId);
                }
            }
        });
        if (mWorkflowBeans == null && mEntity != null) {
            mWorkflowBeans = mEntity.mWorks;
        }
        renderEntity();
    }

    @Override
    protected void initData() {
        if (needLoadFromNet && mEntity != null) {
            mPresenter.getDetailInfoV2(mEntity.mId, mEntity.workId);
        }
    }

    private void renderEntity() {
        String title = "";
        if (mEntity != null) {
            title = !TextUtils.isEmpty(mEntity.mProcessName) ? mEntity.mProcessName : mEntity.mTitle;
            if (mEntity.mApp != null) {
                renderApp(mEntity.mApp);
            }
        }
        mTvTitle.setText(title);
        mTvFlowChart.setVisibility(mEntity != null ? View.VISIBLE : View.GONE);
        mAdapter = new WorkflowProgressV2Adapter(getContext(), mPresenter.getCurUser().contactId,
                mWorkflowBeans != null ? mWorkflowBeans : new ArrayList<WorkflowBean>(),
                mIsAppAdmin, mIsFromRow, mEntity, mInnerClickPos);
        mAdapter.setIsMyCreate(mIsMyCreate);
        mAdapter.setItemClickListener(new WorkflowProgressV2Adapter.ProgressItemClickListener() {
            @Override
            public void onItemClick(WorkItemEntity workItemEntity) {
                // Only a work item that submitted fields has a log to open.
                if (workItemEntity == null || workItemEntity.mWorkItemLog == null || workItemEntity.mWorkItemLog.mSubmitFields == null
                        || workItemEntity.mWorkItemLog.mSubmitFields.isEmpty() || mProgressFragmentView == null) {
                    return;
                }
                mProgressFragmentView.jumpToLog(mEntity != null ? mEntity.mCompanyId : null,
                        workItemEntity.mWorkItemLog.mSubmitFields,
                        mEntity != null ? mEntity.getAppId() : null,
                        mEntity != null ? mEntity.getWorkSheetId() : null,
                        null, workItemEntity.logIds);
            }

            @Override
            public void onUrgeClick(WorkflowBean workflowBean) {
                if (workflowBean.allowUrge && !workflowBean.urged) {
                    mPresenter.urge(workflowBean);
                }
            }

            @Override
            public void onActionClick(WorkflowBean workflowBean) {
                // The node rows keep their action button hidden on this screen.
            }
        });
        mAdapter.setOnAnnexItemClickListener(new WorkflowProgressV2Adapter.OnAnnexItemClickListener() {
            @Override
            public void onAnnexItemClickListener(WorkFlowItemFileEntity entity, List<WorkFlowItemFileEntity> list, int type, int pos) {
                // type 1 is an image among the item's images, type 2 a file.
                if (type == 1) {
                    PreviewUtil.previewNormalImages(getContext(), list, entity);
                } else {
                    PreviewUtil.previewFile(getContext(), entity);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setIsMyCreate(boolean isMyCreate) {
        super.setIsMyCreate(isMyCreate);
        if (mAdapter != null) {
            mAdapter.setIsMyCreate(isMyCreate);
        }
    }

    @Override
    public void renderInfo(NewWorkflowDetailInfoEntity entity) {
        if (entity == null) {
            return;
        }
        mEntity = entity;
        mWorkflowBeans = entity.mWorks;
        renderEntity();
    }

    @Override
    public void urgeResult(Boolean result, WorkflowBean workflowBean) {
        if (result != null && result) {
            workflowBean.urged = true;
            mAdapter.notifyDataSetChanged();
        }
    }
}
