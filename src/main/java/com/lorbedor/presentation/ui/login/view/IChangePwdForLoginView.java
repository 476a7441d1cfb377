/*
 * Callbacks a presenter uses on a password-change screen: success, mismatched confirmation,
 * unchanged password, bad format, tips and clearing errors.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface IChangePwdForLoginView extends IBaseView {
    void resetPasswordSuccess();
    void showPasswordConfirmError();
    void showOldNewPwdEqualsError();
    void showPasswordFormatError();
    void handleFormatAndTip(String title, String content);
    void resetFormError();
}
