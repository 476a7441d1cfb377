/*
 * Activity that lists companies for the user to pick one. initInjector has Dagger inject the
 * presenter and Bundler read the extras. setView builds the list and the pull-to-refresh handling,
 * and initData asks the presenter to load from the database. updateCompanyList, showLoading and
 * hideLoading are the IChooseCompanyView callbacks that update the screen. Picking an enabled
 * company posts a ChooseCompanyEvent and closes the screen; a disabled one shows an error instead.
 */
package com.lorbedor.presentation.ui.addressbook;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.support.v4.widget.RxSwipeRefreshLayout;
import com.lorbedor.R;
import com.lorbedor.app.views.RefreshLayout;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.eventbus.events.ChooseCompanyEvent;
import com.lorbedor.presentation.ui.addressbook.adapter.CompanyAdapter;
import com.lorbedor.presentation.ui.addressbook.component.DaggerAddressBookComponent;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnCompanyItemClickListener;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.util.error.CustomException;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ChooseCompanyActivity extends BaseActivityV2 implements IChooseCompanyView {

    RefreshLayout mRflChooseCompany;
    RecyclerView mRvCompany;

    private CompanyAdapter mCompanyAdapter;
    /**
     * The adapter keeps this same list, so updates must change it in place.
     */
    private List<Company> mCompanyList = new ArrayList<>();
    @Inject
    IChooseCompanyPresenter mChooseCompanyPresenter;

    @Override
    protected void initInjector() {
        // setView and initData both use the presenter, so injection has to come first.
        DaggerAddressBookComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        mCompanyAdapter = new CompanyAdapter(this, mCompanyList);
        mCompanyAdapter.setOnCompanyItemClickListener(new OnCompanyItemClickListener() {
            @Override
            public void onCompanyClick(int position, Company company) {
                // Disabled companies are refused with an error message rather than chosen.
                if(company.isEnabled()) {
                    chooseCompany(company);
                } else {
                    showError(new CustomException(getString(R.string.project_due_tips)));
                }

            }
        });
        mRvCompany.setLayoutManager(new LinearLayoutManager(this));
        mRvCompany.setAdapter(mCompanyAdapter);

        // Each pull-to-refresh gesture asks the presenter to reload the company list.
        RxSwipeRefreshLayout.refreshes(mRflChooseCompany)
                .compose(bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mChooseCompanyPresenter.refreshCompanyList();
                    }
                });
    }

    @Override
    protected void initData() {
        mChooseCompanyPresenter.getCompanyListFormDB();
    }

    @Override
    public void updateCompanyList(List<Company> companyList) {
        // Clears and refills rather than reassigning, so the adapter's reference sees the new
        // rows.
        mCompanyList.clear();
        mCompanyList.addAll(companyList);
        mCompanyAdapter.notifyDataSetChanged();
        // Stops the refresh indicator once data has arrived.
        mRflChooseCompany.postRefreshing(false);
    }

    @Override
    public void hideLoading() {
        mRflChooseCompany.postRefreshing(false);
    }

    @Override
    public void showLoading() {
        mRflChooseCompany.postRefreshing(true);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mChooseCompanyPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_company;
    }

    @Override
    public void chooseCompany(Company company) {
        // The chosen company travels by event, so the bus post happens before finish closes the
        // activity.
        MDEventBus.getBus().post(new ChooseCompanyEvent(company));
        finish();
    }
}
