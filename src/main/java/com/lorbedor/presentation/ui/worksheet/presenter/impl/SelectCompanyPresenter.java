/*
 * Loads the companies from CompanyViewData on background schedulers and gives the view only those
 * whose companyId equals projectId. Errors go to RxUtil.error for the view, and the stream is
 * bound to the destroy event.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectCompanyPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.Iterator;
import java.util.List;

public class SelectCompanyPresenter<T extends ISelectCompanyView> extends BasePresenter<T>
        implements ISelectCompanyPresenter {
    private final CompanyViewData mCompanyViewData;

    public SelectCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanies(final String projectId) {
        mCompanyViewData.getCompanies()
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // a for-each removal would throw; if no id matches, the view gets an empty
                        // list.
                        Iterator<Company> iterator = companies.iterator();
                        while (iterator.hasNext()) {
                            Company company = iterator.next();
                            if (!company.companyId.equals(projectId)) {
                                iterator.remove();
                            }
                        }
                        mView.renderCompanies(companies);
                    }
                });
    }
}
