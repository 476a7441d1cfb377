package com.lorbedor.data.repository.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import rx.Observable;

public interface IRegisterRepository {

    Observable<List<CountryCode>> getCountryCode();

    Observable<Boolean> sendRegisterCode(String phone, Boolean act, int signInType);

    Observable<Boolean> newSendRegisterCode(String phone, Boolean isForeign, int smsType, String deviceID, String captchaStr);

    Observable<Boolean> registerAccount(String phone, String fullName, String password, String verifyCode);
}
