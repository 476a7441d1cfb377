package com.lorbedor.data.net.discussion;

import com.lorbedor.data.model.net.discussion.Discussion;
import com.lorbedor.data.model.net.discussion.DiscussionAttachment;
import com.lorbedor.data.model.net.discussion.DiscussionData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IDiscussionService {

    @GET("v1/Discussion/Get_Discussions")
    Observable<DiscussionData> getDiscussions(@Query("access_token") String accessToken,
                                             @Query("source_id") String sourceId,
                                             @Query("discussion_type") int discussionType,
                                             @Query("page_index") int pageIndex,
                                             @Query("page_size") int pageSize,
                                             @Query("ascending") boolean ascending,
                                             @Query("attachment_ids") String attachmentIds);

    @GET("v1/Discussion/Get_Reply_Discussions")
    Observable<Discussion> getReplyDiscussions(@Query("access_token") String accessToken,
                                              @Query("source_id") String sourceId,
                                              @Query("page_index") int pageIndex);

    @POST("v1/Discussion/Add_Discussion")
    @FormUrlEncoded
    Observable<Discussion> addDiscussion(@Query("access_token") String accessToken,
                                        @Field("source_id") String sourceId,
                                        @Field("page_index") int pageIndex,
                                        @Field("content") String content,
                                        @Field("reply_id") String replyId,
                                        @Field("entity_id") String entityId,
                                        @Field("attachment_ids") String attachmentIds,
                                        @Field("mentioned_account_ids") String mentionedAccountIds,
                                        @Field("add_realtime") String addRealtime,
                                        @Field("realtime_daily_id") String realtimeDailyId);

    @POST("v1/Discussion/Add_Discussion")
    @FormUrlEncoded
    Observable<Discussion> addDiscussion(@Query("access_token") String accessToken,
                                        @Field("source_id") String sourceId,
                                        @Field("page_index") int pageIndex,
                                        @Field("content") String content,
                                        @Field("reply_id") String replyId,
                                        @Field("entity_id") String entityId,
                                        @Field("attachment_ids") String attachmentIds,
                                        @Field("mentioned_account_ids") String mentionedAccountIds,
                                        @Field("realtime_daily_id") String realtimeDailyId);

    @POST("v1/Discussion/Remove_Discussion")
    @FormUrlEncoded
    Observable<Boolean> removeDiscussion(@Query("access_token") String accessToken,
                                        @Field("type") int type,
                                        @Field("discussion_id") String discussionId);

    @GET("v1/Discussion/Get_Discussion_Attachments")
    Observable<List<DiscussionAttachment>> getDiscussionAttachments(@Query("access_token") String accessToken,
                                                                   @Query("attachment_type") int attachmentType,
                                                                   @Query("source_id") String sourceId,
                                                                   @Query("page_index") int pageIndex,
                                                                   @Query("page_size") int pageSize,
                                                                   @Query("keywords") String keywords);
}
