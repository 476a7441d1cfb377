package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IMyGroupPresenter extends IPresenter {

    void init();

    void refresh();

    void getHasProject();

    void searchJoinGroup(String key);
}
