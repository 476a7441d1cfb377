/*
 * Shows a worksheet's reports in a swipe-to-refresh list backed by a presenter. Dagger supplies
 * the presenter and ButterKnife binds the views in onCreateView. setView wires the adapter and
 * listeners, and initLazyData asks the presenter for the first page. The presenter answers through
 * the view callbacks: renderData fills or extends the list, showEmptyView and hideEmptyView switch
 * between the list and the empty layout, and the two detail callbacks update single rows.
 * mWorkSheetId and mIsPersonal are read on every request, so they must be set before the first
 * load.
 */
package com.lorbedor.presentation.ui.worksheet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateEntity;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReport;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportDetail;
import com.lorbedor.data.model.net.worksheet.report.WorkSheetReportListData;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseNoShdowFragment;
import com.lorbedor.presentation.ui.base.adapter.LoadMoreAdapterItemClickListener;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetReportListAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.IWorkSheetReportListPresenter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.ui.worksheet.view.IWorkSheetReportListView;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

public class WorkSheetReportListFragment extends LazyBaseNoShdowFragment implements IWorkSheetReportListView {

    public static final String TEMPLATE_ID = "report_fragment";

    CommonEmptyLayout mEmptyLayout;
    RecyclerView mRecyclerView;
    RefreshLayout mSwipeRefresh;
    TextView mTvNewRecord;
    View mShadowView;
    RelativeLayout mLlRoot;
    DrawableBoundsTextView mTvAddRecord;

    /**
     * These are the argument fields. WorkSheetReportListFragmentBundler.Parser.into fills them
     * from a bundle, but only for keys that are present.
     */
    String mWorkSheetId;
    boolean mIsPersonal;
    String mProjectId;
    WorksheetTemplateEntity mWorksheetTemplateEntity;
    String mAppId;

    @Inject
    IWorkSheetReportListPresenter mPresenter;

