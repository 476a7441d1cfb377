package com.lorbedor.presentation.ui.workflow.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowItemFileEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressV2Adapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.IWorkflowDetailPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.ui.workflow.view.IWorkflowDetailInfoView;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Progress of one workflow instance: its nodes with their work items, the flow chart entry, urging
 * and attachment previews. With needLoadFromNet the instance is fetched again (mEntity gives its
 * ids); otherwise mWorkflowBeans, or mEntity's works, are shown as passed. Log and chart navigation
 * go to the IProgressFragmentView its container sets.
 */
public class WorkflowProgressV2Fragment extends BaseFragmentV2 implements IWorkflowDetailInfoView {

    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;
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

    @Inject
    IWorkflowDetailPresenter mPresenter;

    private LinearLayout mLlTitle;
    private TextView mTvTitle;
    private ImageView mIvApp;
    private RelativeLayout mRlBgApp;
    private TextView mTvFlowChart;
    private RefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;

    private WorkflowProgressV2Adapter mAdapter;
    private boolean mIsMyCreate;
    private IProgressFragmentView mProgressFragmentView;

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workflow_progress_v2;
    }

    @Override
    protected void setView() {
        mLlTitle = (LinearLayout) mView.findViewById(R.id.ll_title);
        mTvTitle = (TextView) mView.findViewById(R.id.tv_title);
        mIvApp = (ImageView) mView.findViewById(R.id.iv_app);
        mRlBgApp = (RelativeLayout) mView.findViewById(R.id.rl_bg_app);
        mTvFlowChart = (TextView) mView.findViewById(R.id.tv_flow_chart);
        mRefreshLayout = (RefreshLayout) mView.findViewById(R.id.refresh_layout);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);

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
            renderApp();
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

    private void renderApp() {
        if (mEntity.mApp == null) {
            return;
        }
        try {
            ImageLoader.displayImageWithGlide(mView.getContext(), mEntity.mApp.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvApp.setImageBitmap(bitmap);
                    if (!HomeAppUtils.isCustomIcon(mEntity.mApp.iconUrl)) {
                        ImageUtil.changeImageColor(mIvApp, Color.WHITE);
                    }
                }

                @Override
                public void onFailed() {

                }
            });
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(mEntity.mApp.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setProgressFragmentView(IProgressFragmentView progressFragmentView) {
        this.mProgressFragmentView = progressFragmentView;
    }

    /**
     * May come before setView: the flag is kept for the adapter built there.
     */
    public void setIsMyCreate(boolean isMyCreate) {
        this.mIsMyCreate = isMyCreate;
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

    @Override
    public void showErrorView(APIException ex) {

    }

    @Override
    public void getWorkflowRowDetail(WorkSheetAndRowIdData result) {

    }

    @Override
    public void showStopResult(Boolean result) {

    }

    @Override
    public void showRevokeResult(Boolean result) {

    }

    @Override
    public void renderLastSignAndDoAction(SignImage signImage, String id, int actionId, NewWorkflowDetailInfoEntity entity) {

    }

    @Override
    public void showSubmitResult(Boolean result) {

    }

    @Override
    public void onSubmitClickHandle(int actionType, String opinion, String originId, WorkflowFlowNodeEntity flowNodeEntity,
                                    AttachmentUploadInfo signImage, List<AttachmentUploadInfo> attachments) {

    }

    @Override
    public void showPassResult(Boolean result) {

    }

    @Override
    public void showTransferResult(Boolean result) {

    }

    @Override
    public void showForwardResult(Boolean result) {

    }

    @Override
    public void showVoteResult(Boolean voteResult) {

    }

    @Override
    public void jumpFlowResult(Boolean result) {

    }

    @Override
    public void renderLastSign(SignImage signImage, String id) {

    }

    @Override
    public void showSignResult(Boolean s) {

    }
}
