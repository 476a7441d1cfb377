package com.lorbedor.presentation.ui.login.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.app.common.Callback;
import com.lorbedor.data.exception.APIException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.LoginTwoFactor;
import com.lorbedor.data.model.local.WxLoginTokenResp;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.PrivateApiHostHistory;
import com.lorbedor.data.model.net.login.PrivateDeploySettingData;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.NetConstant;
import com.lorbedor.data.util.ErrorCode;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.login.CurUserViewData;
import com.lorbedor.domain.viewdata.login.OauthViewData;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.ui.login.event.LoginAuthEvent;
import com.lorbedor.presentation.ui.login.view.ILoginView;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;
import okhttp3.ResponseBody;
import rx.Observable;

/**
 * 登录: checks the form, logs in by password, WeChat, WeCom, Xiaomi or SSO, and remembers the
 * last account.
 */
public class LoginPresenter<T extends ILoginView> extends BasePresenter<T> implements ILoginPresenter {

    public static final String LAST_LOGIN_ACCOUNT = "last_login_account";
    public static final String LAST_LOGIN_ACCOUNT_PWD = "last_login_account_pwd";

    private final CurUserViewData mCurUserViewData;
    private final OauthViewData mOauthViewData;
    private final IAppParam mAppParam;
    private final GlobalEntity mGlobalEntity;

    private boolean mLoginError;
    private Throwable mLoginThrowable;
    private String mAccount;
    private String mPassword;

    public LoginPresenter(CurUserViewData curUserViewData, OauthViewData oauthViewData, IAppParam appParam, GlobalEntity globalEntity) {
        mCurUserViewData = curUserViewData;
        mOauthViewData = oauthViewData;
        mAppParam = appParam;
        mGlobalEntity = globalEntity;
    }

