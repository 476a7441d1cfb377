/*
 * Hosts a workflow progress page, and the pages opened from it, inside one FrameLayout managed by
 * the child FragmentManager. Argument values are copied into the @Arg fields and forwarded to a
 * WorkflowProgressV2Fragment that is added once as the base page. The flow chart and log pages
 * call back through IProgressFragmentView to open more pages or pop back. Opened pages go on the
 * back stack, so back and gotoFist return toward the base page.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkFlowChartFragment;
import com.lorbedor.presentation.ui.worksheet.fragment.WorkSheetRowLogH5Fragment;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class WorkflowProgressV2FragmentContainer extends BaseFragmentV2 implements IProgressFragmentView {

    @Arg
    Class mClass;

    @Arg
    String mId;

    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;

    @Arg
    NewWorkflowDetailInfoEntity mEntity;

    /**
     * These defaults hold when the matching key is missing from the arguments, because the parser
     * writes a field only when its key exists.
     */
    @Arg
    boolean needLoadFromNet = false;

    @Arg
    boolean mIsAppAdmin = false;

    @Arg
    boolean mIsFromRow = false;

    @Arg
    int mInnerClickPos;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;
    private WorkflowProgressV2Fragment mWorkflowProgressFragment;
    private WorkFlowChartFragment mFlowChartFragment;
    private Fragment mLogFragment;
    private boolean mIsMyCreate;
    private static final String TAG_PROGRESS = "workflow_progress";

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        if (mWorkflowProgressFragment == null) {
            // The child is looked up by tag first, so a fragment the FragmentManager restored
            // after recreation is reused instead of a second copy being built.
            mWorkflowProgressFragment = (WorkflowProgressV2Fragment) getChildFragmentManager().findFragmentByTag(TAG_PROGRESS);
            if (mWorkflowProgressFragment == null) {
                mWorkflowProgressFragment = Bundler
                        .workflowProgressV2Fragment(mWorkflowBeans, mEntity, needLoadFromNet, mIsAppAdmin, mIsFromRow, mInnerClickPos)
                        .create();
            }
            // The view callback and the isMyCreate flag are not in the child's arguments, so they
            // are set on every new or found instance.
            mWorkflowProgressFragment.setProgressFragmentView(this);
            mWorkflowProgressFragment.setIsMyCreate(mIsMyCreate);
        }
        // Adding only when the child is not yet added stops repeated setView calls from putting it
        // in the container twice. It is added without a back stack entry, so popping never removes
        // it.
        if (!mWorkflowProgressFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkflowProgressFragment, TAG_PROGRESS).commit();
        }
    }

    public void setIsMyCreate(boolean isMyCreate) {
        // Stored so that a child created later in setView picks up the flag; it is also forwarded
        // at once if the child already exists.
        mIsMyCreate = isMyCreate;
        if (mWorkflowProgressFragment != null) {
            mWorkflowProgressFragment.setIsMyCreate(isMyCreate);
        }
    }


    @Override
    public void jumpFlowChart(NewWorkflowDetailInfoEntity entity, String id) {
        // Each call adds a new chart page over the current one with a back stack entry, so back
        // removes it.
        mFlowChartFragment = Bundler.workFlowChartFragment(entity)
                .create();
        mFlowChartFragment.setIProgressFragmentView(this);
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mFlowChartFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void jumpToLog(String companyId, ArrayList<WorkflowFiledLogEntity> logs, String appId, String worksheetId, String ownerId, ArrayList<String> logIds) {
        // The local log list is used when OemTypeEnumBiz.isPrivateAndVersionLowVersion returns
        // true or logIds is null or empty; otherwise a WorkSheetRowLogH5Fragment is built from
        // worksheetId, ownerId and logIds.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(getActivity(), "3.7.0") || (logIds == null || logIds.isEmpty())) {
            // A new log fragment is built on each call with the logs passed in.
            mLogFragment  = Bundler.workflowProgressFiledLogFragment(companyId, logs)
                    .create();
            ((WorkflowProgressFiledLogFragment)mLogFragment).setIProgressFragmentView(this);
        } else {
            mLogFragment = Bundler.workSheetRowLogH5Fragment(worksheetId, ownerId, true)
                    .mLogIds(logIds)
                    .create();
            ((WorkSheetRowLogH5Fragment)mLogFragment).setIProgressFragmentView(this);

        }
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mLogFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void back() {
        // The guard makes back do nothing when only the base page is showing.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void gotoFist() {
        // Pops every screen above the base page.
        if (getChildFragmentManager().getBackStackEntryCount() == 1){
            back();
        } else {
            // With several entries, popping from null inclusive clears the whole back stack in one
            // step; with zero entries nothing is popped.
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    @Override
    public void close() {
        // ignored, not use
    }
}
