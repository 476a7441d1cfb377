/*
 * Repository that turns app-level requests into calls on remote service interfaces: approvals,
 * attendance, login, and a large set of app, group, section, role, icon and language operations.
 * Each public method gets the matching service interface from the injected ApiServiceProxy through
 * a private helper and puts the session token from GlobalEntity first. It returns the service's
 * Observable unchanged, with no caching, mapping or error handling of its own. The token is read
 * again on every call, so a token later replaced in GlobalEntity is used by the next request
 * without rebuilding the repository.
 */
package com.lorbedor.data.repository.apk.impl;

import com.google.gson.JsonObject;
import com.lorbedor.data.model.global.GlobalEntity;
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
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.net.apk.IAPKServices;
import com.lorbedor.data.net.approval.IApprovalServices;
import com.lorbedor.data.net.attendance.IAttendanceServices;
import com.lorbedor.data.net.common.proxy.ApiServiceProxy;
import com.lorbedor.data.net.login.ILoginService;
import com.lorbedor.data.repository.apk.IAPKRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * Keeps no per-request state; its only fields are the two collaborators the constructor sets, and
 * every method is a single forwarding call.
 */
public class APKRepositoryImpl implements IAPKRepository {

    /**
     * Source of the session token, read through getToken at each request rather than copied, so it
     * must be non-null before the first request is built.
     */
    private GlobalEntity mGlobalEntity;
    /**
     * Supplies implementations of the service interfaces; each request asks it again for the
     * interface it needs instead of keeping a reference here.
     */
    private ApiServiceProxy mApiServiceProxy;

    /**
     * Injection constructor, also called by APKRepositoryImpl_Factory with its providers' values;
     * it only stores the two collaborators.
     */
    @Inject
    public APKRepositoryImpl(ApiServiceProxy apiServiceProxy, GlobalEntity globalEntity){
        mApiServiceProxy = apiServiceProxy;
        mGlobalEntity = globalEntity;
    }

    /**
     * The count comes back as an untyped JsonObject, so callers must read its fields by name.
     */
    @Override
    public Observable<JsonObject> getReqTodoCount() {
        return getApprovalService().getReqTodoCount(getToken());
    }

    /**
     * approvalId is forwarded unchecked after the token; an empty or null id reaches the service
     * as given.
     */
    @Override
    public Observable<ApprovalTodoEntity> getApprovalTodo(String approvalId) {
        return getApprovalService().getApprovalTodo(getToken(), approvalId);
    }

    /**
     * This is the only request here sent without the session token. It forwards accountId and the
     * time range and always passes a fixed -1 as the second service argument, so callers cannot
     * choose that value.
     */
    @Override
    public Observable<ResponseBody> getMonthlyStatisticsTotal(String accountId, String startTime, String endTime) {
        return getAttendanceService().getMonthlyStatisticsTotal(accountId, -1, startTime, endTime);
    }

    /**
     * Takes no arguments beyond the token, so the list returned depends only on the current
     * session.
     */
    @Override
    public Observable<ApkOutData> getApkList() {
        return getApkServices().getApkList(getToken());
    }
    /**
     * Login call on the login service; the current token and the account are both sent.
     */
    @Override
    public Observable<ResponseBody> rnLogin(String account) {
        return getLoginService().rnLogin(getToken(),account);
    }

    /**
     * status and schema are forwarded as plain ints with no range check, so any value the caller
     * picks reaches the service.
     */
    @Override
    public Observable<AppEntitiesOutData> getAppConfig(String appId, int status, int schema) {
        return getApkServices().getAppConfig(getToken(), appId,status,schema);
    }

