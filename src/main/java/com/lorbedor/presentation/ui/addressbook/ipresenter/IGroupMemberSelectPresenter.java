package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IGroupMemberSelectPresenter extends IPresenter {

    void refreshCompanyGroupMemberForSelect(String groupId);
}
