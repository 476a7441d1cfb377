package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IRegisterRouteView extends IBaseView {
    void gotoIdentifyCodePage(String countryCode, String phoneNum, String ticket, String randstr);
    void gotoSetPasswordPage(String countryCode, String accountId, String registerToken);
    void gotoInputAccountPage();
}
