/*
 * Contract between a login presenter and its screen. Through these methods the presenter drives
 * animations, field errors, the account and password fields, second-factor and verification-code
 * prompts, third-party login data and navigation to the register and API setting pages. The screen
 * only renders what it is handed.
 */
package com.lorbedor.presentation.ui.login.view;

import com.lorbedor.app.common.Callback;
import com.lorbedor.data.model.WxLoginUserinfoData;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.presentation.ui.base.IBaseView;
import com.lorbedor.presentation.ui.login.event.RegisterAccountExistEvent;

public interface ILoginView extends IBaseView {
    void showLoginAnim(boolean isShowLocationAuth, boolean isChinese, String errorCode, String name, String cuid, String countryCode, String lastCountryCode);
    void stopLoadingAnim();
    /**
     * Takes a Callback so the caller can continue after the error animation; when it fires is up
     * to the implementation.
     */
    void showLoginErrorAnim(Callback callback);
    void resetFormError();
    void showAccountRequired();
    void showAccountInvalid();
    void showAccountError();
    void showPasswordError();
    void showPasswordInvalid();
    void showAccount(String account);
    void showPassword(String password);
    void renderLastPwd(String pwd);
    void showLoginSuccess();
    void setXiaoMiInfo(XiaomiLoginInfo xiaomiLoginInfo);
    void showEnterPageAnim();
    void showLoginValCode();
    void twoFactorState(String authType);
    void setEncryptPassword(String encryptPwd);
    void showInnerTips();
    void gotoApiSettingPage();

    void gotoRegisterPage();
    void subscribeRegisterAccountExistsError(RegisterAccountExistEvent registerAccountExistEvent);

    void renderLoginUserInfo(WxLoginUserinfoData wxLoginUserinfoData);
    void renderWxLoginAccessToken(WxLoginTokenResp wxLoginTokenResp);

    void saveCountryCode();
}
