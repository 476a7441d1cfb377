/*
 * Decides whether the user has any company, so the view can set up its group-creation dialog. It
 * loads the company list from the injected CompanyViewData, reduces it to one boolean and hands
 * that to showGroupCreateDialog.
 */
package com.lorbedor.presentation.ui.post.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.post.ipresenter.IAllPostPresenter;
import com.lorbedor.presentation.ui.post.view.IAllPostView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class AllPostPresenter<T extends IAllPostView> extends BasePresenter<T> implements IAllPostPresenter{
    CompanyViewData mCompanyViewData;

    public AllPostPresenter(CompanyViewData companyViewData){
        mCompanyViewData = companyViewData;
    }

    @Override
    public void getHasProject() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        // A null or empty list gives false, and one or more companies gives true;
                        // for example, a list of 2 companies gives true.
                        return Observable.just(companies != null && companies.size() > 0);
                    }
                })
                .onErrorReturn(new Func1<Throwable, Boolean>() {
                    @Override
                    public Boolean call(Throwable throwable) {
                        return false;
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hasProject) {
                        mView.showGroupCreateDialog(hasProject);
                    }
                });
    }
}
