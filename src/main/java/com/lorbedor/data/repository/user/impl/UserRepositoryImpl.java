/*
 * Wraps the login, passport and user network services behind one repository and keeps the
 * signed-in state in the shared GlobalEntity. Each of the six login variants sends the app key,
 * and some also send the app secret and device details from BuildInfoUtil. Through doOnNext, each
 * one stores the returned AuthEntity before subscribers see it. Later calls read the token from
 * GlobalEntity, so they depend on a login having completed. getMyInfo serves the cached user when
 * one is present and otherwise fetches it through updateCurUserInfo, which persists and caches the
 * result; logout and the remaining queries just pass the current token along.
 */
package com.lorbedor.data.repository.user.impl;

import android.content.Context;
import android.text.TextUtils;

import com.lorbedor.data.exception.ParameterErrorException;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.Oauth2Url;
import com.lorbedor.data.model.net.user.OnboardStatus;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.net.user.IUserService;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.data.util.BuildInfoUtil;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserRepositoryImpl implements IUserRepository {

    /**
     * Supplies service instances: getProxy is used for the login, passport and user calls, and
     * getNoProxy is used only by logout.
     */
    ApiServiceProxy mApiServiceProxy;
    /**
     * Shared session state: it holds the AuthEntity set after any login, the token read by most
     * calls, and the cached CurUser.
     */
    GlobalEntity mGlobalEntity;
    IAppParam mAppParam;

    @Inject
    public UserRepositoryImpl(ApiServiceProxy serviceProxy, GlobalEntity globalEntity, IAppParam appParam) {
        mApiServiceProxy = serviceProxy;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
    }

    @Override
    public Observable<AuthEntity> login(String username, String password, Context context) {
        // The grant type is fixed to "password". All arguments, including device data read through
        // the context, are evaluated when login is called, not when the Observable is subscribed.
        return getService().login(mAppParam.getAppKey(), mAppParam.getAppSecret(),
                "password", username, password, BuildInfoUtil.DEVICE_INFO,
                BuildInfoUtil.DEVICE_MODEL, BuildInfoUtil.getDeviceId(context),
                BuildInfoUtil.getImei(context), BuildInfoUtil.getLngLat(), BuildInfoUtil.getOS(), BuildInfoUtil.getOSVersion()).doOnNext(new Action1<AuthEntity>() {
            @Override
            public void call(AuthEntity authEntity) {
                // Runs only on subscription and once per emitted AuthEntity, before downstream
                // observers receive it, so they can already read the new token from mGlobalEntity.
                mGlobalEntity.setAuthEntity(authEntity);
            }
        });
    }

    @Override
    public Observable<AuthEntity> loginLdap(String username, String password) {
        // Only the app key and credentials are sent here, with no secret and no device fields.
        return getService().loginLdap(mAppParam.getAppKey(), username, password).doOnNext(new Action1<AuthEntity>() {
            @Override
            public void call(AuthEntity authEntity) {
                mGlobalEntity.setAuthEntity(authEntity);
            }
        });
    }

    @Override
    public Observable<AuthEntity> loginValidate(String username, String password, String valideCode, String captcha, String captchaKey, Context context) {
        // Same request as login, with the validation code, captcha and captcha key inserted after
        // the password.
        return getService().loginValidate(mAppParam.getAppKey(), mAppParam.getAppSecret(),
                "password", username, password, valideCode, captcha, captchaKey, BuildInfoUtil.DEVICE_INFO,
                BuildInfoUtil.DEVICE_MODEL, BuildInfoUtil.getDeviceId(context),
                BuildInfoUtil.getImei(context), BuildInfoUtil.getLngLat(), BuildInfoUtil.getOS(), BuildInfoUtil.getOSVersion()).doOnNext(new Action1<AuthEntity>() {
            @Override
            public void call(AuthEntity authEntity) {
                mGlobalEntity.setAuthEntity(authEntity);
            }
        });
    }

    @Override
    public Observable<AuthEntity> loginTwoFactor(String twoFactorToken, String validateCode) {
        // Exchanges a two-factor token and code for an AuthEntity, which is stored exactly as the
        // other logins store theirs.
        return getService().loginTwoFactor(mAppParam.getAppKey(), mAppParam.getAppSecret(), twoFactorToken, validateCode).doOnNext(new Action1<AuthEntity>() {
            @Override
            public void call(AuthEntity authEntity) {
                mGlobalEntity.setAuthEntity(authEntity);
            }
        });
    }

    @Override
    public Observable<AuthEntity> loginLdapValidate(String username, String password, String valideCode, String captcha, String captchaKey) {
        return getService().loginLdapValidate(mAppParam.getAppKey(), username, password, valideCode, captcha, captchaKey).doOnNext(new Action1<AuthEntity>() {
            @Override
            public void call(AuthEntity authEntity) {
                mGlobalEntity.setAuthEntity(authEntity);
            }
        });
    }

    @Override
    public Observable<AuthEntity> loginWorkWeiXin(String code) {
        return getService().loginWorkWeiXin(mAppParam.getAppKey(), code).doOnNext(new Action1<AuthEntity>() {
            @Override
            public void call(AuthEntity authEntity) {
                mGlobalEntity.setAuthEntity(authEntity);
            }
        });
    }

    /**
     * Looked up on every call rather than kept in a field.
     */
    private ILoginService getService() {
        return mApiServiceProxy.getProxy(ILoginService.class);
    }

    @Override
    public Observable<Boolean> logout(Context context) {
        // With no token there is no server session to end, so an empty or null token yields an
        // immediate true without any request.
        if (!TextUtils.isEmpty(mGlobalEntity.getToken())) {
            return mApiServiceProxy.getNoProxy(ILoginService.class).logout(mGlobalEntity.getToken(),
                    BuildInfoUtil.DEVICE_INFO, BuildInfoUtil.DEVICE_MODEL, BuildInfoUtil.getDeviceId(context),
                    BuildInfoUtil.getImei(context), BuildInfoUtil.getLngLat(), BuildInfoUtil.getOS(), BuildInfoUtil.getOSVersion())
                    .map(new Func1<Void, Boolean>() {
                        @Override
                        public Boolean call(Void aVoid) {
                            // The Void response carries no data, so any emission counts as success
                            // and becomes true; errors pass through map unchanged.
                            return true;
                        }
                    });
        } else {
            return Observable.just(true);
        }
    }

    @Override
    public Observable<CurUser> getMyInfo() {
        // getCurUser() must return a non-null object here, because isNull() is called on it
        // directly; a cached user skips the network entirely.
        if (!mGlobalEntity.getCurUser().isNull()) {
            return Observable.just(mGlobalEntity.getCurUser());
        } else {
            // A fetch needs both an AuthEntity and a non-empty token; otherwise the failure is
            // delivered through the stream as ParameterErrorException, not thrown.
            if (mGlobalEntity.getAuthEntity() != null && !TextUtils.isEmpty(mGlobalEntity.getToken())) {
                return updateCurUserInfo();
            } else {
                return Observable.error(new ParameterErrorException());
            }
        }
    }

    @Override
    public Observable<CurUser> updateCurUserInfo() {
        return mApiServiceProxy.getProxy(IPassportService.class).getPassportDetail(mGlobalEntity.getToken())
                .doOnNext(new Action1<CurUser>() {
                    @Override
                    public void call(CurUser curUser) {
                        // The user is persisted and then cached, so from then on getMyInfo returns
                        // it without a request.
                        curUser.save();
                        mGlobalEntity.setUser(curUser);
                    }
                });
    }

    @Override
    public Observable<OnboardStatus> getOnBoardStatus() {
        return mApiServiceProxy.getProxy(IUserService.class).getOnboardingStatus(mGlobalEntity.getToken());
    }

    @Override
    public Observable<ResponseBody> getPrivateInfo(String key) {
        // Only the caller's key is sent; unlike the neighbouring calls, no token is attached.
        return getService().getPrivateInfo(key);
    }

    @Override
    public Observable<String> getPssIdByToken() {
        return getService().getPssIdByToken(mGlobalEntity.getToken());
    }

    @Override
    public Observable<Oauth2Url> getAppOauth2Url(String appId, String subAppId, String redirectUrl) {
        // The token is read when this method is called, so a token replaced later is not seen by
        // an already-built Observable.
        return getService().getAppOauth2Url(mGlobalEntity.getToken(), appId, subAppId, redirectUrl);
    }
}
