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
                                    @Query("project_id") String projectId,
                                    @Query("page_index") int pageIndex,
                                    @Query("start_date") String startDate,
                                    @Query("end_date") String endDate,
                                    @Query("last_id") long lastId,
                                    @Query("page_size") int pageSize,
                                    @Query("datadirection") int datadirection,
                                    @Query("keyword") String keyword,
                                    @Query("group_id") String groupId);

    @GET("v1/Post/Get_Post_Select_Groups")
    Observable<PostSelectableRange> getPostSelectGroups(@Query("access_token") String accessToken,
                                                       @Query("is_send") boolean isSend);

    @POST("v1/Post/Send_Post")
    @FormUrlEncoded
    Observable<Post> sendPost(@Query("access_token") String accessToken,
                             @Field("group_id") String groupId,
                             @Field("content") String content,
                             @Field("title") String title,
                             @Field("share_range") int shareRange,
                             @Field("token") String token,
                             @Field("account_id") String accountId,
                             @Field("tag_ids") String tagIds,
                             @Field("user_ids") String userIds,
                             @Field("conversation_id") String conversationId);

    @POST("v1/Post/Comment2_Post")
    @FormUrlEncoded
    Observable<Post> comment2Post(@Query("access_token") String accessToken,
                                 @Field("group_id") String groupId,
                                 @Field("content") String content,
                                 @Field("title") String title,
                                 @Field("share_range") int shareRange,
                                 @Field("token") String token,
                                 @Field("account_id") String accountId,
                                 @Field("tag_ids") String tagIds,
                                 @Field("user_ids") String userIds,
                                 @Field("conversation_id") String conversationId,
                                 @Field("comment_post") int commentPost,
                                 @Field("comment_post_id") String commentPostId,
                                 @Field("execute_time") String executeTime);

    @GET("v1/Post/Get_Common_Categories")
    Observable<PostTagData> getCommonCategories(@Query("access_token") String accessToken,
                                               @Query("group") String group);

    @GET("v1/Post/Get_Post_Detail")
    Observable<Post> getPostDetail(@Query("access_token") String accessToken,
                                  @Query("post_id") String postId);

    @GET("v1/Post/Get_Post_Reply")
    Observable<List<PostReply>> getPostReply(@Query("access_token") String accessToken,
                                            @Query("post_id") String postId);

    @POST("v1/Post/Add_Post_Reply")
    @FormUrlEncoded
    Observable<Void> addPostReply(@Query("access_token") String accessToken,
                                 @Field("notice_contacts") String noticeContacts,
                                 @Field("comment_post_id") String commentPostId,
                                 @Field("comment_post") int commentPost,
                                 @Field("content") String content,
                                 @Field("account_id") String accountId,
                                 @Field("attachment_type") Boolean attachmentType,
                                 @Field("conversation_id") String conversationId,
                                 @Field("key") String key,
                                 @Field("second") String second,
                                 @Field("values") String values);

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
                                 @Field("title") String title,
                                 @Field("group_id") String groupId,
                                 @Field("content") String content,
                                 @Field("post_type") int postType,
                                 @Field("category_ids") String categoryIds,
                                 @Field("is_single") boolean isSingle,
                                 @Field("mask") String mask,
                                 @Field("status") int status,
                                 @Field("options_content") String optionsContent,
                                 @Field("top_expire_time") String topExpireTime);

    @POST("v1/Post/Add_Cast_Options")
    @FormUrlEncoded
    Observable<Void> addCastOptions(@Query("access_token") String accessToken,
                                   @Field("options_ids") String optionsIds,
                                   @Field("post_id") String postId);

    @GET("v1/Post/Get_Tag_Posts")
    Observable<PostData> getTagPosts(@Query("access_token") String accessToken,
                                    @Query("group_id") String groupId,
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
                                                     @Query("start_time") String startTime,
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
