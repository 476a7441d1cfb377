/*
 * Fetches the user's companies from the network and renders the returned list in the bound view.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyNetworkView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class CompanyNetworkPresenter<T extends ICompanyNetworkView> extends BasePresenter<T>
        implements ICompanyNetworkPresenter {

    CompanyViewData mCompanyViewData;

    public CompanyNetworkPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void loadCompanyList() {
        // The flag passed to getCompaniesFromNet is computed by OemTypeEnumBiz from the view's
        // context and the string "5.5.0". Because mView.context() is read at once, the view must
        // be attached before this is called.
        mCompanyViewData
                .getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0"))
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.renderCompanyList(companies);
                    }
                });
    }
}
