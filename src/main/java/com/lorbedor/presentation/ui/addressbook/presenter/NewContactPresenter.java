/*
 * Drives a new-contacts screen. It fetches pending contact requests and recommended contacts
 * together, lets the user accept or refuse a request or ignore a recommendation, and asks a
 * background service to recount unread items. Accept and refuse change friendStatus on the Contact
 * object the view already holds, then ask the view to redraw, so the list updates without a
 * reload. Every request is bound to the destroy event, runs on async schedulers and sends errors
 * to RxUtil.error with the view.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.service.UnReadCountIntentService;
import com.lorbedor.presentation.ui.addressbook.ipresenter.INewContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.INewContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Func2;

public class NewContactPresenter<T extends INewContactView> extends BasePresenter<T> implements INewContactPresenter {

    private ContactViewData mContactViewData;

    @Inject
    public NewContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public void refreshNewContact() {
        // zip waits for one emission from each source and pairs them into a single collection. If
        // either source fails, the combined stream fails and neither list reaches updateList.
        Observable.zip(mContactViewData.getNewContacts(), mContactViewData.getRecommendContacts(), new Func2<List<Contact>, List<Contact>, NewContactsCollection>() {
            @Override
            public NewContactsCollection call(List<Contact> list, List<Contact> list2) {
                return new NewContactsCollection(list, list2);
            }
        }).compose(this.<NewContactsCollection>bindToDestroyEvent())
                .compose(RxUtil.<NewContactsCollection>applyAsySchedulers())
                .compose(RxUtil.<NewContactsCollection>loadingView(mView))
                .compose(RxUtil.<NewContactsCollection>error(mView))
                .subscribe(new SimpleSubscriber<NewContactsCollection>() {
                    @Override
                    public void onNext(NewContactsCollection data) {
                        mView.updateList(data.mNewContactList, data.mCommendContactList);
                    }
                });
    }


    /**
     * Returns the current user's contactId, or null when it is null or empty; this is the contact
     * id, not the account id from getCurUserAccountId.
     */
    @Override
    public String getAccountId() {
        CurUser curUser = getCurUser();
        if (!TextUtils.isEmpty(curUser.contactId)) {
            return curUser.contactId;
        }
        return null;
    }

    @Override
    public void agreeApply(final Contact contact) {
        // Sends status 1, and only when the result is true writes the same 1 into the local
        // contact and redraws; false leaves the list untouched.
        mContactViewData.updateFriendStatus(contact.contactId, 1)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            contact.friendStatus = 1;
                            mView.notifyListChanged();
                        }
                    }
                });
    }

    @Override
    public void refuseApply(final Contact contact) {
        // Same as agreeApply with status 3.
        mContactViewData.updateFriendStatus(contact.contactId, 3)
                .compose(this.<Boolean>bindToDestroyEvent())
                .compose(RxUtil.<Boolean>applyAsySchedulers())
                .compose(RxUtil.<Boolean>error(mView))
                .subscribe(new SimpleSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean success) {
                        if (success) {
                            contact.friendStatus = 3;
                            mView.notifyListChanged();
                        }
                    }
                });
    }

    @Override
    public void ignoreCommend(final Contact contact) {
        // The view removes the contact only when the source emits an onNext; a source that
        // completes without emitting leaves it in the list.
        mContactViewData.ignoreCommend(contact.contactId)
                .compose(this.<Void>bindToDestroyEvent())
                .compose(RxUtil.<Void>applyAsySchedulers())
                .compose(RxUtil.<Void>error(mView))
                .subscribe(new SimpleSubscriber<Void>() {
                    @Override
                    public void onNext(Void v) {
                        mView.ignoreCommendContact(contact);
                    }
                });
    }

    /**
     * Starts the unread-count work with an empty Intent, so the service gets no extras from this
     * call and uses the view's context.
     */
    @Override
    public void updateNewFriendCount() {
        UnReadCountIntentService.enqueueWork(mView.context(), new Intent());
    }

    /**
     * Holds the paired result of the zip: mNewContactList gets the new-contact requests and
     * mCommendContactList gets the recommendations, in that order.
     */
    static class NewContactsCollection {
        public List<Contact> mNewContactList;
        public List<Contact> mCommendContactList;

        public NewContactsCollection(List<Contact> newContactList, List<Contact> commendContactList) {
            mNewContactList = newContactList;
            mCommendContactList = commendContactList;
        }
    }
}
