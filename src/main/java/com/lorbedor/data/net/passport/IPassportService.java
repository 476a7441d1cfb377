/*
 * Declares the Retrofit calls for the signed-in user's own account: profile and per-project card
 * details, password and account changes, settings, verification codes, identity checks, signature
 * image and email verification. Each call carries the access token, as a query parameter on GETs
 * and usually as a form field on POSTs, and returns an RxJava 1 Observable. Several calls come in
 * pairs, where a newer variant adds the captcha fields ticket, randstr and captchatype to an older
 * one.
 */
package com.lorbedor.data.net.passport;

import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.EmailVerfyData;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.passport.UnReadCount;
import com.lorbedor.data.model.net.worksheet.SignImage;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IPassportService {



    /**
     * Checks the account with a password together with the captcha fields and returns a Boolean
     * result.
     */
    @Headers({"Accept: application/json"})
    @POST("v1/Passport/CheckAccount")
    @FormUrlEncoded
    Observable<Boolean> checkAccount(@Field("access_token") String access_token
            , @Field("ticket") String ticket
            , @Field("randstr") String randstr
            , @Field("captchatype") String captchatype
            , @Field("pwd") String pwd);

    @GET("v1/passport/get_common_category")
    Observable<Void> getCommonCategory(@Query("access_token") String access_token);

    /**
     * Sends the caller's time zone as an integer Time_Zone query parameter next to the token.
     */
    @GET("v2/passport/get_un_read_count")
    Observable<UnReadCount> getUnReadCount(@Query("access_token") String access_token,
                                           @Query("Time_Zone") int timeZone);

    @GET("v1/passport/get_passport_detail")
    Observable<CurUser> getPassportDetail(@Query("access_token") String access_token);

    /**
     * Fetches the user's card for one project, the same details that updateUserCard writes back.
     */
    @GET("v1/passport/get_user_card")
    Observable<Company.CompanyCard> getUserCard(@Query("access_token") String access_token,
                                                    @Query("project_id") String projectId);

    @GET("v1/passport/get_passport_setting")
    Observable<Void> getPassportSetting(@Query("access_token") String access_token);

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * part of the base URL that the relative paths here keep. The Integer result comes back under
     * a JSON Accept header.
     */
    @GET("/v1/user/Validate_Logoff_Account")
    @Headers({"Accept: application/json"})
    Observable<Integer> checkCanDeleteAccount(@Query("access_token") String access_token);

    /**
     * gender is sent as an int form value; all profile fields are posted together in one request.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_detail")
    Observable<Void> updatePassportDetail(@Field("access_token") String access_token,
                                          @Field("name") String name,
                                          @Field("gender") int gender,
                                          @Field("company_name") String companyName,
                                          @Field("profession") String profession,
                                          @Field("birth") String birth,
                                          @Field("avatar") String avatar);

    /**
     * Updates per-project card details, mirroring the fields sent when joining a project.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_user_card")
    Observable<Void> updateUserCard(@Field("access_token") String access_token,
                                            @Field("project_id") String projectId,
                                            @Field("company_name") String companyName,
                                            @Field("department") String department,
                                            @Field("contact_phone") String contactPhone,
                                            @Field("work_site") String workSite,
                                            @Field("job") String job,
                                            @Field("job_number") String jobNumber);

    /**
     * The old password, the new password and its confirmation are all sent; the Boolean reports
     * the outcome.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_pwd")
    Observable<Boolean> updatePassportPwd(@Field("access_token") String access_token,
                                          @Field("old_pwd") String oldPwd,
                                          @Field("new_pwd") String newPwd,
                                          @Field("confirm_pwd") String confirmPwd);

    /**
     * Changes the account to a new value, proven by a code such as one sent by sendVerifyCode.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_account")
    Observable<Boolean> updatePassportAccount(@Field("access_token") String access_token,
                                              @Field("account") String account,
                                              @Field("code") String code);

    /**
     * Updates one setting at a time, chosen by its integer type and set to a boolean value.
     */
    @FormUrlEncoded
    @POST("v1/passport/update_passport_setting")
    Observable<Void> updatePassportSetting(@Field("access_token") String access_token,
                                           @Field("setting_type") int settingType,
                                           @Field("setting_value") boolean settingValue);

    /**
     * Extends checkAccount with two boxed Boolean flags and a project id; a null flag is left out
     * of the form by Retrofit.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("v1/Passport/CheckAccountIdentity")
    Observable<Boolean> checkAccountIdentity(@Field("access_token") String access_token
            , @Field("ticket") String ticket
            , @Field("randstr") String randstr
            , @Field("captchatype") String captchatype
            , @Field("pwd") String pwd
            , @Field("isClientVerification") Boolean isClientVerification
            , @Field("isNoneVerification") Boolean isNoneVerification
            , @Field("projectId") String projectId);

    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("v1/Passport/AddAccountIdentity")
    Observable<String> addAccountIdentity(@Field("access_token") String access_token);

    @GET("v1/Passport/GetSign")
    @Headers({"Accept: application/json"})
    Observable<SignImage> getSignImage(@Query("access_token") String access_token);

    /**
     * Points the signature at a stored file by its Bucket number and Key.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("v1/Passport/EditSign")
    Observable<Boolean> editSignImage(@Field("access_token") String access_token, @Field("Bucket") int Bucket, @Field("Key") String Key);

    @FormUrlEncoded
    @POST("v1/passport/add_passport_scale")
    Observable<Void> addPassportScale(@Field("access_token") String access_token,
                               @Field("scale_type") int scaletype);

    /**
     * The v2 variant of sendVerifyCode, which adds the captcha fields.
     */
    @FormUrlEncoded
    @POST("v2/passport/send_verify_code")
    Observable<Boolean> newSendVerifyCode(@Field("access_token") String access_token,
                                          @Field("account") String account,
                                          @Field("ticket") String ticket,
                                          @Field("randstr") String randstr,
                                          @Field("captchatype") String captchatype);

    @FormUrlEncoded
    @POST("v1/passport/send_verify_code")
    Observable<Boolean> sendVerifyCode(@Field("access_token") String access_token,
                                       @Field("account") String account);

    /**
     * Overloaded with the V2 call below; the two differ in path and in the captcha fields.
     */
    @FormUrlEncoded
    @POST("V1/Passport/SendProjectBindEmail")
    Observable<Boolean> sendProjectBindEmail(@Field("access_token") String access_token);

    @FormUrlEncoded
    @POST("V2/Passport/SendProjectBindEmail")
    Observable<Boolean> sendProjectBindEmail(@Field("access_token") String access_token,
                                             @Field("ticket") String ticket,
                                             @Field("randstr") String randstr,
                                             @Field("captchatype") String captchatype);

    @GET("V1/Passport/GetProjectEmailIsVerify")
    Observable<EmailVerfyData> getProjectEmailIsVerify(@Query("access_token") String access_token);

    /**
     * Returns the raw body, leaving the password rules to be parsed by the caller.
     */
    @GET("Oauth2/GetPasswordRegexInfo")
    @Headers({"Accept: application/json"})
    Observable<ResponseBody> getPasswordRegexInfo(@Query("access_token") String access_token);

    /**
     * The token goes in the query string and the reset data goes as a caller-built RequestBody;
     * the result is an AuthEntity.
     */
    @Headers({"Accept: application/json"})
    @POST("Oauth2/ResetPassword_Login")
    Observable<AuthEntity> resetPasswordLogin
            (@Query("access_token") String access_token, @Body RequestBody body);
}
