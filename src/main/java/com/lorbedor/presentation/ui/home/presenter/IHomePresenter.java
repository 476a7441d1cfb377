package com.lorbedor.presentation.ui.home.presenter;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.base.IPresenter;
import java.util.List;

public interface IHomePresenter extends IPresenter {
    void initData();
    void createChat(List<Contact> data);
    void getCompanyList();
    void getSessionNotifyCount();
    void inviteColleague(String projectId, List<Contact> data);
    void logout();
    void putCompanyToPreference();
}
