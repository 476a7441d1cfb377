/*
 * Shows the step-by-step progress of a workflow as a list. It reads a title, a list of
 * WorkflowBean and an app from its arguments, and the presenter from Dagger. setView fills in the
 * header and builds a WorkflowProgressAdapter over the beans. A tap on an item with submitted
 * fields is passed to the IProgressFragmentView set by the container. A tap on urge goes to the
 * presenter, which answers through urgeResult. setIsMyCreate and setProgressFragmentView may be
 * called before setView runs.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.local.worksheet.WorkSheetAndRowIdData;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkItemEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.WorkflowProgressAdapter;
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

public class WorkflowProgressFragment extends BaseFragmentV2 implements IWorkflowDetailInfoView {

    @Arg
    String mTitle;
    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;
    @Arg
    HomeApp mApp;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.iv_app)
    ImageView mIvApp;
    @BindView(R.id.rl_bg_app)
    RelativeLayout mRlBgApp;
    @Inject
    IWorkflowDetailPresenter mPresenter;

    /**
     * Set in onCreateView and used in onDestroyView to null the view fields.
     */
    Unbinder unbinder;
    private WorkflowProgressAdapter mAdapter;
    /**
     * Holds the flag even before the adapter exists, so that setView can apply it to the adapter
     * when it creates it.
     */
    boolean mIsMyCreate;
    /**
     * Receives jumpToLog calls from item clicks. It must be set before the first click, because
     * onItemClick calls it without a null check.
     */
    IProgressFragmentView mProgressFragmentView;

    @Override
    protected void initInjector() {
        DaggerWorkflowModuleComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Fills mTitle, mWorkflowBeans and mApp from the arguments. Dagger has already set
        // mPresenter on the line above.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_filter_fragment;
    }

    @Override
    protected void initData() {

    }

    /**
     * Builds the whole screen from the argument fields and the presenter. This includes the
     * adapter that the later callbacks use.
     */
    @Override
    protected void setView() {
        mIvBack.setVisibility(View.GONE);
        mIvBack.setImageResource(R.drawable.btn_close_dark);
        renderApp(mApp);
        // The title defaults to the app's name, and a non-null mTitle overrides it. For example,
        // app "Sales" with mTitle null shows "Sales", and the same app with mTitle "Approvals"
        // shows "Approvals". With both null the title is the empty string.
        String title = mApp != null ? mApp.name : "";
        if (mTitle != null) {
            title = mTitle;
        }
        mTvTitle.setText(title);
        setShadow(mLlTitle);
        // Pull-to-refresh is turned off on this screen.
        mRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is given the current user's contactId along with the argument list of beans.
        mAdapter = new WorkflowProgressAdapter(getContext(), mPresenter.getCurUser().contactId, mWorkflowBeans);
        mAdapter.setIsMyCreate(mIsMyCreate);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener(new WorkflowProgressAdapter.ProgressItemClickListener() {
            @Override
            public void onItemClick(WorkItemEntity workItemEntity) {
                // Items with no log or no submitted fields do nothing, so only items with at least
                // one submitted field open the log.
                if (workItemEntity == null || workItemEntity.mWorkItemLog == null || workItemEntity.mWorkItemLog.mSubmitFields == null || workItemEntity.mWorkItemLog.mSubmitFields.isEmpty()) {
                    return;
                }
                // Passes the account's full name, the submitted fields and the logIds. flowId,
                // appName and color are passed as null.
                mProgressFragmentView.jumpToLog(workItemEntity.mWorkItemAccount.fullName,
                        workItemEntity.mWorkItemLog.mSubmitFields, null, null, null, workItemEntity.logIds);
            }

            @Override
            public void onUrgeClick(WorkflowBean workflowBean) {
                // The presenter is asked to urge only when the bean allows it and has not been
                // urged yet. urgeResult sets urged to true on success, which blocks repeat
                // requests.
                if (workflowBean.allowUrge && !workflowBean.urged) {
                    mPresenter.urge(workflowBean);
                }
            }
        });
    }

    /**
     * Shows the app's icon on its colored background.
     */
    void renderApp(final HomeApp app) {
        // A null app or a loading error is caught here and only logged, so the rest of the view
        // is still set up.
        try {
            ImageLoader.displayImageWithGlide(mView.getContext(), app.iconUrl, new ImageLoadGlideCallBack() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    mIvApp.setImageBitmap(bitmap);
                    if (!HomeAppUtils.isCustomIcon(app.iconUrl)) {
                        ImageUtil.changeImageColor(mIvApp, Color.WHITE);
                    }
                }

                @Override
                public void onFailed() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Color.parseColor throws on a malformed color string; that, or a null app, is caught
            // and leaves the background untinted.
            ImageUtil.changeDrawableColor(mRlBgApp.getBackground(), Color.parseColor(app.getIconColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields through the generated $$ViewBinder, using the view that super
        // produced.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields. Calling it twice without rebinding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    public void setProgressFragmentView(IProgressFragmentView progressFragmentView) {
        this.mProgressFragmentView = progressFragmentView;
    }

    public void setIsMyCreate(boolean isMyCreate) {
        this.mIsMyCreate = isMyCreate;
        // The adapter is null until setView runs. Until then the value is only stored, and setView
        // applies it.
        if (mAdapter != null) {
            mAdapter.setIsMyCreate(isMyCreate);
        }
    }

    @Override
    public void urgeResult(Boolean result, WorkflowBean workflowBean) {
        // On success the bean is marked urged and the list is redrawn. A false result leaves
        // everything unchanged.
        if (result) {
            workflowBean.urged = true;
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * This callback and the ones below it from IWorkflowDetailInfoView have empty bodies in this
     * fragment. urgeResult is the only presenter result it handles.
     */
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
    public void renderInfo(NewWorkflowDetailInfoEntity entity) {

    }

    @Override
    public void renderLastSignAndDoAction(SignImage signImage, String id, int bitmapWidth, NewWorkflowDetailInfoEntity entity) {

    }

    @Override
    public void showSubmitResult(Boolean result) {

    }

    @Override
    public void onSubmitClickHandle(int acitonId, String json, String remark, WorkflowFlowNodeEntity flowNodeEntity, AttachmentUploadInfo signImage, List<AttachmentUploadInfo> attachmentImages) {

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
