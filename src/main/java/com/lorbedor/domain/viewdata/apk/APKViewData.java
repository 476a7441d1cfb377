/*
 * Wraps a repository of network calls and two local data sources so screens get ready-to-show app
 * lists, role groupings, statistics and translated names. Most methods pass straight through to
 * mIAPKRepository. The others chain Rx steps that edit the received objects in place: they drop
 * apps flagged appDisplayHide, stamp project names, copy group and platform translations onto
 * apps, and split roles by type. Home lists and fetched translations are written to the local
 * sources as side effects of the streams. A preference timestamp limits platform-language fetches
 * to one per hour for each project and language. Nothing runs until a caller subscribes to the
 * returned Observable.
 */
package com.lorbedor.domain.viewdata.apk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorbedor.data.cache.source.app.IAppDataSource;
import com.lorbedor.data.cache.source.lang.ILangInfoDataSource;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.data.model.net.apk.ApkOutData;
import com.lorbedor.data.model.net.apk.AppEntitiesOutData;
import com.lorbedor.data.model.net.apk.AppFolderTemplateOutData;
import com.lorbedor.data.model.net.apk.AppSimpleInfo;
import com.lorbedor.data.model.net.apk.CreateApp;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeAppGroup;
import com.lorbedor.data.model.net.apk.HomeAppsData;
import com.lorbedor.data.model.net.apk.HomeAppsOutDataV2;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.data.model.net.app.AppApprovalRole;
import com.lorbedor.data.model.net.app.AppCategory;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppLibrary;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;
import com.lorbedor.data.model.net.app.CompanyLangInfo;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.app.NewCreateWorkSheet;
import com.lorbedor.data.model.net.app.PlatformLangs;
import com.lorbedor.data.model.net.app.ProjectAppIcon;
import com.lorbedor.data.model.net.approval.ApprovalTodoEntity;
import com.lorbedor.data.model.net.attendance.MonthlyStatisticsTotalEntity;
import com.lorbedor.data.repository.apk.IAPKRepository;
import com.lorbedor.domain.viewdata.util.IPreferenceManager;
import com.lorbedor.domain.viewdata.util.LangInfoUtils;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class APKViewData {

    /**
     * Source of every remote call. Unlike the other collaborators it is public and not final, so
     * it can be replaced after construction.
     */
    public IAPKRepository mIAPKRepository;
    /**
     * Local store: receives the flattened home app list, saved language details and platform
     * languages, and answers the local home-app and platform-language queries.
     */
    private final IAppDataSource mIAppDataSource;
    /**
     * Consulted only by getLangDetail, to decide whether stored app translations are current and
     * to read them.
     */
    private final ILangInfoDataSource mLangInfoDataSource;
    /**
     * Holds only the last platform-language refresh time per project and language, which
     * getHomeWorkBenchV2ByProject reads and writes.
     */
    private final IPreferenceManager mPreferenceManager;

    /**
     * Stores the four collaborators as given, with no null checks. A null argument fails only when
     * a method that uses it is called.
     */
    public APKViewData(IAPKRepository iAPKRepository,
                       IAppDataSource iappDataSource,
                       ILangInfoDataSource langInfoDataSource,
                       IPreferenceManager preferenceManager) {
        mIAPKRepository = iAPKRepository;
        mIAppDataSource = iappDataSource;
        mLangInfoDataSource = langInfoDataSource;
        mPreferenceManager = preferenceManager;
    }

    public Observable<JsonObject> getReqTodoCount() {
        return mIAPKRepository.getReqTodoCount();
    }

    public Observable<ApprovalTodoEntity> getApprovalTodo(String workId) {
        return mIAPKRepository.getApprovalTodo(workId);
    }

    public Observable<List<HomeApp>> getHomeAppFromLocal() {
        return mIAppDataSource.getHomeappFromLocal();
    }

    /**
     * An empty or null companyId searches the whole local home list by keywords. Otherwise the
     * search is narrowed to that company through a separate data-source query.
     */
    public Observable<List<HomeApp>> getHomeAppFromLocalByKeywords(String keywords, String companyId) {
        if (TextUtils.isEmpty(companyId))
        return mIAppDataSource.getHomeappFromLocal(keywords);
        else
            return mIAppDataSource.getHomeappFromLocalByCompanyId(keywords, companyId);
    }

    /**
     * Two network calls in sequence: rnLogin yields a token, and the token is then sent with the
     * current month's range to get the statistics total. The string argument goes only to the
     * login call.
     */
    public Observable<MonthlyStatisticsTotalEntity> getMonthlyStatisticsTotal(String string) {
        return mIAPKRepository.rnLogin(string)//rnToken请求
                .flatMap(new Func1<ResponseBody, Observable<ResponseBody>>() {
                    @Override
                    public Observable<ResponseBody> call(ResponseBody responseBody) {
                        try {
                            // The login reply must hold "access_token". Any parse failure is
                            // logged and passed on as an error.
                            String responseBodyString = responseBody.string();
                            JsonParser jsonParser = new JsonParser();
                            JsonObject jo = jsonParser.parse(responseBodyString).getAsJsonObject();
                            String access_token = jo.get("access_token").getAsString();
                            // The start bound comes from DateUtil for today's date, using the same
                            // pattern as the end bound.
                            String startTime = DateUtil.getBeginDayOfMonth(new Date(), "yyyy-MM-dd HH:mm:ss");
                            //昨天的最后时间
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(new Date());
                            calendar.add(Calendar.DAY_OF_YEAR, -1);
                            calendar.set(Calendar.HOUR_OF_DAY, 23);
                            calendar.set(Calendar.MINUTE, 59);
                            calendar.set(Calendar.SECOND, 59);
                            calendar.set(Calendar.MILLISECOND, 999);
                            //昨天跨月时,日期设为1号
                            if (Calendar.getInstance().get(Calendar.MONTH) != calendar.get(Calendar.MONTH))
                                calendar.add(Calendar.DAY_OF_YEAR, 1);
                            // The pattern has no milliseconds, so the .999 set above is dropped
                            // from the string. The device's default time zone and locale apply.
                            String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(calendar.getTime());
                            return mIAPKRepository.getMonthlyStatisticsTotal(access_token, startTime, endTime);
                        } catch (Exception e) {
                            L.e(e);
                            // Returning an error Observable ends the chain with onError, so the
                            // statistics request is never sent.
                            return Observable.error(e);
                        }
                    }
                })
                .map(new Func1<ResponseBody, MonthlyStatisticsTotalEntity>() {
                    @Override
                    public MonthlyStatisticsTotalEntity call(ResponseBody responseBody) {
                        try {
                            String json = responseBody.string();
                            Gson Gson = new Gson();
                            return Gson.fromJson(json, MonthlyStatisticsTotalEntity.class);
                        } catch (Exception e) {
                            L.e(e);
                            return null;
                        }
                    }
                });
    }

    /**
     * Removes, in place, every ApkInfo whose applications list is null or empty, then emits the
     * same ApkOutData. A null result passes through unchanged.
     */
    public Observable<ApkOutData> getApkList() {
        return mIAPKRepository.getApkList().map(new Func1<ApkOutData, ApkOutData>() {
            @Override
            public ApkOutData call(ApkOutData apkOutData) {
                if (apkOutData != null && !apkOutData.mApkInfos.isEmpty()) {
                    // An explicit iterator is used because removing inside a for-each loop would
                    // throw ConcurrentModificationException.
                    for (Iterator<ApkInfo> it = apkOutData.mApkInfos.iterator(); it.hasNext(); ) {
                        ApkInfo apkInfo = it.next();
                        if (apkInfo.applications != null && !apkInfo.applications.isEmpty()) {
                            continue;
                        }

                        it.remove();
                    }
                }
                return apkOutData;
            }
        });
    }

    public Observable<AppEntitiesOutData> getAppConfig(String packageId, int activeId, int tabIndex) {
        return mIAPKRepository.getAppConfig(packageId, activeId, tabIndex);
    }

    public Observable<ArrayList<AppFolderTemplateOutData>> getAppFolderTemplate(String packageId) {
        return mIAPKRepository.getAppFolderTemplate(packageId);
    }

    /**
     * Emits the server's HomeAppsData after a side effect that strips hidden apps from it in place
     * and replaces the local home-app cache with a flat list. Valid-project, expired-project,
     * alone and external apps go into that list, in that order. Marked apps are only filtered,
     * never cached. A null HomeAppsData still triggers updateHomeApps, with an empty list.
     */
    public Observable<HomeAppsData> getHomeApps() {
        return mIAPKRepository.getHomeApps()
                .doOnNext(new Action1<HomeAppsData>() {
                    @Override
                    public void call(HomeAppsData homeAppsData) {
                        ArrayList<HomeApp> appList = new ArrayList<>();
                        if (homeAppsData != null) {
                            if (homeAppsData.markedApps != null) {
                                removeAppHideApp(homeAppsData.markedApps);
                            }

                            if (homeAppsData.validProject != null) {
                                for (HomeProjectApps apps : homeAppsData.validProject) {
                                    // Each project app gets its group's projectName before being
                                    // flattened, because the flat list no longer carries the
                                    // grouping.
                                    for (HomeApp app : apps.projectApps) {
                                        app.projectName = apps.projectName;
                                    }
                                    removeAppHideApp(apps.projectApps);
                                    appList.addAll(apps.projectApps);
                                }
                            }

                            // Expired-project apps are handled exactly like valid ones, so the
                            // cached list does not tell them apart.
                            if (homeAppsData.expireProject != null) {
                                for (HomeProjectApps apps : homeAppsData.expireProject) {
                                    for (HomeApp app : apps.projectApps) {
                                        app.projectName = apps.projectName;
                                    }
                                    removeAppHideApp(apps.projectApps);
                                    appList.addAll(apps.projectApps);
                                }
                            }

                            if (homeAppsData.aloneApps != null) {
                                removeAppHideApp(homeAppsData.aloneApps);
                                appList.addAll(homeAppsData.aloneApps);
                            }

                            if (homeAppsData.externalApps != null) {
                                removeAppHideApp(homeAppsData.externalApps);
                                appList.addAll(homeAppsData.externalApps);
                            }

                        }
                        // The list itself is new, but its HomeApp objects are the same ones still
                        // held in the emitted homeAppsData.
                        mIAppDataSource.updateHomeApps(appList);
                    }
                });
    }

    public Observable<List<HomeApp>> searchHomeApps(String name) {
        return mIAPKRepository.searchHomeApps(name);
    }

    /**
     * Builds the same flat list as getHomeApps without touching the local cache, then filters it.
     * Example: companyId "p1" and keywords "Sales" keep only apps whose projectId equals "p1" and
     * whose name contains "Sales" (case-sensitive). An empty argument skips its filter.
     */
    public Observable<List<HomeApp>> getHomeAppsList(final String companyId,final String keywords) {
        return mIAPKRepository.getHomeApps()
                .flatMap(new Func1<HomeAppsData, Observable<List<HomeApp>>>() {
                    @Override
                    public Observable<List<HomeApp>> call(HomeAppsData homeAppsData) {
                        ArrayList<HomeApp> appList = new ArrayList<>();
                        if (homeAppsData != null) {
                            if (homeAppsData.markedApps != null) {
                                removeAppHideApp(homeAppsData.markedApps);
                            }

                            if (homeAppsData.validProject != null) {
                                for (HomeProjectApps apps : homeAppsData.validProject) {
                                    for (HomeApp app : apps.projectApps) {
                                        app.projectName = apps.projectName;
                                    }
                                    removeAppHideApp(apps.projectApps);
                                    appList.addAll(apps.projectApps);
                                }
                            }

                            if (homeAppsData.expireProject != null) {
                                for (HomeProjectApps apps : homeAppsData.expireProject) {
                                    for (HomeApp app : apps.projectApps) {
                                        app.projectName = apps.projectName;
                                    }
                                    removeAppHideApp(apps.projectApps);
                                    appList.addAll(apps.projectApps);
                                }
                            }

                            if (homeAppsData.aloneApps != null) {
                                removeAppHideApp(homeAppsData.aloneApps);
                                appList.addAll(homeAppsData.aloneApps);
                            }

                            if (homeAppsData.externalApps != null) {
                                removeAppHideApp(homeAppsData.externalApps);
                                appList.addAll(homeAppsData.externalApps);
                            }

                        }
                        // The company filter compares against projectId, so companyId must be
                        // given in that form. Apps with a null projectId are removed.
                        if (!TextUtils.isEmpty(companyId) && appList.size() > 0) {
                            Iterator<HomeApp> iterator = appList.iterator();
                            while (iterator.hasNext()) {
                                HomeApp item = iterator.next();
                                if (!companyId.equals(item.projectId))
                                    iterator.remove();
                            }
                        }
                        if (!TextUtils.isEmpty(keywords) && appList.size() > 0) {
                            Iterator<HomeApp> iterator = appList.iterator();
                            while (iterator.hasNext()) {
                                HomeApp app = iterator.next();
                                // A HomeApp with a null name would throw here and end the stream
                                // with an error.
                                if (!app.name.contains(keywords)) {
                                    iterator.remove();
                                }
                            }
                        }
                        // Emits one list and completes. The list is empty when nothing matches or
                        // the response was null.
                        return Observable.just(appList);
                    }
                });
    }

    /**
     * Shared by every home-list method. It drops entries whose appDisplayHide is true from the
     * list itself, so the caller's object changes. A null list is ignored.
     */
    private void removeAppHideApp(ArrayList<HomeApp> list) {
        if (list != null) {
            Iterator<HomeApp> iterator = list.iterator();
            while (iterator.hasNext()) {
                HomeApp item = iterator.next();

                if (item.appDisplayHide) {
                    iterator.remove();
                }
            }
        }
    }

    public Observable<Boolean> updateAppSort(String sortIds, String appIds, String projectId) {
        return mIAPKRepository.updateAppSort(sortIds, appIds, projectId);
    }

    public Observable<Boolean> updateAppSortByGroup(String sortIds, String appIds, String groupId, String projectId) {
        return mIAPKRepository.updateAppSortByGroup(sortIds, appIds, groupId, projectId);
    }

    public Observable<CreateApp> createApp(String projectId, String name, String icon, String iconColor) {
        return mIAPKRepository.createApp(projectId, name, icon, iconColor);
    }

    public Observable<CreateApp> createAppByGroup(String projectId, String name, String icon, String iconColor, String groupId, int resource) {
        return mIAPKRepository.createAppByGroup(projectId, name, icon, iconColor, groupId, resource);
    }

    /**
     * Fetches the app detail and, when a language entry exists for lang, replaces it with the
     * translated version. If translation fails, the untranslated detail is emitted instead of an
     * error.
     */
    public Observable<AppDetailData> getAppDetail(String appId, boolean isAppLang, int lang) {
        return mIAPKRepository.getAppDetail(appId)
                .flatMap(new Func1<AppDetailData, Observable<AppDetailData>>() {
                    @Override
                    public Observable<AppDetailData> call(AppDetailData appDetailData) {
                        if (appDetailData != null && appDetailData.getLangInfo(lang) != null) {
                            return getLangDetail(appDetailData, lang).onErrorResumeNext(Observable.just(appDetailData));
                        } else {
                            return Observable.just(appDetailData);
                        }
                    }
                });
    }

    /**
     * Picks the translation source by version. When the lang data source reports that the stored
     * version matches, details come from local storage; otherwise they come from the network,
     * which also saves them. replaceAppDetailTranslate then rewrites appDetailData in place, and
     * the same object is emitted. A missing language entry short-circuits to the unmodified
     * detail, which covers direct callers.
     */
    public Observable<AppDetailData> getLangDetail(final AppDetailData appDetailData, final int lang) {
        if (appDetailData.getLangInfo(lang) == null) return Observable.just(appDetailData);
        String appId = appDetailData.appId;
        String projectId = appDetailData.projectId;
        final String mAppLangId = appDetailData.getLangInfo(lang).getAppLangId();

        // Only one of the two Observables is built and subscribed. The choice is made when this
        // method is called, not when the result is subscribed.
        return (mLangInfoDataSource.checkCurrentVersionSame(appDetailData, lang) ?
                mLangInfoDataSource.getAppLangDetailFromLocal(appDetailData, lang)
                : getAppLangDetailFromNet(appId, mAppLangId, projectId, appDetailData, lang))
                .flatMap(new Func1<List<LangInfoDetail>, Observable<? extends AppDetailData>>() {
                    @Override
                    public Observable<? extends AppDetailData> call(List<LangInfoDetail> langInfoDetailList) {
                        LangInfoUtils.getInstance().replaceAppDetailTranslate(appDetailData, langInfoDetailList);
                        return Observable.just(appDetailData);
                    }
                });
    }

    public Observable<Boolean> quitDebugModel(String appId, String projectId) {
        return mIAPKRepository.quitDebugModel(appId, projectId);
    }

    public Observable<Boolean> editApp(String appId, String name, String remark, String icon, String iconColor, String projectId, String lang, String mSectionId, boolean pcDisplay) {
        return mIAPKRepository.editApp(appId, name, remark, icon, iconColor, projectId, lang, mSectionId, pcDisplay);
    }

    public Observable<NewCreateWorkSheet> addWorkSheet(String appId, String datasourceId, String projectId, String appLang) {
        return mIAPKRepository.addWorkSheet(appId, datasourceId, projectId, appLang);
    }

    public Observable<Boolean> markApp(String appId, boolean marked, String projectId) {
        return mIAPKRepository.markApp(appId, marked, projectId);
    }

    public Observable<Boolean> quitApp(String appId, String projectId) {
        return mIAPKRepository.quitApp(appId, projectId);
    }

    public Observable<ArrayList<String>> getIconInfo() {
        return mIAPKRepository.getIconInfo();
    }

    public Observable<ProjectAppIcon> getNewAppIconInfo(String companyId) {
        return mIAPKRepository.getNewAppIconInfo(companyId);
    }

    public Observable<HashMap<String, List<ProjectAppIcon.IconData>>> getNewAppDefaultIcon(String companyId, boolean useCompanyId) {
        return mIAPKRepository.getNewAppDefaultIcon(companyId, useCompanyId);
    }

    public Observable<List<ProjectAppIcon.IconData>> getNewAppCustomIcon(String communityId, boolean accountId) {
        return mIAPKRepository.getNewAppCustomIcon(communityId, accountId);
    }

    public Observable<Boolean> updateAppSectionName(String appId, String projectId, String name) {
        return mIAPKRepository.updateAppSectionName(appId, projectId, name);
    }

    public Observable<String> addAppSection(String appId, String name) {
        return mIAPKRepository.addAppSection(appId, name);
    }

    public Observable<Boolean> deleteApp(String appId, String projectId) {
        return mIAPKRepository.deleteApp(appId, projectId);
    }

    public Observable<Boolean> updateAppSectionSort(String sortIds, String appId) {
        return mIAPKRepository.updateAppSectionSort(sortIds, appId);
    }

    public Observable<Boolean> deleteAppSection(String appId, String projectId, String sectionId) {
        return mIAPKRepository.deleteAppSection(appId, projectId, sectionId);
    }

    /**
     * Splits roles into a map of six lists. Roles with roleType 100, 1 or 2 go to "systemList";
     * all others go to "commonList". The matching "IdName" lists hold new AppRole objects carrying
     * only roleId, name and mCanSetMembers. "originalList" is the received list itself. Because
     * composeRoles edits and returns each role, its entries are the same objects as in systemList
     * and commonList. Input order is kept in every list.
     */
    public Observable<Map<String, ArrayList<AppRole>>> getRolesWithUsers(final String appId) {
        return mIAPKRepository.getRolesWithUsers(appId)
                .flatMap(new Func1<ArrayList<AppRole>, Observable<Map<String, ArrayList<AppRole>>>>() {
                    @Override
                    public Observable<Map<String, ArrayList<AppRole>>> call(ArrayList<AppRole> appRoles) {
                        HashMap<String, ArrayList<AppRole>> map = new HashMap<>();

                        ArrayList<AppRole> roleList = new ArrayList<>();

                        ArrayList<AppRole> systemList = new ArrayList<>();
                        ArrayList<AppRole> systemIdNameList = new ArrayList<>();

                        ArrayList<AppRole> commonList = new ArrayList<>();
                        ArrayList<AppRole> commonIdNameList = new ArrayList<>();

                        for (AppRole role : appRoles) {
                            if (role.roleType == 100 ||
                                    role.roleType == 1 ||
                                    role.roleType == 2) {
                                systemList.add(composeRoles(role));
                                systemIdNameList.add(new AppRole(role.roleId, role.name, role.mCanSetMembers));
                            } else {
                                commonList.add(composeRoles(role));
                                commonIdNameList.add(new AppRole(role.roleId, role.name, role.mCanSetMembers));
                            }
                            // "originalIdNameList" gets a slim copy of every role regardless of
                            // type, so its size equals the input's.
                            roleList.add(new AppRole(role.roleId, role.name, role.mCanSetMembers));
                        }

                        map.put("systemList", systemList);
                        map.put("systemIdNameList", systemIdNameList);

                        map.put("commonList", commonList);
                        map.put("commonIdNameList", commonIdNameList);

                        map.put("originalList", appRoles);
                        map.put("originalIdNameList", roleList);

                        return Observable.just(map);
                    }
                });

    }

    /**
     * Merges a role's six member collections into mAllRoles. It first tags each member's
     * mMemberType by source: users 10, departments 20, department trees 21, jobs 30, project roles
     * 40, org roles 50. Members are added in that order, and null collections are skipped. Member
     * objects are changed in place and stay shared with their original collections.
     */
    private AppRole composeRoles(AppRole role) {
        ArrayList<BaseAppRoleMember> list = new ArrayList<>();

        if (role.users != null) {
            for (Iterator<AppRole.AppRoleMember> it = role.users.iterator(); it.hasNext(); ) {
                AppRole.AppRoleMember appRoleMember = it.next();
                appRoleMember.mMemberType = 10;
            }
            list.addAll(role.users);
        }

        if (role.mDepartments != null) {
            for (Iterator<SelectDepartment> it = role.mDepartments.iterator(); it.hasNext(); ) {
                SelectDepartment member = it.next();
                member.mMemberType = 20;
            }
            list.addAll(role.mDepartments);
        }

        if (role.mDepartmentTrees != null) {
            for (Iterator<SelectDepartment> it = role.mDepartmentTrees.iterator(); it.hasNext(); ) {
                SelectDepartment member = it.next();
                member.mMemberType = 21;
            }
            list.addAll(role.mDepartmentTrees);
        }

        if (role.mJobs != null) {
            for (Iterator<CompanyJob> it = role.mJobs.iterator(); it.hasNext(); ) {
                CompanyJob member = it.next();
                member.mMemberType = 30;
            }
            list.addAll(role.mJobs);
        }

        if (role.mProjectRoles != null) {
            for (Iterator<ProjectRole> it = role.mProjectRoles.iterator(); it.hasNext(); ) {
                ProjectRole member = it.next();
                member.mMemberType = 40;
            }
            list.addAll(role.mProjectRoles);
        }

        if (role.mOrgRoles != null) {
            for (Iterator<SelectDepartment> it = role.mOrgRoles.iterator(); it.hasNext(); ) {
                SelectDepartment member = it.next();
                member.mMemberType = 50;
            }
            list.addAll(role.mOrgRoles);
        }

        // The list is assigned before sorting. mAllRoles holds the same reference, so the sort
        // below still applies to it.
        role.mAllRoles = list;

        // Collections.sort is stable, so role chargers move to the front while each group keeps
        // its source order. Example: [user A, department B (charger), job C] becomes [B, A, C].
        Collections.sort(list, new Comparator<BaseAppRoleMember>() {
            @Override
            public int compare(BaseAppRoleMember lhs, BaseAppRoleMember rhs) {
                if (lhs.mIsRoleCharger && !rhs.mIsRoleCharger)
                    return -1;
                else if (!lhs.mIsRoleCharger && rhs.mIsRoleCharger)
                    return 1;
                else
                    return 0;
            }
        });
        return role;
    }

    public Observable<Boolean> removeRoleMembers(String appId, String roleId, String roleName, String extraMemberId, String extraMemberName, String dataType, String memberType, String projectId) {
        return mIAPKRepository.removeRoleMembers(appId, roleId, roleName, extraMemberId, extraMemberName, dataType, memberType, projectId);
    }

    public Observable<Boolean> updateAppOwner(String appId, String projectId) {
        return mIAPKRepository.updateAppOwner(appId, projectId);
    }

    public Observable<Boolean> changeRole(String appId, String projectId, String roleId, String memberId, String roleStr, String roleName, String sourceDataType, String memberType, String memberName) {
        return mIAPKRepository.changeRole(appId, projectId, roleId, memberId, roleStr, roleName, sourceDataType, memberType, memberName);
    }

    public Observable<Boolean> addRoleMembers(String appId, String roleName, String extraMemberId, String extraMemberName, String dataType, String roleJsonStr, String memberType, String projectId) {
        return mIAPKRepository.addRoleMembers(appId, roleName, extraMemberId, extraMemberName, dataType, roleJsonStr, memberType, projectId);
    }

    public Observable<ArrayList<AppApprovalRole>> getAppApplyInfo(String appId) {
        return mIAPKRepository.getAppApplyInfo(appId);
    }

    public Observable<Boolean> addAppApply(String accountId, String appId) {
        return mIAPKRepository.addAppApply(accountId, appId);
    }

    public Observable<Boolean> editAppApplyStatus(String appId, String applicationId, int Status, String approveId) {
        return mIAPKRepository.editAppApplyStatus(appId, applicationId, Status, approveId);
    }

    public Observable<ArrayList<AppCategory>> getAppsCategoryInfo() {
        return mIAPKRepository.getAppsCategoryInfo();
    }

    public Observable<ArrayList<AppLibrary>> getAppsLibraryInfo(String categoryId) {
        return mIAPKRepository.getAppsLibraryInfo(categoryId);
    }

    public Observable<HomeApp> installApp(String packageId, String projectId) {
        return mIAPKRepository.installApp(packageId, projectId);
    }

    public Observable<AppLibrary> getAppLibraryDetail(String packageId) {
        return mIAPKRepository.getAppLibraryDetail(packageId);
    }

    public Observable<Boolean> moveWorkSheetForApp(String appId, String worksheetId) {
        return mIAPKRepository.moveWorkSheetForApp(appId, worksheetId);
    }

    public Observable<Integer> getMemberStatus(String accountId) {
        return mIAPKRepository.getMemberStatus(accountId);
    }

    public Observable<Boolean> updateMemberStatus(String accountId, int memberStatus) {
        return mIAPKRepository.updateMemberStatus(accountId, memberStatus);
    }

    public Observable<Boolean> updateWorkSheetStatus(String worksheetId, String appSectionId, int status) {
        return mIAPKRepository.updateWorkSheetStatus(worksheetId, appSectionId, status);
    }

    public Observable<String> copyApp(String appId, String projectId) {
        return mIAPKRepository.copyApp(appId, projectId);
    }

    public Observable<Boolean> updateAppNavStyle(String appId, int navStyle) {
        return mIAPKRepository.updateAppNavStyle(appId, navStyle);
    }

    /**
     * Three steps: fetch the project's home data, attach group translations, then clean up.
     * Translations are requested only when there are project groups and
     * privateAndVersionLowVersion is false; a failed request falls back to the untranslated data.
     * Cleanup removes hidden apps from every list and group, removes project groups with no appIds
     * unless notRemoveEmpty is true, and rebuilds mShowGroups.
     */
    public Observable<HomeAppsOutDataV2> getHomeAppV2ByProject(String projectId, boolean notRemoveEmpty, boolean privateAndVersionLowVersion) {
        return mIAPKRepository.getHomeAppV2ByProject(projectId)
                .flatMap(new Func1<HomeAppsOutDataV2, Observable<HomeAppsOutDataV2>>() {
                    @Override
                    public Observable<HomeAppsOutDataV2> call(final HomeAppsOutDataV2 homeAppsOutDataV2) {
                        List<String> groupIds = new ArrayList<>();

                        if (homeAppsOutDataV2.projectGroups != null) {
                            for (HomeAppGroup appGroup : homeAppsOutDataV2.projectGroups) {
                                groupIds.add(appGroup.id);
                            }

                        }

                        // Turns the id list into a comma-separated string by stripping Gson's JSON
                        // syntax. The ids g1 and g2 serialise to ["g1","g2"] and end as g1,g2. An
                        // empty list serialises to [] and ends as an empty string, which skips the
                        // translation request.
                        String ids = new Gson().toJson(groupIds)
                                .replace("[", "").replace("]", "").replace("\"", "");
                        if (!TextUtils.isEmpty(ids) && !privateAndVersionLowVersion) {
                            // Type 20 is passed with the group ids as the source. Each returned
                            // entry is later matched to its group by correlationId.
                            return getGetProjectLangs(projectId, 20, ids)
                                    .map(new Func1<List<CompanyLangInfo>, HomeAppsOutDataV2>() {
                                        @Override
                                        public HomeAppsOutDataV2 call(List<CompanyLangInfo> companyLangInfoList) {
                                            if (homeAppsOutDataV2.projectGroups != null) {
                                                for (HomeAppGroup appGroup : homeAppsOutDataV2.projectGroups) {
                                                    //给应用分组复制多语言信息
                                                    appGroup.mLangInfos = getInfosById(companyLangInfoList, appGroup.id);
                                                }
                                            }
                                            return homeAppsOutDataV2;
                                        }
                                    })
                                    .onErrorResumeNext(Observable.just(homeAppsOutDataV2));
                        } else {
                            return Observable.just(homeAppsOutDataV2);
                        }

                    }
                })
                .doOnNext(new Action1<HomeAppsOutDataV2>() {
                    @Override
                    public void call(HomeAppsOutDataV2 homeAppsOutDataV2) {
                        // Any exception here is printed and the remaining cleanup is skipped. The
                        // data still reaches subscribers, only partly cleaned.
                        try {
                            removeAppHideApp(homeAppsOutDataV2.markedApps);
                            removeAppHideApp(homeAppsOutDataV2.externalApps);
                            removeAppHideApp(homeAppsOutDataV2.aloneApps);
                            removeAppHideApp(homeAppsOutDataV2.allApps);
                            // Personal groups lose their hidden apps but are never removed, even
                            // when empty.
                            if (homeAppsOutDataV2.personalGroups != null) {
                                for (HomeAppGroup group : homeAppsOutDataV2.personalGroups) {
                                    removeAppHideApp(group.mApps);
                                }
                            }
                            if (homeAppsOutDataV2.projectGroups != null) {
                                for (HomeAppGroup group : homeAppsOutDataV2.projectGroups) {
                                    removeAppHideApp(group.mApps);
                                }
                                //去除无应用的分组
                                Iterator<HomeAppGroup> iterator = homeAppsOutDataV2.projectGroups.iterator();
                                while (iterator.hasNext()) {
                                    HomeAppGroup homeAppGroup = iterator.next();
                                    if (!notRemoveEmpty) {
                                        // Emptiness is judged by appIds, not mApps. A group whose
                                        // apps were all hidden above stays if its appIds list
                                        // still has entries, and a group with null appIds throws
                                        // and stops the cleanup.
                                        if (homeAppGroup.appIds.size() == 0)
                                            iterator.remove();
                                    }
                                }
                            }
                            // Runs after empty groups are removed, so mShowGroups is built from
                            // the pruned list.
                            removeMarkedRepeat(homeAppsOutDataV2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Returns the entries whose correlationId equals id; TextUtils.equals treats two nulls as
     * equal. A null input list gives an empty list.
     */
    private List<CompanyLangInfo> getInfosById(List<CompanyLangInfo> companyLangInfoList, String id) {
        List<CompanyLangInfo> list = new ArrayList<>();
        if (companyLangInfoList != null) {
            for (CompanyLangInfo langInfo : companyLangInfoList) {
                if (TextUtils.equals(id, langInfo.correlationId)) {
                    list.add(langInfo);
                }
            }
        }
        return list;
    }

    /**
     * Works like getHomeAppV2ByProject, with an extra middle step that renames apps using platform
     * translations for localWebLang. Empty project groups are always removed here, with no flag to
     * keep them. The mark and recent item lists are also translated and filtered.
     */
    public Observable<HomeAppsOutDataV2> getHomeWorkBenchV2ByProject(String projectId,
                                                                      boolean privateAndVersionLowVersion,
                                                                      final int localWebLang) {
        return mIAPKRepository.getHomeWorkBenchV2ByProject(projectId)
                .flatMap(new Func1<HomeAppsOutDataV2, Observable<HomeAppsOutDataV2>>() {
                    @Override
                    public Observable<HomeAppsOutDataV2> call(final HomeAppsOutDataV2 homeAppsOutDataV2) {
                        List<String> groupIds = new ArrayList<>();

                        if (homeAppsOutDataV2.projectGroups != null) {
                            for (HomeAppGroup appGroup : homeAppsOutDataV2.projectGroups) {
                                groupIds.add(appGroup.id);
                            }

                        }

                        String ids = new Gson().toJson(groupIds)
                                .replace("[", "").replace("]", "").replace("\"", "");
                        if (!TextUtils.isEmpty(ids) && !privateAndVersionLowVersion) {
                            return getGetProjectLangs(projectId, 20, ids)
                                    .map(new Func1<List<CompanyLangInfo>, HomeAppsOutDataV2>() {
                                        @Override
                                        public HomeAppsOutDataV2 call(List<CompanyLangInfo> companyLangInfoList) {
                                            if (homeAppsOutDataV2.projectGroups != null) {
                                                for (HomeAppGroup appGroup : homeAppsOutDataV2.projectGroups) {
                                                    //给应用分组复制多语言信息
                                                    appGroup.mLangInfos = getInfosById(companyLangInfoList, appGroup.id);
                                                }
                                            }
                                            return homeAppsOutDataV2;
                                        }
                                    })
                                    .onErrorResumeNext(Observable.just(homeAppsOutDataV2));
                        } else {
                            return Observable.just(homeAppsOutDataV2);
                        }

                    }
                })
                .flatMap(new Func1<HomeAppsOutDataV2, Observable<HomeAppsOutDataV2>>() {
                    @Override
                    public Observable<HomeAppsOutDataV2> call(final HomeAppsOutDataV2 homeAppsOutDataV2) {
                        // The key combines project and language, so each pair has its own timer.
                        // The default of 0 makes the first call for a pair always count as timed
                        // out.
                        long localTime = mPreferenceManager.uGet(
                                "project_last_lang_refresh_time:" + projectId + "-" + localWebLang, 0L);
                        // Refreshes after one hour (3600 × 1000 ms). Example: a refresh 30 minutes
                        // ago gives 1,800,000 ms, under 3,600,000, so stored languages are used.
                        // At 61 minutes the network is asked again.
                        boolean timeOut = new Date().getTime() - localTime > 3600 * 1000;
                        // When privateAndVersionLowVersion is true, the timestamp read above is
                        // ignored and neither language source is touched.
                        if (!privateAndVersionLowVersion)
                            return (timeOut ?
                                    getMyPlatformLangs(projectId, localWebLang, true)
                                            .doOnNext(new Action1<List<PlatformLangs>>() {
                                                @Override
                                                public void call(List<PlatformLangs> platformLangs) {
                                                    // The time is stored only after the network emits. A
                                                    // failed fetch leaves the old time, so the next call
                                                    // tries the network again.
                                                    mPreferenceManager.uPut(
                                                            "project_last_lang_refresh_time:" + projectId + "-" + localWebLang,
                                                            new Date().getTime());
                                                }
                                            })
                                    : getMyPlatformLangsFromLocal(projectId, localWebLang)
                            )
                                    .map(new Func1<List<PlatformLangs>, HomeAppsOutDataV2>() {
                                        @Override
                                        public HomeAppsOutDataV2 call(final List<PlatformLangs> platformLangs) {
                                            // A null list leaves every name unchanged, and the
                                            // data is emitted as it came.
                                            if (platformLangs != null) {
                                                replaceValues(homeAppsOutDataV2.markedApps, platformLangs);
                                                replaceValues(homeAppsOutDataV2.externalApps, platformLangs);
                                                replaceValues(homeAppsOutDataV2.aloneApps, platformLangs);
                                                replaceValues(homeAppsOutDataV2.allApps, platformLangs);
                                                if (homeAppsOutDataV2.personalGroups != null) {
                                                    for (HomeAppGroup appGroup : homeAppsOutDataV2.personalGroups) {
                                                        replaceValues(appGroup.mApps, platformLangs);
                                                    }
                                                }
                                                if (homeAppsOutDataV2.projectGroups != null) {
                                                    for (HomeAppGroup appGroup : homeAppsOutDataV2.projectGroups) {
                                                        replaceValues(appGroup.mApps, platformLangs);
                                                    }
                                                }
                                                if (homeAppsOutDataV2.mMarkAppItems != null) {
                                                    replaceValues(homeAppsOutDataV2.mMarkAppItems, platformLangs);
                                                }
                                                if (homeAppsOutDataV2.mRecentAppItems != null) {
                                                    replaceValues(homeAppsOutDataV2.mRecentAppItems, platformLangs);
                                                }
                                            }
                                            return homeAppsOutDataV2;
                                        }
                                    })
                                    .onErrorResumeNext(Observable.just(homeAppsOutDataV2));
                        else
                            return Observable.just(homeAppsOutDataV2);
                    }
                })
                .doOnNext(new Action1<HomeAppsOutDataV2>() {
                    @Override
                    public void call(HomeAppsOutDataV2 homeAppsOutDataV2) {
                        try {
                            removeAppHideApp(homeAppsOutDataV2.markedApps);
                            removeAppHideApp(homeAppsOutDataV2.externalApps);
                            removeAppHideApp(homeAppsOutDataV2.aloneApps);
                            removeAppHideApp(homeAppsOutDataV2.allApps);
                            if (homeAppsOutDataV2.personalGroups != null) {
                                for (HomeAppGroup group : homeAppsOutDataV2.personalGroups) {
                                    removeAppHideApp(group.mApps);
                                }
                            }
                            if (homeAppsOutDataV2.projectGroups != null) {
                                for (HomeAppGroup group : homeAppsOutDataV2.projectGroups) {
                                    removeAppHideApp(group.mApps);
                                }
                                //去除无应用的分组
                                Iterator<HomeAppGroup> iterator = homeAppsOutDataV2.projectGroups.iterator();
                                while (iterator.hasNext()) {
                                    HomeAppGroup homeAppGroup = iterator.next();
                                    // Unlike getHomeAppV2ByProject, any group with empty appIds is
                                    // removed here unconditionally.
                                    if (homeAppGroup.appIds.size() == 0)
                                        iterator.remove();
                                }
                            }
                            // These two lists exist only on workbench data, so they are filtered
                            // here and not in getHomeAppV2ByProject.
                            if (homeAppsOutDataV2.mMarkAppItems != null) {
                                removeAppHideApp(homeAppsOutDataV2.mMarkAppItems);
                            }
                            if (homeAppsOutDataV2.mRecentAppItems != null) {
                                removeAppHideApp(homeAppsOutDataV2.mRecentAppItems);
                            }
                            removeMarkedRepeat(homeAppsOutDataV2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private Observable<List<PlatformLangs>> getMyPlatformLangsFromLocal(String projectId, int webLocalLang) {
        return mIAppDataSource.getMyPlatformLangsFromLocal(projectId, webLocalLang);
    }

    /**
     * Builds a key-to-value map from languages, where a later duplicate key overwrites an earlier
     * one. Each app is then renamed by its appId, and its item by mItemId. Empty or missing values
     * never overwrite. Example: a key "a1" with value "Sales" turns an app with appId "a1" and
     * name "CRM" into "Sales".
     */
    private void replaceValues(List<HomeApp> apps, List<PlatformLangs> languages) {
        if (apps == null) return;

        Map<String, String> map = new HashMap<>();
        if (languages != null) {
            for (PlatformLangs language : languages) {
                map.put(language.getKey(), language.getValue());
            }
        }

        for (HomeApp app : apps) {
            if (!TextUtils.isEmpty(app.appId)) {
                String value = map.get(app.appId);
                if (!TextUtils.isEmpty(value))
                    app.name = value;
            }
            if (!TextUtils.isEmpty(app.mItemId)) {
                String value = map.get(app.mItemId);
                if (!TextUtils.isEmpty(value))
                    app.mItemName = value;

                String s = map.get(app.appId);
                if (!TextUtils.isEmpty(s))
                    app.name = s;
            }
        }
    }

    /**
     * Fills mShowGroups with the project groups whose ids are not in markedGroupIds, keeping their
     * order. The group objects are shared, not copied. If either list is null, mShowGroups is left
     * as it was.
     */
    private void removeMarkedRepeat(HomeAppsOutDataV2 homeAppsOutDataV2) {
        if (homeAppsOutDataV2.projectGroups == null || homeAppsOutDataV2.markedGroupIds == null)
            return;

        homeAppsOutDataV2.mShowGroups = new ArrayList<>();
        for (HomeAppGroup appGroup : homeAppsOutDataV2.projectGroups) {
            if (!homeAppsOutDataV2.markedGroupIds.contains(appGroup.id))
                homeAppsOutDataV2.mShowGroups.add(appGroup);
        }
    }

    public Observable<HomeAppGroup> getHomeAppGroupDetail(String groupId, int position, String keyWords) {
        return mIAPKRepository.getHomeAppGroupDetail(groupId, position, keyWords);
    }

    public Observable<AppSimpleInfo> getAppSimpleInfo(String appId) {
        return mIAPKRepository.getAppSimpleInfo(appId);
    }

    public Observable<Boolean> markedGroup(String appId, int position, String groupId, boolean isMark) {
        return mIAPKRepository.markedGroup(appId, position, groupId, isMark);
    }

    public Observable<Boolean> setRoleCharger(String appId, String memberId, String roleName, int memberType) {
        return mIAPKRepository.setRoleCharger(appId, memberId, roleName, memberType);
    }

    public Observable<Boolean> cancelRoleCharger(String appId, String roleName, String roleId, int memberType) {
        return mIAPKRepository.cancelRoleCharger(appId, roleName, roleId, memberType);
    }

    public Observable<Boolean> quitAppForRole(String appId, String roleId) {
        return mIAPKRepository.quitAppForRole(appId, roleId);
    }

    /**
     * Each fetched list is saved through the app data source, together with the app, language id,
     * project, detail and language, before subscribers receive it. An exception thrown while
     * saving turns into an error on the stream.
     */
    public Observable<List<LangInfoDetail>> getAppLangDetailFromNet(final String appId, final String appLangId, final String mProjectId, final AppDetailData appDetailData, final int lang) {
        return mIAPKRepository.getAppLangDetail(appId, appLangId, mProjectId)
                .doOnNext(new Action1<List<LangInfoDetail>>() {
                    @Override
                    public void call(List<LangInfoDetail> langInfoDetails) {
                        mIAppDataSource.saveLangInfoDetails(langInfoDetails, appId, appLangId, mProjectId, appDetailData, lang);
                    }
                });
    }

    /**
     * A thin wrapper; both home-data methods call it with type 20 and a comma-separated list of
     * group ids.
     */
    public Observable<List<CompanyLangInfo>> getGetProjectLangs(final String id, final int type, final String sourceId) {
        return mIAPKRepository.getGetProjectLangs(id, type, sourceId);
    }

    /**
     * Stamps each fetched entry with projectId and lang, then saves the whole list for the
     * project, so saved entries carry the project and language they were fetched for.
     * getHomeWorkBenchV2ByProject calls it with updateExpired true once its hourly timer has run
     * out.
     */
    public Observable<List<PlatformLangs>> getMyPlatformLangs(final String projectId, final int lang, final boolean updateExpired) {
        return mIAPKRepository.getMyPlatformLangs(projectId, lang, updateExpired)
                .doOnNext(new Action1<List<PlatformLangs>>() {
                    @Override
                    public void call(List<PlatformLangs> platformLangs) {
                        for (PlatformLangs platformLang : platformLangs) {
                            platformLang.setProjectId(projectId);
                            platformLang.setLang(lang);
                        }
                        mIAppDataSource.saveProjectPlatformLangs(projectId, platformLangs, lang);
                    }
                });
    }

}
