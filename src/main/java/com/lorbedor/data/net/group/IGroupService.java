package com.lorbedor.data.net.group;

import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.group.GroupDetail;
import com.lorbedor.data.model.net.group.GroupMember;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IGroupService {

    @GET("v1/Group/Get_Group_Detail")
    Observable<GroupDetail> getGroupDetail(@Query("access_token") String accessToken,
                                          @Query("group_id") String groupId);

    @GET("v1/Group/Get_Account_Joined_Groups")
    Observable<List<Group>> getAccountJoinedGroups(@Query("access_token") String accessToken,
                                                  @Query("keywords") String keywords,
                                                  @Query("project_ids") String projectIds);

    @GET("v1/Group/Get_Project_Groups")
    Observable<List<Group>> getProjectGroups(@Query("access_token") String accessToken,
                                            @Query("project_id") String projectId,
                                            @Query("page_index") int pageIndex,
                                            @Query("group_type") int groupType,
                                            @Query("is_joined") boolean isJoined,
                                            @Query("status") int status,
                                            @Query("page_size") int pageSize);

    @GET("v1/Group/Get_My_Created_Groups")
    Observable<List<Group>> getMyCreatedGroups(@Query("access_token") String accessToken,
                                              @Query("keywords") String keywords,
                                              @Query("project_ids") String projectIds);

    @GET("v1/Group/Get_Group_Members")
    Observable<List<GroupMember>> getGroupMembers(@Query("access_token") String accessToken,
                                                 @Query("project_id") String projectId,
                                                 @Query("group_id") String groupId,
                                                 @Query("page_index") int pageIndex,
                                                 @Query("page_size") int pageSize);

    @GET("v1/Group/Get_Project_Group_Members")
    Observable<List<GroupMember>> getProjectGroupMembers(@Query("access_token") String accessToken,
                                                        @Query("group_id") String groupId,
                                                        @Query("page_index") int pageIndex,
                                                        @Query("page_size") int pageSize);

    @POST("v1/Group/Create_Group")
    @FormUrlEncoded
    Observable<GroupDetail> createGroup(@Query("access_token") String accessToken,
                                       @Field("group_name") String groupName,
                                       @Field("about") String about,
                                       @Field("company_id") String companyId,
                                       @Field("avatar") String avatar);

    @POST("v1/Group/Create_Discussion_Group")
    @FormUrlEncoded
    Observable<GroupDetail> createDiscussionGroup(@Query("access_token") String accessToken,
                                                 @Field("account_ids") String accountIds);

    @POST("v1/Group/Edit_Group")
    @FormUrlEncoded
    Observable<Boolean> editGroup(@Query("access_token") String accessToken,
                                 @Field("group_id") String groupId,
                                 @Field("group_name") String groupName,
                                 @Field("about") String about,
                                 @Field("avatar") String avatar);

    @POST("v1/Group/Edit_Group_Name")
    @FormUrlEncoded
    Observable<Boolean> editGroupName(@Query("access_token") String accessToken,
                                     @Field("group_id") String groupId,
                                     @Field("group_name") String groupName);

    @POST("v1/Group/Exit_Group")
    @FormUrlEncoded
    Observable<Boolean> exitGroup(@Query("access_token") String accessToken,
                                 @Field("group_id") String groupId,
                                 @Field("operate_type") int operateType);

    @POST("v1/Group/Add_Group_Admin")
    @FormUrlEncoded
    Observable<Boolean> addGroupAdmin(@Query("access_token") String accessToken,
                                     @Field("group_id") String groupId,
                                     @Field("account_id") String accountId);

    @POST("v1/Group/Remove_Group_User_Or_Admin")
    @FormUrlEncoded
    Observable<Boolean> removeGroupUserOrAdmin(@Query("access_token") String accessToken,
                                              @Field("group_id") String groupId,
                                              @Field("account_ids") String accountIds);

    @POST("v1/Group/Remove_Group_Admin_Role")
    @FormUrlEncoded
    Observable<Boolean> removeGroupAdminRole(@Query("access_token") String accessToken,
                                            @Field("group_id") String groupId,
                                            @Field("account_id") String accountId);

    @POST("v1/Group/Pass_Or_Refuse_User_Join_Group")
    @FormUrlEncoded
    Observable<Boolean> passOrRefuseUserJoinGroup(@Query("access_token") String accessToken,
                                                 @Field("group_id") String groupId,
                                                 @Field("account_ids") String accountIds,
                                                 @Field("is_add") boolean isAdd);

    @POST("v1/Group/Chat_To_Post_Group")
    @FormUrlEncoded
    Observable<Void> chatToPostGroup(@Query("access_token") String accessToken,
                                    @Field("project_id") String projectId,
                                    @Field("group_id") String groupId);

    @POST("v1/Group/Apply_Join_Group")
    @FormUrlEncoded
    Observable<Boolean> applyJoinGroup(@Query("access_token") String accessToken,
                                      @Field("group_id") String groupId);

    @GET("v1/Group/Get_Mentioned_Group")
    Observable<List<Group>> getMentionedGroup(@Query("access_token") String accessToken,
                                             @Query("page_size") int pageSize);

    @POST("v1/Group/Edit_Group_Approval")
    @FormUrlEncoded
    Observable<Boolean> editGroupApproval(@Query("access_token") String accessToken,
                                         @Field("group_id") String groupId,
                                         @Field("is_need") boolean isNeed);

    @POST("v1/Group/Edit_Group_Forbid_Invite")
    @FormUrlEncoded
    Observable<Boolean> editGroupForbidInvite(@Query("access_token") String accessToken,
                                             @Field("group_id") String groupId,
                                             @Field("is_forbid") boolean isForbid);

    @POST("v1/Group/Edit_Group_About")
    @FormUrlEncoded
    Observable<Boolean> editGroupAbout(@Query("access_token") String accessToken,
                                      @Field("group_id") String groupId,
                                      @Field("about") String about);

    @POST("v1/Group/Edit_Group_Avatar")
    @FormUrlEncoded
    Observable<Boolean> editGroupAvatar(@Query("access_token") String accessToken,
                                       @Field("group_id") String groupId,
                                       @Field("avatar") String avatar);

    @POST("v1/Group/Edit_Group_Forbid_Speak")
    @FormUrlEncoded
    Observable<Boolean> editGroupForbidSpeak(@Query("access_token") String accessToken,
                                            @Field("group_id") String groupId,
                                            @Field("is_forbid") boolean isForbid);
}
