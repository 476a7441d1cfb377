package com.lorbedor.data.net.role;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.SummaryRole;
import com.lorbedor.data.model.local.worksheet.WorkSheetMember;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IRoleService {

    @GET("v1/Role/Get_Entity_Summary_Role")
    Observable<ArrayList<SummaryRole>> getEntitySummaryRole(@Query("access_token") String accessToken,
                                                           @Query("entity_type") int entityType,
                                                           @Query("entity_id") String entityId);

    @GET("v1/Role/Get_Role_Permissions")
    Observable<ArrayList<Integer>> getRolePermissions(@Query("access_token") String accessToken,
                                                     @Query("role_id") String roleId,
                                                     @Query("entity_id") String entityId,
                                                     @Query("entity_type") int entityType);

    @GET("v1/Role/Get_Page_User_Ids")
    Observable<WorkSheetMember> getPageUserIds(@Query("access_token") String accessToken,
                                              @Query("entity_id") String entityId,
                                              @Query("entity_type") int entityType,
                                              @Query("role_id") String roleId,
                                              @Query("page_size") int pageSize,
                                              @Query("user_status") int userStatus);

    @GET("v1/Role/Get_Page_User_Detail")
    Observable<ArrayList<Contact>> getPageUserDetail(@Query("access_token") String accessToken,
                                                    @Query("entity_type") int entityType,
                                                    @Query("entity_id") String entityId,
                                                    @Query("role_id") String roleId,
                                                    @Query("page_size") int pageSize,
                                                    @Query("status") int status,
                                                    @Query("page_index") int pageIndex,
                                                    @Query("user_status") int userStatus,
                                                    @Query("single_select") String singleSelect);

    @POST("v1/Role/Add_User_To_Entity_Role_Batch")
    @FormUrlEncoded
    Observable<Boolean> addUserToEntityRoleBatch(@Query("access_token") String accessToken,
                                                @Field("role_id") String roleId,
                                                @Field("entity_id") String entityId,
                                                @Field("entity_type") int entityType,
                                                @Field("user_status") int userStatus,
                                                @Field("account_ids") String accountIds,
                                                @Field("page_index") int pageIndex);

    @POST("v1/Role/Remove_User_Role_From_Entity")
    @FormUrlEncoded
    Observable<Boolean> removeUserRoleFromEntity(@Query("access_token") String accessToken,
                                                @Field("worksheet_id") String worksheetId,
                                                @Field("role_id") String roleId,
                                                @Field("account_id") String accountId);

    @GET("v1/Role/Get_User_Entity_Permission")
    Observable<ArrayList<Integer>> getUserEntityPermission(@Query("access_token") String accessToken,
                                                          @Query("account_id") String accountId,
                                                          @Query("role_section_id") String roleSectionId);

    @POST("v1/Role/Edit_Role_Permission")
    @FormUrlEncoded
    Observable<Boolean> editRolePermission(@Query("access_token") String accessToken,
                                          @Field("role_id") String roleId,
                                          @Field("entity_id") String entityId,
                                          @Field("permission_content") String permissionContent,
                                          @Field("extra_param") String extraParam);

    @POST("v1/Role/Edit_User_Role_Status")
    @FormUrlEncoded
    Observable<Boolean> editUserRoleStatus(@Query("access_token") String accessToken,
                                          @Field("worksheet_id") String worksheetId,
                                          @Field("account_id") String accountId,
                                          @Field("role_id") String roleId);

    @POST("v1/Role/Refuse_Join_Worksheet")
    @FormUrlEncoded
    Observable<Boolean> refuseJoinWorksheet(@Query("access_token") String accessToken,
                                           @Field("worksheet_id") String worksheetId,
                                           @Field("account_id") String accountId);
}
