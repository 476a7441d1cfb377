package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IRegisterSetPasswordPresenter extends IPresenter {
    void register(String mobile, String email, String account, String job, String pwd);
}
