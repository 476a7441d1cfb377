package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IModifyEmailView extends IBaseView {
    void gotoEmailBindPage();
    void gotoCaptchaVerifyPage(String bindEmail);
    void gotoPasswordVerifyPage();
    void showBackConfirmDialog();
}
