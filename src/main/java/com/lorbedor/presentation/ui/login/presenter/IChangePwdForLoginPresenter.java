/*
 * Presenter contract for fetching password-rule info and submitting a password reset at login.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.presentation.ui.base.IPresenter;

public interface IChangePwdForLoginPresenter extends IPresenter{
	
	void getPasswordRegexInfo();

	void resetPassword(String originPwd,String newPwd, String ticket, String randstr);
}
