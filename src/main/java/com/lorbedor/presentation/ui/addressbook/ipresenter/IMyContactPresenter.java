package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyContactPresenter extends IPresenter {

    void initAllContact();

    void initMyFriend();

    void initCompanyContact(String companyId);

    void refreshMyFriend();

    void searchContact(String companyId, String key);
}
