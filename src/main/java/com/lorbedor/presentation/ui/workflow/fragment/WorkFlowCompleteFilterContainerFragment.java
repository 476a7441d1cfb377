/*
 * Hosts the workflow completion filter's pages in fl_container: a first page, an app picker and a
 * duration picker. The first page is added without a back stack entry, and the pickers are added
 * on top with addToBackStack, so gotoPreviousPage pops them and returns false once only the first
 * page is left. Results come back through callbacks: onAppChanged passes the chosen app to the
 * first page, and onDurationSelected stores the duration in mWorkFlowFilter, updates the first
 * page and pops the picker. mFilterType and mWorkFlowFilter come from Bundler.inject and seed the
 * first page.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.view.IWorkFlowCompleteFilterContainerView;

import in.workarounds.bundler.Bundler;

public class WorkFlowCompleteFilterContainerFragment extends BaseFragmentV2 implements IWorkFlowCompleteFilterContainerView, SelectWorkFlowFilterAppFragment.AppChageListener{

    FrameLayout mFlContainer;

    private SelectWorkFlowFilterAppFragment mSelectWorkFlowFilterAppFragment;
    private WorkFlowCompleteFilterFirstFragment mWorkFlowCompleteFilterFirstFragment;
    private SelectWorkFlowDurationTimeFragment mSelectDurationTypeFragment;
    /**
     * The same tag both adds the first page and finds it again later in the child fragment
     * manager.
     */
    private static final String FIRST_PAGE_TAG = "work_flow_complete_filter_first";
    Unbinder unbinder;

    public WorkFlowFilter mWorkFlowFilter;
    public int mFilterType;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setView() {
        // The first page is created only once and reused, and it is added to the container only
        // when it is not already there.
        if (mWorkFlowCompleteFilterFirstFragment == null) {
            // The child fragment manager may already hold the first page under the tag, for
            // example after the container is recreated, so it is looked up before a new one is
            // built.
            mWorkFlowCompleteFilterFirstFragment = (WorkFlowCompleteFilterFirstFragment) getChildFragmentManager().findFragmentByTag(FIRST_PAGE_TAG);
        }
        if (mWorkFlowCompleteFilterFirstFragment == null) {
            mWorkFlowCompleteFilterFirstFragment = Bundler.workFlowCompleteFilterFirstFragment(mFilterType, mWorkFlowFilter).create();
        }
        // Set on every call, whether the page was found by tag or newly created.
        mWorkFlowCompleteFilterFirstFragment.setProjectFilterContainerView(this);

        if (!mWorkFlowCompleteFilterFirstFragment.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkFlowCompleteFilterFirstFragment, FIRST_PAGE_TAG).commit();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_filter_container;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public WorkFlowFilter getFilter() {
        // The first page field is only assigned in setView, so this must not be called before
        // setView has run.
        return mWorkFlowCompleteFilterFirstFragment.getFilter();
    }

    @Override
    public void goToSelectAppFragment(HomeApp homeApp) {
        // The picker is created once with the app as its argument. Later calls reuse it and pass
        // the new selection through setSelectApp instead.
        if (mSelectWorkFlowFilterAppFragment == null) {
            mSelectWorkFlowFilterAppFragment = Bundler.selectWorkFlowFilterAppFragment(homeApp).create();
            mSelectWorkFlowFilterAppFragment.setAppChageListener(this);
        } else {
            mSelectWorkFlowFilterAppFragment.setSelectApp(homeApp);
        }
        // Each call adds the picker again with its own back stack entry, so one pop removes it.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectWorkFlowFilterAppFragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onBack() {
        gotoPreviousPage();
    }

    @Override
    public boolean gotoPreviousPage() {
        // Returns false when no picker is open, leaving back handling to the caller.
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    @Override
    public void gotoFirstPage() {
        // Pops a single entry, which returns to the first page when one picker is open.
        gotoPreviousPage();
    }

    @Override
    public void onAppChanged(HomeApp homeApp) {
        mWorkFlowCompleteFilterFirstFragment.setSelectApp(homeApp);
    }

    @Override
    public void onDurationClick() {
        if (mSelectDurationTypeFragment == null) {
            // The current duration type only seeds the picker when it is first created; later
            // opens reuse the same instance.
            mSelectDurationTypeFragment = Bundler.selectWorkFlowDurationTimeFragment(mWorkFlowFilter.mDurationType).create();
            mSelectDurationTypeFragment.setContainerView(this);
        }
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, mSelectDurationTypeFragment).addToBackStack(null).commit();
    }

    public void onDurationSelected(Integer typeId) {
        // Store the value first so getFilter-based callers see it, then update the first page,
        // then close the picker.
        mWorkFlowFilter.mDurationType = typeId;
        mWorkFlowCompleteFilterFirstFragment.selectTime(typeId);
        onBack();
    }
}
