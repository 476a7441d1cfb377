/*
 * Declares Retrofit endpoints for workflow instances and processes: batch and single actions,
 * starting processes, detail lookups, to-do lists and counts, and a process list per company. Each
 * call puts the access token in the query string and returns an RxJava 1 Observable. POST calls
 * send a caller-built JSON RequestBody. Several operations exist in two forms, such as detail and
 * to-do list under v1 and v2 paths, or a GET and a POST to-do list. Callers choose between them by
 * the server route they target.
 */
package com.lorbedor.data.net.workflow;

import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkFlowProcessOutData;
import com.lorbedor.data.model.net.workflow.WorkFlowUnreadCount;
import com.lorbedor.data.model.net.workflow.WorkflowTodoEntity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * batch and batchRead post to the same route with the same signature, so what the server does
 * depends only on the body the caller builds. action fills a single path segment, and Retrofit
 * URL-encodes it, so a slash inside the name is escaped rather than adding a segment.
 */
public interface IWorkflowService {

    /**
     * 批量操作
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/v1/instance/batch")
    Observable<Boolean> batch(@Query("access_token") String accessToken,
                              @Body RequestBody body);
    /**
     * 工作流实例的各种操作，path 为操作名
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/instance/{path}")
    Observable<Boolean> action(@Path("path") String path, @Query("access_token") String accessToken, @Body RequestBody body);

    /**
     * Unlike the to-do calls, the reply here is one wrapper object, not a list.
     */
    @GET("workflow/v1/process/getProcessByCompanyId")
    @Headers({"Accept: application/json"})
    Observable<WorkFlowProcessOutData> getAppProcessList(@Query("access_token") String accessToken,
                                                         @Query("apkId") String apkId,
                                                         @Query("companyId") String companyId,
                                                         @Query("pageIndex") int pageIndex,
                                                         @Query("pageSize") int pageSize);

    /**
     * Takes the same query parameters as getDetailInfoV2 below; only the version segment of the
     * path differs.
     */
    @GET("workflow/v1/instance/get")
    @Headers({"Accept: application/json"})
    Observable<NewWorkflowDetailInfoEntity> getDetailInfo(@Query("access_token") String accessToken,
                                                          @Query("id") String id,
                                                          @Query("workId") String workId);

    /**
     * This to-do route has no v1 segment and is paged by query parameters; complete is sent as
     * true or false. getNewToDoList and getNewToDoListV2 take their filters in a JSON body
     * instead.
     */
    @GET("workflow/instance/getTodoList")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<WorkflowTodoEntity>> getTodoList(@Query("access_token") String accessToken,
                                                          @Query("complete") boolean complete,
                                                          @Query("pageIndex") int pageIndex,
                                                          @Query("pageSize") int pageSize);
    /**
     * The reply is a bare Integer, while getToDoCount further down returns a WorkFlowUnreadCount
     * object from a v1 route.
     */
    @GET("workflow/instance/count")
    @Headers({"Accept: application/json"})
    Observable<Integer> getPendingCount(@Query("access_token") String accessToken);

    /**
     * startProcessByPbc below takes the same arguments but posts to a different route.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/process/startProcess")
    Observable<Boolean> startProcess(@Query("access_token") String accessToken,
                                     @Body RequestBody body);

    /**
     * 批量已读
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/v1/instance/batch")
    Observable<Boolean> batchRead(@Query("access_token") String accessToken,
                                  @Body RequestBody body);

    /**
     * 终止工作流实例
     * @param instanceId 流程实例id
     */
    @GET("workflow/v1/instance/endInstance")
    @Headers({"Accept: application/json"})
    Observable<Boolean> stopInstance(@Query("access_token") String accessToken,
                                     @Query("instanceId") String instanceId);

    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/process/startProcessByPBC")
    Observable<Boolean> startProcessByPbc(@Query("access_token") String accessToken,
                                          @Body RequestBody body);

    /**
     * 工作流待办未读数
     */
    @Headers({"Accept: application/json"})
    @GET("workflow/v1/instance/getTodoCount")
    Observable<WorkFlowUnreadCount> getToDoCount(@Query("access_token") String accessToken);

    /**
     * 工作流筛选，获取流程列表
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/v1/instance/getTodoListFilter")
    Observable<List<WorkFlowToDoFilterAppProcess>> getToDoListFilter(@Query("access_token") String accessToken,
                                                                     @Body RequestBody body);
    /**
     * 工作流待办列表
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/v1/instance/getTodoList")
    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoList(@Query("access_token") String accessToken,
                                                                                     @Body RequestBody body);

    /**
     * The v2 counterpart of getDetailInfo, with identical parameters and result type.
     */
    @GET("workflow/v2/instance/get")
    @Headers({"Accept: application/json"})
    Observable<NewWorkflowDetailInfoEntity> getDetailInfoV2(@Query("access_token") String accessToken,
                                                          @Query("id") String id,
                                                          @Query("workId") String workId);

    /**
     * The v2 counterpart of getNewToDoList. Both return an ArrayList of the same entity type that
     * the detail calls return.
     */
    @Headers({"Accept: application/json", "Content-Type: application/json"})
    @POST("workflow/v2/instance/getTodoList")
    Observable<ArrayList<NewWorkflowDetailInfoEntity>> getNewToDoListV2(@Query("access_token") String accessToken,
                                                                        @Body RequestBody body);
}
