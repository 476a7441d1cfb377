package com.lorbedor.presentation.ui.addressbook.view;

import com.lorbedor.data.model.local.Contact;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IContactSearchView extends IBaseView {

    void showSearchSuccess(Contact contact);

    void showInviteAccountView(String searchContent);

    void showInviteSuccess();
}
