/*
 * Declares the Retrofit calls for signing in and out: password, captcha-checked, two-factor, LDAP
 * and WorkWeiXin logins, token refresh, session and info lookups, and logout. Most of them return
 * an AuthEntity. Credentials and device details go as form fields. login, loginValidate and
 * refreshToken share the oauth2/access_token path and differ only in the fields they send.
 */
package com.lorbedor.data.net.login;

import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.Oauth2Url;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface ILoginService {

    /**
     * Hold the standard OAuth2 grant_type strings "password" and "refresh_token", matching the
     * grant_type field of the access_token calls.
     */
    class GrantType {
        public static final String PASSWORD = "password";
        public static final String REFRESH_TOKEN = "refresh_token";
    }

    /**
     * Mixes a query-string token with form fields: app_id, app_key and project_id go in the body.
     */
    @POST("v1/Application/Get_App_Oauth2_Url")
    @FormUrlEncoded
    Observable<Oauth2Url> getAppOauth2Url(@Query("access_token") String accessToken,
                                          @Field("app_id") String appId,
                                          @Field("app_key") String appKey,
                                          @Field("project_id") String projectId);

    @POST("oauth2/access_token")
    @FormUrlEncoded
    Observable<AuthEntity> login(@Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("grant_type") String grant_type
            , @Field("username") String username
            , @Field("password") String password
            , @Field("device_info") String deviceInfo
            , @Field("device_model") String deviceModel
            , @Field("device_id") String deviceId
            , @Field("imei") String imei
            , @Field("latitude_longitude") String geo
            , @Field("Os") String os
            , @Field("OsVersion") String osVersion);


    /**
     * Sends the same fields as login plus ticket, randstr and captchatype, for sign-ins that must
     * pass a captcha check.
     */
    @POST("oauth2/access_token")
    @FormUrlEncoded
    Observable<AuthEntity> loginValidate(@Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("grant_type") String grant_type
            , @Field("username") String username
            , @Field("password") String password
            , @Field("ticket") String ticket
            , @Field("randstr") String randstr
            , @Field("captchatype") String captchatype
            , @Field("device_info") String deviceInfo
            , @Field("device_model") String deviceModel
            , @Field("device_id") String deviceId
            , @Field("imei") String imei
            , @Field("latitude_longitude") String geo
            , @Field("Os") String os
            , @Field("OsVersion") String osVersion);

    /**
     * Finishes a two-factor sign-in from a state and session id instead of user credentials.
     */
    @POST("oauth2/access_token/twofactor")
    @FormUrlEncoded
    Observable<AuthEntity> loginTwoFactor(@Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("state") String state
            , @Field("sessionid") String sessionid);

    /**
     * The parameter named username carries the refresh token, sent as the refresh_token field.
     */
    @POST("oauth2/access_token")
    @FormUrlEncoded
    Observable<AuthEntity> refreshToken(@Field("app_key") String appKey
            , @Field("app_secret") String appSecret
            , @Field("grant_type") String grant_type
            , @Field("refresh_token") String username
            , @Field("device_info") String deviceInfo);

    @GET("oauth2/access_token/session")
    Observable<String> getPssIdByToken(@Query("access_token") String accessToken);

    @GET
    @Headers("Accept: application/json")
    Observable<ResponseBody> getPrivateInfo(@Url String url);

    /**
     * Returns the raw body rather than a parsed model, leaving its format to the caller.
     */
    @GET("oauth2/rn_login")
    Observable<ResponseBody> rnLogin(@Query("access_token") String accessToken,
                                     @Query("project_id") String projectId);

    /**
     * Sends the same device fields as login, with the token in the query string instead of the
     * form.
     */
    @POST("v1/passport/log_out")
    @FormUrlEncoded
    Observable<Void> logout(@Query("access_token") String accessToken,
                            @Field("device_info") String deviceInfo,
                            @Field("device_model") String deviceModel,
                            @Field("device_id") String deviceId,
                            @Field("imei") String imei,
                            @Field("latitude_longitude") String geo,
                            @Field("Os") String os,
                            @Field("OsVersion") String osVersion);

    @FormUrlEncoded
    @POST("oauth2/LDAP_Login")
    Observable<AuthEntity> loginLdap(@Field("app_key") String appKey
            , @Field("username") String username
            , @Field("password") String password);

    /**
     * Same as loginLdap plus the captcha fields ticket, randstr and captchatype.
     */
    @FormUrlEncoded
    @POST("oauth2/LDAP_Login")
    Observable<AuthEntity> loginLdapValidate(@Field("app_key") String appKey
            , @Field("username") String username
            , @Field("password") String password
            , @Field("ticket") String ticket
            , @Field("randstr") String randstr
            , @Field("captchatype") String captchatype);

    /**
     * Exchanges a code for an AuthEntity; no app secret is sent.
     */
    @FormUrlEncoded
    @POST("oauth2/WorkWeiXin_Login")
    Observable<AuthEntity> loginWorkWeiXin(@Field("app_key") String appKey,
                                           @Field("code") String code);
}
