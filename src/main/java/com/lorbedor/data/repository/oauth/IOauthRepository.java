package com.lorbedor.data.repository.oauth;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;
import com.lorbedor.data.model.net.login.WxLoginInfo;
import com.lorbedor.data.model.net.login.XiaomiLoginInfo;
import okhttp3.ResponseBody;

import rx.Observable;

public interface IOauthRepository {

    Observable<Void> bindWeixin(String openid, String unionid);

    Observable<ThirdAuthEntity> loginWeixin(WxLoginInfo wxLoginInfo);

    Observable<Void> bindXiaomi(String accountId, String token);

    Observable<ThirdAuthEntity> loginXiaomi(XiaomiLoginInfo xiaomiLoginInfo);

    Observable<Boolean> device(String pushToken, String deviceModelName, String deviceId, String systemVersion, int clientType, int notifyActionType, int pushType);

    Observable<String> verifyCode();

    Observable<ResponseBody> youzanLogin(int appid, String timestamp, String signature, String ticket, String redirect, int timeout, String nonce, String type);

    Observable<ResponseBody> getWxAccesstoken(String wxAppid);
}
