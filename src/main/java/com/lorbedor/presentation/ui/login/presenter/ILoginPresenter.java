/*
 * Presenter contract for the login screen. It covers password login, two-factor validation,
 * WeChat, WeChat Work, SSO and Xiaomi sign-in, remembering the last account, and checking the
 * outcome of a login. The WeChat path takes two steps: getWxUserInfo consumes the WxLoginTokenResp
 * produced after getWxAcceccToken. The third-party login overloads carry the provider's user info
 * together with its token and openid.
 */
package com.lorbedor.presentation.ui.login.presenter;

import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.presentation.ui.base.IPresenter;

public interface ILoginPresenter extends IPresenter {

    void getWxAcceccToken(String appid,String secret,String code);

    void getWxUserInfo(WxLoginTokenResp wxLoginTokenResp);

    void login(String username, String password, boolean isVoice, boolean isLogin, String log, String key, boolean forceLogin);

    void login(WxLoginInfo wxLoginInfo, String access_token, String openid, String log);

    void loginWorkWeiXin(String code);

    void ssoLoginSuccess(AuthEntity authEntity);

    void getCurrentApiInfo();

    String getSSOLoginUrl();

    void validateAndLogin(String account, String password);

    void validateAndLoginTwoFactor(String account, String password, LoginTwoFactor loginTwoFactor);

    void saveLastLoginAccount(String account, String log);

    void showLastLoginAccount();

    void getLastRemember();

    void getXiaomiUserInfo();

    void loginXiaoMi(XiaomiLoginInfo data, String openid, String token, String log);

    void checkLoginResult(boolean isError);
}
