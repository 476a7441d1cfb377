/*
 * Hosts the to-do filter pages in a child FrameLayout: a first page that is always present and a
 * process selection page pushed over it. onAppClick remembers the tapped app and pushes the
 * selection page on the child back stack. onProcessClick, which needs onAppClick to have run
 * first, stores the chosen process on that app, tells the first page, updates the filter and pops
 * back. The arguments arrive through Bundler.inject.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.WorkFlowFilter;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

public class WorkFlowToDoFilterContainerFragment extends BaseFragmentV2 {

    @Arg
    public int mFilterType;
    @Arg
    public WorkFlowFilter mWorkFlowFilter;

    Unbinder unbinder;

    /**
     * The tag lets setView find the first page again after the child fragment manager restores it.
     */
    private static final String TAG_FIRST_PAGE = "work_flow_to_do_filter_first";

    WorkFlowToDoFilterFirstFragment mWorkFlowToDoFilterFirstFragment;

    private HomeApp mClickHomeApp;

    @BindView(R.id.fl_container)
    FrameLayout mFlContainer;


    @Override
    protected void initInjector() {
        Bundler.inject(this);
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
    protected void initData() {
    }

    @Override
    protected void setView() {
        if (mWorkFlowToDoFilterFirstFragment == null) {
            // Reuses a restored first page instead of making a second one that would stack on top
            // of it.
            Object restored = getChildFragmentManager().findFragmentByTag(TAG_FIRST_PAGE);
            if (restored instanceof WorkFlowToDoFilterFirstFragment) {
                mWorkFlowToDoFilterFirstFragment = (WorkFlowToDoFilterFirstFragment) restored;
            } else {
                mWorkFlowToDoFilterFirstFragment = Bundler.workFlowToDoFilterFirstFragment(mFilterType, mWorkFlowFilter).create();
            }
            // Links the page back to this container in both cases, since a restored instance has
            // no such link yet.
            mWorkFlowToDoFilterFirstFragment.setContainerView(this);
        }
        // Skips adding when the page is already attached, e.g. after being restored.
        if (!mWorkFlowToDoFilterFirstFragment.isAdded()) {
            // Added without addToBackStack, so popping never removes the first page and
            // gotoPreviousPage returns false when it alone is shown.
            getChildFragmentManager().beginTransaction().add(R.id.fl_container, mWorkFlowToDoFilterFirstFragment, TAG_FIRST_PAGE).commit();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 前往前一页
     *
     * @return boolean 返回true表示弹出了回退栈，返回false表示回退栈为空
     */
    public boolean gotoPreviousPage() {
        if (getChildFragmentManager().getBackStackEntryCount() > 0) {
            getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }

    public void gotoFirstPage() {
        // Pops just one entry, the same as onBack.
        gotoPreviousPage();
    }

    public void onBack() {
        gotoPreviousPage();
    }

    public WorkFlowFilter getFilter() {
        // Needs setView to have run, or the first page is still null.
        return mWorkFlowToDoFilterFirstFragment.getFilter();
    }

    /**
     * app 点击事件
     *
     * @param process
     */
    public void onAppClick(WorkFlowToDoFilterAppProcess process) {
        // Remembered so onProcessClick can attach the chosen process to this app.
        mClickHomeApp = process.mHomeApp;
        SelectWorkFlowAppProcessFragment selectWorkFlowAppProcessFragment = Bundler.selectWorkFlowAppProcessFragment(
                mClickHomeApp.projectId, mClickHomeApp.appId, mWorkFlowFilter.selectApp, process).create();
        selectWorkFlowAppProcessFragment.setContainerView(this);
        // Added over the first page, not replacing it, and put on the back stack so
        // gotoPreviousPage can remove it.
        getChildFragmentManager().beginTransaction().add(R.id.fl_container, selectWorkFlowAppProcessFragment).addToBackStack(null).commit();
    }

    /**
     * 流程 点击事件
     *
     * @param workFlowProcess
     */
    public void onProcessClick(WorkFlowProcess workFlowProcess) {
        // Does nothing unless onAppClick picked an app first.
        if (mClickHomeApp != null) {
            mClickHomeApp.mSelectedProcess = workFlowProcess;
            if (mWorkFlowToDoFilterFirstFragment != null) {
                mWorkFlowToDoFilterFirstFragment.onAppPorcessClick(mClickHomeApp);
                // The filter's selected app is replaced by the clicked app carrying the new
                // process.
                mWorkFlowFilter.selectApp = mClickHomeApp;
                // Pops the selection page, showing the first page again.
                onBack();
            }
        }
    }
}
