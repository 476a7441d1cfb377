/*
 * Hosts the task filter screens inside the fl_container frame: setView places a single
 * TaskFilterFragment page there, gotoTagPage stacks a TaskFilterTagFragment over it on the child
 * back stack, and gotoPreviousPage pops it. Both child pages call back into this container through
 * the ITaskFilterContainerView methods, which forward tag choices and filter reads or writes to
 * the filter page and pass confirm clicks to a listener set from outside. The arguments mType,
 * isStartTask, isSubordinate and mTaskFilter are filled by Bundler.inject in initInjector and are
 * used here only to build the filter page.
 */
package com.lorbedor.presentation.ui.task;

import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.view.ITaskFilterContainerView;

import in.workarounds.bundler.Bundler;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class TaskFilterContainerFragment extends BaseFragmentV2 implements ITaskFilterContainerView {

    /**
     * Source-retention constants for the page kind; the annotation leaves nothing behind at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PageType {
        int DEFAULT = 0;
        int STAR_TASK = 1;
        int COLLEAGUE_TASK = 2;
    }

    /**
     * TaskFilterContainerFragmentBundler.Parser.into overwrites these four fields only when their
     * key is in the arguments, so the initializers here stay as the defaults otherwise.
     */
    int mType;

    boolean isSubordinate = false;

    public TaskFilter mTaskFilter;

    boolean isStartTask;

    FrameLayout mFlContainer;

    //module
    private TaskFilterFragment mTaskFilterFragment;
    private TaskFilterTagFragment mTaskFilterTagFragment;
    private TaskFilterFragment.OnConfirmButtonClickListener mConfirmButtonClickListener;

    /**
     * Tag for the filter page so setView can find the instance the child FragmentManager restored
     * after recreation instead of adding a second copy.
     */
    private static final String FILTER_PAGE_TAG = "task_filter_page";


    @Override
    protected IPresenter bindPresenter() {
        // No presenter; this fragment only routes between its child pages.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setView() {
        // After recreation the field is null but the restored child may still exist; re-link it so
        // its callbacks reach this new container.
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = (TaskFilterFragment) getChildFragmentManager()
                    .findFragmentByTag(FILTER_PAGE_TAG);
            if (mTaskFilterFragment != null) {
                mTaskFilterFragment.setTaskFilterContainerView(this);
            }
        }
        // First creation only: build the page from this fragment's own arguments and link it back
        // to the container.
        if (mTaskFilterFragment == null) {
            mTaskFilterFragment = Bundler.taskFilterFragment(mType, isStartTask)
                    .mTaskFilter(mTaskFilter)
                    .isSubordinate(isSubordinate)
                    .create();
            mTaskFilterFragment.setTaskFilterContainerView(this);
        }
        // Skip the transaction when the page is already attached, for example when it was restored
        // by the framework, to avoid adding it twice.
        if (!mTaskFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_container, mTaskFilterFragment, FILTER_PAGE_TAG)
                    .commit();
        }
    }

    @Override
    public void onConfirm(TaskFilter taskFilter) {
        // The confirmed filter is not handed on; the listener only learns that confirm was
        // pressed, and the current filter stays available through getTaskFilter.
        if (mConfirmButtonClickListener != null) {
            mConfirmButtonClickListener.onConfirmClick();
        }
    }

    @Override
    public void setOnConfirmButtonClickListener(TaskFilterFragment.OnConfirmButtonClickListener listener) {
        mConfirmButtonClickListener = listener;
    }


    @Override
    public void gotoTagPage(List<TaskTagVM> taskTaskTags) {
        // The tag page is built once and reused; later calls only replace its selection. The list
        // must be an ArrayList or the cast throws ClassCastException.
        if (mTaskFilterTagFragment == null) {
            mTaskFilterTagFragment = Bundler.taskFilterTagFragment((ArrayList<TaskTagVM>) taskTaskTags)
                    .create();
            mTaskFilterTagFragment.setTaskFilterContainerView(this);
        } else {
            mTaskFilterTagFragment.setSelectedTagList(taskTaskTags);
        }

        // Added on top of the filter page instead of replacing it, with a back-stack entry so
        // gotoPreviousPage can pop back to the filter page.
        getChildFragmentManager().beginTransaction()
                .add(R.id.fl_container, mTaskFilterTagFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when no page is stacked above the filter page, so the caller knows nothing
        // was consumed.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void gotoFirstPage() {
        // Pops a single entry, which reaches the filter page when exactly one tag page is stacked.
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Unlike setTaskFilter there is no null check, so this and the tag callbacks below need
        // setView to have created the filter page first.
        return mTaskFilterFragment.getTaskFilter();
    }

    @Override
    public void setTaskFilter(TaskFilter taskFilter) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.setTaskFilter(taskFilter);
        }
    }

    @Override
    public void onTagSelected(TaskTagVM taskTagVM) {
        mTaskFilterFragment.onTagSelected(taskTagVM);
    }

    @Override
    public void onTagCanceled(TaskTagVM taskTagVM) {
        mTaskFilterFragment.onTagCanceled(taskTagVM);
    }

    /**
     * These pass-throughs do nothing before setView has created the filter page.
     */
    public void refreshCount() {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.refreshCount();
        }
    }

    public void showNewStatusFilter(boolean needRefresh) {
        if (mTaskFilterFragment != null) {
            mTaskFilterFragment.showNewStatusFilter(needRefresh);
        }
    }
}
