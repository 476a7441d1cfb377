/*
 * Declares Retrofit endpoints for Qiniu-related server calls: converting an attachment URL,
 * fetching upload tokens one type at a time or in a batch, and getting a preview link. Every call
 * carries the access token as a form field or query parameter. Each returns an RxJava 1 Observable
 * that performs the request when subscribed.
 */
package com.lorbedor.data.net.qiniu;

import com.lorbedor.data.model.local.QiNiuInfo;
import com.lorbedor.data.model.net.chat.ConvertedMsgFileEntity;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IQiniuService {

    /**
     * Form-encoded, so both fields travel in the POST body rather than the URL, unlike the GET
     * token fetch below.
     */
    @FormUrlEncoded
    @POST("v1/qiniu/Convert_Other_Attachment")
    Observable<String> convertOtherAttachment(@Field("access_token") String accessToken,
                                              @Field("qn_url") String qn_url);

    @FormUrlEncoded
    @POST("v1/qiniu/Convert_Message_Attachment")
    Observable<ConvertedMsgFileEntity> convertMessageAttachment(@Field("access_token") String accessToken,
                                                                @Field("qn_url") String qn_url);

    @GET("v1/qiniu/get_qiniu_token")
    Observable<List<QiNiuInfo>> getQiNiuToken(@Query("access_token") String accessToken,
                                              @Query("type") int type);

    /**
     * The batch token call sends its parameters as a JSON RequestBody the caller builds, with only
     * the token in the query string. Its path is written as v1/Qiniu, unlike the lowercase routes
     * above.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("v1/Qiniu/GetTokenBatch")
    Observable<List<QiNiuInfo>> getQiNiuTokenNew(@Query("access_token") String accessToken,
                                                 @Body RequestBody body);

    @GET("v1/Qiniu/GetPreviewLink")
    Observable<String> getQiNiuPreviewUrl(@Query("access_token") String accessToken,
                                          @Query("url") String url);

}
