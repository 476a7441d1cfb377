package com.lorbedor.data.net.message;

import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.data.model.local.message.MessagePost;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.data.model.local.message.MessageSystem;
import com.lorbedor.data.model.local.message.MessageTask;
import com.lorbedor.data.model.local.message.MessageWorkflow;
import com.lorbedor.data.model.local.message.MessageWorksheet;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IMessageService {

    @GET("v1/Message/Get_Inbox_System_Message")
    Observable<List<MessageSystem>> getInboxSystemMessage(@Query("access_token") String accessToken,
                                                         @Query("inbox_type") int inboxType,
                                                         @Query("only_unread") boolean onlyUnread,
                                                         @Query("only_follow") boolean onlyFollow,
                                                         @Query("quick_filter_type") String quickFilterType,
                                                         @Query("page_index") int pageIndex,
                                                         @Query("page_size") int pageSize);

    @GET("v1/Message/Get_Inbox_Post_Message")
    Observable<List<MessagePost>> getInboxPostMessage(@Query("access_token") String accessToken,
                                                     @Query("inbox_type") int inboxType,
                                                     @Query("only_unread") boolean onlyUnread,
                                                     @Query("only_follow") boolean onlyFollow,
                                                     @Query("quick_filter_type") String quickFilterType,
                                                     @Query("page_index") int pageIndex,
                                                     @Query("page_size") int pageSize);

    @GET("v1/Message/Get_Inbox_Task_Message")
    Observable<List<MessageTask>> getInboxTaskMessage(@Query("access_token") String accessToken,
                                                     @Query("inbox_type") int inboxType,
                                                     @Query("only_unread") boolean onlyUnread,
                                                     @Query("only_follow") boolean onlyFollow,
                                                     @Query("quick_filter_type") String quickFilterType,
                                                     @Query("page_index") int pageIndex,
                                                     @Query("page_size") int pageSize,
                                                     @Query("project_id") String projectId);

    @POST("v1/Message/Update_Inbox_Message_Favorite")
    @FormUrlEncoded
    Observable<Void> updateInboxMessageFavorite(@Query("access_token") String accessToken,
                                               @Field("id") String id,
                                               @Field("is_favorite") boolean isFavorite);

    @GET("v1/Message/Get_Inbox_Examine_Message")
    Observable<List<MessageExamine>> getInboxExamineMessage(@Query("access_token") String accessToken,
                                                           @Query("inbox_type") int inboxType,
                                                           @Query("only_unread") boolean onlyUnread,
                                                           @Query("only_follow") boolean onlyFollow,
                                                           @Query("quick_filter_type") String quickFilterType,
                                                           @Query("page_index") int pageIndex,
                                                           @Query("page_size") int pageSize);

    @GET("v1/Message/Get_Inbox_Schedule_Message")
    Observable<List<MessageSchedule>> getInboxScheduleMessage(@Query("access_token") String accessToken,
                                                             @Query("inbox_type") int inboxType,
                                                             @Query("page_index") int pageIndex,
                                                             @Query("page_size") int pageSize,
                                                             @Query("only_unread") boolean onlyUnread,
                                                             @Query("only_follow") boolean onlyFollow,
                                                             @Query("project_id") String projectId);

    @GET("v1/Message/Get_Inbox_Worksheet")
    Observable<List<MessageWorksheet>> getInboxWorksheet(@Query("access_token") String accessToken,
                                                        @Query("only_unread") boolean onlyUnread,
                                                        @Query("only_follow") boolean onlyFollow,
                                                        @Query("inbox_type") int inboxType,
                                                        @Query("page_index") int pageIndex,
                                                        @Query("page_size") int pageSize);

    @GET("v1/Message/Get_Inbox_Workflow")
    Observable<List<MessageWorkflow>> getInboxWorkflow(@Query("access_token") String accessToken,
                                                      @Query("only_unread") boolean onlyUnread,
                                                      @Query("only_follow") boolean onlyFollow,
                                                      @Query("group") int group,
                                                      @Query("inbox_type") int inboxType,
                                                      @Query("page_index") int pageIndex);
}
