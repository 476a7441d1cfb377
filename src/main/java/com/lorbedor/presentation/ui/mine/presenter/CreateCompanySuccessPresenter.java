/*
 * Handles the steps after a company is created: recording whether the owner wants a consultant,
 * and inviting chosen contacts as colleagues. Consultant requests share the mFirst flag, so only
 * the first successful response during the presenter's life is silent. Invitations turn the
 * selected contacts into account ids. Whether the invitation succeeds or fails, a toast for that
 * outcome is shown and the view is closed.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.mine.view.ICreateCompanySuccessView;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;

public class CreateCompanySuccessPresenter<T extends ICreateCompanySuccessView> extends BasePresenter<T>
        implements ICreateCompanySuccessPresenter {

    CompanyViewData mCompanyViewData;
    InvitationViewData mInvitationViewData;

    /**
     * Starts as true and is cleared by the first successful consultant response; every later
     * success shows a message.
     */
    private boolean mFirst = true;

    public CreateCompanySuccessPresenter(CompanyViewData companyViewData, InvitationViewData inviteViewData) {
        mCompanyViewData = companyViewData;
        mInvitationViewData = inviteViewData;
    }

    @Override
    public void needConsultant(String companyId, final boolean need) {
        mCompanyViewData
                .preengageConsultant(companyId, need)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        // The first call happens silently; later toggles notify the user
                        if (!mFirst) {
                            // The message follows need: the success text when a consultant was
                            // requested, and the cancel text when the request was withdrawn.
                            mView.showMsg(need ? util().res().getString(R.string.preengage_consultant_success)
                                    : util().res().getString(R.string.preengage_consultant_cancel));
                        } else {
                            mFirst = false;
                        }
                    }
                });
    }

    @Override
    public void inviteColleague(String companyId, List<Contact> contactList) {
        // A null or empty selection closes the view without sending any request.
        if (contactList == null || contactList.isEmpty()) {
            mView.finishView();
            return;
        }
        List<String> accountIds = new ArrayList<>();
        // Each contact's contactId becomes one account id, in list order; duplicate ids are kept.
        for (Contact contact : contactList) {
            accountIds.add(contact.contactId);
        }
        mInvitationViewData
                .inviteUserByAccountIds(companyId, 4, accountIds)
                .compose(bindToDestroyEvent())
                .compose(RxUtil.applyAsySchedulers())
                .compose(RxUtil.error(mView))
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void data) {
                        util().toastor().showToast(R.string.invite_colleague_success);
                        mView.finishView();
                    }

                    @Override
                    public void onError(Throwable error) {
                        util().toastor().showToast(R.string.invite_colleague_failed);
                        mView.finishView();
                    }
                });
    }

}
