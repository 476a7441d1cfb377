package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterAccountView extends IBaseView {
    void gotoVerifyCodePage(String ticket, String randstr);
    void setBtnEnabled(boolean enable);
    void showAccountExistError();
    void showGetOftenAction(String countryCode);
}
