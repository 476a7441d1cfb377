package com.lorbedor.data.net.post;

import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostData;
import com.lorbedor.data.model.net.post.PostRepliedByMeData;
import com.lorbedor.data.model.net.post.PostReply;
import com.lorbedor.data.model.net.post.PostSelectableRange;
import com.lorbedor.data.model.net.post.PostTagData;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IPostService {

    @GET("v1/Post/Get_All_Posts")
    Observable<PostData> getAllPosts(@Query("access_token") String accessToken,
                                    @Query("keyword") String keyword,
                                    @Query("group_type") int groupType,
                                    @Query("start_date") String startDate,
                                    @Query("end_date") String endDate,
                                    @Query("last_id") long lastId,
                                    @Query("page_size") int pageSize,
                                    @Query("filter_type") int filterType,
                                    @Query("project_id") String projectId,
                                    @Query("group_id") String groupId);

    @GET("v1/Post/Get_Post_Select_Groups")
    Observable<PostSelectableRange> getPostSelectGroups(@Query("access_token") String accessToken,
                                                       @Query("is_send") boolean isSend);

    @POST("v1/Post/Send_Post")
    @FormUrlEncoded
    Observable<Post> sendPost(@Query("access_token") String accessToken,
                             @Field("group_ids") String groupIds,
                             @Field("project_ids") String projectIds,
                             @Field("content") String content,
                             @Field("post_type") int postType,
                             @Field("link_title") String linkTitle,
                             @Field("link_url") String linkUrl,
                             @Field("attachments") String attachments,
                             @Field("knowledge_attachments") String knowledgeAttachments,
                             @Field("location") String location);

    @POST("v1/Post/Comment2_Post")
    @FormUrlEncoded
    Observable<Post> comment2Post(@Query("access_token") String accessToken,
                                 @Field("group_ids") String groupIds,
                                 @Field("project_ids") String projectIds,
                                 @Field("content") String content,
                                 @Field("post_type") int postType,
                                 @Field("link_title") String linkTitle,
                                 @Field("link_url") String linkUrl,
                                 @Field("attachments") String attachments,
                                 @Field("knowledge_attachments") String knowledgeAttachments,
                                 @Field("location") String location,
                                 @Field("post_app_id") int postAppId,
                                 @Field("source_id") String sourceId,
                                 @Field("source_name") String sourceName);

    @GET("v1/Post/Get_Common_Categories")
    Observable<PostTagData> getCommonCategories(@Query("access_token") String accessToken,
                                               @Query("project_id") String projectId);

    @GET("v1/Post/Get_Post_Detail")
    Observable<Post> getPostDetail(@Query("access_token") String accessToken,
                                  @Query("post_id") String postId);

    @GET("v1/Post/Get_Post_Reply")
    Observable<List<PostReply>> getPostReply(@Query("access_token") String accessToken,
                                            @Query("post_id") String postId);

    @POST("v1/Post/Add_Post_Reply")
    @FormUrlEncoded
    Observable<Void> addPostReply(@Query("access_token") String accessToken,
                                 @Field("post_id") String postId,
                                 @Field("reply_id") String replyId,
                                 @Field("post_type") int postType,
                                 @Field("content") String content,
                                 @Field("attachments") String attachments,
                                 @Field("is_repost") Boolean isRepost,
                                 @Field("group_ids") String groupIds,
                                 @Field("project_ids") String projectIds,
                                 @Field("location") String location,
                                 @Field("knowledge_attachments") String knowledgeAttachments);

    @POST("v1/Post/Update_Like_Or_Cancel_Like_Post")
    @FormUrlEncoded
    Observable<Void> updateLikeOrCancelLikePost(@Query("access_token") String accessToken,
                                               @Field("id") String id,
                                               @Field("like") boolean like);

    @POST("v1/Post/Update_Collect_Or_Cancel_Collect_Post")
    @FormUrlEncoded
    Observable<Void> updateCollectOrCancelCollectPost(@Query("access_token") String accessToken,
                                                     @Field("id") String id,
                                                     @Field("collect") boolean collect);

    @POST("v1/Post/Send_Vote_Post")
    @FormUrlEncoded
    Observable<Post> sendVotePost(@Query("access_token") String accessToken,
                                 @Field("group_ids") String groupIds,
                                 @Field("project_ids") String projectIds,
                                 @Field("content") String content,
                                 @Field("post_type") int postType,
                                 @Field("options") String options,
                                 @Field("anonymous") boolean anonymous,
                                 @Field("dead_line") String deadLine,
                                 @Field("available_number") int availableNumber,
                                 @Field("option_pics") String optionPics,
                                 @Field("location") String location);

    @POST("v1/Post/Add_Cast_Options")
    @FormUrlEncoded
    Observable<Void> addCastOptions(@Query("access_token") String accessToken,
                                   @Field("options_ids") String optionsIds,
                                   @Field("post_id") String postId);

    @GET("v1/Post/Get_Tag_Posts")
    Observable<PostData> getTagPosts(@Query("access_token") String accessToken,
                                    @Query("tag_id") String tagId,
                                    @Query("project_id") String projectId,
                                    @Query("last_id") long lastId,
                                    @Query("page_size") int pageSize);

    @GET("v1/Post/Get_Group_Posts")
    Observable<PostData> getGroupPosts(@Query("access_token") String accessToken,
                                      @Query("project_id") String projectId,
                                      @Query("group_id") String groupId,
                                      @Query("last_id") long lastId,
                                      @Query("page_size") int pageSize);

    @GET("v1/Post/Get_User_Posts")
    Observable<PostData> getUserPosts(@Query("access_token") String accessToken,
                                     @Query("account_id") String accountId,
                                     @Query("last_id") long lastId,
                                     @Query("page_size") int pageSize);

    @GET("v1/Post/Get_Reply_By_Me_Posts")
    Observable<PostRepliedByMeData> getReplyByMePosts(@Query("access_token") String accessToken,
                                                     @Query("project_id") String projectId,
                                                     @Query("last_id") String lastId,
                                                     @Query("page_size") int pageSize);

    @POST("v1/Post/Delete_Post")
    @FormUrlEncoded
    Observable<Void> deletePost(@Query("access_token") String accessToken,
                               @Field("post_id") String postId);

    @POST("v1/Post/Delete_Post_Reply")
    @FormUrlEncoded
    Observable<Void> deletePostReply(@Query("access_token") String accessToken,
                                    @Field("post_id") String postId,
                                    @Field("comment_id") String commentId);

    @GET("v1/Post/Get_User_Exit_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                    @Query("entity_id") String entityId);

    @GET("v1/Post/Get_Post_Reply_Message")
    Observable<PostReply> getPostReplyMessage(@Query("access_token") String accessToken,
                                             @Query("comment_post_id") String commentPostId,
                                             @Query("comment_id") String commentId);
}
