/*
 * Shows apps grouped by project and lets the user pick one app or the "all" row, reporting each
 * choice to an AppChageListener. initInjector fills mSelectApp from the fragment arguments through
 * Bundler and the presenter through Dagger. setView builds the adapter over mDataList, and
 * initData asks the presenter for apps, which come back through renderData. mSelectApp is the
 * selection state shared by all these paths: null marks the "all" row, otherwise its appId is
 * handed to the adapter. The listener also receives back-button clicks.
 */
package com.lorbedor.presentation.ui.workflow.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.workflow.adapter.SelectWorkFlowFilterOutCompanyAdapter;
import com.lorbedor.presentation.ui.workflow.component.DaggerWorkflowModuleComponent;
import com.lorbedor.presentation.ui.workflow.presenter.ISelectWorkFlowFilterAppPresenter;
import com.lorbedor.presentation.ui.workflow.view.ISelectWorkFlowFilterAppView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class SelectWorkFlowFilterAppFragment extends BaseFragmentV2 implements ISelectWorkFlowFilterAppView {

    ImageView mIvBack;
    LinearLayout mFlTop;
    ImageView mIvAllSelected;
    RelativeLayout mRlAllSelectd;
    RecyclerView mRecyclerView;
    View mTabShadow;

    /**
     * Null means "all apps" is chosen; it starts from the arguments and changes on every row click
     * or setSelectApp call.
     */
    HomeApp mSelectApp;

    @Inject
    ISelectWorkFlowFilterAppPresenter mPresenter;

    private ArrayList<HomeProjectApps> mDataList = new ArrayList<>();
    private SelectWorkFlowFilterOutCompanyAdapter mAdapter;
    Unbinder unbinder;

    /**
     * May stay null; every call site checks it before notifying.
     */
    private AppChageListener mAppChageListener;

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_workflow_filter_app;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        DaggerWorkflowModuleComponent
                .builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    protected void setView() {
        try {
            if (mSelectApp == null) {
                mIvAllSelected.setVisibility(View.VISIBLE);
            } else {
                mIvAllSelected.setVisibility(View.GONE);
            }

            mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            // An empty id is passed when nothing is selected, so the adapter's selection id is
            // empty.
            mAdapter = new SelectWorkFlowFilterOutCompanyAdapter(mDataList, mSelectApp == null ? "" : mSelectApp.appId);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnAppSelectClickListener(new SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener() {
                @Override
                public void onAppClick(HomeApp app) {
                    // An app row click hides the "all" check mark, moves the adapter's selection
                    // to the clicked app, redraws the list and then tells the listener.
                    mSelectApp = app;
                    mIvAllSelected.setVisibility(View.GONE);
                    mAdapter.setSelectId(mSelectApp.appId);
                    mAdapter.notifyDataSetChanged();
                    if(mAppChageListener!=null) {
                        mAppChageListener.onAppChanged(mSelectApp);
                    }
                }
            });
            initClickListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initClickListener() {
        // The "all" row resets the selection: the field becomes null, the adapter id becomes ""
        // and the listener receives null.
        RxViewUtil.clicks(mRlAllSelectd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSelectApp = null;
                mIvAllSelected.setVisibility(View.VISIBLE);
                mAdapter.setSelectId("");
                mAdapter.notifyDataSetChanged();
                if(mAppChageListener!=null) {
                    mAppChageListener.onAppChanged(mSelectApp);
                }
            }
        });
        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mAppChageListener!=null) {
                    mAppChageListener.onBack();
                }
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getApps();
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
        // Runs once per created view; the unbinder throws if asked to clear the bindings a second
        // time.
        unbinder.unbind();
    }

    @Override
    public void renderData(HomeAppsData appsData) {
        // The list is cleared and refilled in place, and notifyDataSetChanged at the end asks the
        // adapter to redraw.
        mDataList.clear();
        if (appsData.hasValid()) {
            for (HomeProjectApps projectApps : appsData.validProject) {
                // Projects with a null or empty app list are left out, so no empty group header is
                // shown.
                if (projectApps.projectApps == null || projectApps.projectApps.isEmpty()) continue;
                mDataList.add(projectApps);
            }
        }

        // Apps outside any project are gathered into one extra group, named from the
        // personal_project_with_friend string and always placed last.
        if (appsData.hasAlone()) {
            HomeProjectApps projectApps = new HomeProjectApps();
            projectApps.projectName = getString(R.string.personal_project_with_friend);
            projectApps.projectApps = new ArrayList<>();
            projectApps.projectApps.addAll(appsData.aloneApps);
            mDataList.add(projectApps);
        }

        // Marks only the app whose id matches the selection, for example selection "a2" sets
        // isSelected true on "a2" and false on every other app. When mSelectApp is null, the flags
        // stay as received.
        if (mSelectApp != null) {
            for (HomeProjectApps projectApps : mDataList) {
                for (HomeApp app : projectApps.projectApps) {
                    if (app.appId.equals(mSelectApp.appId)) {
                        app.isSelected = true;
                    } else {
                        app.isSelected = false;
                    }
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setSelectApp(HomeApp homeApp) {
        // Re-running setView refreshes the "all" mark, builds a new adapter over the same
        // mDataList with this selection and binds the click handlers again.
        mSelectApp = homeApp;
        setView();
    }

    /**
     * Callbacks to the hosting page: onAppChanged receives the new choice, or null for "all", and
     * onBack receives back clicks.
     */
    public static interface AppChageListener{
        void onAppChanged(HomeApp homeApp);
        void onBack();
    }

    public void setAppChageListener(AppChageListener appChageListener){
        this.mAppChageListener = appChageListener;
    }
}
