/*
 * Handles account and password operations (password checks and changes, captchas, profile and
 * business-card edits, email binding, signature images, account deletion checks) by forwarding
 * each to the passport repository as an RxJava Observable. The one composed flow is the
 * password-reset login: it posts a JSON body built from the arguments and the app key, stores the
 * returned token in preferences, fetches the current user, and in the background saves the auth
 * entity and refreshes the user cache. The repositories, user data source and app parameters are
 * injected once and only read afterwards.
 */
package com.lorbedor.domain.viewdata.passport;

import com.lorbedor.data.cache.source.user.IUserDataSource;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.net.common.IAppParam;
import com.lorbedor.data.repository.passport.IPassportRepository;
import com.lorbedor.data.repository.user.IUserRepository;
import com.lorbedor.domain.viewdata.base.BaseViewData;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class PassportViewData extends BaseViewData<Void> {

    private IPassportRepository mPassportRepository;
    private IUserRepository mUserRepository;
    private IUserDataSource mUserDataSource;
    private IAppParam mAppParam;

    @Inject
    public PassportViewData(IPassportRepository iPassportRepository,
                            IUserRepository userRepository,
                            IUserDataSource userDataSource,
                            IAppParam appParam){
        this.mPassportRepository = iPassportRepository;
        this.mUserRepository = userRepository;
        this.mUserDataSource = userDataSource;
        this.mAppParam = appParam;
    }

    //校验密码
    public Observable<Boolean> checkPassword(String currentPassword) {
        return mPassportRepository.checkPassword(currentPassword);
    }

    //修改密码
    public Observable<Boolean> modifyPassword(String currentPassword, String newPassword, String repeatPassword) {
        return mPassportRepository.modifyPassword(currentPassword, newPassword, repeatPassword);
    }

    public Observable<Boolean> modifyAccount(String account,String password){
        return mPassportRepository.modifyAccount(account, password);
    }

    public Observable<Boolean> sendCaptcha(String account) {
        return mPassportRepository.sendCaptcha(account);
    }

    //发送验证码
    public Observable<Boolean> sendNewCaptcha(String account, String account_id, String password, String email){
        // Forwards to the repository's sendVerifyCode, passing the account id, password and email
        // along with the account.
        return mPassportRepository.sendVerifyCode(account, account_id, password, email);
    }

    //修改我的信息
    public Observable<Void> updatePersonalProfile(String nickName, String profile, String mobilePhone, String email, String occupation, int genderType) {
        return mPassportRepository.updatePersonalProfile(nickName, profile, mobilePhone, email, occupation, genderType);
    }

    //请求名片信息
    public Observable<Company.CompanyCard> getCompanyCard(String companyId) {
        return mPassportRepository.getCompanyCard(companyId);
    }

    //编辑名片
    public Observable<Void> updateCompanyCard(String companyId,
                                              String companyName,
                                              String userName,
                                              String mobilePhone,
                                              String email,
                                              String cardLocation) {
        // The third repository argument is always null here, so this method never sends a value
        // for it.
        return mPassportRepository.updateCompanyCard(companyId, companyName, null, userName, mobilePhone, email, cardLocation);
    }

    public Observable<Void> selectPassportScale(int scale) {
        return mPassportRepository.selectPassportScale(scale);
    }


    public Observable<Void> updatePassportSetting(int projectId, boolean isMute) {
        return mPassportRepository.updatePassportSetting(projectId, isMute);
    }

    public Observable<EmailVerfyData> getProjectEmailIsVerify() {
        return mPassportRepository.getProjectEmailIsVerify();
    }

    public Observable<Boolean> sendProjectBindEmail() {
        return mPassportRepository.sendProjectBindEmail();
    }

    public Observable<Boolean> newSendProjectBindEmail(String account, String password, String email) {
        // Same repository method name as sendProjectBindEmail, but the overload that takes
        // credentials and a target email.
        return mPassportRepository.sendProjectBindEmail(account, password, email);
    }

    public Observable<Boolean> editSignImage(int encryptType, String mSign) {
        return mPassportRepository.editSignImage(encryptType,mSign);
    }

    public Observable<SignImage> getSignImage() {
        return mPassportRepository.getSignImage();
    }

    public Observable<Integer> checkCanDeleteAccount() {
        return mPassportRepository.checkCanDeleteAccount();
    }

    public Observable<Boolean> checkAccount(String projectId, String account, String randStr, String ticket) {
        return mPassportRepository.checkAccount(projectId, account, randStr, ticket);
    }
    public Observable<String> addAccountIdentity() {
        return mPassportRepository.addAccountIdentity();
    }
    public Observable<Boolean> checkAccountIdentity(String identity,String captcha,String account, String password, Boolean firstOption, Boolean secondOption, String ticket) {
        return mPassportRepository.checkAccountIdentity(identity,captcha,account,password,firstOption,secondOption,ticket);
    }

    public Observable<ResponseBody> getPasswordRegexInfo() {
        return mPassportRepository.getPasswordRegexInfo();
    }

    /**
     * Chained steps: reset request, token save, profile fetch, then a detached cache write; an
     * error from the reset request or from getMyInfo ends the stream, while cache errors never
     * reach the caller.
     */
    public Observable<CurUser> resetPasswordLogin(
            String account,
            String oldPassword,
            String newPassword,
            String randStr,
            String ticket,
            final IPreferenceManager preferenceManager
    ) {
        // The request body is built now, while the method is called, so a JSONException from it
        // surfaces as a RuntimeException thrown here rather than as an onError.
        return mPassportRepository.resetPasswordLogin(
                generateResetPasswordBody(account, oldPassword, newPassword, randStr, ticket))
                .flatMap(new Func1<AuthEntity, Observable<CurUser>>() {
                    @Override
                    public Observable<CurUser> call(final AuthEntity entity) {
                        // The access token is stored under "token" with fixed text added before
                        // and after it, so anything reading that preference gets the wrapped
                        // string, not the raw token.
                        preferenceManager.put("token", "skdf" + entity.access_token + "mdana");
                        // The CurUser from getMyInfo is what the caller receives; doOnNext only
                        // adds side effects and does not replace the emitted user.
                        return mUserRepository.getMyInfo().doOnNext(new Action1<CurUser>() {
                            @Override
                            public void call(final CurUser user) {
                                // A null user is still emitted to the caller, but nothing is saved
                                // and curUserId stays unset.
                                if(user != null){
                                    // curUserId is set on the entity before saving so the stored
                                    // auth entity is linked to this user's contactId.
                                    entity.curUserId = user.contactId;
                                    // This inner subscription is detached: the outer Observable
                                    // emits the user without waiting for the save or cache update
                                    // to finish.
                                    mUserDataSource.saveAuthEntity(entity)
                                    .flatMap(new Func1<Boolean, Observable<Boolean>>() {
                                         @Override
                                         public Observable<Boolean> call(Boolean aBoolean) {
                                            // The cache update runs after saveAuthEntity emits,
                                            // whatever Boolean it emits, so a false save result
                                            // still updates the cache.
                                            return mUserDataSource.updateCache(entity, user);
                                        }
                                    })
                                    .subscribe(new Action1<Boolean>() {
                                        @Override
                                        public void call(Boolean saved) {
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            // Caching is best-effort; a failure here does not affect the login result.
                                        }
                                    });
                                }
                            }
                        });
                    }
                });
    }
    
    /**
     * Builds the JSON body for the reset-password login; randStr is sent under the key "randstr"
     * and the app key comes from the injected app parameters.
     */
    private RequestBody generateResetPasswordBody(
            String account,
            String oldPassword,
            String newPassword,
            String randStr,
            String ticket
    ) {
        final JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("account", account);
            jsonObject.put("oldPassword", oldPassword);
            jsonObject.put("newPassword", newPassword);
            jsonObject.put("randstr", randStr);
            // captchaType is a fixed value on every request; callers cannot change it.
            jsonObject.put("captchaType", 1);
            jsonObject.put("ticket", ticket);
            jsonObject.put("appKey", mAppParam.getAppKey());
            String json = jsonObject.toString();
            // The body is sent with a JSON content type in UTF-8.
            return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        } catch (JSONException e) {
            // The checked JSONException is rethrown unchecked, so it propagates out of
            // resetPasswordLogin at call time.
            throw new RuntimeException(e);
        }
    }
}
