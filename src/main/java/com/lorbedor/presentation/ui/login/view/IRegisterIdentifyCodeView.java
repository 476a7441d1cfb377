package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterIdentifyCodeView extends IBaseView {
    void gotoSetPasswordPage();
    void onModifyAccountSuccess();
    void showIdentifyCodeError(String error);
    void showIdentifyCodeSendAgainLeftTime();
}
