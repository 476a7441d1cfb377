package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactSearchPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactSearchView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

/**
 * Looks an account up; a found contact opens, an unknown account is offered for invitation.
 */
public class ContactSearchPresenter extends BasePresenter<IContactSearchView> implements IContactSearchPresenter {
    private ContactViewData mContactViewData;
    private InvitationViewData mInvitationViewData;

    public ContactSearchPresenter(ContactViewData contactViewData, InvitationViewData invitationViewData) {
        mContactViewData = contactViewData;
        mInvitationViewData = invitationViewData;
    }

    @Override
    public void search(final String keyword) {
        mContactViewData.searchContactByKeyword(keyword)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        if (contacts != null && !contacts.isEmpty()) {
                            mView.showSearchSuccess(contacts.get(0));
                        } else {
                            mView.showInviteAccountView(keyword);
                        }
                    }
                });
    }

    @Override
    public void invite(String account) {
        mInvitationViewData.inviteUserByAccount(getCurUserAccountId(), 0, account)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.showInviteSuccess();
                    }
                });
    }
}
