/*
 * Declares the Retrofit endpoints behind app management: home and workbench lists, marking,
 * membership, roles and approvals, the app library, app and section editing, icons and language
 * settings. Retrofit builds the implementation from the annotations. Each method returns an RxJava
 * 1 Observable that sends its request when subscribed, and again on each new subscription. GET
 * methods put their arguments in the URL query, @FormUrlEncoded POST methods put them in form
 * fields, and getAppLangDetailJson posts a prepared RequestBody. The interface keeps no state,
 * every method takes the access token itself, and no call order is enforced here.
 */
package com.lorbedor.data.net.apk;

import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.CompanyLangInfo;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.app.PlatformLangs;
import com.lorbedor.data.model.net.app.ProjectAppIcon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface IAPKServices {
    /**
     * Takes only the token, so the server decides whose home apps come back, parsed into
     * HomeAppsData. The project-scoped calls below return HomeAppsOutDataV2 instead. As with every
     * method here, a failed or non-2xx reply reaches subscribers through onError rather than as a
     * parsed object.
     */
    @GET("V1/AppManage/GetHomeApp")
    @Headers({"Accept: application/json"})
    Observable<HomeAppsData> getHomeApps(@Query("access_token") String accessToken);

    /**
     * Scoped by projectId and parsed into the same HomeAppsOutDataV2 type as
     * getHomeWorkBenchV2ByProject. One model therefore has to fit both the my-apps and the
     * workbench responses, and a field change there affects both calls.
     */
    @GET("V1/AppManage/GetMyApp")
    @Headers({"Accept: application/json"})
    Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(@Query("access_token") String accessToken, @Query("projectId") String projectId);

    /**
     * 工作台
     * v1/AppManage/MyPlatform
     */
    @GET("v1/AppManage/MyPlatform")
    @Headers({"Accept: application/json"})
    Observable<HomeAppsOutDataV2> getHomeWorkBenchV2ByProject(@Query("access_token") String accessToken, @Query("projectId") String projectId);

    /**
     * 标记分组
     */
    @FormUrlEncoded
    @POST("v1/AppManage/MarkedGroup")
    @Headers("Accept: application/json")
    Observable<Boolean> markedGroup(@Field("access_token") String accessToken,
                                          @Field("Id") String GroupId,
                                          @Field("GroupType") int GroupType,
                                          @Field("ProjectId") String ProjectId,
                                          @Field("IsMarked") boolean IsMarked);

    /**
     * A GET with the app id in the query. The result is parsed into AppSimpleInfo, a different
     * model from the AppDetailData that getAppDetail returns for the same kind of id.
     */
    @GET("v1/AppManage/GetAppSimpleInfo")
    @Headers({"Accept: application/json"})
    Observable<AppSimpleInfo> getAppSimpleInfo(@Query("access_token") String accessToken, @Query("id") String id);

    /**
     * 获取分组详情
     * V1/AppManage/GetGroup
     */
    @GET("V1/AppManage/GetGroup")
    @Headers({"Accept: application/json"})
    Observable<HomeAppGroup> getHomeAppGroup(@Query("access_token") String accessToken, @Query("id") String id,
                                              @Query("groupType") int groupType, @Query("projectId") String projectId);

    /**
     * appSectionInfo is a single form field. Any structure describing where the worksheets go must
     * be turned into one string by the caller, and Retrofit URL-encodes it as given.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/MoveWorkSheetForApp")
    @Headers("Accept: application/json")
    Observable<Boolean> moveWorkSheetForApp(@Field("access_token") String accessToken,
                                            @Field("appId") String appId,
                                            @Field("appSectionInfo")String appSectionInfo);

    //应用列表 开始

    @GET("V1/AppManage/GetMemberStatus")
    @Headers({"Accept: application/json"})
    Observable<Integer> getMemberStatus(@Query("access_token") String accessToken, @Query("appId") String projectId);

    /**
     * status is sent as a plain int. This interface enforces no range on it, so the caller must
     * pass a value the server accepts.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateMemberStatus")
    @Headers("Accept: application/json")
    Observable<Boolean> updateMemberStatus(@Field("access_token") String accessToken,
                                           @Field("appId") String appId,
                                           @Field("status") int status);

    /**
     * quitApp and quitDebugModel take the same appId and projectId fields and differ only by
     * endpoint. Swapping one call for the other still compiles but performs the other action.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/QuitApp")
    @Headers("Accept: application/json")
    Observable<Boolean> quitApp(@Field("access_token") String accessToken, @Field("appId") String appId, @Field("projectId") String projectId);

    /**
     * Leaves one role of the app, identified by roleId, where quitApp and quitDebugModel take
     * projectId instead.
     */
    @FormUrlEncoded
    @POST("v1/AppManager/QuitAppForRole")
    @Headers("Accept: application/json")
    Observable<Boolean> quitAppForRole(@Field("access_token") String accessToken, @Field("appId") String appId, @Field("roleId") String roleId);

    /**
     * The boolean is the server's parsed answer. A transport error or an HTTP error status arrives
     * through onError instead of as false, so callers need both paths.
     */
    @FormUrlEncoded
    @POST("v1/AppManage/QuitDebugModel")
    @Headers("Accept: application/json")
    Observable<Boolean> quitDebugModel(@Field("access_token") String accessToken, @Field("appId") String appId, @Field("projectId") String projectId);

    /**
     * Retrofit writes the boolean isMark as the text true or false. The same call both marks and
     * unmarks, depending on that flag.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/MarkApp")
    @Headers("Accept: application/json")
    Observable<Boolean> markApp(@Field("access_token") String accessToken, @Field("appId") String appId,
                                @Field("isMark") boolean isMark, @Field("projectId") String projectId);

    /**
     * appIds is one string field even though it names several apps, so the caller must join the
     * ordered ids before the call. sortType is also a string, unlike the int groupType codes used
     * elsewhere in this interface.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateAppSort")
    @Headers("Accept: application/json")
    Observable<Boolean> updateAppSort(@Field("access_token") String accessToken, @Field("appIds") String appId,
                                      @Field("sortType") String sortType, @Field("projectId") String projectId,
                                      @Field("groupId") String groupId);

    /**
     * Returns the installed app as a HomeApp, the same model searchHomeApps yields. A null
     * libraryId or projectId is simply left out of the form by Retrofit rather than rejected on
     * the client.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/InstallApp")
    @Headers("Accept: application/json")
    Observable<HomeApp> installApp(@Field("access_token") String accessToken,
                                   @Field("libraryId") String libraryId, @Field("projectId") String projectId);

    /**
     * Returns icons as plain strings. The newer GetIcons and GetAllIcon calls below return
     * structured ProjectAppIcon models instead.
     */
    @GET("V1/AppManage/GetIconInfo")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<String>> getIconInfo(@Query("access_token") String accessToken);

    @GET("V1/AppManage/GetAppsCategoryInfo")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<AppCategory>> getAppsCategoryInfo(@Query("access_token") String accessToken);

    /**
     * When categoryId is null, Retrofit drops that parameter from the URL, so the request carries
     * only the token.
     */
    @GET("V1/AppManage/GetAppsLibraryInfo")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(@Query("access_token") String accessToken, @Query("categoryId") String categoryId);

    /**
     * keywords goes into the URL query, which Retrofit URL-encodes, so callers pass the raw text.
     * The result is declared as List, where most other list calls here declare ArrayList.
     */
    @GET("V1/AppManage/Search")
    @Headers({"Accept: application/json"})
    Observable<List<HomeApp>> searchHomeApps(@Query("access_token") String accessToken, @Query("keywords") String keywords);

    /**
     * Returns a single AppLibrary, the same model getAppsLibraryInfo returns in a list.
     */
    @GET("V1/AppManage/GetAppLibraryDetail")
    @Headers({"Accept: application/json"})
    Observable<AppLibrary> getAppLibraryDetail(@Query("access_token") String accessToken, @Query("libraryId") String libraryId);

    /**
     * A token-only GET under the Apk controller rather than AppManage, like getAppConfig and
     * getAppFolderTemplate. The response is parsed into ApkOutData.
     */
    @GET("V1/Apk/GetApkList")
    @Headers({"Accept: application/json"})
    Observable<ApkOutData> getApkList(@Query("access_token") String accessToken);

    /**
     * 添加应用流程审批
     */
    @FormUrlEncoded
    @POST("V1/AppManage/AddAppApply")
    @Headers({"Accept: application/json"})
    Observable<Boolean> addAppApply(@Field("access_token") String accessToken,
                                    @Field("appId") String appId,
                                    @Field("remark") String remark);

    /**
     * 获取应用审批状态信息
     */
    @GET("V1/AppManage/GetAppApplyInfo")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(@Query("access_token") String accessToken,
                                                           @Query("appId") String appId);

    /**
     * applyId, status and roleId are forwarded exactly as given. No range is enforced on the int
     * status on this side.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/EditAppApplyStatus")
    @Headers({"Accept: application/json"})
    Observable<Boolean> editAppApplyStatus(@Field("access_token") String accessToken,
                                           @Field("appId") String appId,
                                           @Field("applyId") String applyId,
                                           @Field("status") int status,
                                           @Field("roleId") String roleId);


    /**
     * 创建应用
     */
    @FormUrlEncoded
    @POST("V1/AppManage/CreateApp")
    @Headers({"Accept: application/json"})
    Observable<CreateApp> createApp(@Field("access_token") String accessToken,
                                    @Field("projectId") String projectId,
                                    @Field("name") String name,
                                    @Field("icon") String icon,
                                    @Field("iconColor") String iconColor);

    /**
     * 从应用分组创建应用
     */
    @FormUrlEncoded
    @POST("V1/AppManage/CreateApp")
    @Headers({"Accept: application/json"})
    Observable<CreateApp> createAppByGroup(@Field("access_token") String accessToken,
                                           @Field("projectId") String projectId,
                                           @Field("name") String name,
                                           @Field("icon") String icon,
                                           @Field("iconColor") String iconColor,
                                            @Field("groupId") String groupId,
                                            @Field("groupType") int groupType);


    /**
     * 获取应用的角色及其成员
     */
    @GET("V1/AppManage/GetRolesWithUsers")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<AppRole>> getRolesWithUsers(@Query("access_token") String accessToken,
                                                     @Query("appId") String appId);

    /**
     * 添加对应的命名分组
     */
    @FormUrlEncoded
    @POST("V1/AppManage/AddAppSection")
    @Headers({"Accept: application/json"})
    Observable<String> addAppSection(@Field("access_token") String accessToken,
                                     @Field("appId") String appId,
                                     @Field("name") String name);

    /**
     * 修改授权
     */
    @FormUrlEncoded
    @POST("V1/AppManage/ChangeRole")
    @Headers({"Accept: application/json"})
    Observable<Boolean> changeRole(@Field("access_token") String accessToken,
                                   @Field("appId") String appId,
                                   @Field("roleId") String roleId,
                                   @Field("resultRoleId") String resultRoleId,
                                   @Field("userIds") String userIds,
                                   @Field("departmentIds") String departmentIds,
                                   @Field("JobIds") String jobIds,
                                   @Field("orgId") String orgId,
                                   @Field("departmentTreeIds") String departmentTreeIds,
                                   @Field("ProjectOrganizeIds") String projectOrganizeIds);

    /**
     * 移除旧成员
     */
    @FormUrlEncoded
    @POST("V1/AppManage/RemoveRoleMembers")
    @Headers({"Accept: application/json"})
    Observable<Boolean> removeRoleMembers(@Field("access_token") String accessToken,
                                          @Field("appId") String appId,
                                          @Field("roleId") String roleId,
                                          @Field("userIds") String userIds,
                                          @Field("departmentIds") String departmentIds,
                                          @Field("JobIds") String jobIds,
                                          @Field("orgId") String orgId,
                                          @Field("departmentTreeIds") String departmentTreeIds,
                                          @Field("ProjectOrganizeIds") String projectOrganizeIds);

    /**
     * Takes the same member lists as changeRole and removeRoleMembers, each as one pre-joined
     * string field. Form keys are sent exactly as written, and this one uses OrgId where those two
     * use orgId.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/AddRoleMembers")
    @Headers({"Accept: application/json"})
    Observable<Boolean> addRoleMembers(@Field("access_token") String accessToken,
                                       @Field("appId") String appId,
                                       @Field("roleId") String roleId,
                                       @Field("userIds") String userIds,
                                       @Field("departmentIds") String departmentIds,
                                       @Field("JobIds") String jobIds,
                                       @Field("OrgId") String orgId,
                                       @Field("departmentTreeIds") String departmentTreeIds,
                                       @Field("ProjectOrganizeIds") String projectOrganizeIds);

    /**
     * 分页获取应用配置
     */
    @GET("V1/Apk/GetAppConfig")
    @Headers({"Accept: application/json"})
    Observable<AppEntitiesOutData> getAppConfig(@Query("access_token") String accessToken,
                                                @Query("appId") String appId,
                                                @Query("pageIndex") int pageIndex,
                                                @Query("size") int size);

    /**
     * Returns all templates for the app in one response. getAppConfig above instead pages its
     * results with pageIndex and size.
     */
    @GET("V1/Apk/GetAppFolderTemplate")
    @Headers({"Accept: application/json"})
    Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(@Query("access_token") String accessToken,
                                                                         @Query("appId") String appId);

    /**
     * 获取应用的基础数据
     */
    @GET("V1/AppManage/GetAppInfo")
    @Headers({"Accept: application/json"})
    Observable<AppDetailData> getAppDetail(@Query("access_token") String accessToken,
                                           @Query("appId") String appId);

    /**
     * 新增应用项
     */
    @FormUrlEncoded
    @POST("V1/AppManage/AddWorkSheet")
    @Headers({"Accept: application/json"})
    Observable<NewCreateWorkSheet> addWorkSheet(@Field("access_token") String accessToken,
                                                @Field("appId") String appId,
                                                @Field("appSectionId") String appSectionId,
                                                @Field("workSheetName") String workSheetName,
                                                @Field("workSheetIcon") String workSheetIcon);

    /**
     * 复制应用
     */
    @FormUrlEncoded
    @POST("V1/AppManage/CopyApp")
    @Headers({"Accept: application/json"})
    Observable<String> copyApp(@Field("access_token") String accessToken,
                                @Field("appId") String appId,
                                @Field("appName") String name);

    /**
     * 修改应用
     */
    @FormUrlEncoded
    @POST("V1/AppManage/EditApp")
    @Headers({"Accept: application/json"})
    Observable<Boolean> editApp(@Field("access_token") String accessToken,
                                @Field("projectId") String projectId,
                                @Field("appId") String appId,
                                @Field("name") String name,
                                @Field("description") String description,
                                @Field("icon") String icon,
                                @Field("iconColor") String iconColor,
                                @Field("NavColor") String navColor,
                                @Field("lightColor") String lightColor,
                                @Field("viewHideNavi") boolean isHide);

    /**
     * 更新应用拥有者
     */
    @FormUrlEncoded
    @POST("V1/AppManage/UpdateAppOwner")
    @Headers({"Accept: application/json"})
    Observable<Boolean> updateAppOwner(@Field("access_token") String accessToken,
                                       @Field("appId") String appId,
                                       @Field("memberId") String memberId);

    /**
     * 更新应用的负责人或管理员
     */
    @FormUrlEncoded
    @POST("V1/AppManage/SetRoleCharger")
    @Headers({"Accept: application/json"})
    Observable<Boolean> setRoleCharger(@Field("access_token") String accessToken,
                                       @Field("appId") String appId,
                                       @Field("roleId") String roleId,
                                       @Field("memberId") String memberId,
                                       @Field("memberCategory") int memberCategory);

    /**
     * 取消应用的管理员或负责人
     */
    @FormUrlEncoded
    @POST("V1/AppManage/CancelRoleCharger")
    @Headers({"Accept: application/json"})
    Observable<Boolean> cancelRoleCharger(@Field("access_token") String accessToken,
                                          @Field("appId") String appId,
                                          @Field("roleId") String roleId,
                                          @Field("memberId") String memberId,
                                          @Field("memberCategory") int memberCategory);

    /**
     * 编辑分组名称
     */
    @Headers({"Accept: application/json"})
    @POST("V1/AppManage/UpdateAppSectionName")
    @FormUrlEncoded
    Observable<Boolean> updateAppSectionName(@Field("access_token") String accessToken,
                                             @Field("appId") String appId,
                                             @Field("appSectionId") String appSectionId,
                                             @Field("name") String name);

    /**
     * 更新应用导航样式
     */
    @POST("v1/AppManage/UpdateAppNaviStyle")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Observable<Boolean> updateAppNavStyle(@Field("access_token") String accessToken,
                                          @Field("appId") String appId,
                                          @Field("appNaviStyle") int appNaviStyle);

    /**
     * 更新分组排序
     */
    @POST("V1/AppManage/UpdateAppSectionSort")
    @FormUrlEncoded
    @Headers("Accept: application/json")
    Observable<Boolean> updateAppSectionSort(@Field("access_token") String accessToken,
                                             @Field("appId") String appId,
                                             @Field("appSectionIds") String appSectionIds);

    /**
     * 删除分组
     */
    @FormUrlEncoded
    @POST("V1/AppManage/DeleteAppSection")
    @Headers("Accept: application/json")
    Observable<Boolean> deleteAppSection(@Field("access_token") String accessToken,
                                         @Field("appId") String appId,
                                         @Field("appSectionId") String appSectionId,
                                         @Field("sourceAppSectionId") String sourceAppSectionId);

    /**
     * 删除应用
     */
    @FormUrlEncoded
    @POST("V1/AppManage/DeleteApp")
    @Headers("Accept: application/json")
    Observable<Boolean> deleteApp(@Field("access_token") String accessToken,
                                         @Field("appId") String appId,
                                         @Field("projectId") String projectId);

    /**
     * 开启关闭表的状态
     * V1/AppManage/SetWorksheetStatus
     */
    @FormUrlEncoded
    @POST("V1/AppManage/SetWorksheetStatus")
    @Headers("Accept: application/json")
    Observable<Boolean> updateWorkSheetStatus(@Field("access_token") String accessToken,
                                              @Field("appId") String appId,
                                              @Field("worksheetId") String worksheetId,
                                              @Field("status") int status);

    //新应用首页 Start
    /**
     * GetIcons:接口说明:获取应用图标信息
     */
    @FormUrlEncoded
    @POST("V1/AppManage/GetIcons")
    @Headers("Accept: application/json")
    Observable<List<ProjectAppIcon.IconData>> getNewAppCustomIcon(@Field("access_token") String accessToken,
                                                                  @Field("projectid") String projectId,
                                                                  @Field("IconType") boolean isApp, @Field("IsLine") boolean isLine);
    /**
     * Posts the same fields to the same GetIcons endpoint as getNewAppCustomIcon and differs only
     * in the declared result: a map from string keys to icon lists. The caller must pick the
     * method whose type matches the response its isApp and isLine flags produce, or the Observable
     * errors while parsing.
     */
    @FormUrlEncoded
    @POST("V1/AppManage/GetIcons")
    @Headers("Accept: application/json")
    Observable<HashMap<String,List<ProjectAppIcon.IconData>>> getNewAppDefaultIcon(@Field("access_token") String accessToken,
                                                                                   @Field("projectid") String projectId,
                                                                                   @Field("IconType") boolean isApp, @Field("IsLine") boolean isLine);

    /**
     * 获取应用图标信息
     */
    @GET("V1/AppManage/GetAllIcon")
    @Headers({"Accept: application/json"})
    Observable<ProjectAppIcon> getNewAppIconInfo(@Query("access_token") String accessToken,
                                                 @Query("projectid") String projectId);

    //新应用首页 End

    //应用列表 结束
    /**
     * 获取多语言配置主方法
     * v1/AppManage/GetAppLangDetail
     */
    @FormUrlEncoded
    @POST("v1/AppManage/GetAppLangDetail")
    @Headers("Accept: application/json")
    Observable<List<LangInfoDetail>> getAppLangDetail(@Field("access_token") String accessToken,
                                                      @Field("appId") String appId,
                                                      @Field("appLangId") String appLangId,
                                                      @Field("ProjectId") String ProjectId);


    /**
     * Uses the same path as getAppLangDetail but sends the token in the query and the filter as
     * the given RequestBody. The body's own media type sets the Content-Type, since none is
     * declared here. Retrofit rejects a null body argument.
     */
    @POST("v1/AppManage/GetAppLangDetail")
    @Headers("Accept: application/json")
    Observable<List<LangInfoDetail>> getAppLangDetailJson(@Query("access_token") String accessToken,
                                                      @Body RequestBody body);

    /**
     * ProjectIds is one string field, so several projects must be joined by the caller before the
     * call. Type is a plain int passed through without checks.
     */
    @FormUrlEncoded
    @POST("v1/AppManage/GetsByProjectIds")
    @Headers("Accept: application/json")
    Observable<List<CompanyLangInfo>> getCompanyLangInfo(@Field("access_token") String accessToken,
                                                         @Field("ProjectIds") String projectIds,
                                                         @Field("Type") int type);

    /**
     * Same request shape as getCompanyLangInfo but for a single project, with CorrelationIds again
     * passed as one pre-joined string.
     */
    @FormUrlEncoded
    @POST("v1/AppManage/GetProjectLangs")
    @Headers("Accept: application/json")
    Observable<List<CompanyLangInfo>> getGetProjectLangs(@Field("access_token") String accessToken,
                                                         @Field("ProjectId") String projectId,
                                                         @Field("Type") int type,
                                                         @Field("CorrelationIds") String correlationIds);

    /**
     * A GET, so lang and noCache appear in the URL, and noCache is written as the text true or
     * false. This interface adds no cache headers of its own, so any caching effect depends on how
     * the server reads that flag.
     */
    @GET("v1/AppManage/MyPlatformLang")
    @Headers({"Accept: application/json"})
    Observable<List<PlatformLangs>> getMyPlatformLangs(@Query("access_token") String accessToken,
                                                       @Query("projectId") String projectId,
                                                       @Query("lang") int lang,
                                                       @Query("noCache") boolean noCache);

}
