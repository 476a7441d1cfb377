package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IExternalUserAddressBookPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IExternalUserAddressBookView;
import com.lorbedor.presentation.ui.base.BasePresenter;

/**
 * Presenter of the external user address book; the fragment loads its tabs itself.
 */
public class ExternalUserAddressBookPresenter<T extends IExternalUserAddressBookView> extends BasePresenter<T> implements IExternalUserAddressBookPresenter {
    private ContactViewData mContactViewData;

    public ExternalUserAddressBookPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }
}
