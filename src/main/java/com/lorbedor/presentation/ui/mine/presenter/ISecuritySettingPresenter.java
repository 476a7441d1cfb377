package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface ISecuritySettingPresenter extends IPresenter {
    void checkAllCompanyUnRegister();
    void sendEmailVerifyMsg(String email, String captcha);
    void initData();
}
