/*
 * Loads the company list for a chooser view. getCompanyListFormDB reads through
 * CompanyViewData.getCompanies, and refreshCompanyList reads through refreshCompanies. Both chain
 * the destroy binding and RxUtil.common, then hand each emitted list to the view's
 * updateCompanyList, so whichever call emits last sets what the view shows.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IChooseCompanyPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IChooseCompanyView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

/**
 * T lets a subclass use a narrower view type; this class only calls updateCompanyList and context
 * on it.
 */
public class ChooseCompanyPresenter<T extends IChooseCompanyView> extends BasePresenter<T>
        implements IChooseCompanyPresenter {

    private CompanyViewData mCompanyViewData;

    @Inject
    public ChooseCompanyPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanyListFormDB() {
        mCompanyViewData.getCompanies()
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> list) {
                        mView.updateCompanyList(list);
                    }
                });
    }

    @Override
    public void refreshCompanyList() {
        // The boolean passed to refreshCompanies is the OemTypeEnumBiz result for the view's
        // context against the version string "5.5.0". It is evaluated when this method is called,
        // so mView must already be attached.
        mCompanyViewData.refreshCompanies(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(this.<List<Company>>bindToDestroyEvent())
                .compose(RxUtil.<List<Company>>common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> list) {
                        mView.updateCompanyList(list);
                    }
                });
    }
}
