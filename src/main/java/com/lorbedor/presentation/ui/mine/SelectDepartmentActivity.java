/*
 * Lets the user pick a department, then posts the choice on the event bus and closes. The list is
 * built either from mOutDataList, converted to SelectDepartment and sorted, or, when that is empty
 * or null, from the presenter using mProjectId, with results arriving in setDepartData. mDataList
 * is the list the adapter shows, so both paths refill it in place. Pull-to-refresh reruns
 * initData.
 */
package com.lorbedor.presentation.ui.mine;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.CompanyDepartment;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.mine.adapter.SelectDepartmentAdapter;
import com.lorbedor.presentation.ui.mine.component.DaggerMineComponent;
import com.lorbedor.presentation.ui.mine.event.SelectDepartmentEvent;
import com.lorbedor.presentation.ui.mine.presenter.ISelectDepartmentPresenter;
import com.lorbedor.presentation.ui.mine.view.ISelectDepartmentView;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class SelectDepartmentActivity extends BaseActivityV2 implements ISelectDepartmentView {

    @Inject
    ISelectDepartmentPresenter mPresenter;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.fast_scroller)
    RecyclerViewFastScroller mFastScroller;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;

    /**
     * Passed to the presenter when no departments were supplied in mOutDataList.
     */
    String mProjectId;

    private SelectDepartmentAdapter mAdapter;

    /**
     * mDataList is the same instance handed to the adapter, so it must be cleared and refilled,
     * never reassigned.
     */
    public ArrayList<CompanyDepartment> mOutDataList = new ArrayList<>();
    public ArrayList<SelectDepartment> mDataList = new ArrayList<>();

    @Override
    protected void initInjector() {
        DaggerMineComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void setView() {
        setTitle(R.string.register_guide_to_select_type_department);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing repeats the full load, using the local list when present and the
                // presenter otherwise.
                initData();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mFastScroller.setRecyclerView(mRecyclerView);
        mFastScroller.setOnScrollListener(new RecyclerViewFastScroller.OnScrollListener() {
            @Override
            public void onScroll(boolean isScrolling) {
                // Pull-to-refresh is off while the fast scroller is dragging, so a scrub gesture
                // cannot start a reload.
                mRefreshLayout.setEnabled(!isScrolling);
            }
        });
        mAdapter = new SelectDepartmentAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View convertView, int position) {
                // position 0 is the "no department" entry, so list items are shifted by one
                if (position == 0) {
                    MDEventBus.getBus().post(new SelectDepartmentEvent(null));
                } else {
                    // Item positions are shifted by one, so position 3 posts mDataList.get(2).
                    MDEventBus.getBus().post(new SelectDepartmentEvent(mDataList.get(position - 1)));
                }
                // The screen closes after either choice, so the result reaches the caller only
                // through the bus event.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Each call rebuilds the list from the passed-in data, so a refresh does not repeat entries.
        if (mOutDataList != null && mOutDataList.size() > 0) {
            mDataList.clear();
            for (CompanyDepartment department :
                    mOutDataList) {
                SelectDepartment selectDepartment = new SelectDepartment(department.department_name, department.department_id);
                mDataList.add(selectDepartment);
            }
            // The order comes from SelectDepartment's own compareTo. Only this local path sorts;
            // presenter results are shown as received.
            Collections.sort(mDataList);
            mAdapter.notifyDataSetChanged();
            // The local path needs no network, so the refresh indicator is cleared right away.
            mRefreshLayout.postRefreshing(false);
        } else {
            // The indicator stays on until setDepartData clears it when the presenter's results
            // arrive.
            mRefreshLayout.postRefreshing(true);
            mPresenter.getDepartMentsByCompanyId(mProjectId);
        }
    }

    @Override
    public void setDepartData(List<SelectDepartment> departments) {
        // Replaces the whole list with the presenter's departments in the given order, then
        // redraws the adapter.
        mRefreshLayout.postRefreshing(false);
        mDataList.clear();
        mDataList.addAll(departments);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_department;
    }
}
