/*
 * Contract for app-related data: home app lists and search, app membership and roles, sections,
 * worksheets, templates, icons, language packs and approval counts. Every method returns an RxJava
 * Observable, so callers subscribe to receive the result. Results are typed models or Boolean
 * outcomes, while a few calls hand back a raw ResponseBody or a Gson JsonObject.
 */
package com.lorbedor.data.repository.apk;

import com.google.gson.JsonObject;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

public interface IAPKRepository {
    Observable<ApkOutData> getApkList();

    /**
     * Searching by name gives a flat list of HomeApp, not the grouped HomeAppsData that
     * getHomeApps yields.
     */
    Observable<List<HomeApp>> searchHomeApps(String name);

    Observable<HomeAppsData> getHomeApps();

    /**
     * The two project-scoped V2 calls below take only a projectId and share the HomeAppsOutDataV2
     * result type.
     */
    Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(String projectId);

    Observable<HomeAppsOutDataV2> getHomeWorkBenchV2ByProject(String projectId);

    Observable<ArrayList<AppRole>> getRolesWithUsers(String appId);

    Observable<Boolean> deleteApp(String appId, String projectId);

    Observable<Boolean> quitApp(String appId, String projectId);

    /**
     * setRoleCharger and cancelRoleCharger take identical arguments with the account as an int,
     * while the member-changing calls take accountId as a String.
     */
    Observable<Boolean> setRoleCharger(String appId, String projectId, String roleId, int accountId);

    Observable<Boolean> cancelRoleCharger(String appId, String projectId, String roleId, int accountId);

    /**
     * changeRole takes the new roleId together with oldRoleId, plus the same member type, name and
     * value fields that addRoleMembers and removeRoleMembers take.
     */
    Observable<Boolean> changeRole(String projectId, String appId, String roleId, String oldRoleId, String accountId, String name, String memberType, String memberName, String memberValue);

    Observable<Boolean> moveWorkSheetForApp(String appId, String sectionId);

    Observable<Boolean> editApp(String appId, String projectId, String name, String iconUrl, String iconColor, String remark, String navbarColor, String lang, boolean permission);

    Observable<ArrayList<AppCategory>> getAppsCategoryInfo();

    Observable<AppLibrary> getAppLibraryDetail(String appId);

    Observable<CreateApp> createApp(String projectId, String name, String iconUrl, String iconColor);

    /**
     * createAppByGroup extends createApp with a groupId and an int groupType; both yield a
     * CreateApp.
     */
    Observable<CreateApp> createAppByGroup(String projectId, String name, String iconUrl, String iconColor, String groupId, int groupType);

    Observable<HomeAppGroup> getHomeAppGroupDetail(String groupId, int status, String projectId);

    Observable<Boolean> markApp(String appId, boolean mark, String projectId);

    Observable<Boolean> updateAppSort(String appId, String projectId, String afterId);

