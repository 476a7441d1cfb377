package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterIdentifyCodePresenter extends IPresenter {
    void doModify(String log, String account, String code);
    void verifyIdentifyCode(String log, String account, String identifyCode);
    void sendModifyCode(String log, String account, String ticket, String randstr);
    void sendRegisterCode(String log, String account, String ticket, String randstr);
    void sendVoiceIdentifyCode(String log, String account, String ticket, String randstr);
    boolean isEmailAccount(String log, String account);
}
