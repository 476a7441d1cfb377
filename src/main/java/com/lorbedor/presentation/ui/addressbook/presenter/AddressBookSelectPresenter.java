/*
 * Looks up one contact by id through ContactViewData and returns it synchronously to the caller.
 */
package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IAddressBookSelectPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IAddressBookSelectView;
import com.lorbedor.presentation.ui.base.BasePresenter;

public class AddressBookSelectPresenter<T extends IAddressBookSelectView> extends BasePresenter<T> implements IAddressBookSelectPresenter {

    ContactViewData mContactViewData;

    public AddressBookSelectPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }

    @Override
    public Contact getContact(String contactId) {
        // toBlocking().first() blocks the calling thread until the first contact arrives. It
        // throws if the stream errors or completes without emitting.
        return mContactViewData
                .getContact(contactId)
                .toBlocking().first();
    }
}
