/*
 * Lists app categories in a pull-to-refresh list whose data comes from an injected presenter.
 * initInjector fills mPresenter through the APK component, and setView wires the list and the
 * refresh gesture. initData, run for the first load or on each refresh, asks the presenter for
 * categories. The presenter answers through the view callbacks renderCategories and hideRefresh.
 */
package com.lorbedor.presentation.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.presentation.ui.apk.component.DaggerAPKComponent;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.home.adapter.HomeAppCategoryAdapter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListPresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class HomeAppCategoryListFragment extends BaseFragmentV2 implements IHomeAppCategoryListView {

    RecyclerView mRecyclerView;

    RefreshLayout mSwipeRefresh;

    @Inject
    IHomeAppCategoryListPresenter mPresenter;

    /**
     * Shared with the adapter built in setView, and refilled in place rather than replaced.
     */
    private ArrayList<AppCategory> mDataList = new ArrayList<>();

    private HomeAppCategoryAdapter mAdapter;
    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recyclerview_whith_refresh;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // mPresenter stays null until this runs, so initData and bindPresenter depend on this
        // injection having happened first.
        DaggerAPKComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new HomeAppCategoryAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull reruns the same presenter request as the initial load.
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        mPresenter.getAppsCategoryInfo();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    public void renderCategories(ArrayList<AppCategory> list) {
        mDataList.clear();
        // list must not be null, because addAll throws on null, and an empty list leaves the
        // screen empty.
        mDataList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideRefresh() {
        // Skips the call when no refresh indicator is showing, so calling hideRefresh after a load
        // that no pull started does nothing.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
