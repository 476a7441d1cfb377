package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterSetPasswordView extends IBaseView {
    void gotoContactGuidePage();
    void gotoHomePage();
    void gotoUserKindSelectPage();
    void showRegisterError();
}
