package com.lorbedor.data.net.webchat;

import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.model.local.chat.DebugInfoData;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.data.model.local.chat.SessionMsgEntity;
import com.lorbedor.data.model.net.chat.SessionMsgCount;
import com.lorbedor.data.model.net.chat.UnReadCount;
import com.lorbedor.data.model.net.knowledge.Node;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IWebchatService {

    @GET("v1/Webchat/Get_Chat_List")
    Observable<List<Session>> getChatList(@Query("access_token") String accessToken);

    @GET("v1/Webchat/Get_Chat_Full_List")
    Observable<List<Session>> getChatFullList(@Query("access_token") String accessToken,
                                             @Query("keywords") String keywords,
                                             @Query("page_index") int pageIndex,
                                             @Query("page_size") int pageSize);

    @GET("v1/Webchat/Get_Chat_Un_Read_Count")
    Observable<UnReadCount> getChatUnReadCount(@Query("access_token") String accessToken);

    @GET("v1/Webchat/Get_Group_Files")
    Observable<List<ChatFileEntity>> getGroupFiles(@Query("access_token") String accessToken,
                                                  @Query("message_group_id") String messageGroupId,
                                                  @Query("folder_id") String folderId,
                                                  @Query("order_content") String orderContent,
                                                  @Query("attachment_type") int attachmentType,
                                                  @Query("page_index") int pageIndex,
                                                  @Query("page_size") int pageSize);

    @GET("v1/Webchat/Get_User_Or_Group_Message")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessage(@Query("access_token") String accessToken,
                                                            @Query("type") int type,
                                                            @Query("account_id") String accountId,
                                                            @Query("group_id") String groupId,
                                                            @Query("since_time") String sinceTime,
                                                            @Query("forward") boolean forward,
                                                            @Query("keyword") String keyword,
                                                            @Query("page_index") int pageIndex,
                                                            @Query("page_size") int pageSize);

    @GET("v1/Webchat/Get_User_Or_Group_Message_Count")
    Observable<SessionMsgCount> getUserOrGroupMessageCount(@Query("access_token") String accessToken,
                                                          @Query("type") int type,
                                                          @Query("account_id") String accountId,
                                                          @Query("group_id") String groupId);

    @GET("v1/Webchat/Get_User_Or_Group_Message_By_Id")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageById(@Query("access_token") String accessToken,
                                                                @Query("type") int type,
                                                                @Query("account_id") String accountId,
                                                                @Query("group_id") String groupId,
                                                                @Query("msg_id") String msgId,
                                                                @Query("limit") int limit);

    @POST("v1/Webchat/Delete_Chat_History_Item")
    @FormUrlEncoded
    Observable<Void> deleteChatHistoryItem(@Query("access_token") String accessToken,
                                          @Field("id") String id,
                                          @Field("owner_id") String ownerId);

    @GET("v1/Webchat/Get_User_Or_Group_Message_In_Range")
    Observable<List<SessionMsgEntity>> getUserOrGroupMessageInRange(@Query("access_token") String accessToken,
                                                                   @Query("account_id") String accountId,
                                                                   @Query("group_id") String groupId,
                                                                   @Query("begin_id") String beginId,
                                                                   @Query("end_id") String endId);

    @GET("v1/Webchat/Get_Debuginfo")
    Observable<DebugInfoData> getDebuginfo(@Query("access_token") String accessToken,
                                          @Query("is_detail") boolean isDetail);

    @GET("v1/Webchat/Get_User_Exit_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                    @Query("begin_id") String beginId);

    @POST("v1/Webchat/Send_Check_Push")
    @FormUrlEncoded
    Observable<Boolean> sendCheckPush(@Query("access_token") String accessToken,
                                     @Field("id") String id);

    @POST("v1/Webchat/Set_Single_Or_All_Group_Push")
    @FormUrlEncoded
    Observable<Boolean> setSingleOrAllGroupPush(@Query("access_token") String accessToken,
                                               @Field("is_push") boolean isPush,
                                               @Field("is_single") boolean isSingle,
                                               @Field("group_id") String groupId);
}
