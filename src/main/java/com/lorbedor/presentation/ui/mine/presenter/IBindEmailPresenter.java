package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IBindEmailPresenter extends IPresenter {
    void sendModifyCode(String newEmail, String pwd, String captcha);
}
