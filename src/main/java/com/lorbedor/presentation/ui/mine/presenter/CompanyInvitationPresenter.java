/*
 * Loads a company's settings for an invitation screen and lets the user refuse that company's
 * invitation. Both requests go through CompanyViewData and are tied to the presenter's destroy
 * event. The view receives the settings or a load failure from the first request, and a refusal
 * confirmation from the second.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyInvitationView;
import com.lorbedor.presentation.util.rx.RxUtil;

public class CompanyInvitationPresenter<T extends ICompanyInvitationView> extends BasePresenter<T>
        implements ICompanyInvitationPresenter {

    CompanyViewData mCompanyViewData;

    public CompanyInvitationPresenter(CompanyViewData companyViewData) {
        this.mCompanyViewData = companyViewData;
    }

    @Override
    public void getCompanySetting(String companyId) {
        // The loading state is driven by RxUtil.loadingView. A failure calls the view's
        // getCompanyInfoError rather than a general error display, and a success hands the
        // received CompanySetting to the view.
        mCompanyViewData
                .getCompanyById(companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.loadingView(mView))
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onError(Throwable error) {
                        mView.getCompanyInfoError();
                    }

                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.onRequestSettingSuccess(companySetting);
                    }
                });
    }

    @Override
    public void refused(String companyId) {
        // refuseSuccess is called only when the observable emits an item, so a stream that
        // completes without emitting leaves the view unchanged.
        mCompanyViewData
                .refuseCompanyInvitation(companyId)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.common(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        mView.refuseSuccess();
                    }
                });
    }
}
