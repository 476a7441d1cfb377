/*
 * Callbacks for a password check: success with a password string, a wrong-password error, or
 * showing a verification code.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IPasswordVerifyView extends IBaseView {

    void verifySuccess(String passoword);

    void showPasswordError();

    void showVerifyCode();
}
