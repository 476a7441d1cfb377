package com.lorbedor.data.net.knowledge;

import com.lorbedor.data.model.net.knowledge.KcAccountUsage;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.knowledge.RootDetail;
import com.lorbedor.data.model.net.knowledge.ShareFolder;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IKnowledgeService {

    @GET("v1/Knowledge/Get_Roots")
    Observable<List<ShareFolder>> getRoots(@Query("access_token") String accessToken,
                                          @Query("project_id") String projectId);

    @GET("v1/Knowledge/Get_Account_Usage")
    Observable<KcAccountUsage> getAccountUsage(@Query("access_token") String accessToken);

    @GET("v1/Knowledge/Get_Account_Usage")
    Observable<KcAccountUsage> getAccountUsage(@Query("access_token") String accessToken,
                                              @Query("project_id") String projectId,
                                              @Query("type") int type);

    @GET("v1/Knowledge/Get_My_Nodes")
    Observable<List<Node>> getMyNodes(@Query("access_token") String accessToken,
                                     @Query("folder_id") String folderId,
                                     @Query("project_id") String projectId,
                                     @Query("sort_field") int sortField,
                                     @Query("sort") int sort);

    @GET("v1/Knowledge/Get_Recentlyuserd_Nodes")
    Observable<List<Node>> getRecentlyuserdNodes(@Query("access_token") String accessToken,
                                                @Query("project_id") String projectId);

    @GET("v1/Knowledge/Get_Stared_Nodes")
    Observable<List<Node>> getStaredNodes(@Query("access_token") String accessToken,
                                         @Query("folder_id") String folderId,
                                         @Query("sort") int sort,
                                         @Query("sort_field") int sortField);

    @POST("v1/Knowledge/Update_Node_Name")
    @FormUrlEncoded
    Observable<Boolean> updateNodeName(@Query("access_token") String accessToken,
                                      @Field("node_id") String nodeId,
                                      @Field("old_name") String oldName,
                                      @Field("new_name") String newName);

    @POST("v1/Knowledge/Update_Root_Name")
    @FormUrlEncoded
    Observable<Void> updateRootName(@Query("access_token") String accessToken,
                                   @Field("id") String id,
                                   @Field("name") String name);

    @POST("v1/Knowledge/Delete_Node")
    @FormUrlEncoded
    Observable<Void> deleteNode(@Query("access_token") String accessToken,
                               @Field("id") String id);

    @POST("v1/Knowledge/Delete_Root")
    @FormUrlEncoded
    Observable<Void> deleteRoot(@Query("access_token") String accessToken,
                               @Field("id") String id);

    @POST("v1/Knowledge/Add_Star_Node")
    @FormUrlEncoded
    Observable<Void> addStarNode(@Query("access_token") String accessToken,
                                @Field("id") String id,
                                @Field("is_favorite") boolean isFavorite);

    @POST("v1/Knowledge/Add_Star_Root")
    @FormUrlEncoded
    Observable<Void> addStarRoot(@Query("access_token") String accessToken,
                                @Field("id") String id,
                                @Field("is_favorite") boolean isFavorite);

    @POST("v1/Knowledge/Remove_Root_Member")
    @FormUrlEncoded
    Observable<Void> removeRootMember(@Query("access_token") String accessToken,
                                     @Field("id") String id,
                                     @Field("account_id") String accountId);

    @POST("v1/Knowledge/Add_Root_Member")
    @FormUrlEncoded
    Observable<Void> addRootMember(@Query("access_token") String accessToken,
                                  @Field("id") String id,
                                  @Field("members") String members);

    @POST("v1/Knowledge/Update_Node_Share")
    @FormUrlEncoded
    Observable<Void> updateNodeShare(@Query("access_token") String accessToken,
                                    @Field("id") String id,
                                    @Field("is_downloadable") boolean isDownloadable,
                                    @Field("is_editable") boolean isEditable,
                                    @Field("share_type") int shareType);

    @GET("v1/Knowledge/Get_Nodes")
    Observable<List<Node>> getNodes(@Query("access_token") String accessToken,
                                   @Query("folder_id") String folderId,
                                   @Query("root_type") int rootType,
                                   @Query("prefix_path") String prefixPath,
                                   @Query("sort_field") int sortField,
                                   @Query("sort") int sort);

    @POST("v1/Knowledge/Add_Root")
    @FormUrlEncoded
    Observable<ShareFolder> addRoot(@Query("access_token") String accessToken,
                                   @Field("name") String name,
                                   @Field("members") String members,
                                   @Field("project_id") String projectId,
                                   @Field("app_id") String appId);

    @GET("v1/Knowledge/Get_Root_Detail")
    Observable<RootDetail> getRootDetail(@Query("access_token") String accessToken,
                                        @Query("root_id") String rootId);

    @POST("v1/Knowledge/Add_Node")
    @FormUrlEncoded
    Observable<Node> addNode(@Query("access_token") String accessToken,
                            @Field("name") String name,
                            @Field("origin") String origin,
                            @Field("file_size") Long fileSize,
                            @Field("is_file") int isFile,
                            @Field("parent_id") String parentId,
                            @Field("root_id") String rootId,
                            @Field("link_url") String linkUrl);

    @POST("v1/Knowledge/Move_Node")
    @FormUrlEncoded
    Observable<Boolean> moveNode(@Query("access_token") String accessToken,
                                @Field("ids") String ids,
                                @Field("path") String path,
                                @Field("recursion") int recursion);

    @GET("v1/Knowledge/Get_All_Nodes")
    Observable<List<Node>> getAllNodes(@Query("access_token") String accessToken,
                                      @Query("root_id") String rootId);

    @POST("v1/Knowledge/Update_Root_Owner")
    @FormUrlEncoded
    Observable<Void> updateRootOwner(@Query("access_token") String accessToken,
                                    @Field("id") String id,
                                    @Field("owner_id") String ownerId);

    @POST("v1/Knowledge/Update_Root_Member_Auth")
    @FormUrlEncoded
    Observable<Void> updateRootMemberAuth(@Query("access_token") String accessToken,
                                         @Field("id") String id,
                                         @Field("account_id") String accountId,
                                         @Field("auth") int auth);

    @POST("v1/Knowledge/Update_Root_Member_Status")
    @FormUrlEncoded
    Observable<Void> updateRootMemberStatus(@Query("access_token") String accessToken,
                                           @Field("id") String id,
                                           @Field("account_id") String accountId,
                                           @Field("status") int status);

    @GET("v1/Knowledge/Get_User_Exit_Root")
    Observable<Node> getUserExitRoot(@Query("access_token") String accessToken,
                                    @Query("root_id") String rootId);

    @GET("v1/Knowledge/Get_Address_By_Latlong")
    Observable<ResponseBody> getAddressByLatlong(@Query("lat_lng") String latLng);

    @GET("v1/Knowledge/Get_Node_Detail")
    Observable<Node> getNodeDetail(@Query("access_token") String accessToken,
                                  @Query("node_id") String nodeId);
}
