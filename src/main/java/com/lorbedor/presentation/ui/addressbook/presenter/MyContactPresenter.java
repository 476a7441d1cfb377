/*
 * Loads contact lists for a contacts screen from ContactViewData: all contacts, friends, contacts
 * of one company, a forced friend refresh, or a keyword search. Every request uses the same chain:
 * bound to the destroy event, async schedulers, and errors passed to RxUtil.error with the view.
 * The requests differ only in the source and the view method. The first four all feed update, so
 * whichever list arrives last is what the view shows, while search results go to showSearchResult
 * instead.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IMyContactPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IMyContactView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;

import java.util.List;

public class MyContactPresenter<T extends IMyContactView> extends BasePresenter<T> implements IMyContactPresenter {

    private ContactViewData mContactViewData;

    public MyContactPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    /**
     * Loads every contact of the user into the main list.
     */
    @Override
    public void initAllContact() {
        mContactViewData.getAllContact()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> data) {
                        mView.update(data);
                    }
                });
    }

    /**
     * Loads only friends, replacing whatever list update last received.
     */
    @Override
    public void initMyFriend() {
        mContactViewData.getMyFriend()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> data) {
                        mView.update(data);
                    }
                });
    }

    /**
     * The company id is passed to getProjectContacts, and the result replaces the main list.
     */
    @Override
    public void initCompanyContact(String companyId) {
        mContactViewData.getProjectContacts(companyId)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> data) {
                        mView.update(data);
                    }
                });
    }

    /**
     * Uses the refreshMyFriend source instead of getMyFriend, but updates the view the same way as
     * initMyFriend.
     */
    @Override
    public void refreshMyFriend() {
        mContactViewData.refreshMyFriend()
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> data) {
                        mView.update(data);
                    }
                });
    }

    /**
     * Searches within one company by key; results go to a separate search display, so the main
     * list is left as it was.
     */
    @Override
    public void searchContact(String companyId, String key) {
        mContactViewData.searchContact(companyId, key)
                .compose(this.<List<Contact>>bindToDestroyEvent())
                .compose(RxUtil.<List<Contact>>applyAsySchedulers())
                .compose(RxUtil.<List<Contact>>error(mView))
                .subscribe(new SimpleSubscriber<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> data) {
                        mView.showSearchResult(data);
                    }
                });
    }
}
