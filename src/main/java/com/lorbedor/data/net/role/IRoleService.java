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
                                                     @Query("app_id") String appId,
                                                     @Query("role_section_id") String roleSectionId,
                                                     @Query("type") int type);

    @GET("v1/Role/Get_Page_User_Ids")
    Observable<WorkSheetMember> getPageUserIds(@Query("access_token") String accessToken,
                                              @Query("app_id") String appId,
                                              @Query("type") int type,
                                              @Query("page_index") String pageIndex,
                                              @Query("al_pha") int alPha,
                                              @Query("color") int color);

    @GET("v1/Role/Get_Page_User_Detail")
    Observable<ArrayList<Contact>> getPageUserDetail(@Query("access_token") String accessToken,
                                                    @Query("entity_type") int entityType,
                                                    @Query("entity_id") String entityId,
                                                    @Query("role_id") String roleId,
                                                    @Query("al_pha") int alPha,
                                                    @Query("color") int color,
                                                    @Query("parent_node_id") int parentNodeId,
                                                    @Query("parent_type") int parentType,
                                                    @Query("storage_key") String storageKey);

    @POST("v1/Role/Add_User_To_Entity_Role_Batch")
    @FormUrlEncoded
    Observable<Boolean> addUserToEntityRoleBatch(@Query("access_token") String accessToken,
                                                @Field("app_id") String appId,
                                                @Field("role_section_id") String roleSectionId,
                                                @Field("parent_node_id") int parentNodeId,
                                                @Field("parent_type") int parentType,
                                                @Field("page_index") String pageIndex,
                                                @Field("al_pha") int alPha);

    @POST("v1/Role/Remove_User_Role_From_Entity")
    @FormUrlEncoded
    Observable<Boolean> removeUserRoleFromEntity(@Query("access_token") String accessToken,
                                                @Field("app_id") String appId,
                                                @Field("role_section_id") String roleSectionId,
                                                @Field("page_index") String pageIndex);

    @GET("v1/Role/Get_User_Entity_Permission")
    Observable<ArrayList<Integer>> getUserEntityPermission(@Query("access_token") String accessToken,
                                                          @Query("app_id") String appId,
                                                          @Query("role_section_id") String roleSectionId);

    @POST("v1/Role/Edit_Role_Permission")
    @FormUrlEncoded
    Observable<Boolean> editRolePermission(@Query("access_token") String accessToken,
                                          @Field("app_id") String appId,
                                          @Field("role_section_id") String roleSectionId,
                                          @Field("storage_type") String storageType,
                                          @Field("permission") String permission);

    @POST("v1/Role/Edit_User_Role_Status")
    @FormUrlEncoded
    Observable<Boolean> editUserRoleStatus(@Query("access_token") String accessToken,
                                          @Field("app_id") String appId,
                                          @Field("type") String type,
                                          @Field("role_section_id") String roleSectionId);

    @POST("v1/Role/Refuse_Join_Worksheet")
    @FormUrlEncoded
    Observable<Boolean> refuseJoinWorksheet(@Query("access_token") String accessToken,
                                           @Field("app_id") String appId,
                                           @Field("account_id") String accountId);
}
