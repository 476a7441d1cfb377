/*
 * Declares verifying the current password, either alone or with an account and captcha.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IPasswordVerifyPresenter extends IPresenter {
    void checkPassword(String password);
    void checkAccount(String account, String vcode, String vcodestr, String password);
}
