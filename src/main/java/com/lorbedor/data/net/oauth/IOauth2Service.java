package com.lorbedor.data.net.oauth;

import com.lorbedor.data.model.net.login.ThirdAuthEntity;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface IOauth2Service {

    @POST("oauth2/Weixin_Bind")
    @FormUrlEncoded
    Observable<Void> weixinBind(@Query("access_token") String accessToken,
                               @Field("state") String state,
                               @Field("unionid") String unionid,
                               @Field("app_key") String appKey,
                               @Field("app_secret") String appSecret);

    @POST("oauth2/Weixin_Login")
    @FormUrlEncoded
    Observable<ThirdAuthEntity> weixinLogin(@Field("openid") String openid,
                                           @Field("unionid") String unionid,
                                           @Field("nickname") String nickname,
                                           @Field("sex") int sex,
                                           @Field("headimgurl") String headimgurl,
                                           @Field("app_key") String appKey,
                                           @Field("app_secret") String appSecret);

    @POST("oauth2/Xiaomi_Login")
    @FormUrlEncoded
    Observable<ThirdAuthEntity> xiaomiLogin(@Field("open_id") String openId,
                                           @Field("nickname") String nickname,
                                           @Field("headimgurl") String headimgurl,
                                           @Field("app_key") String appKey,
                                           @Field("app_secret") String appSecret);

    @POST("oauth2/Xiaomi_Bind")
    @FormUrlEncoded
    Observable<Void> xiaomiBind(@Query("access_token") String accessToken,
                               @Field("state") String state,
                               @Field("open_id") String openId,
                               @Field("app_key") String appKey,
                               @Field("app_secret") String appSecret);

    @POST("oauth2/Device")
    @FormUrlEncoded
    Observable<Boolean> device(@Query("access_token") String accessToken,
                              @Field("push_token") String pushToken,
                              @Field("voip_token") String voipToken,
                              @Field("client_type") int clientType,
                              @Field("device_model_name") String deviceModelName,
                              @Field("app_version") String appVersion,
                              @Field("lang") String lang,
                              @Field("notify_action_type") int notifyActionType,
                              @Field("push_type") int pushType);

    @POST
    @FormUrlEncoded
    Observable<ResponseBody> youzanLogin(@Url String url,
                                        @Field("appid") int appid,
                                        @Field("timestamp") String timestamp,
                                        @Field("signature") String signature,
                                        @Field("ticket") String ticket,
                                        @Field("redirect") String redirect,
                                        @Field("timeout") int timeout,
                                        @Field("nonce") String nonce,
                                        @Field("type") String type);

    @GET("oauth2/Get_Wx_Accesstoken")
    Observable<ResponseBody> getWxAccesstoken(@Query("code") String code);
}
