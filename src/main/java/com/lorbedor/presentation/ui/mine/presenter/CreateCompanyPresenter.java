/*
 * Creates a company from a name, address and email, then brings the current user's stored email in
 * line with the one entered before telling the view about the new company.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanyView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CreateCompanyPresenter<T extends ICreateCompanyView> extends BasePresenter<T>
        implements ICreateCompanyPresenter {

    CompanyViewData mCompanyViewData;

    public CreateCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void createCompany(String name, String address, final String email) {
        // email is declared final because the subscriber reads it after the request returns. The
        // call is wrapped in a loading dialog and error handling from RxUtil.
        mCompanyViewData
                .createCompany(name, address, email)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<Company>() {
                    @Override
                    public void onNext(Company company) {
                        // When the entered email differs from the current user's, the new address
                        // is stored, marked unverified and saved, so a changed email has to be
                        // verified again. An unchanged email keeps its verification state and is
                        // not saved.
                        if (!email.equals(getCurUser().email)) {
                            getCurUser().email = email;
                            getCurUser().isVerify = false;
                            getCurUser().save();
                        }
                        mView.createCompanySuccess(company);
                    }
                });
    }
}
