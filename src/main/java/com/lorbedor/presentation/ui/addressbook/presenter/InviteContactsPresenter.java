package com.lorbedor.presentation.ui.addressbook.presenter;

import android.text.TextUtils;

import com.lorbedor.app.utils.ContactUtil;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.contact.ContactPatch;
import com.lorbedor.domain.viewdata.invitation.InvitationViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IInviteContactsPresenter;
import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import com.lorbedor.presentation.ui.addressbook.view.IInvitePhoneContactsView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Reads the phone's contacts, filters them by name or number, and invites one or the checked ones
 * by phone number into the source (a company, a group or the user's friends).
 */
public class InviteContactsPresenter extends BasePresenter<IInvitePhoneContactsView> implements IInviteContactsPresenter {
    private InvitationViewData mInvitationViewData;
    private ContactPatch mContactPatch;
    private List<PhoneContact> mPhoneContacts = new ArrayList<>();

    public InviteContactsPresenter(InvitationViewData invitationViewData, ContactPatch contactPatch) {
        mInvitationViewData = invitationViewData;
        mContactPatch = contactPatch;
    }

    @Override
    public void loadPhoneContacts() {
        Observable.fromCallable(new Callable<List<PhoneContact>>() {
            @Override
            public List<PhoneContact> call() {
                return ContactUtil.getContacts(mView.context());
            }
        })
                .compose(this.<List<PhoneContact>>bindToDestroyEvent())
                .compose(RxUtil.<List<PhoneContact>>applyAsySchedulers())
                .compose(RxUtil.<List<PhoneContact>>error(mView))
                .subscribe(new SimpleSubscriber<List<PhoneContact>>() {
                    @Override
                    public void onNext(List<PhoneContact> phoneContacts) {
                        mPhoneContacts = phoneContacts == null ? new ArrayList<PhoneContact>() : phoneContacts;
                        mView.showPhoneContacts(mPhoneContacts);
                    }
                });
    }

    @Override
    public void showAllPhoneContacts() {
        mView.showPhoneContacts(mPhoneContacts);
    }

    @Override
    public void showSearchPhoneContacts(String keyword) {
        List<PhoneContact> result = new ArrayList<>();
        for (PhoneContact contact : mPhoneContacts) {
            if ((contact.name != null && contact.name.contains(keyword))
                    || (contact.phoneNum != null && contact.phoneNum.contains(keyword))) {
                result.add(contact);
            }
        }
        mView.showPhoneContacts(result);
    }

    @Override
    public void invitePhoneContact(PhoneContact phoneContact, String sourceId, int inviteType) {
        mInvitationViewData.inviteUserByAccount(sourceId, inviteType, phoneContact.phoneNum)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        mView.showMsg(com.lorbedor.R.string.invite_success);
                    }
                });
    }

    @Override
    public void invitePhoneContacts(String sourceId, int inviteType) {
        List<String> phones = new ArrayList<>();
        for (PhoneContact contact : mPhoneContacts) {
            if (contact.isChecked && !TextUtils.isEmpty(contact.phoneNum)) {
                phones.add(contact.phoneNum);
            }
        }
        if (phones.isEmpty()) {
            mView.gotoHomePage();
            return;
        }
        mInvitationViewData.inviteUserByAccount(sourceId, inviteType, phones)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>commonWithDialog(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        mView.gotoHomePage();
                    }
                });
    }
}