    Observable<Boolean> updateAppSortByGroup(String appId, String projectId, String group, String afterId);

    Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String group);

    /**
     * installApp yields the app as a HomeApp rather than a Boolean.
     */
    Observable<HomeApp> installApp(String appId, String projectId);

    Observable<Boolean> markedGroup(String groupId, int status, String projectId, boolean mark);

    /**
     * copyApp yields a String result instead of a Boolean.
     */
    Observable<String> copyApp(String appId, String projectId);

    /**
     * addRoleMembers and removeRoleMembers have identical parameter lists, so arguments must be
     * passed in the same order for both.
     */
    Observable<Boolean> addRoleMembers(String projectId, String appId, String roleId, String accountId, String name, String memberType, String memberName, String memberValue);

    Observable<Boolean> removeRoleMembers(String projectId, String appId, String roleId, String accountId, String name, String memberType, String memberName, String memberValue);

    Observable<Boolean> addAppApply(String appId, String note);

    Observable<Boolean> quitAppForRole(String appId, String role);

    Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String appId);

    Observable<Boolean> editAppApplyStatus(String projectId, String appId, int status, String note);

    Observable<Boolean> updateMemberStatus(String appId, int sealStatus);

    /**
     * The status comes back as an Integer, while updateMemberStatus sends its value as an int
     * sealStatus.
     */
    Observable<Integer> getMemberStatus(String appId);

    Observable<AppEntitiesOutData> getAppConfig(String appId, int status, int type);

    ///////////////////////////////////////////////////////////////////////////
    // 应用分组|应用分组排序|addAppSection
    ///////////////////////////////////////////////////////////////////////////
    Observable<String> addAppSection(String projectId, String data);

    /**
     * Sections are addressed by sectionId; updateAppSectionSort, like addAppSection, takes its
     * payload as one data String.
     */
    Observable<Boolean> deleteAppSection(String sectionId, String appId, String projectId);

    Observable<Boolean> updateAppSectionName(String appId, String name, String sectionId);

    Observable<Boolean> updateAppSectionSort(String appId, String data);

    //////////////////////////////////////////////////////////////////////////
    // 应用模板|addWorkSheet|updateWorkSheetStatus
    //////////////////////////////////////////////////////////////////////////
    Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String projectId);

    /**
     * addWorkSheet takes the worksheet type as a String and yields a NewCreateWorkSheet.
     */
    Observable<NewCreateWorkSheet> addWorkSheet(String projectId, String type, String appId, String name);

    Observable<Boolean> updateWorkSheetStatus(String workSheetId, String sheetName, int status);

    Observable<AppSimpleInfo> getAppSimpleInfo(String appId);

    Observable<Boolean> updateAppOwner(String appId, String accountId);

    Observable<Boolean> quitDebugModel(String appId, String projectId);

    Observable<Boolean> updateAppNavStyle(String appId, int navstyle);

    /**
     * rnLogin and getMonthlyStatisticsTotal return the raw ResponseBody, leaving parsing to the
     * caller.
     */
    Observable<ResponseBody> rnLogin(String sessionId);

    Observable<ResponseBody> getMonthlyStatisticsTotal(String target, String startDate, String projectId);

    Observable<ArrayList<String>> getIconInfo();

    Observable<ProjectAppIcon> getNewAppIconInfo(String projectId);

    /**
     * Default icons come back as a map from a String key to icon lists, custom icons as one flat
     * list; both take the isOnlyMe flag.
     */
    Observable<HashMap<String, List<ProjectAppIcon.IconData>>> getNewAppDefaultIcon(String projectId, boolean isOnlyMe);

    Observable<List<ProjectAppIcon.IconData>> getNewAppCustomIcon(String projectId, boolean isOnlyMe);

    Observable<List<PlatformLangs>> getMyPlatformLangs(String projectId, int type, boolean able);

    /**
     * getAppLangDetail is overloaded: this form passes langId, langType and appVersion separately,
     * while the other takes a ready RequestBody.
     */
    Observable<List<LangInfoDetail>> getAppLangDetail(String langId, String langType, String appVersion);

    Observable<List<CompanyLangInfo>> getCompanyLangInfo(String projectId ,int isAll);

    /**
     * getGetProjectLangs takes the same projectId and int isAll as getCompanyLangInfo plus an
     * extra value String, and returns the same CompanyLangInfo list.
     */
    Observable<List<CompanyLangInfo>> getGetProjectLangs(String projectId, int isAll, String value);

    Observable<JsonObject> getReqTodoCount();

    /**
     * Body form of getAppLangDetail for callers that build the request payload themselves.
     */
    Observable<List<LangInfoDetail>> getAppLangDetail(RequestBody body);

    Observable<AppDetailData> getAppDetail(String langId);

    /**
     * getApprovalTodo is scoped by projectId and yields one ApprovalTodoEntity.
     */
    Observable<ApprovalTodoEntity> getApprovalTodo(String projectId);
}
