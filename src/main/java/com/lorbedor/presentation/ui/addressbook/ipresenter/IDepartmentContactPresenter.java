package com.lorbedor.presentation.ui.addressbook.ipresenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IDepartmentContactPresenter extends IPresenter {

    void getDepartmentContact(String companyId, String departmentName, String departmentId);
}
