package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ICompanyInvitationPresenter extends IPresenter {
    void refused(String companyId);
    void getCompanySetting(String companyId);
}
