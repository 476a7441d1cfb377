package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface ICompanyInvitationView extends IBaseView {
    void getCompanyInfoError();
    void onRequestSettingSuccess(CompanySetting companySetting);
    void refuseSuccess();
    void refreshView(String companyName, String companyCode);
}
