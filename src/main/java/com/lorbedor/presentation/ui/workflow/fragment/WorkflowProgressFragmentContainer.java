/*
 * Hosts a child fragment stack inside fl_container. It has no presenter. setView shows a
 * WorkflowProgressFragment built from this container's own title, beans and app. It also makes
 * itself that fragment's IProgressFragmentView, so taps on items come back here as jumpToLog.
 * jumpToLog pushes a log fragment on top. back and gotoFist pop the child back stack, and
 * setIsMyCreate is passed on to the progress fragment.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowBean;
import com.lorbedor.data.model.net.workflow.WorkflowFiledLogEntity;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IProgressFragmentView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;

public class WorkflowProgressFragmentContainer extends BaseFragmentV2 implements IProgressFragmentView {


    @Arg
    Class mClass;
    @Arg
    String mId;
    @Arg
    String mTitle;
    @Arg
    ArrayList<WorkflowBean> mWorkflowBeans;
    @Arg
    HomeApp mApp;
    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;

    /**
     * The tag under which the progress fragment is added. After the fragment is recreated, setView
     * finds the existing child by this tag instead of adding a second one.
     */
    private static final String TAG_PROGRESS = "workflow_progress";

    private WorkflowProgressFragment mWorkflowProgressFragment;
    private WorkflowProgressFiledLogFragment mLogFragment;
    private boolean mIsMyCreate;

    @Override
    protected void initInjector() {
        // Only the @Arg fields are injected. This container has no Dagger component.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null because this container has no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // The progress fragment is created only once per container (or found again by tag after
        // recreation), and is wired to this container and given mIsMyCreate before it is added.
        if (mWorkflowProgressFragment == null) {
            mWorkflowProgressFragment = (WorkflowProgressFragment) getChildFragmentManager().findFragmentByTag(TAG_PROGRESS);
        }
        if (mWorkflowProgressFragment == null) {
            mWorkflowProgressFragment = Bundler.workflowProgressFragment(mTitle, mWorkflowBeans, mApp).create();
        }
        mWorkflowProgressFragment.setProgressFragmentView(this);
        mWorkflowProgressFragment.setIsMyCreate(mIsMyCreate);
        // A fragment found by tag is already added, so only a newly created one is committed.
        if (!mWorkflowProgressFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkflowProgressFragment, TAG_PROGRESS).commit();
        }
    }

    @Override
    public void jumpToLog(String fullName, ArrayList<WorkflowFiledLogEntity> submitFiled, String flowId, String appName, String color, ArrayList<String> logIds) {
        // Only fullName and submitFiled reach the log fragment. The other parameters are ignored
        // here.
        mLogFragment = Bundler.workflowProgressFiledLogFragment(fullName, submitFiled).create();
        mLogFragment.setIProgressFragmentView(this);
        // The log fragment is added on top of the progress fragment and placed on the back stack,
        // so back() removes it and shows the list again.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mLogFragment).addToBackStack(null).commit();
    }

    @Override
    public void jumpFlowChart(NewWorkflowDetailInfoEntity newWorkflowDetailInfoEntity, String workId) {

    }

    @Override
    public void close() {

    }

    @Override
    public void back() {
        // Does nothing when the stack is empty. The root progress fragment was added without the
        // back stack and is never popped.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
        }
    }

    @Override
    public void gotoFist() {
        // With one entry this is a single pop. With more entries every entry is popped, so three
        // stacked log fragments are all removed and only the progress fragment is left.
        if (getChildFragmentManager().getBackStackEntryCount() == 1) {
            back();
        } else {
            getChildFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    public void setIsMyCreate(boolean isMyCreate) {
        // The flag is kept so that setView can pass it on if the child does not exist yet. If the
        // child exists, the flag is passed on at once.
        this.mIsMyCreate = isMyCreate;
        if (mWorkflowProgressFragment != null) {
            mWorkflowProgressFragment.setIsMyCreate(isMyCreate);
        }
    }
}
