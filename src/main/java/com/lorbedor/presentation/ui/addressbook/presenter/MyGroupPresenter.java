/*
 * Serves a group list screen. It loads or refreshes the groups the user has joined, searches them
 * by keyword, and tells the view whether the user has any company when offering the group creation
 * dialog. init and refresh also drive the view's loading indicator, while search and the company
 * check do not. Every chain is bound to the destroy event, runs on async schedulers and sends
 * errors to RxUtil.error with the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class MyGroupPresenter<T extends IMyGroupView> extends BasePresenter<T> implements IMyGroupPresenter {
    private GroupViewData mGroupViewData;
    private CompanyViewData mCompanyViewData;

    public MyGroupPresenter(GroupViewData groupViewData, CompanyViewData companyViewData) {
        mGroupViewData = groupViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * Loads joined groups with the loading view shown; the list replaces the view's content
     * through update.
     */
    @Override
    public void init() {
        mGroupViewData.getMyJoinedGroups()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .compose(RxUtil.<List<Group>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.update(groups);
                    }
                });
    }

    /**
     * Same as init but uses the refreshMyJoinedGroups source instead of the plain query.
     */
    @Override
    public void refresh() {
        mGroupViewData.refreshMyJoinedGroups()
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .compose(RxUtil.<List<Group>>loadingView(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.update(groups);
                    }
                });
    }

    /**
     * Emits true only for a non-null, non-empty company list; for example, null or [] gives false
     * and a single company gives true. The view receives the flag through showGroupCreateDialog.
     */
    @Override
    public void getHasProject() {
        mCompanyViewData.getCompanies()
                .flatMap(new Func1<List<Company>, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(List<Company> companies) {
                        return Observable.just((companies != null && companies.size() > 0));
                    }
                })
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean hasProject) {
                        mView.showGroupCreateDialog(hasProject);
                    }
                });
    }

    /**
     * Results go to showSearchResult without a loading view, so the joined-group list stays in
     * place.
     */
    @Override
    public void searchJoinGroup(String key) {
        mGroupViewData.searchJoinGroup(key)
                .compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .compose(RxUtil.<List<Group>>error(mView))
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onNext(List<Group> groups) {
                        mView.showSearchResult(groups);
                    }
                });
    }
}
