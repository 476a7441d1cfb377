package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IContactSearchPresenter extends IPresenter {

    void search(String keyword);

    void invite(String account);
}
