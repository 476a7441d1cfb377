package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterAccountPresenter extends IPresenter {
    void sendModifyCode(String log, String account, String ticket, String randstr);
    void sendRegisterCode(String log, String account, String ticket, String randstr);
}
