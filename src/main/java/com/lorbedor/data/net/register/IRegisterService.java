package com.lorbedor.data.net.register;

import com.lorbedor.data.model.local.register.CountryCode;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IRegisterService {

    @GET("v1/Register/Get_Country_Code")
    Observable<List<CountryCode>> getCountryCode(@Query("app_key") String appKey);

    @POST("v1/Register/Send_Register_Code")
    @FormUrlEncoded
    Observable<Boolean> sendRegisterCode(@Field("phone") String phone,
                                        @Field("act") Boolean act,
                                        @Field("sign_in_type") int signInType,
                                        @Field("app_key") String appKey);

    @POST("v1/Register/Send_Register_Code")
    @FormUrlEncoded
    Observable<Boolean> sendRegisterCode(@Field("phone") String phone,
                                        @Field("is_foreign") Boolean isForeign,
                                        @Field("sms_type") int smsType,
                                        @Field("app_key") String appKey,
                                        @Field("ticket") String ticket,
                                        @Field("randstr") String randstr);

    @POST("v1/Register/Register_Account")
    @FormUrlEncoded
    Observable<Boolean> registerAccount(@Field("phone") String phone,
                                       @Field("verify_code") String verifyCode,
                                       @Field("full_name") String fullName,
                                       @Field("password") String password);
}
