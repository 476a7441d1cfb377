package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISelectDepartmentPresenter extends IPresenter {
    void getDepartMentsByCompanyId(String companyId);
}
