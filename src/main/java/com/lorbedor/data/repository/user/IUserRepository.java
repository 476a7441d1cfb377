/*
 * Declares user account operations as rx Observables. Every login path (password, two-factor,
 * validated, loginWorkWeiXin code, LDAP) yields an AuthEntity. Logout, profile loading, onboarding
 * status, an OAuth2 URL lookup and raw fetches by URL are declared alongside them.
 */
package com.lorbedor.data.repository.user;

import android.content.Context;

import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.Oauth2Url;
import com.lorbedor.data.model.net.user.OnboardStatus;

import okhttp3.ResponseBody;

import rx.Observable;

public interface IUserRepository {
	Observable<AuthEntity> login(String account, String password, Context context);

	Observable<AuthEntity> loginTwoFactor(String token,  String code);

	Observable<AuthEntity> loginValidate(String username, String password, String valideCode, String captcha,
										 String captchaKey, Context context);

	/**
	 * Like login and loginValidate, logout takes a Context, and it reports its outcome as a
	 * Boolean.
	 */
	Observable<Boolean> logout(Context context);

	Observable<CurUser> getMyInfo();
	Observable<CurUser> updateCurUserInfo();

	Observable<AuthEntity> loginWorkWeiXin(String code);

	Observable<String> getPssIdByToken();

	Observable<Oauth2Url> getAppOauth2Url(String clientId, String responseType, String redirectUri);

	/**
	 * Returns the raw ResponseBody, so the caller parses it and closes it.
	 */
	Observable<ResponseBody> getPrivateInfo(String url);

	Observable<AuthEntity> loginLdap(String username, String password);

	Observable<AuthEntity> loginLdapValidate(String smsType, String resVerificationInfo, String smsPsw, String sso, String samlResponse);

    Observable<OnboardStatus> getOnBoardStatus();
}
