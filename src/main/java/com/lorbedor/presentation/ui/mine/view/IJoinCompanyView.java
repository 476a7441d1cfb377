package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

public interface IJoinCompanyView extends IBaseView {
    void loadVerifyCodeImage(String url);
    void showCompany(CompanySetting companySetting);
    void showCompanyNotExistDialog(String errorMsg);
    void nextStep(CompanySetting companySetting);
    void showNotAllowJoinDialog();
}
