/*
 * Hosts a stack of filter pages inside one container view. setView adds the main filter page once,
 * without back stack, and keeps it as the base. The goto methods push a tag, custom option,
 * sub-task sort or member page on top with back stack and register this fragment as that page's
 * listener. Changes those pages report through ProjectFilterChangeListener are forwarded to the
 * main page, back navigation pops one stacked page, and the shared TaskFilter lives in the main
 * page and is read through getTaskFilter.
 */
package com.lorbedor.presentation.ui.task;

import android.text.TextUtils;
import android.widget.FrameLayout;

import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.domain.viewdata.task.util.TaskFilter;
import com.lorbedor.domain.viewdata.task.vm.TaskTagVM;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.interfaces.ProjectFilterChangeListener;
import com.lorbedor.presentation.ui.task.view.IProjectFilterContainerView;
import com.lorbedor.presentation.ui.task.widget.NewProjectFilterFragment;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class ProjectFilterContainerFragment extends BaseFragmentV2 implements IProjectFilterContainerView, ProjectFilterChangeListener {

    private static final String TAG_MAIN_FILTER = "main_filter";

    /**
     * This is the parent of every page, since all child transactions add into it.
     */
    FrameLayout mFlContainer;

    String mProjectId;
    String mCompanyId;
    boolean isFromProjectList;

    private NewProjectFilterFragment mProjectFilterFragment;

    private ProjectFilterTagFragment mProjectFilterTagFragment;
    private ProjectFilterTagFragment mProjectFilterTagFragment2;
    private ProjectFilterSubTaskSortFragment mProjectFilterSubTaskSortFragment;
    private ProjectFilterChargerFragment mProjectFilterChargerFragment;
    boolean projectOrStage;
    boolean isSearch;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }

    @Override
    protected IPresenter bindPresenter() {
        // There is no presenter because this fragment only routes between child pages.
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected void setView() {
        if (!projectOrStage) {
            // Outside project-or-stage mode the container is pushed down by the status bar height,
            // so pages start below the status bar.
            mFlContainer.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
        }
        if (mProjectFilterFragment == null) {
            // Looks up a main page the child fragment manager already holds under the tag, such as
            // one restored after recreation, before building a new one.
            mProjectFilterFragment = (NewProjectFilterFragment) getChildFragmentManager().findFragmentByTag(TAG_MAIN_FILTER);
        }
        if (mProjectFilterFragment == null) {
            mProjectFilterFragment = Bundler.newProjectFilterFragment(isFromProjectList)
                    .mProjectId(mProjectId)
                    .projectOrStage(projectOrStage)
                    .isSearch(isSearch)
                    .create();
        }
        mProjectFilterFragment.setProjectFilterContainerView(this);
        // This is added without the back stack, so it stays as the base page when sub-pages are
        // popped. Calling setView again reuses the page already added.
        if (!mProjectFilterFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterFragment, TAG_MAIN_FILTER).commit();
        }
    }

    @Override
    public void gotoTagPage(ArrayList<TaskTagVM> selectedList) {
        // The first tag page is created once and reused; every visit passes in the new
        // selection.
        if (mProjectFilterTagFragment == null) {
            mProjectFilterTagFragment = Bundler.projectFilterTagFragment(true)
                    .mCompanyId(mCompanyId)
                    .mProjectId(mProjectId)
                    .create();
            mProjectFilterTagFragment.setFilterChangeListener(this);
        }
        mProjectFilterTagFragment.setSelectedTagList(selectedList);
        // The page is added with back stack, so gotoPreviousPage removes it and the main page
        // shows again.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterTagFragment).addToBackStack(null).commit();
    }

    @Override
    public void goToSubTaskSortPage(int sortType) {
        // A new sort page is built on every visit, and the field keeps only the latest instance.
        mProjectFilterSubTaskSortFragment = Bundler.projectFilterSubTaskSortFragment(sortType)
                .create();
        mProjectFilterSubTaskSortFragment.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterSubTaskSortFragment).addToBackStack(null).commit();
    }

    @Override
    public void goToChargerPage() {
        // The member page starts from the ids currently stored in the filter, so earlier picks
        // show as selected.
        mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, getTaskFilter().mChargeIds).create();
        mProjectFilterChargerFragment.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterChargerFragment).addToBackStack(null).commit();
    }

    @Override
    public void gotoCustomOptionPage(List<TaskProjectOption> selectedList) {
        mProjectFilterTagFragment2 = Bundler.projectFilterTagFragment(false)
                .mCompanyId(mCompanyId)
                .mProjectId(mProjectId)
                .create();
        mProjectFilterTagFragment2.setSelectedCustomOptionList(selectedList);
        mProjectFilterTagFragment2.setFilterChangeListener(this);
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mProjectFilterTagFragment2).addToBackStack(null).commit();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when no sub-page is stacked, leaving the back action to the caller.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoFirstPage() {
        // Pops at most one entry, exactly like gotoPreviousPage.
        gotoPreviousPage();
    }

    @Override
    public TaskFilter getTaskFilter() {
        // Returns null until setView has set the main page, so callers below that dereference the
        // result rely on setView having run.
        if (mProjectFilterFragment != null) {
            return mProjectFilterFragment.getTaskFilter();
        }
        return null;
    }

    @Override
    public void onTagChanged(TaskTagVM tagVM) {
        // Forwards straight to the main page, which setView must already have set.
        mProjectFilterFragment.onTagChanged(tagVM);
    }

    @Override
    public void onSubTaskSortChanged(int sortType) {
        mProjectFilterFragment.onSubTaskSortChanged(sortType);
    }

    @Override
    public void goBack() {
        gotoPreviousPage();
    }

    @Override
    public void onCustomTagChanged(TaskProjectOption tagClassify) {
        mProjectFilterFragment.onCustomTagChanged(tagClassify);
    }

    @Override
    public void onChargesChanged(String selectedChargeIds) {
        // When the filter already held a different non-empty id string, the stored member page is
        // replaced by a new instance seeded with the new ids and wired to this listener.
        if (!TextUtils.isEmpty(getTaskFilter().mChargeIds)
                && !getTaskFilter().mChargeIds.equals(selectedChargeIds)) {
            mProjectFilterChargerFragment = Bundler.projectFilterChargerFragment(mProjectId, selectedChargeIds).create();
            mProjectFilterChargerFragment.setFilterChangeListener(this);
        }

        // The filter is updated first, so it already holds the new ids when the main page is
        // notified.
        getTaskFilter().mChargeIds = selectedChargeIds;

        mProjectFilterFragment.onChargesChanged(selectedChargeIds);
    }

    @Override
    public void refreshCount() {
        // Skipped when the main page is not yet set.
        if (mProjectFilterFragment != null) {
            mProjectFilterFragment.refreshCount();
        }
    }
}
