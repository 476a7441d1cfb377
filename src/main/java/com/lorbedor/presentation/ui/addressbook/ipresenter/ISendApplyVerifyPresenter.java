package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISendApplyVerifyPresenter extends IPresenter {

    void sendApply(String accountId, String msg);

    String getCurrentUserName();

    void saveUserWorkInfo(String company, String profession);

    void getCurrentUserWorkInfo();
}
