/*
 * Fetches a company's jobs through CompanyViewData.getCompanyJobs and passes the list to the
 * view's renderJobs, holding no state besides the injected data source.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.ISelectJobPresenter;
import com.lorbedor.presentation.ui.worksheet.view.ISelectJobView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class SelectJobPresenter<T extends ISelectJobView> extends BasePresenter<T> implements ISelectJobPresenter {
    private final CompanyViewData mCompanyViewData;

    public SelectJobPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }
    @Override
    public void getCompanyJobs(String companyId) {
        // Uses RxUtil.commonWithDialogDelay instead of the RxUtil.common used by the other
        // pickers, and overrides only onNext, so completion and errors follow SimpleSubscriber.
        mCompanyViewData.getCompanyJobs(companyId, 1, Integer.MAX_VALUE)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<List<CompanyJob>>() {
                    @Override
                    public void onNext(List<CompanyJob> companyJobs) {
                        mView.renderJobs(companyJobs);
                    }
                });
    }
}
