/*
 * Callbacks for a new-password form: separate validation errors for each check, clearing them,
 * reporting success, and showing the password regex along with its error hint.
 */
package com.lorbedor.presentation.ui.mine.view;

import com.lorbedor.presentation.ui.base.IBaseView;

public interface INewPasswordView extends IBaseView {

    void showPasswordFormatError();

    void showNewPasswordFormatError(String errRegexTips);

    void showPasswordConfirmError();

    void showOldNewPwdEqualsError();

    void showModifySuccess();

    void resetFormError();

    void renderPasswordRegex(String regex, String errRegexTips);

}
