/*
 * Retrofit interface declaring the organization endpoints, each returning an RxJava Observable
 * that makes the HTTP call when subscribed, with the access token sent as a query parameter. The
 * two GET methods pass every filter as query parameters and ask for a JSON reply, while the two
 * POST methods send a RequestBody built by the caller and declare it as JSON.
 */
package com.lorbedor.data.net.worksheet;

import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.worksheet.ContactProjectRolesData;

import java.util.ArrayList;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IOrganizedService {
    //获取公司/项目详细信息
    @Headers({
            "Accept: application/json",
    })
    @GET("v1/Organzie/GetOrganizes")
    Observable<ArrayList<ProjectRole>> getProjectRoles(@Query("access_token") String token, @Query("projectId") String projectId,
                                                       @Query("keywords") String keywords, @Query("pageIndex") int pageIndex, @Query("pageSize") int pageSize);

    //获取公司/项目角色分组
    @Headers({
            "Accept: application/json",
    })
    @GET("v1/Organzie/GetOrgRoleGroups")
    Observable<ArrayList<ProjectRole>> getOrgRoleGroups(@Query("access_token") String token, @Query("projectId") String projectId);

    /**
     * Unlike the other methods, this one decodes into a single ContactProjectRolesData rather than
     * a list of ProjectRole, and the account to look up travels in the caller-built JSON body
     * rather than in the query.
     */
    @Headers({
            "Accept: application/json", "Content-Type: application/json"
    })
    @POST("v1/Organzie/GetOrganizesByAccountId")
    Observable<ContactProjectRolesData> getProjectRolesByAccountId(@Query("access_token") String token, @Body RequestBody requestBody);

    //机构详情
    @Headers({
            "Accept: application/json", "Content-Type: application/json"
    })
    @POST("v2/Organzie/GetOrganizes")
    Observable<ArrayList<ProjectRole>> getOrganizesV2(@Query("access_token") String token, @Body RequestBody data);

}
