/*
 * Supplies paged invitation records of one company to a load-more list. BaseLoadMorePresenter
 * calls onFetchListData, which passes the inherited page and pageSize together with the company id
 * set beforehand.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteRecordsPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IInviteRecordsView;
import com.lorbedor.presentation.ui.base.BaseLoadMorePresenter;

import java.util.List;

import rx.Observable;

public class InviteRecordsPresenter extends BaseLoadMorePresenter<IInviteRecordsView, InvitationRecordVM> implements IInviteRecordsPresenter {

    private InvitationViewData mInvitationViewData;
    /**
     * Read on each fetch, so it must be set before the first page loads; until then it is null.
     */
    private String mCompanyId;

    public InviteRecordsPresenter(InvitationViewData invitationViewData) {
        mInvitationViewData = invitationViewData;
    }

    @Override
    public Observable<List<InvitationRecordVM>> onFetchListData() {
        return mInvitationViewData.getCompanyInvitationRecords(mCompanyId, page, pageSize);
    }

    @Override
    public void setCompanyId(String companyId) {
        mCompanyId = companyId;
    }
}
