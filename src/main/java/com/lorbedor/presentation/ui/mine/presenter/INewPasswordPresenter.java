/*
 * Declares checking a new password and fetching the rule that password must match.
 */
package com.lorbedor.presentation.ui.mine.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface INewPasswordPresenter extends IPresenter {
    void modifyPassword(String account, String password, String passwordConfirm);
    void getPasswordRegexInfo();
}
