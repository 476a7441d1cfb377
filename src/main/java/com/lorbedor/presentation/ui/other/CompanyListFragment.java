/*
 * Shows a list of companies passed in through its arguments and posts a selection event when one
 * is tapped, staying on screen afterwards. initInjector supplies the presenter and the argument
 * fields, setView sets up the list and click handler, and initData puts the companies list from
 * the arguments into the adapter. Unlike the activity, it takes its list only from the companies
 * argument, not from the presenter.
 */
package com.lorbedor.presentation.ui.other;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.other.adapter.CompanyListAdapter;
import com.lorbedor.presentation.ui.other.component.DaggerOtherComponent;
import com.lorbedor.presentation.ui.other.event.CompanySelectEvent;
import com.lorbedor.presentation.ui.other.presenter.ICompanyListPresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CompanyListFragment extends BaseFragmentV2 implements ICompanyListView{

    RecyclerView mRecyclerView;

    RefreshLayout mRefreshLayout;

    @Inject
    ICompanyListPresenter mPresenter;

    String mFromEntityId;

    Class mFromClass;

    /**
     * Filled from the arguments; if none were passed it stays null and initData passes that null
     * to the adapter.
     */
    ArrayList<Company> companies;

    private CompanyListAdapter mAdapter;

    @Override
    protected void initInjector() {
        DaggerOtherComponent.builder().applicationComponent(getAppComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        // Pull-to-refresh is turned off; the list comes only from the arguments.
        mRefreshLayout.setEnabled(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new CompanyListAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Posts the chosen company with mFromClass and mFromEntityId echoed unchanged; the
        // fragment does not close itself, so what follows is up to the event's subscribers.
        mAdapter.setOnCompanyItemClickListener((position, company) -> MDEventBus.getBus().post(new CompanySelectEvent(mFromClass, mFromEntityId, company)));
    }

    @Override
    protected void initData() {
        mAdapter.setCompanyList(companies);
        // Sets the adapter's top flag to false after the list is in place.
        mAdapter.setHasTop(false);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    public void renderCompanies(List<Company> model) {

    }
}