    Unbinder unbinder;
    private WorkSheetReportListAdapter mAdapter;
    /**
     * This initial, empty list is handed to the adapter in setView; later pages go to the adapter
     * directly.
     */
    private ArrayList<WorkSheetReport> mDataList = new ArrayList<>();
    /**
     * Only set from a first-page response in renderData.
     */
    private int mRoleType;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void setView() {
        // The empty layout's icon and title depend on mIsPersonal, so that field must already hold
        // the argument value here.
        initEmptyView();

        mAdapter = new WorkSheetReportListAdapter(getActivity());
        // Paging starts off. It is turned on by a pull-to-refresh or by a response that reports
        // more data.
        mAdapter.setLoadMoreEnable(false);
        mAdapter.setCanLoading(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setData(mDataList);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh re-enables paging and reloads from the first page.
                mAdapter.setCanLoading(true);
                initLazyData();
            }
        });
        mAdapter.setOnItemClickListener(new LoadMoreAdapterItemClickListener() {
            @Override
            public void itemClickListener(RecyclerView.ViewHolder vh, int position) {

            }

            @Override
            public void loadMore() {
                // With fewer than five loaded rows, no next page is requested on scroll. A footer
                // tap below still asks for one whatever the count.
                if (mAdapter.getDataList().size() >= 5) {
                    getReportList(true);
                }
            }

            @Override
            public void itemLongClickListener(RecyclerView.ViewHolder vh, int position) {

            }

            @Override
            public void footViewClick() {
                getReportList(true);
            }
        });
        mAdapter.setOnReportListOtherClickActionListener(new WorkSheetReportListAdapter.OnReportListOtherClickActionListener() {
            @Override
            public void onFullScreenClick(WorkSheetReport mWorkSheetReport) {
                if (mWorkSheetReport != null) {
                    // With eight reports and a tap on the third, totalNum is 8 and position is 2.
                    // A report missing from the list gives position -1.
                    int totalNum = mAdapter.getDataList() != null ? mAdapter.getDataList().size() : 0;
                    int position = mAdapter.getDataList() != null ? mAdapter.getDataList().indexOf(mWorkSheetReport) : 0;

                    Bundler.workSheetReportDetailViewPagerActivity(mWorkSheetId, mIsPersonal, null, totalNum, position)
                            .mAppId(mAppId)
                            .start(getActivity());
                }
            }
        });
    }

    private void initEmptyView() {
        mEmptyLayout.setIconDrawableId(mIsPersonal ? R.drawable.ic_contacts_me : R.drawable.ic_report_list_null);
        mEmptyLayout.setTitle(getString(mIsPersonal ? R.string.no_personal_report : R.string.no_public_report));
        mEmptyLayout.setSubtitle(getString(R.string.wksheet_report_empty_sub_title));
    }

    @Override
    protected void initLazyData() {
        // The spinner is only started when it is not already shown, for example when a
        // pull-to-refresh led here.
        if (!mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(true);
        }

        // Passing false asks the presenter for the first page, so renderData later replaces the
        // list rather than appending to it.
        getReportList(false);
    }

    private void getReportList(boolean isLoadMore) {
        mPresenter.getReportList(mWorkSheetId, mIsPersonal, isLoadMore);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_report_list;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. This must run only once per bind, because a second unbind
        // throws.
        unbinder.unbind();
    }

    @Override
    public void showEmptyView() {
        mEmptyLayout.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.GONE);

        stopRefresh();
    }

    @Override
    public void hideEmptyView() {
        mEmptyLayout.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.VISIBLE);

        stopRefresh();
    }

    /**
     * Both empty-view callbacks and renderData call this, so each of them ends the spinner.
     */
    private void stopRefresh() {
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.postRefreshing(false);
        }
    }

    @Override
    public void renderData(WorkSheetReportListData mWorkSheetReportListData, boolean isLoadMore, boolean isCanLoad) {
        stopRefresh();
        // When the presenter reports no further data, paging is disabled and the adapter shows its
        // no-data footer. Otherwise paging is enabled for the next scroll.
        if (!isCanLoad) {
            mAdapter.setCanLoading(false);
            mAdapter.showNoData();
        } else {
            mAdapter.setCanLoading(true);
        }
        if (isLoadMore) {
            mAdapter.addData(mWorkSheetReportListData.mReports);
        } else {
            // A first page replaces the rows and records the role type; a later page is appended
            // to the existing rows.
            mRoleType = mWorkSheetReportListData.roleType;
            mAdapter.setData(mWorkSheetReportListData.mReports);
        }
    }

    @Override
    public void renderReportDetail(WorkSheetReport mWorkSheetReport, WorkSheetReportDetail mWorkSheetReportDetail) {
        // If the report is no longer in the list, indexOf gives -1 and there is no row to update.
        int position = mAdapter.getDataList().indexOf(mWorkSheetReport);
        if (position < 0) {
            return;
        }
        if (mWorkSheetReportDetail != null) {
            // The detail is normalized before it is stored on the row. The row's error flag is
            // cleared, so a row that failed earlier now shows the detail.
            WorkSheetReportUtils.handleDateTime(mWorkSheetReportDetail);
            WorkSheetReportUtils.handleEmptyValue(mWorkSheetReportDetail);
            mAdapter.getDataList().get(position).showLoadError = false;
            mAdapter.getDataList().get(position).mWorkSheetReportDetail = mWorkSheetReportDetail;
            mAdapter.notifyItemChanged(position);
        } else {
            // A null detail is treated like a failed load.
            renderReportDetailError(mWorkSheetReport);
        }
    }

    @Override
    public void renderReportDetailError(WorkSheetReport mWorkSheetReport) {
        try {
            // When the report is not in the list, get(-1) throws and the catch discards the
            // exception, leaving the list unchanged.
            int position = mAdapter.getDataList().indexOf(mWorkSheetReport);
            mAdapter.getDataList().get(position).showLoadError = true;
            mAdapter.notifyItemChanged(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