    /**
     * The template list comes back as an ArrayList, matching the service's declared return type.
     */
    @Override
    public Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String projectId) {
        return getApkServices().getAppFolderTemplate(getToken(),projectId);
    }

    /**
     * Each helper resolves its interface through the proxy on every call; nothing is stored, so
     * whatever the proxy returns for that class is what the request uses.
     */
    private IApprovalServices getApprovalService(){
        return mApiServiceProxy.getProxy(IApprovalServices.class);
    }

    private IAttendanceServices getAttendanceService(){
        return mApiServiceProxy.getProxy(IAttendanceServices.class);
    }

    private IAPKServices getApkServices(){
        return mApiServiceProxy.getProxy(IAPKServices.class);
    }
    private ILoginService getLoginService(){
        return mApiServiceProxy.getProxy(ILoginService.class);
    }

    /**
     * Read at call time. Every request in this class except getMonthlyStatisticsTotal passes the
     * result as the first service argument.
     */
    private String getToken(){
        return mGlobalEntity.getToken();
    }


    /**
     * Home data for the current session; unlike the V2 variants further down, it is not narrowed
     * to a project.
     */
    @Override
    public Observable<HomeAppsData> getHomeApps() {
        return getApkServices().getHomeApps(getToken());
    }

    /**
     * The keyword is passed as is; any trimming or empty-keyword handling is left to the caller or
     * the service.
     */
    @Override
    public Observable<List<HomeApp>> searchHomeApps(String keyword) {
        return getApkServices().searchHomeApps(getToken(), keyword);
    }

    /**
     * Uses the same service call as updateAppSortByGroup but always sends null as the final app
     * group id; use the other method when a group must be given.
     */
    @Override
    public Observable<Boolean> updateAppSort(String appIds, String sectionId, String groupId) {
        return getApkServices().updateAppSort(getToken(), appIds, sectionId, groupId, null);
    }

    /**
     * appIds is a single String, so a caller sorting several apps must combine the ids into one
     * value before calling.
     */
    @Override
    public Observable<Boolean> updateAppSortByGroup(String appIds, String sectionId, String groupId, String appGroupId) {
        return getApkServices().updateAppSort(getToken(), appIds, sectionId, groupId, appGroupId);
    }

    /**
     * Goes to a different service call than createAppByGroup, which also takes appGroupId and
     * sourceType.
     */
    @Override
    public Observable<CreateApp> createApp(String projectId, String appName, String icon, String groupId) {
        return getApkServices().createApp(getToken(), projectId, appName, icon, groupId);
    }


    @Override
    public Observable<CreateApp> createAppByGroup(String projectId, String appName, String icon, String groupId, String appGroupId, int sourceType) {
        return getApkServices().createAppByGroup(getToken(), projectId, appName, icon, groupId, appGroupId, sourceType);
    }

    @Override
    public Observable<AppDetailData> getAppDetail(String appId) {
        return getApkServices().getAppDetail(getToken(), appId);
    }

    @Override
    public Observable<Boolean> quitDebugModel(String appId, String id) {
        return getApkServices().quitDebugModel(getToken(), appId, id);
    }

    /**
     * Forwards nine arguments in the service's order. Several adjacent parameters are Strings, so
     * a reordering on either side would still compile but send the wrong fields.
     */
    @Override
    public Observable<Boolean> editApp(String projectId, String appId, String appName, String icon, String groupId, String remark, String webUrl, String iosWebUrl, boolean isPrivate) {
        return getApkServices().editApp(getToken(), projectId, appId, appName, icon, groupId, remark, webUrl, iosWebUrl, isPrivate);
    }

    /**
     * Creates the work sheet through the app service and yields the NewCreateWorkSheet result.
     */
    @Override
    public Observable<NewCreateWorkSheet> addWorkSheet(String privateId, String groupId, String name, String iconName) {
        return getApkServices().addWorkSheet(getToken(), privateId, groupId, name, iconName);
    }

    /**
     * starred decides the direction of the mark; appGroupId is forwarded even when null.
     */
    @Override
    public Observable<Boolean> markApp(String appId, boolean starred, String appGroupId) {
        return getApkServices().markApp(getToken(), appId, starred, appGroupId);
    }

    @Override
    public Observable<Boolean> quitApp(String appId, String accountId) {
        return getApkServices().quitApp(getToken(), appId, accountId);
    }

    /**
     * Icon info comes back as a bare list of strings, unlike the ProjectAppIcon shapes used by the
     * two project icon methods below.
     */
    @Override
    public Observable<ArrayList<String>> getIconInfo() {
        return getApkServices().getIconInfo(getToken());
    }

    @Override
    public Observable<ProjectAppIcon> getNewAppIconInfo(String projectId) {
        return getApkServices().getNewAppIconInfo(getToken(), projectId);
    }

    /**
     * The third service argument is fixed to true here and to false in getNewAppCustomIcon, so
     * callers choose only projectId and isPlatform. The result maps each string key to a list of
     * icons.
     */
    @Override
    public Observable<HashMap<String, List<ProjectAppIcon.IconData>>> getNewAppDefaultIcon(String projectId, boolean isPlatform) {
        return getApkServices().getNewAppDefaultIcon(getToken(), projectId, true, isPlatform);
    }

    /**
     * Sends false where getNewAppDefaultIcon sends true, and yields a flat icon list instead of a
     * map.
     */
    @Override
    public Observable<List<ProjectAppIcon.IconData>> getNewAppCustomIcon(String projectId, boolean isPlatform) {
        return getApkServices().getNewAppCustomIcon(getToken(), projectId, false, isPlatform);
    }

    @Override
    public Observable<Boolean> updateAppSectionName(String appSectionId, String appId, String name) {
        return getApkServices().updateAppSectionName(getToken(), appSectionId, appId, name);
    }

    /**
     * Yields a String rather than the Boolean the other section edits return.
     */
    @Override
    public Observable<String> addAppSection(String appId, String name) {
        return getApkServices().addAppSection(getToken(), appId, name);
    }

    @Override
    public Observable<Boolean> deleteApp(String appSectionId, String groupId) {
        return getApkServices().deleteApp(getToken(), appSectionId, groupId);
    }

    /**
     * sectionIds is one String holding the new order, sent with the groupId it belongs to.
     */
    @Override
    public Observable<Boolean> updateAppSectionSort(String sectionIds, String groupId) {
        return getApkServices().updateAppSectionSort(getToken(), sectionIds, groupId);
    }

    /**
     * Forwards deleteGroupId as well as groupId, keeping them as two separate arguments.
     */
    @Override
    public Observable<Boolean> deleteAppSection(String appSectionId, String groupId, String deleteGroupId) {
        return getApkServices().deleteAppSection(getToken(), appSectionId, groupId, deleteGroupId);
    }

    @Override
    public Observable<ArrayList<AppRole>> getRolesWithUsers(String appId){
        return getApkServices().getRolesWithUsers(getToken(), appId);
    }

    @Override
    public Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String appId){
        return getApkServices().getAppApplyInfo(getToken(), appId);
    }

    /**
     * removeRoleMembers, addRoleMembers and changeRole send the same eight member arguments in the
     * same order; changeRole adds toRoleId at the end. Any change to that order must be made in
     * all three.
     */
    @Override
    public Observable<Boolean>  removeRoleMembers(String appId, String roleId, String departmentIds, String rowIds, String accountIds, String fieldId, String userIds, String ownerId) {
        return getApkServices().removeRoleMembers(getToken(), appId, roleId, departmentIds, rowIds, accountIds, fieldId, userIds, ownerId);
    }

    @Override
    public Observable<Boolean> updateAppOwner(String appId, String userId) {
        return getApkServices().updateAppOwner(getToken(), appId, userId);
    }

    @Override
    public Observable<Boolean>  changeRole(String appId, String roleId, String departmentIds, String rowIds, String accountIds, String fieldId, String userIds, String ownerId, String toRoleId) {
        return getApkServices().changeRole(getToken(), appId, roleId, departmentIds, rowIds, accountIds, fieldId, userIds, ownerId, toRoleId);
    }

    @Override
    public Observable<Boolean>  addRoleMembers(String appId, String roleId, String departmentIds, String rowIds, String accountIds, String fieldId, String userIds, String ownerId) {
        return getApkServices().addRoleMembers(getToken(), appId, roleId, departmentIds, rowIds, accountIds, fieldId, userIds, ownerId);
    }

    @Override
    public Observable<Boolean>  addAppApply(String appId, String applyId) {
        return getApkServices().addAppApply(getToken(), appId, applyId);
    }

    /**
     * approveStatus and rejectMsg are forwarded together; nothing here checks that a message comes
     * with a given status.
     */
    @Override
    public Observable<Boolean> editAppApplyStatus(String appId, String applyId, int approveStatus, String rejectMsg) {
        return getApkServices().editAppApplyStatus(getToken(), appId, applyId, approveStatus, rejectMsg);
    }

    @Override
    public Observable<ArrayList<AppCategory>> getAppsCategoryInfo() {
        return getApkServices().getAppsCategoryInfo(getToken());
    }

    /**
     * categoryId narrows the library list; the ids come from the categories getAppsCategoryInfo
     * returns.
     */
    @Override
    public Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String categoryId) {
        return getApkServices().getAppsLibraryInfo(getToken(), categoryId);
    }

    /**
     * Yields the installed app as a HomeApp, the same type the home search returns.
     */
    @Override
    public Observable<HomeApp> installApp(String projectId, String libraryId) {
        return getApkServices().installApp(getToken(), projectId, libraryId);
    }

    @Override
    public Observable<AppLibrary> getAppLibraryDetail(String libraryId) {
        return getApkServices().getAppLibraryDetail(getToken(), libraryId);
    }

    @Override
    public Observable<Boolean> moveWorkSheetForApp(String workSheetId, String appId) {
        return getApkServices().moveWorkSheetForApp(getToken(), workSheetId, appId);
    }
    /**
     * Status comes back as an Integer; updateMemberStatus sends its new value as an int type.
     */
    @Override
    public Observable<Integer> getMemberStatus(String appId) {
        return getApkServices().getMemberStatus(getToken(), appId);
    }

    @Override
    public Observable<Boolean> updateMemberStatus(String appId, int type) {
        return getApkServices().updateMemberStatus(getToken(), appId, type);
    }

    @Override
    public Observable<Boolean> updateWorkSheetStatus(String appId, String workSheetId, int status) {
        return getApkServices().updateWorkSheetStatus(getToken(), appId, workSheetId, status);
    }

    /**
     * Yields a String rather than a Boolean.
     */
    @Override
    public Observable<String> copyApp(String appId, String privateId) {
        return getApkServices().copyApp(getToken(), appId, privateId);
    }

    @Override
    public Observable<Boolean> updateAppNavStyle(String appId, int style) {
        return getApkServices().updateAppNavStyle(getToken(), appId, style);
    }

    /**
     * This method and getHomeWorkBenchV2ByProject take the same projectId and return the same
     * HomeAppsOutDataV2 type, but call different service methods.
     */
    @Override
    public Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(String projectId) {
        return getApkServices().getHomeAppV2ByProject(getToken(), projectId);
    }

    @Override
    public Observable<HomeAppsOutDataV2> getHomeWorkBenchV2ByProject(String projectId) {
        return getApkServices().getHomeWorkBenchV2ByProject(getToken(), projectId);
    }

    /**
     * The public name differs from the service method: it calls getHomeAppGroup with the group id,
     * type and projectId in that order.
     */
    @Override
    public Observable<HomeAppGroup> getHomeAppGroupDetail(String appGroupId, int type, String projectId) {
        return getApkServices().getHomeAppGroup(getToken(), appGroupId, type, projectId);
    }

    @Override
    public Observable<AppSimpleInfo> getAppSimpleInfo(String appId) {
        return getApkServices().getAppSimpleInfo(getToken(), appId);
    }

    @Override
    public Observable<Boolean> markedGroup(String appGroupId, int type, String projectId, boolean starred) {
        return getApkServices().markedGroup(getToken(), appGroupId, type, projectId, starred);
    }

    /**
     * setRoleCharger and cancelRoleCharger take the same four arguments and differ only in the
     * service method called.
     */
    @Override
    public Observable<Boolean> setRoleCharger(String appId, String roleId, String rowId, int type) {
        return getApkServices().setRoleCharger(getToken(), appId, roleId, rowId, type);
    }

    @Override
    public Observable<Boolean> cancelRoleCharger(String appId, String roleId, String rowId, int type) {
        return getApkServices().cancelRoleCharger(getToken(), appId, roleId, rowId, type);
    }

    @Override
    public Observable<Boolean> quitAppForRole(String appId, String userId) {
        return getApkServices().quitAppForRole(getToken(), appId, userId);
    }

    /**
     * The two overloads call different service methods. This one sends the three ids as separate
     * arguments. The RequestBody overload calls getAppLangDetailJson with a body the caller
     * builds. Both yield lists of LangInfoDetail.
     */
    @Override
    public Observable<List<LangInfoDetail>> getAppLangDetail(String projectId, String appId, String appLangId) {
        return getApkServices().getAppLangDetail(getToken(), projectId, appId, appLangId);
    }

    /**
     * The request body is passed through untouched with the token, so its content is entirely the
     * caller's responsibility.
     */
    @Override
    public Observable<List<LangInfoDetail>> getAppLangDetail(RequestBody requestBody) {
        return getApkServices().getAppLangDetailJson(getToken(), requestBody);
    }
    @Override
    public Observable<List<CompanyLangInfo>> getCompanyLangInfo(String appId, int status) {
        return getApkServices().getCompanyLangInfo(getToken(), appId, status);
    }

    /**
     * categoryId is forwarded alongside projectId and status; a null category reaches the service
     * as null.
     */
    @Override
    public Observable<List<CompanyLangInfo>> getGetProjectLangs(String projectId, int status, String categoryId) {
        return getApkServices().getGetProjectLangs(getToken(), projectId, status, categoryId);
    }

    /**
     * status and status1 keep their positions when forwarded; the int and boolean differ in type,
     * so swapping them would not compile.
     */
    @Override
    public Observable<List<PlatformLangs>> getMyPlatformLangs(String appId, int status, boolean status1) {
        return getApkServices().getMyPlatformLangs(getToken(), appId, status, status1);
    }
}
