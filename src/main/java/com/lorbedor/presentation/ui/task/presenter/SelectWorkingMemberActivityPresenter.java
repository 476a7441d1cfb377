/*
 * Loads the company list for the working-member picker and hands it to the view's loadCompanies.
 * The boolean picks the source: when true, getCompaniesWithMine receives a tip text, and when
 * false, getCompanies is used and the tip is ignored. The subscription runs on the async
 * schedulers, reports errors to the view and is tied to the destroy event.
 */
package com.lorbedor.presentation.ui.task.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.task.view.ISelectWorkingMemberActivityView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class SelectWorkingMemberActivityPresenter<T extends ISelectWorkingMemberActivityView> extends BasePresenter<T> implements ISelectWorkingMemberActivityPresenter {
    private CompanyViewData mCompanyViewData;

    public SelectWorkingMemberActivityPresenter(CompanyViewData mCompanyViewData) {
        this.mCompanyViewData = mCompanyViewData;
    }

    @Override
    public void initData(boolean isShouldGetWorkMemberInfo, String tip) {
        // A null or empty tip falls back to the personal_project_with_friend string resource, so
        // getCompaniesWithMine never gets an empty label from this method.
        tip = TextUtils.isEmpty(tip) ? util().res().getString(R.string.personal_project_with_friend) : tip;
        Observable<List<Company>> ob = isShouldGetWorkMemberInfo
                ? mCompanyViewData.getCompaniesWithMine(tip)
                : mCompanyViewData.getCompanies();
        ob.compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new Subscriber<List<Company>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<Company> companies) {
                        mView.loadCompanies(companies);
                    }
                });
    }
}
