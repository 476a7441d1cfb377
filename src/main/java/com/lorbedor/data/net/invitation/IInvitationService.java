package com.lorbedor.data.net.invitation;

import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.net.invitation.InvitationEntity;
import com.lorbedor.data.model.net.invitation.InvitationLInk;
import com.lorbedor.data.model.net.invitation.InvitationQrcodeEntity;
import com.lorbedor.data.model.net.invitation.InvitationRecord;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IInvitationService {

    @GET("v1/Invitation/Get_Invite_Link")
    Observable<InvitationLInk> getInviteLink(@Query("access_token") String accessToken,
                                            @Query("source_id") String sourceId,
                                            @Query("source_type") int sourceType,
                                            @Query("link_type") int linkType);

    @GET("v1/Invitation/Get_Source_Invite_Links")
    Observable<List<InvitationEntity>> getSourceInviteLinks(@Query("access_token") String accessToken,
                                                           @Query("source_id") String sourceId,
                                                           @Query("is_group") boolean isGroup,
                                                           @Query("page_index") int pageIndex,
                                                           @Query("page_size") int pageSize);

    @POST("v1/Invitation/Update_Link_Expire")
    @FormUrlEncoded
    Observable<Boolean> updateLinkExpire(@Query("access_token") String accessToken,
                                        @Field("token") String token);

    @GET("v1/Invitation/Get_Invite_User_Join_Project_Log")
    Observable<List<InvitationRecord>> getInviteUserJoinProjectLog(@Query("access_token") String accessToken,
                                                                  @Query("project_id") String projectId,
                                                                  @Query("page_index") int pageIndex,
                                                                  @Query("page_size") int pageSize);

    @POST("v1/Invitation/Invite_User_Join_Source")
    @FormUrlEncoded
    Observable<List<Contact>> inviteUserJoinSource(@Query("access_token") String accessToken,
                                                  @Field("source_id") String sourceId,
                                                  @Field("source_type") int sourceType,
                                                  @Field("account_ids") String accountIds);

    @POST("v1/Invitation/Invite_User_Join_Source_By_Account_Ids")
    @FormUrlEncoded
    Observable<Void> inviteUserJoinSourceByAccountIds(@Query("access_token") String accessToken,
                                                     @Field("source_id") String sourceId,
                                                     @Field("source_type") int sourceType,
                                                     @Field("account_ids") String accountIds);

    @GET("v1/Invitation/Get_Qrcode_Source")
    Observable<InvitationQrcodeEntity> getQrcodeSource(@Query("access_token") String accessToken,
                                                      @Query("project_id") String projectId);

    @POST("v1/Invitation/Invite_User_Join_Group")
    @FormUrlEncoded
    Observable<Void> inviteUserJoinGroup(@Query("access_token") String accessToken,
                                        @Field("group_id") String groupId,
                                        @Field("project_id") String projectId,
                                        @Field("account_ids") String accountIds);
}
