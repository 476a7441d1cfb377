/*
 * Presenter for the company picker that starts file selection. It loads companies from the
 * database, sorts them, adds one extra entry labelled with the share-with-friend string and tells
 * the view to reload. The view then reads the combined list back through getLocalCompaniesData.
 */
package com.lorbedor.presentation.ui.knowledge.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.knowledge.view.ISelectFileView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func1;

public class SelectFilePresenter<T extends ISelectFileView> extends BasePresenter<T> implements ISelectFilePresenter {

    private List<Company> mCompanies = new ArrayList<>();
    private CompanyViewData mCompanyViewData;
    /**
     * Becomes true when the database returned no companies, so the only entry is the added
     * share-with-friend one.
     */
    private boolean mOnlyMine;

    public SelectFilePresenter(CompanyViewData companyViewData) {
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompaniesFromDb() {
        mCompanyViewData.getCompanies()
                .compose(RxUtil.<List<Company>>common(mView))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .map(new Func1<List<Company>, List<Company>>() {
                    @Override
                    public List<Company> call(List<Company> result) {
                        // Sorting uses Company.compareTo and changes the list that was emitted,
                        // which is then passed on.
                        Collections.sort(result, new Comparator<Company>() {
                            @Override
                            public int compare(Company lhs, Company rhs) {
                                return lhs.compareTo(rhs);
                            }
                        });
                        return result;
                    }
                })
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(final List<Company> companies) {
                        mCompanies.clear();
                        // The extra entry has an empty companyId and companyStatus 2 to tell it
                        // apart from real companies.
                        Company company = new Company();
                        company.setCompanyName(getAppComponent().context().getString(com.lorbedor.R.string.share_with_friend));
                        company.companyId = "";
                        company.companyStatus = 2;
                        mCompanies.addAll(companies);
                        // Added after the sorted companies, so it always comes last.
                        mCompanies.add(company);
                        // The size is 1 only when the database list was empty. Example: zero
                        // companies plus the extra entry gives 1, so mOnlyMine becomes true.
                        if (mCompanies.size() == 1) {
                            mOnlyMine = true;
                        }
                        mView.loadCompanies();
                    }
                });
    }

    @Override
    public List<Company> getLocalCompaniesData() {
        return mCompanies;
    }
}
