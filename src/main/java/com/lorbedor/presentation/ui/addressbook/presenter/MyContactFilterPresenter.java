/*
 * Loads the current user's companies from CompanyViewData and hands the whole list to the view's
 * updateCompany, for a contact filter screen.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactFilterPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactFilterView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class MyContactFilterPresenter extends BasePresenter<IMyContactFilterView> implements IMyContactFilterPresenter {

    private CompanyViewData mCompanyViewData;

    public MyContactFilterPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initCompanyList() {
        // The chain is tied to the presenter's destroy event, moved to async schedulers, and has
        // errors handed to RxUtil.error with the view; only a successfully loaded list reaches
        // updateCompany, unchanged.
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>applyAsySchedulers())
                .compose(RxUtil.<List<Company>>error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> data) {
                        mView.updateCompany(data);
                    }
                });
    }
}
