/*
 * Shows a project's companies in a vertical list and passes taps to a listener set from outside.
 * initInjector must run first: it fills the presenter from the worksheet component, then fills
 * mProjectId from the fragment arguments, and initData sends that id to the presenter. setView
 * creates the adapter, so it has to run before the presenter calls back renderCompanies. The
 * outside listener receives both row taps and the automatic report of the first company when
 * results arrive.
 */
package com.lorbedor.presentation.ui.worksheet.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectCaompanyAdapter;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCompanyView;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.List;

import javax.inject.Inject;

@RequireBundler
public class SelectCompanyFragment extends BaseFragmentV2 implements ISelectCompanyView {

    @Arg
    String mProjectId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Inject
    ISelectCompanyPresenter mPresenter;
    private SelectCaompanyAdapter mAdapter;
    private List<Company> mCompanies;
    private OnCompanyItemClickListener mOnCompanyItemClickListener;

    @Override
    protected void initInjector() {
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);
        // Runs after the component injection and fills the @Arg field mProjectId from the
        // arguments; initData depends on it.
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new SelectCaompanyAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // Adapter clicks are passed on with position and company unchanged to whatever listener
        // setOnCompanyItemClickListener stored.
        mAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                mOnCompanyItemClickListener.onCompanyClick(position, company);
            }
        });
    }

    @Override
    protected void initData() {
        // mProjectId is still null if the arguments carried no project id, and it is passed on as
        // is.
        mPresenter.getCompanies(mProjectId);
    }

    /**
     * Stores and shows the list, then reports the first company as clicked when a listener is set.
     * With an empty list nothing is reported.
     */
    @Override
    public void renderCompanies(List<Company> companies) {
        mCompanies = companies;
        mAdapter.setCompanyList(companies);
        if (mOnCompanyItemClickListener != null && !companies.isEmpty()) {
            mOnCompanyItemClickListener.onCompanyClick(0, companies.get(0));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mCompanies is null when no result arrived before the view was destroyed.
        if (mCompanies != null) {
            mCompanies.clear();
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        // Returns null if the base class asks before initInjector has run.
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recycler_view;
    }

    /**
     * If this is set only after results arrive, the first-company report in renderCompanies has
     * already been skipped.
     */
    public void setOnCompanyItemClickListener(OnCompanyItemClickListener onCompanyItemClickListener) {
        mOnCompanyItemClickListener = onCompanyItemClickListener;
    }
}
