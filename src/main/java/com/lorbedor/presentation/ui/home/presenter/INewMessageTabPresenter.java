package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

public interface INewMessageTabPresenter extends IPresenter {
    void getHasProject();
    void getCompanyList();
    void getAppSetting();
    void createChat(List<Contact> targetContactList);
    void inviteColleague(String accountId, List<Contact> contactList);
}
