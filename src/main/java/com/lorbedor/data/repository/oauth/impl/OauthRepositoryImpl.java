/*
 * Handles third-party sign-in and binding, device registration and a few auth URLs by forwarding
 * to IOauth2Service from ApiServiceProxy. Login calls send only profile fields from the info
 * object plus the app key and secret from IAppParam. Bind calls and device registration also send
 * the current session token from GlobalEntity. verifyCode makes no request: it builds a URL string
 * from IAppUrl and the token and emits it once.
 */
package com.lorbedor.data.repository.oauth.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.net.common.IAppUrl;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.oauth.IOauth2Service;
import com.lorbedor.data.repository.oauth.IOauthRepository;

import okhttp3.ResponseBody;

import rx.Observable;

public class OauthRepositoryImpl implements IOauthRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;
    IAppParam mAppParam;
    IAppUrl mAppUrl;

    public OauthRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity, IAppParam appParam, IAppUrl appUrl) {
        mProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
        mAppParam = appParam;
        mAppUrl = appUrl;
    }

    public String getToken() {
        return mGlobalEntity.getToken();
    }

    @Override
    public Observable<Void> bindWeixin(String openid, String unionid) {
        return getOauth2Service().weixinBind(
                getToken(),
                openid,
                unionid,
                mAppParam.getAppKey(),
                mAppParam.getAppSecret()
        );
    }

    @Override
    public Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo) {
        // No session token is sent here. The fields are read directly from wxLoginInfo, so a null
        // argument throws NullPointerException before any Observable is returned.
        return getOauth2Service().weixinLogin(
                wxLoginInfo.openid,
                wxLoginInfo.unionid,
                wxLoginInfo.nickname,
                wxLoginInfo.sex,
                wxLoginInfo.headimgurl,
                mAppParam.getAppKey(),
                mAppParam.getAppSecret()
        );
    }

    @Override
    public Observable<Void> bindXiaomi(String accountId, String token) {
        return getOauth2Service().xiaomiBind(
                getToken(),
                accountId,
                token,
                mAppParam.getAppKey(),
                mAppParam.getAppSecret()
        );
    }

    @Override
    public Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo) {
        // As with loginWeixin, no session token is sent, and a null xiaomiLoginInfo throws before
        // the service is reached.
        return getOauth2Service().xiaomiLogin(
                xiaomiLoginInfo.openId,
                xiaomiLoginInfo.nickname,
                xiaomiLoginInfo.headimgurl,
                mAppParam.getAppKey(),
                mAppParam.getAppSecret()
        );
    }

    private IOauth2Service getOauth2Service() {
        return mProxy.getProxy(IOauth2Service.class);
    }

    @Override
    public Observable<Boolean> device(String pushToken, String deviceModelName, String deviceId, String systemVersion,
                                      int clientType, int notifyActionType, int pushType) {
        // The slot after pushToken is always null, and clientType is moved ahead of
        // deviceModelName to fit the service's parameter order.
        return getOauth2Service().device(mGlobalEntity.getToken(), pushToken, null, clientType, deviceModelName, deviceId, systemVersion, notifyActionType, pushType);
    }

    @Override
    public Observable<String> verifyCode() {
        String httpHostAddress = mAppUrl.getHttpHostAddress();
        // Example: a host of h gives h/oauth2/verifycode?access_token=T for token T; a host that
        // already ends in / gets no second slash.
        if(!httpHostAddress.endsWith("/")) {
            httpHostAddress += "/";
        }
        // The token is captured now, at call time, and Observable.just gives the same string to
        // every subscriber.
        httpHostAddress += "oauth2/verifycode?access_token=" + mGlobalEntity.getToken();
        return Observable.just(httpHostAddress);
    }

    @Override
    public Observable<ResponseBody> youzanLogin(int appid, String timestamp,
                                             String signature, String ticket, String redirect, int timeout, String nonce, String type) {
        // The login endpoint address is fixed here rather than taken from IAppUrl, and the raw
        // ResponseBody is returned for the caller to read.
        return getOauth2Service().youzanLogin("https://uic.youzan.com/sso/open/login", appid, timestamp, signature, ticket, redirect, timeout, nonce, type);
    }

    @Override
    public Observable<ResponseBody> getWxAccesstoken(String wxAppid) {
        // Sends neither the session token nor the app key; only the given app id.
        return getOauth2Service().getWxAccesstoken(wxAppid);
    }
}
