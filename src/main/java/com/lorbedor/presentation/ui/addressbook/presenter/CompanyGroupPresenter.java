package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.group.GroupViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.ICompanyGroupPresenter;
import com.lorbedor.presentation.ui.addressbook.view.ICompanyGroupView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads the groups of one company: those the user joined and all of them.
 */
public class CompanyGroupPresenter<T extends ICompanyGroupView> extends BasePresenter<T> implements ICompanyGroupPresenter {
    private GroupViewData mGroupViewData;
    private ContactViewData mContactViewData;

    public CompanyGroupPresenter(GroupViewData groupViewData, ContactViewData contactViewData) {
        mGroupViewData = groupViewData;
        mContactViewData = contactViewData;
    }

    @Override
    public void refreshJoinedGroup(String companyId) {
        load(mGroupViewData.getJoinedGroup(companyId), groups -> mView.updateJoinedGroup(groups), () -> mView.updateJoinedGroupFailed());
    }

    @Override
    public void refreshAllGroup(String companyId) {
        load(mGroupViewData.refreshAllGroup(companyId), groups -> mView.updateAllGroup(groups), () -> mView.updateAllGroupFailed());
    }

    private void load(Observable<List<Group>> request, final Action1<List<Group>> show, final Runnable failed) {
        request.compose(this.<List<Group>>bindToDestroyEvent())
                .compose(RxUtil.<List<Group>>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<List<Group>>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        failed.run();
                    }

                    @Override
                    public void onNext(List<Group> groups) {
                        show.call(groups);
                    }
                });
    }
}
