package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IGuideToSelectUserKindView extends IBaseView {
    void gotoCreateCompany();
    void gotoGuideToContactPage();
    void gotoHomePage();
    void setNextStepEnabled(boolean enabled);
    void setUserKindSelected(int who);
}
