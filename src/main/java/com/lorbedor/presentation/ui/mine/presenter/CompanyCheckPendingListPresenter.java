/*
 * Supplies a load-more list view with the users waiting for approval to join a project, and can
 * trigger an update of that project's contact list. The project id must be stored through
 * setProjectId before the base class asks onFetchListData for a page, because the fetch reads the
 * stored id together with the base class's page counter. Each page asks for up to 100 entries,
 * applies threading and error handling, and converts the results into GetApprovalUserVM items for
 * the list.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.contact.vm.GetApprovalUserVM;
import com.lorbedor.domain.viewdata.util.VMUtil;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;
import com.lorbedor.presentation.ui.mine.view.ICompanyCheckPendingListView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class CompanyCheckPendingListPresenter<T extends ICompanyCheckPendingListView> extends BaseLoadMorePresenter<T, GetApprovalUserVM> implements ICompanyCheckPendingListPresenter {

    private final CompanyViewData mCompanyData;
    private final ContactViewData mContactViewData;
    private final ContactPatch mContactPatch;
    /**
     * The project whose pending approvals are listed; it stays null until setProjectId is called
     * and is passed as is to every page request.
     */
    private String mProjectId;

    public CompanyCheckPendingListPresenter(CompanyViewData companyViewData, ContactViewData contactViewData, ContactPatch contactPatch) {
        super();
        this.mCompanyData = companyViewData;
        this.mContactViewData = contactViewData;
        this.mContactPatch = contactPatch;
    }

    @Override
    public Observable<List<GetApprovalUserVM>> onFetchListData() {
        // Called by the load-more base class for one page: page is the base class's counter, the
        // page size is fixed at 100, and the conversion to view models runs after scheduling,
        // error handling and the destroy binding.
        return mContactViewData
                .getApprovalUsers(mProjectId, page, 100)
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(bindToDestroyEvent())
                .compose(VMUtil.toVMList(GetApprovalUserVM.class));
    }

    @Override
    public void updateContactlist(String projectId) {
        // Runs the project contact update with a dialog from RxUtil.commonWithDialog. All three
        // subscriber callbacks are empty, so the view gets no result, completion or error callback
        // from this presenter.
        mContactPatch.executeProjectContactUpdate(projectId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean success) {
                    }
                });
    }

    @Override
    public void setProjectId(String projectId) {
        mProjectId = projectId;
    }
}