    @Override
    public void getWxAcceccToken(String appid, String secret, String code) {
        mOauthViewData.getWxAccesstoken(code)
                .compose(this.<ResponseBody>bindToDestroyEvent())
                .compose(RxUtil.<ResponseBody>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            mView.renderWxLoginAccessToken(new Gson().fromJson(responseBody.string(), WxLoginTokenResp.class));
                        } catch (Exception e) {
                            mView.showError(e);
                        }
                    }
                });
    }

    @Override
    public void getWxUserInfo(final WxLoginTokenResp wxLoginTokenResp) {
        // The WeChat user info comes from WeChat's own server, which the app's API does not
        // serve; the WeChat login stops here as the Xiaomi one does.
        mView.showMsg(R.string.login_failed);
    }

    @Override
    public void login(String account, String password, boolean isEncryptName, boolean isEncryptPassword, String ticket, String randStr, boolean saveAccount) {
        final String encryptAccount = isEncryptName ? SafetyCertifyUtils.getInstance().getRsaEncryptPwd(account) : account;
        final String encryptPassword = isEncryptPassword ? SafetyCertifyUtils.getInstance().getRsaEncryptPwd(password) : password;
        Observable<CurUser> loginObservable;
        mAccount = account;
        mPassword = password;
        if (!TextUtils.isEmpty(ticket)) {
            loginObservable = mCurUserViewData.loginValidate(encryptAccount, encryptPassword, ticket, randStr, OemTypeEnumBiz.getCaptchaType(), util().preferenceManager(), mView.context());
        } else {
            loginObservable = mCurUserViewData.login(encryptAccount, encryptPassword, util().preferenceManager(), mView.context());
        }
        mView.setEncryptPassword(encryptPassword);
        subscribeLogin(loginObservable, saveAccount ? account : null, encryptPassword);
    }

    @Override
    public void login(WxLoginInfo wxLoginInfo, String ticket, String randStr, String extraValue) {
        loginByThirdAuth(mOauthViewData.loginWeixin(wxLoginInfo), ticket, randStr, extraValue);
    }

    @Override
    public void loginWorkWeiXin(String code) {
        subscribeLogin(mCurUserViewData.loginWorkWeiXin(code, util().preferenceManager()), null, null);
    }

    @Override
    public void ssoLoginSuccess(AuthEntity authEntity) {
        subscribeLogin(mCurUserViewData.getSSOLoginUserInfo(authEntity, util().preferenceManager()), null, null);
    }

    @Override
    public void getCurrentApiInfo() {
        getCurrentApiInfo(this, mCurUserViewData);
    }

    /**
     * Refreshes the settings of the private deployment in use, such as whether SSO login is
     * offered; the home screen's presenter does the same through this method.
     */
    public static void getCurrentApiInfo(final BasePresenter<?> presenter, CurUserViewData curUserViewData) {
        String current = presenter.util().preferenceManager().get("private_api_current", "");
        if (TextUtils.isEmpty(current)) {
            return;
        }
        PrivateApiHostHistory history = new Gson().fromJson(current, PrivateApiHostHistory.class);
        if (history == null || TextUtils.isEmpty(history.apiInfoUrl)) {
            return;
        }
        curUserViewData.getPrivateInfo(history.apiInfoUrl)
                .compose(presenter.<ResponseBody>bindToDestroyEvent())
                .compose(RxUtil.<ResponseBody>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            PrivateDeploySettingData settingData = new Gson().fromJson(responseBody.string(), PrivateDeploySettingData.class);
                            if (settingData != null && settingData.data != null) {
                                presenter.util().preferenceManager().put("private_deploy_soo_login", settingData.data.h5SsoApp);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public String getSSOLoginUrl() {
        return NetConstant.HOST + (NetConstant.HOST.endsWith("/") ? "" : "/") + "sso/login";
    }

    @Override
    public void validateAndLogin(String account, String password) {
        mView.resetFormError();
        if (TextUtils.isEmpty(account)) {
            mView.showAccountRequired();
            return;
        }
        if (!PatternUtils.patternEmail(account) && !PatternUtils.patternAllNumber(account.replace("+", ""))) {
            mView.showAccountInvalid();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            mView.showPasswordInvalid();
            return;
        }
        mView.saveCountryCode();
        mView.showLoginAnim(true, true, null, null, null, null, null);
    }

    @Override
    public void validateAndLoginTwoFactor(String account, String password, LoginTwoFactor loginTwoFactor) {
        mView.resetFormError();
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password) || loginTwoFactor == null) {
            mView.showAccountRequired();
            return;
        }
        final String encryptPassword = SafetyCertifyUtils.getInstance().getRsaEncryptPwd(password);
        subscribeLogin(mCurUserViewData.loginTwoFactor(loginTwoFactor.state, loginTwoFactor.sessionId, util().preferenceManager()),
                account, encryptPassword);
    }

    @Override
    public void saveLastLoginAccount(String account, String log) {
        util().preferenceManager().put(LAST_LOGIN_ACCOUNT, account);
        if (!TextUtils.isEmpty(log)) {
            util().preferenceManager().put(LAST_LOGIN_ACCOUNT_PWD, "skdf" + log + "mdana");
        }
    }

    @Override
    public void showLastLoginAccount() {
        String account = util().preferenceManager().get(LAST_LOGIN_ACCOUNT, "");
        if (!TextUtils.isEmpty(account)) {
            mView.showAccount(account);
        }
    }

    @Override
    public void getLastRemember() {
        mView.renderLastPwd(SafetyCertifyUtils.getLastRememberPwd());
    }

    @Override
    public void getXiaomiUserInfo() {
        // The Xiaomi account SDK that hands back XiaomiLoginInfo is not part of this build;
        // the login then continues through loginXiaoMi once the view has that info.
        mView.showMsg(R.string.login_failed);
    }

    @Override
    public void loginXiaoMi(XiaomiLoginInfo data, String ticket, String randStr, String extraValue) {
        mView.setXiaoMiInfo(data);
        loginByThirdAuth(mOauthViewData.loginXiaomi(data), ticket, randStr, extraValue);
    }

    @Override
    public void checkLoginResult(boolean isJustForAuthorize) {
        if (mLoginError) {
            final Throwable e = mLoginThrowable;
            mView.showLoginErrorAnim(new Callback() {
                @Override
                public Object execute() {
                    showLoginError(e);
                    return null;
                }
            });
            return;
        }
        if (isJustForAuthorize) {
            LoginAuthEvent loginAuthEvent = new LoginAuthEvent();
            loginAuthEvent.mCurUser = mGlobalEntity.getCurUser();
            MDEventBus.getBus().post(loginAuthEvent);
            mView.finishView();
        } else {
            mView.showLoginSuccess();
        }
    }

    private void loginByThirdAuth(Observable<ThirdAuthEntity> authObservable, final String ticket, final String randStr, final String extraValue) {
        authObservable
                .compose(this.<ThirdAuthEntity>bindToDestroyEvent())
                .compose(RxUtil.<ThirdAuthEntity>applyAsySchedulers())
                .compose(RxUtil.loadingDialog(mView))
                .subscribe(new SimpleSubscriber<ThirdAuthEntity>() {
                    @Override
                    public void onNext(ThirdAuthEntity entity) {
                        if (entity != null && entity.success && entity.data != null && !TextUtils.isEmpty(entity.data.userName)) {
                            mView.showAccount(entity.data.userName);
                            mView.showPassword(entity.data.password);
                            mView.showLoginAnim(false, false, ticket, randStr, extraValue, entity.data.userName, entity.data.password);
                        } else {
                            mView.showAccountError();
                        }
                    }
                });
    }

    private void subscribeLogin(Observable<CurUser> loginObservable, final String account, final String encryptPassword) {
        mLoginError = false;
        mLoginThrowable = null;
        loginObservable
                .compose(this.<CurUser>bindToDestroyEvent())
                .compose(RxUtil.<CurUser>applyAsySchedulers())
                .subscribe(new SimpleSubscriber<CurUser>() {
                    @Override
                    public void onNext(CurUser curUser) {
                        if (!TextUtils.isEmpty(account)) {
                            saveLastLoginAccount(account, encryptPassword);
                        }
                        mView.stopLoadingAnim();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mLoginError = true;
                        mLoginThrowable = e;
                        mView.stopLoadingAnim();
                    }
                });
    }

    /**
     * A login the server answers with a step to take (a captcha, a second factor, a password to
     * change) goes on to that step; any other failure is shown.
     */
    private void showLoginError(Throwable e) {
        int errorCode = e instanceof APIException ? ((APIException) e).errorCode : ErrorCode.RequestError;
        if (errorCode == ErrorCode.Login_falied_3_times || errorCode == ErrorCode.LoginValidateCodeError) {
            mView.showLoginValCode();
        } else if (errorCode == ErrorCode.TOW_FACTOR_LOGIN) {
            mView.twoFactorState(((APIException) e).errorMsg);
        } else if (errorCode == ErrorCode.CHANGE_PASSWORD_FOR_FIRST_LOGIN || errorCode == ErrorCode.PASSWORD_OVERDUE) {
            Bundler.changePwdForFirstLoginActivity(mPassword, mAccount)
                    .isFirstLogin(errorCode == ErrorCode.CHANGE_PASSWORD_FOR_FIRST_LOGIN)
                    .start(mView.context());
            mView.finishView();
        } else {
            mView.showInnerTips();
            mView.showError(e);
        }
    }
}
