package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDepartmentContactListPresenter extends IPresenter {

    void getDepartContacts(String projectId, String departmentName, String departmentId);
}
