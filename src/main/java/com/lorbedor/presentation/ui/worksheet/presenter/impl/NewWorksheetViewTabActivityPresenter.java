/*
 * Presenter for the activity that hosts the worksheet view tabs. It looks up the locally stored
 * company to decide how the watermark shows, builds the current user's watermark text, and records
 * a visit log. It holds no state beyond the two injected data objects.
 */
package com.lorbedor.presentation.ui.worksheet.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.action.ActionViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.worksheet.presenter.INewWorksheetViewTabActivityPresenter;
import com.lorbedor.presentation.ui.worksheet.view.INewWorksheetViewTabActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import rx.Subscriber;

public class NewWorksheetViewTabActivityPresenter<T extends INewWorksheetViewTabActivityView> extends BasePresenter<T>
        implements INewWorksheetViewTabActivityPresenter {

    private final CompanyViewData mCompanyViewData;

    private final ActionViewData mActionViewData;

    public NewWorksheetViewTabActivityPresenter(CompanyViewData companyViewData,
                                                ActionViewData actionViewData) {
        this.mCompanyViewData = companyViewData;
        this.mActionViewData = actionViewData;
    }

    @Override
    public void checkProjectEanbledWaterMark(String companyId) {
        // Only a non-null company reaches the view, and errors are ignored, so the watermark is
        // left as it is on failure.
        mCompanyViewData.getLocalCompanyById(companyId)
                .compose(RxUtil.<Company>common(mView))
                .compose(this.<Company>bindToDestroyEvent())
                .subscribe(new Subscriber<Company>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Company company) {
                        if (company != null) {
                            mView.renderCompanyWaterMartShow(company);
                        }
                    }
                });
    }

    @Override
    public String getUserWaterMark() {
        // Returns an empty string when there is no current user, so callers never receive null
        // from this path.
        if (getCurUser() != null) {
            return mCompanyViewData.getUserWaterMark(getCurUser());
        }
        return "";
    }

    @Override
    public void addLog(String worksheetId) {
        // Fire-and-forget log entry of type 2 with no third value; errors are not shown and every
        // callback is empty.
        mActionViewData.addLog(2, worksheetId, null, OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "4.3.0"))
                .compose(RxUtil.<Boolean>commonNoShowError(mView))
                .compose(this.<Boolean>bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }
}
