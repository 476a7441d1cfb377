package com.lorbedor.data.net.approval;

import com.google.gson.JsonObject;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface IApprovalServices {

    @GET("approve/api/v1/Get_Req_Todo_Count")
    Observable<JsonObject> getReqTodoCount(@Query("access_token") String accessToken);

    @GET("approve/api/v1/Get_Approval_Todo")
    Observable<ApprovalTodoEntity> getApprovalTodo(@Query("access_token") String accessToken,
                                                  @Query("project_id") String projectId);
}
