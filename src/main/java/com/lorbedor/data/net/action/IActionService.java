/*
 * Declares two Retrofit endpoints that report device details and add action logs. Each returns an
 * RxJava Observable of the server's boolean answer, and each call passes the access token as a
 * query parameter.
 */
package com.lorbedor.data.net.action;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IActionService {
    /**
     * This is a GET, so every device field travels in the URL query. Retrofit leaves out any
     * parameter whose argument is null.
     */
    @GET("v1/ActionLog/Info")
    @Headers({"Accept: application/json"})
    Observable<Boolean> updateActionInfo(@Query("access_token") String token,
                                         @Query("deviceInfo") String deviceInfo,
                                         @Query("deviceModel") String deviceModel,
                                         @Query("deviceId") String deviceId,
                                         @Query("imei") String imei,
                                         @Query("latitudeLongitude") String latitudeLongitude,
                                         @Query("os") String os,
                                         @Query("osVersion") String osVersion);

    /**
     * The log body is sent as the given RequestBody, with the JSON content type also declared
     * here. The token still goes in the query.
     */
    @POST("v1/ActionLog/AddLog")
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    Observable<Boolean> addLog(@Query("access_token") String token, @Body RequestBody requestBody);
}
