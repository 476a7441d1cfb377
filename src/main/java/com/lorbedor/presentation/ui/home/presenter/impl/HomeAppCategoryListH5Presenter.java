/*
 * Fetches the company list and a pssId together and gives the pair to the view in one render call.
 * getPssId zips the two streams, wraps the pair in a CompanyListAndPssId, passes it through
 * RxUtil.common and the destroy-event binding, and then calls renderCompanies.
 */
package com.lorbedor.presentation.ui.home.presenter.impl;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.app.CompanyListAndPssId;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5Presenter;
import com.lorbedor.presentation.ui.home.view.IHomeAppCategoryListH5View;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Func2;

public class HomeAppCategoryListH5Presenter<T extends IHomeAppCategoryListH5View> extends BasePresenter<T> implements IHomeAppCategoryListH5Presenter {

    /**
     * Both fields are set once in the constructor. They supply the two sides of the zip in
     * getPssId.
     */
    private final CompanyViewData mCompanyViewData;
    private final CurUserViewData mCurUserViewData;

    public HomeAppCategoryListH5Presenter(APKViewData apkViewData, CompanyViewData companyViewData, CurUserViewData curUserViewData) {
        mCompanyViewData = companyViewData;
        mCurUserViewData = curUserViewData;
    }

    @Override
    public void getCompanyListSendResponse() {
    }

    @Override
    public void getPssId() {

        // zip pairs the first item from each stream, so the view renders only after both the
        // company list and the pssId have arrived. If either stream errors or completes with no
        // item, renderCompanies is never called. The low-version flag is worked out at call time
        // from the view's context against "5.5.0".
        Observable.zip(mCompanyViewData.getCompaniesFromNet(OemTypeEnumBiz.isPrivateAndVersionLowVersion(mView.context(), "5.5.0")),
                mCurUserViewData.getPssIdByToken(), new Func2<List<Company>, String, CompanyListAndPssId>() {
                    @Override
                    public CompanyListAndPssId call(List<Company> companies, String pssId) {
                        // The cast needs the company stream to emit an ArrayList. Any other List
                        // type throws here, and the error ends in onError.
                        return new CompanyListAndPssId((ArrayList<Company>) companies, pssId);

                    }
                })
                .compose(RxUtil.<CompanyListAndPssId>common(mView))
                .compose(this.<CompanyListAndPssId>bindToDestroyEvent())
                .subscribe(new Subscriber<CompanyListAndPssId>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CompanyListAndPssId result) {

                        mView.renderCompanies(result);
                    }
                });
    }
}
