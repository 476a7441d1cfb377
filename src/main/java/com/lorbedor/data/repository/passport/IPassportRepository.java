/*
 * Declares the account and passport API as RxJava Observables: password and account changes,
 * verification codes, profile and company card updates, unread counts, sign images, email binding,
 * account deletion checks and identity checks. Most calls emit a Boolean result or Void, while the
 * password reset login emits the new AuthEntity. Two nested annotation types group int constants
 * for callers to pass where those values are expected.
 */
package com.lorbedor.data.repository.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.worksheet.SignImage;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public interface IPassportRepository {
    /**
     * Scope values 1, 2 and 3 for selectPassportScale. SOURCE retention means the annotation is
     * dropped after compilation, and nothing checks the int at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PassportScale {
        int Personal = 1;
        int Department = 2;
        int Company = 3;
    }

    /**
     * Two int constants, 9 and 10, kept only in source, like PassportScale.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SettingType {
        int PrivateMobile = 9;
        int PrivateEmail = 10;
    }

    Observable<Boolean> checkPassword(String oldPassword);

    Observable<Boolean> modifyPassword(String oldPassword, String newPassword, String confirmPassword);

    Observable<Boolean> modifyAccount(String password, String account);

    Observable<Boolean> sendCaptcha(String mobilePhoneNumber);

    Observable<Boolean> sendVerifyCode(String oldPassword, String mobilePhoneNumber, String emailAddress, String verifyCode);

    Observable<Void> updatePersonalProfile(String oldPassword, String fullname, String birthday, String mobilePhoneNumber, String emailAddress, int gender);

    Observable<Void> updateCompanyCard(String fullname, String company, String job, String email, String phone, String telephone, String address);

    Observable<UnReadCount> getUnReadCount();

    Observable<Void> selectPassportScale(@PassportScale int scale);

    Observable<SignImage> getSignImage();

    Observable<EmailVerfyData> getProjectEmailIsVerify();

    Observable<Boolean> sendProjectBindEmail();

    /**
     * Overload of the no-argument form that also passes a phone number, an account id and a
     * verification code.
     */
    Observable<Boolean> sendProjectBindEmail(String mobilePhoneNumber,String accountId,String verifyCode);

    Observable<Company.CompanyCard> getCompanyCard(String hostProjectId);

    Observable<Boolean> editSignImage(int type, String acatar);

    Observable<Void> updatePassportSetting(int type, boolean state);

    Observable<Integer> checkCanDeleteAccount();

    Observable<Boolean> checkAccount(String accountId, String actionType, String mobile, String verifyCode);

    Observable<String> addAccountIdentity();

    Observable<Boolean> checkAccountIdentity(String accountIdentityId, String cardNo, String extAccount, String mobile, Boolean skipFaceRecognition, Boolean sendTempPsw, String verifyCode);

    Observable<ResponseBody> getPasswordRegexInfo();

    Observable<AuthEntity> resetPasswordLogin(RequestBody body);
}
