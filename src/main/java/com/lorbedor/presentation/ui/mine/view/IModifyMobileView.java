package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IModifyMobileView extends IBaseView {
    void gotoMobileBindPage();
    void gotoCaptchaVerifyPage(String countryCode, String mobile);
    void gotoPasswordVerifyPage();
    void showBackConfirmDialog();
}
