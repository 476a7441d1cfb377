package com.lorbedor.data.net.user;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.contact.AddFriendResult;
import com.lorbedor.data.model.net.contact.ContactCard;
import com.lorbedor.data.model.net.contact.ContactStamp;
import com.lorbedor.data.model.net.user.GetApprovalUser;
import com.lorbedor.data.model.net.user.OnboardStatus;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IUserService {

    @GET("v1/User/Get_My_Friends")
    Observable<ContactStamp> getMyFriends(@Query("access_token") String accessToken,
                                         @Query("page_index") int pageIndex,
                                         @Query("page_size") int pageSize,
                                         @Query("cursor") String cursor);

    @GET("v1/User/Get_Project_Users")
    Observable<ContactStamp> getProjectUsers(@Query("access_token") String accessToken,
                                            @Query("contact_project_id") String contactProjectId,
                                            @Query("keywords") String keywords,
                                            @Query("page_index") int pageIndex,
                                            @Query("page_size") int pageSize,
                                            @Query("cursor") String cursor,
                                            @Query("department_id") String departmentId);

    @GET("v1/User/Get_New_Friends")
    Observable<List<Contact>> getNewFriends(@Query("access_token") String accessToken,
                                           @Query("page_index") int pageIndex,
                                           @Query("page_size") int pageSize);

    @POST("v1/User/Add_Mobile_Address_With_Name")
    @FormUrlEncoded
    Observable<Boolean> addMobileAddressWithName(@Query("access_token") String accessToken,
                                                @Field("mobiles") String mobiles);

    @GET("v1/User/Get_Mobile_Address_Recommend")
    Observable<List<Contact>> getMobileAddressRecommend(@Query("access_token") String accessToken);

    @GET("v1/User/Get_User_Subordinate")
    Observable<List<Contact>> getUserSubordinate(@Query("access_token") String accessToken,
                                                @Query("project_id") String projectId);

    @GET("v1/User/Get_Task_Subordinate")
    Observable<List<Contact>> getTaskSubordinate(@Query("access_token") String accessToken,
                                                @Query("project_id") String projectId);

    @POST("v1/User/Ignore_Commend")
    @FormUrlEncoded
    Observable<Void> ignoreCommend(@Query("access_token") String accessToken,
                                  @Field("account_id") String accountId);

    @GET("v1/User/Get_Approval_Users")
    Observable<List<GetApprovalUser>> getApprovalUsers(@Query("access_token") String accessToken,
                                                      @Query("project_id") String projectId,
                                                      @Query("page_index") int pageIndex,
                                                      @Query("page_size") int pageSize);

    @POST("v1/User/Agree_User_Join")
    @FormUrlEncoded
    Observable<Void> agreeUserJoin(@Query("access_token") String accessToken,
                                  @Field("project_id") String projectId,
                                  @Field("account_id") String accountId,
                                  @Field("department_id") String departmentId,
                                  @Field("work_site_id") String workSiteId,
                                  @Field("job_id") String jobId,
                                  @Field("job_number") String jobNumber,
                                  @Field("work_phone") String workPhone);

    @GET("v1/User/Get_Metioned_Users")
    Observable<List<Contact>> getMetionedUsers(@Query("access_token") String accessToken,
                                              @Query("project_id") String projectId);

    @GET("v1/User/Get_User_Card")
    Observable<ContactCard> getUserCard(@Query("access_token") String accessToken,
                                       @Query("target_user_id") String targetUserId);

    @POST("v1/User/Add_Friend")
    @FormUrlEncoded
    Observable<AddFriendResult> addFriend(@Query("access_token") String accessToken,
                                         @Field("target_user_id") String targetUserId,
                                         @Field("remark") String remark);

    @GET("v1/User/Get_Account_Byphone")
    Observable<Contact> getAccountByphone(@Query("access_token") String accessToken,
                                         @Query("identitier") String identitier);

    @POST("v1/User/Update_Friend_Status")
    @FormUrlEncoded
    Observable<Boolean> updateFriendStatus(@Query("access_token") String accessToken,
                                          @Field("communication_user_id") String communicationUserId,
                                          @Field("status") int status);

    @POST("v1/User/Remove_Friend")
    @FormUrlEncoded
    Observable<Void> removeFriend(@Query("access_token") String accessToken,
                                 @Field("communication_user_id") String communicationUserId);

    @POST("v1/User/Shield_Friend")
    @FormUrlEncoded
    Observable<Boolean> shieldFriend(@Query("access_token") String accessToken,
                                    @Field("communication_user_id") String communicationUserId,
                                    @Field("is_shield") boolean isShield);

    @POST("v1/User/Refuse_User_Join")
    @FormUrlEncoded
    Observable<Boolean> refuseUserJoin(@Query("access_token") String accessToken,
                                      @Field("project_id") String projectId,
                                      @Field("approve_id") String approveId);

    @GET("v1/User/Get_Other_Collaborators")
    Observable<ContactStamp> getOtherCollaborators(@Query("access_token") String accessToken,
                                                  @Query("app_id") String appId,
                                                  @Query("keywords") String keywords,
                                                  @Query("page_index") int pageIndex,
                                                  @Query("page_size") int pageSize);

    @GET("v1/User/Get_User_By_App_Work_Sheet")
    Observable<List<Contact>> getUserByAppWorkSheet(@Query("access_token") String accessToken,
                                                   @Query("project_id") String project_id,
                                                   @Query("pageindex") int pageindex,
                                                   @Query("pagesize") int pagesize,
                                                   @Query("worksheet_id") String worksheetId,
                                                   @Query("worksheet_control_id") String worksheetControlId,
                                                   @Query("keywords") String keywords,
                                                   @Query("organizeids") List<String> organizeids,
                                                   @Query("departmentids") List<String> departmentids,
                                                   @Query("employeeids") List<String> employeeids);

    @GET("v1/User/Get_User_By_App_Work_Sheet_Post")
    Observable<List<Contact>> getUserByAppWorkSheetPost(@Query("access_token") String accessToken,
                                                       @Body RequestBody body);

    @GET("v1/User/Get_Role_Users")
    Observable<List<Contact>> getRoleUsers(@Query("access_token") String accessToken,
                                          @Query("project_id") String projectId,
                                          @Query("page_index") int pageIndex,
                                          @Query("page_size") int pageSize);

    @GET("v1/User/Get_Onboarding_Status")
    Observable<OnboardStatus> getOnboardingStatus(@Query("access_token") String accessToken);
}
