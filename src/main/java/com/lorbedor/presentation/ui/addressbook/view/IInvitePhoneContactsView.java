package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.presentation.ui.addressbook.model.PhoneContact;
import java.util.List;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IInvitePhoneContactsView extends IBaseView {

    void showPhoneContacts(List<PhoneContact> data);

    void gotoHomePage();
}
