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
                                             @Query("get_discussion_id") boolean getDiscussionId,
                                             @Query("app_version") String appVersion);

    @GET("v1/Discussion/Get_Reply_Discussions")
    Observable<Discussion> getReplyDiscussions(@Query("access_token") String accessToken,
                                              @Query("discussion_id") String discussionId,
                                              @Query("page_index") int pageIndex);

    @POST("v1/Discussion/Add_Discussion")
    @FormUrlEncoded
    Observable<Discussion> addDiscussion(@Query("access_token") String accessToken,
                                        @Field("source_id") String sourceId,
                                        @Field("source_type") int sourceType,
                                        @Field("content") String content,
                                        @Field("reply_id") String replyId,
                                        @Field("attachments") String attachments,
                                        @Field("knowledge_attachments") String knowledgeAttachments,
                                        @Field("project_id") String projectId,
                                        @Field("location") String location,
                                        @Field("guid") String guid);

    @POST("v1/Discussion/Add_Discussion")
    @FormUrlEncoded
    Observable<Discussion> addDiscussion(@Query("access_token") String accessToken,
                                        @Field("source_id") String sourceId,
                                        @Field("source_type") int sourceType,
                                        @Field("content") String content,
                                        @Field("reply_id") String replyId,
                                        @Field("attachments") String attachments,
                                        @Field("knowledge_attachments") String knowledgeAttachments,
                                        @Field("project_id") String projectId,
                                        @Field("location") String location);

    @POST("v1/Discussion/Remove_Discussion")
    @FormUrlEncoded
    Observable<Boolean> removeDiscussion(@Query("access_token") String accessToken,
                                        @Field("type") int type,
                                        @Field("discussion_id") String discussionId);

    @GET("v1/Discussion/Get_Discussion_Attachments")
    Observable<List<DiscussionAttachment>> getDiscussionAttachments(@Query("access_token") String accessToken,
                                                                   @Query("operate_type") int operateType,
                                                                   @Query("source_id") String sourceId,
                                                                   @Query("page_index") int pageIndex,
                                                                   @Query("page_size") int pageSize,
                                                                   @Query("app_version") String appVersion);
}
