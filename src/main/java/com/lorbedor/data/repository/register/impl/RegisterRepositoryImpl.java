/*
 * Implements registration by forwarding to the IRegisterService from the ApiServiceProxy. None of
 * the calls sends the session token. The country code lookup and both code-sending calls pass a
 * fixed app key string instead, and account registration sends only the user's own fields.
 */
package com.lorbedor.data.repository.register.impl;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.register.CountryCode;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.register.IRegisterService;
import com.lorbedor.data.repository.register.IRegisterRepository;

import java.util.List;

import rx.Observable;

public class RegisterRepositoryImpl implements IRegisterRepository {

    ApiServiceProxy mProxy;
    GlobalEntity mGlobalEntity;

    public RegisterRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        this.mProxy = apiServiceProxy;
        this.mGlobalEntity = globalEntity;
    }

    private String getToken() {
        return mGlobalEntity.getToken();
    }
    private IRegisterService getRegisterService() {
        return mProxy.getProxy(IRegisterService.class);
    }


    @Override
    public Observable<List<CountryCode>> getCountryCode() {
        // The app key is the only argument, so the list returned does not depend on the signed-in
        // user.
        return getRegisterService().getCountryCode("YOUR_ACCOUNT_APP_KEY");
    }

    @Override
    public Observable<Boolean> sendRegisterCode(String phone, Boolean act, int signInType) {
        return getRegisterService().sendRegisterCode(phone, act, signInType, "YOUR_ACCOUNT_APP_KEY");
    }

    @Override
    public Observable<Boolean> newSendRegisterCode(String phone, Boolean isForeign, int smsType, String deviceID, String captchaStr) {
        // Calls a six-argument form of sendRegisterCode in which the app key sits fourth, before
        // deviceID and captchaStr, whereas sendRegisterCode above passes it last.
        return getRegisterService().sendRegisterCode(phone,isForeign,smsType, "YOUR_ACCOUNT_APP_KEY",deviceID,captchaStr);
    }

    @Override
    public Observable<Boolean> registerAccount(String phone, String fullName, String password, String verifyCode) {
        // No app key and no token are sent. The four values go through in signature order.
        return getRegisterService().registerAccount(phone, fullName, password, verifyCode);
    }
}
