/*
 * Declares Retrofit endpoints for workflow delegations: a paged list, a lookup by principals, and
 * add and update calls. The list sends form fields in the POST body. The other three put the
 * access token in the query string and send a caller-built JSON RequestBody.
 */
package com.lorbedor.data.net.workflow;

import com.lorbedor.data.model.net.workflow.DelegationListEntity;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getListByPrincipals returns a raw ResponseBody, so its caller must parse and close the body
 * itself. Add and update yield only a Boolean.
 */
public interface IDelegationService {

    /**
     * pageIndex and pageSize are form fields in the body here, and the reply is mapped straight to
     * a list of entities.
     */
    @FormUrlEncoded
    @Headers({"Accept: application/json"})
    @POST("workflow/delegation/getList")
    Observable<List<DelegationListEntity>> getDelegationList(@Field("access_token") String accessToken,
                                                             @Field("pageIndex") int pageIndex,
                                                             @Field("pageSize") int pageSize);

    /**
     * 根据委托人条件查委托列表
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/delegation/getListByPrincipals")
    Observable<ResponseBody> getListByPrincipals(@Query("access_token") String accessToken,
                                                 @Body RequestBody body);

    /**
     * 添加委托
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/delegation/add")
    Observable<Boolean> addDelegation(@Query("access_token") String accessToken,
                                      @Body RequestBody body);

    /**
     * 编辑委托
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/delegation/update")
    Observable<Boolean> editDelegation(@Query("access_token") String accessToken,
                                               @Body RequestBody body);
}
