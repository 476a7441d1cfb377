package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IModifyPasswordView extends IBaseView {
    void gotoNewPasswordPage(String oldPassword);
    void gotoVerifyPasswordPage();
    void showBackConfirmDialog();
}
