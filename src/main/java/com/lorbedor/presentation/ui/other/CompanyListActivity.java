/*
 * Shows a list of companies and, when one is tapped, posts it on the event bus and closes.
 * initInjector supplies the presenter and the fields taken from the launch extras, setView sets up
 * the title, list and click handler, and initData asks the presenter for the companies, which come
 * back through renderCompanies. mFromClass and mFromEntityId are not used here except to be echoed
 * unchanged inside the selection event.
 */
package com.lorbedor.presentation.ui.other;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

public class CompanyListActivity extends BaseActivityV2 implements ICompanyListView {

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    @Inject
    ICompanyListPresenter mPresenter;

    String mFromEntityId;

    Class mFromClass;

    String mTitle;

    String mMyCompanyName;

    /**
     * Defaults to true and is passed to the presenter in initData along with mMyCompanyName.
     */
    boolean mShowMyCompany = true;

    private CompanyListAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        // Fills the title, source class, source entity id and company name fields from the launch
        // extras, which setView and initData then read.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Falls back to the company_select string when no title was passed or it is empty.
        setTitle(TextUtils.isEmpty(mTitle) ? util().res().getString(R.string.company_select) : mTitle);

        // Pull-to-refresh is turned off; the list is loaded through initData.
        mRefreshLayout.setEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // The event is posted before finishView, so subscribers get the chosen company with
        // mFromClass and mFromEntityId as this screen closes.
        mAdapter.setOnCompanyItemClickListener((position, company) -> {
            MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, company));
            finishView();
        });
    }

    @Override
    protected void initData() {
        mPresenter.initData(mShowMyCompany, mMyCompanyName);
    }

    @Override
    public void renderCompanies(List<Company> model) {
        // Each call replaces the adapter's list with the new one and then sets its top flag to
        // false.
        mAdapter.setCompanyList(model);
        mAdapter.setHasTop(false);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_recycler_view;
    }
}
