package com.lorbedor.presentation.ui.addressbook.presenter;

import com.lorbedor.domain.viewdata.contact.ContactViewData;
import com.lorbedor.presentation.ui.addressbook.ipresenter.IContactMoreInfoPresenter;
import com.lorbedor.presentation.ui.addressbook.view.IContactMoreInfoView;
import com.lorbedor.presentation.ui.base.BasePresenter;

/**
 * The more-info screen shows what it was given; the presenter only holds the contact data.
 */
public class ContactMoreInfoPresenter<T extends IContactMoreInfoView> extends BasePresenter<T> implements IContactMoreInfoPresenter {
    private ContactViewData mContactViewData;

    public ContactMoreInfoPresenter(ContactViewData contactViewData) {
        mContactViewData = contactViewData;
    }
}
