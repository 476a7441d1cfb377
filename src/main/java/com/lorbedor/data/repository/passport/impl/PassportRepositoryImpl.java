/*
 * Implements the passport API by forwarding each call to IPassportService from ApiServiceProxy,
 * with the current session token from GlobalEntity as the first argument. Most methods pass
 * straight through. Several reorder arguments to fit the service, two password methods share one
 * endpoint, getUnReadCount will not call out without a token, and resetPasswordLogin writes its
 * result back into GlobalEntity. The token is read when each method runs, so the returned
 * Observable keeps that value even if the session changes before subscription.
 */
package com.lorbedor.data.repository.passport.impl;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.passport.IPassportService;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.dalteza.utils.DateUtil;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;

public class PassportRepositoryImpl implements IPassportRepository {
    /**
     * Set through the constructor and read on every call; never reassigned afterwards.
     */
    ApiServiceProxy mApiServiceProxy;
    GlobalEntity mGlobalEntity;

    @Inject
    public PassportRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity) {
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    @Override
    public Observable<Boolean> checkPassword(String oldPassword) {
        // Shares updatePassportPwd with modifyPassword; the only difference is null for the new
        // and confirm passwords.
        return getProxyService().updatePassportPwd(getToken(), oldPassword, null, null);
    }

    @Override
    public Observable<Boolean> modifyPassword(String oldPassword, String newPassword, String confirmPassword) {
        return getProxyService().updatePassportPwd(getToken(), oldPassword, newPassword, confirmPassword);
    }

    @Override
    public Observable<Boolean> modifyAccount(String password, String account) {
        return getProxyService().updatePassportAccount(getToken(), password, account);
    }

    @Override
    public Observable<Boolean> sendCaptcha(String mobilePhoneNumber) {
        return getProxyService().sendVerifyCode(getToken(), mobilePhoneNumber);
    }

    @Override
    public Observable<Boolean> sendVerifyCode(String oldPassword, String mobilePhoneNumber, String emailAddress, String verifyCode) {
        return getProxyService().newSendVerifyCode(getToken(), oldPassword, mobilePhoneNumber, emailAddress, verifyCode);
    }

    @Override
    public Observable<Void> updatePersonalProfile(String oldPassword, String fullname, String birthday, String mobilePhoneNumber, String emailAddress, int gender) {
        // The service takes fullname, gender, birthday, phone, email and then oldPassword, so the
        // arguments are reordered rather than passed in this method's order.
        return getProxyService().updatePassportDetail(getToken(), fullname, gender, birthday, mobilePhoneNumber, emailAddress, oldPassword);
    }

    @Override
    public Observable<Company.CompanyCard> getCompanyCard(String hostProjectId) {
        return getProxyService().getUserCard(getToken(), hostProjectId);
    }

    @Override
    public Observable<Void> updateCompanyCard(String fullname, String company, String job, String email, String phone, String telephone, String address) {
        // Reordered for the service: after job it takes address, telephone, email and phone, while
        // this method takes email, phone, telephone and address. All of them are Strings, so a
        // wrong swap would compile and send values to the wrong fields.
        return getProxyService().updateUserCard(getToken(), fullname, company, job, address, telephone, email, phone);
    }

    @Override
    public Observable<UnReadCount> getUnReadCount() {
        // mGlobalEntity is checked first so that getToken is never called on a null holder.
        // TextUtils.isEmpty treats both a null token and an empty token as missing.
        if (mGlobalEntity == null || TextUtils.isEmpty(getToken())) {
            // Emits onError with an IllegalStateException when no session token is present.
            return Observable.error(new IllegalStateException("No session token"));
        }
        // Sends the device's current time zone from DateUtil along with the token.
        return getProxyService().getUnReadCount(getToken(), DateUtil.getCurTimeZone());
    }

    @Override
    public Observable<Void> selectPassportScale(@PassportScale int scale) {
        return getProxyService().addPassportScale(getToken(), scale);
    }

    @Override
    public Observable<Void> updatePassportSetting(int type, boolean state) {
        return getProxyService().updatePassportSetting(getToken(), type, state);
    }

    @Override
    public Observable<EmailVerfyData> getProjectEmailIsVerify() {
        return getProxyService().getProjectEmailIsVerify(getToken());
    }

    @Override
    public Observable<Boolean> sendProjectBindEmail() {
        return getProxyService().sendProjectBindEmail(getToken());
    }

    @Override
    public Observable<Boolean> sendProjectBindEmail(String email, String accountId, String verifyCode) {
        // The three values go to the service in the order given.
        return getProxyService().sendProjectBindEmail(getToken(), email, accountId, verifyCode);
    }

    @Override
    public Observable<Boolean> editSignImage(int type, String acatar) {
        return getProxyService().editSignImage(getToken(), type, acatar);
    }

    @Override
    public Observable<SignImage> getSignImage() {
        return getProxyService().getSignImage(getToken());
    }

    @Override
    public Observable<Integer> checkCanDeleteAccount() {
        return getProxyService().checkCanDeleteAccount(getToken());
    }

    @Override
    public Observable<Boolean> checkAccount(String accountId, String actionType, String mobile, String verifyCode) {
        return getProxyService().checkAccount(getToken(), accountId, actionType, mobile, verifyCode);
    }

    @Override
    public Observable<String> addAccountIdentity() {
        return getProxyService().addAccountIdentity(getToken());
    }

    @Override
    public Observable<Boolean> checkAccountIdentity(String accountIdentityId, String cardNo, String extAccount, String mobile, Boolean skipFaceRecognition, Boolean sendTempPsw, String verifyCode) {
        return getProxyService().checkAccountIdentity(getToken(), accountIdentityId, cardNo, extAccount, mobile, skipFaceRecognition, sendTempPsw, verifyCode);
    }

    @Override
    public Observable<ResponseBody> getPasswordRegexInfo() {
        return getProxyService().getPasswordRegexInfo(getToken());
    }

    @Override
    public Observable<AuthEntity> resetPasswordLogin(RequestBody body) {
        // doOnNext stores each emitted AuthEntity in GlobalEntity before subscribers receive it,
        // so code reacting to the emission already sees the new auth state. On error nothing is
        // stored. The token sent is the one held before the reset.
        return getProxyService().resetPasswordLogin(getToken(), body)
                .doOnNext(new Action1<AuthEntity>() {
                    @Override
                    public void call(AuthEntity authEntity) {
                        mGlobalEntity.setAuthEntity(authEntity);
                    }
                });
    }

    /**
     * No null check here. Only getUnReadCount guards against a missing holder or token; every
     * other method forwards whatever this returns.
     */
    private String getToken() {
        return mGlobalEntity.getToken();
    }

    /**
     * Asks the proxy for the service on each call; this class keeps no reference to it.
     */
    private IPassportService getProxyService() {
        return mApiServiceProxy.getProxy(IPassportService.class);
    }

}
