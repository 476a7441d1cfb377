/*
 * Loads a company list and hands it to the view's renderCompanies. The CompanyViewData source
 * comes in through the constructor. initData picks one of two queries from it depending on
 * isForShare. The result passes through lifecycle, scheduler and error transformers, and each
 * emitted list is delivered to the view.
 */
package com.lorbedor.presentation.ui.other.presenter;

import android.text.TextUtils;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.other.view.ICompanyListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;

public class CompanyListPresenter<T extends ICompanyListView> extends BasePresenter<T> implements ICompanyListPresenter {

    private final CompanyViewData mCompanyViewData;

    public CompanyListPresenter(CompanyViewData companyViewData) {
        mCompanyViewData = companyViewData;
    }

    @Override
    public void initData(boolean isForShare, String myProject) {
        // A null or empty project name is replaced by the localized personal_project_with_friend
        // string before it is used.
        if (TextUtils.isEmpty(myProject)) {
            myProject = util().res().getString(R.string.personal_project_with_friend);
        }
        // Sharing mode asks for the list that also carries the user's own project under that
        // label; otherwise the plain company list is fetched and myProject plays no part.
        Observable<List<Company>> observable = isForShare
                ? mCompanyViewData.getCompaniesWithMine(myProject)
                : mCompanyViewData.getCompanies();

        // The destroy-event binding comes first, so the whole chain is tied to the presenter's
        // lifecycle; the error transformer is given the view, and only onNext is overridden here.
        observable
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .subscribe(new SimpleSubscriber<List<Company>>() {
                    @Override
                    public void onNext(List<Company> companies) {
                        mView.renderCompanies(companies);
                    }
                });
    }
}
