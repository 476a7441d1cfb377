/*
 * Drives the screen that edits the members attached to one app role. It removes, adds or re-roles
 * single members, departments, jobs and project roles, changes the app owner, quits the app, loads
 * company settings, and sets or clears a role charger. Each action makes one call on APKViewData
 * or CompanyViewData, composes the returned Observable with an RxUtil transformer and
 * bindToDestroyEvent, then reports to mView. The add, remove and change calls share one positional
 * layout: member ids, plain department ids, job ids, a select-all group id, department ids with
 * children, and project-role ids. getEmptyJson fills the list slots an action leaves unused. Only
 * a true result reaches the view, except in the charger methods, which also report false.
 */
package com.lorbedor.presentation.ui.app.presenter.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.lorbedor.R;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.apk.APKViewData;
import com.lorbedor.domain.viewdata.company.CompanyViewData;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.app.event.EventRefreshAppsList;
import com.lorbedor.presentation.ui.app.event.EventRoleExitApp;
import com.lorbedor.presentation.ui.app.presenter.IAppRoleMembersListPresenter;
import com.lorbedor.presentation.ui.app.view.IAppRoleMembersListView;
import com.lorbedor.presentation.ui.base.BasePresenter;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.dalteza.assist.L;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Subscriber;

public class AppRoleMembersListPresenter<T extends IAppRoleMembersListView> extends BasePresenter<T> implements IAppRoleMembersListPresenter {

    /**
     * Source of every app and role request made here; it is set once by the constructor.
     */
    private final APKViewData mApkViewData;
    /**
     * Used only by getCompanyById.
     */
    private final CompanyViewData mCompanyViewData;

    public AppRoleMembersListPresenter(APKViewData apkViewData, CompanyViewData companyViewData) {
        mApkViewData = apkViewData;
        mCompanyViewData = companyViewData;
    }

    /**
     * 移除人员
     *
     * @param appId
     * @param roleId
     * @param userIds
     */
    @Override
    public void removeRoleMembers(String appId, String roleId, final String userIds) {
        // userIds goes into the member slot exactly as the caller passed it, so it must already be
        // in the form the data layer expects. Every other list slot gets "[]" and the select-all
        // slot gets null.
        mApkViewData.removeRoleMembers(appId, roleId, userIds, getEmptyJson(), getEmptyJson(), null, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // An error leaves the view as it was, because removeRoleMembersSuccess is
                    // reached only from onNext with true.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // userIds is captured as final so the success callback can hand the same
                        // string back to the view.
                        if (aBoolean) {
                            mView.removeRoleMembersSuccess(userIds);
                        }
                    }
                });
    }

    /**
     * 移除部门
     *
     * @param appId
     * @param roleId
     * @param selectAllGroupId null:普通部门  否则是全部人员的id
     */
    @Override
    public void removeDepartmentMembers(String appId, String roleId, final String departmentIds, final String selectAllGroupId, final boolean isIncludeChildren, final int membertype) {
        // isIncludeChildren picks the slot for departmentIds. With false they go in the
        // plain-department slot and the with-children slot gets "[]". With true the plain slot
        // gets null, not "[]", and the ids go in the with-children slot. Example: "[\"d1\"]" with
        // true gives null, then "[\"d1\"]" in the seventh argument. selectAllGroupId is forwarded
        // as given.
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), !isIncludeChildren ? departmentIds : null, getEmptyJson(), selectAllGroupId, isIncludeChildren ? departmentIds : getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // All four arguments go back unchanged, so the view can tell which
                            // kind of department entry was removed.
                            mView.removeRoleDepartmentSuccess(departmentIds, selectAllGroupId, isIncludeChildren, membertype);
                        }
                    }
                });
    }

    /**
     * 移除职位
     *
     * @param appId
     * @param roleId
     * @param jobIds
     */
    @Override
    public void removeJobMembers(String appId, String roleId, final String jobIds) {
        // jobIds is forwarded unchanged into the job slot, and the select-all slot is null.
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), jobIds, null, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeRoleJobSuccess(jobIds);
                        }
                    }
                });
    }

    @Override
    public void removeProjectRoleMembers(String appId, String roleId, final String projectRoleIds) {
        // Only the last, project-role slot carries data; projectRoleIds is forwarded as given and
        // echoed to removeProjectRoleSuccess.
        mApkViewData.removeRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), getEmptyJson(), null, getEmptyJson(), projectRoleIds)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.removeProjectRoleSuccess(projectRoleIds);
                        }
                    }
                });
    }

    @Override
    public void updateAppOwner(String appId, final Contact member) {
        // Only member.contactId is sent, so member must be non-null. The whole Contact is kept for
        // the success callback.
        mApkViewData.updateAppOwner(appId, member.contactId)
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // The same Contact object passed in is returned to updateAppOwnerSuccess once
                    // the server answers true.
                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.updateAppOwnerSuccess(member);
                        }
                    }
                });
    }

    /**
     * 修改角色
     *
     * @param appId    应用id
     * @param roleId   角色id
     * @param member 人员
     */

    @Override
    public void changeRole(String appId, String projectId, String roleId, final AppRole.AppRoleMember member) {
        // The single contact id is wrapped in a one-element list so Gson writes it as a JSON
        // array. Example: contactId "u1" is sent as ["u1"], matching the array format of the other
        // slots.
        List<String> memberIdList = new ArrayList<String>();
        memberIdList.add(member.contactId);
        // changeRole takes projectId before roleId, so every slot after it sits one position later
        // than in the add and remove calls.
        mApkViewData.changeRole(appId, projectId, roleId, new Gson().toJson(memberIdList), getEmptyJson(), getEmptyJson(), null, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override

                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On true the original AppRoleMember object is passed back to the view.
                        if (aBoolean) {
                            mView.changeRoleSuccess(member);
                        }
                    }
                });
    }

    /**
     * 修改部门角色
     *
     * @param roleId         角色id
     * @param department   部门对象 ,注意，使用的时候判断是否是selectall的对象
     * @param selectAllGroup selectAll的id
     */
    @Override
    public void changeDepartmentRole(String appId, String projectId, String roleId, final SelectDepartment department, String selectAllGroup, final boolean isIncludeChildren) {
        // department is either a real department or the select-all entry, told apart by comparing
        // its id with selectAllGroup. The select-all entry is never put in the id list, so it
        // travels only through the select-all slot.
        List<String> departmentIdList = new ArrayList<String>();
        boolean isSelectAll = false;
        if (department != null && department.departmentId.equals(selectAllGroup)) {
            isSelectAll = true;
        } else {
            if (department != null) {
                departmentIdList.add(department.departmentId);
            }
        }
        String departmentIdsJson;
        // A null department, or the select-all case, leaves the list empty, so getEmptyJson's "[]"
        // is sent.
        if (departmentIdList.size() > 0) {
            departmentIdsJson = new Gson().toJson(departmentIdList);
        } else {
            departmentIdsJson = getEmptyJson();
        }
        // isSelectAll is reassigned above, so it is copied to a final local that the anonymous
        // Subscriber can capture.
        final boolean finalIsSelectAll = isSelectAll;
        // Example: department "d1", selectAllGroup "g0", isIncludeChildren false. The
        // plain-department slot gets ["d1"], the with-children slot gets "[]" and the select-all
        // slot gets null. With department "g0" instead, both department slots get "[]" and the
        // select-all slot gets "g0".
        mApkViewData.changeRole(appId, projectId, roleId, getEmptyJson(), !isIncludeChildren ? departmentIdsJson : getEmptyJson(), getEmptyJson(), !isSelectAll ? null : selectAllGroup, isIncludeChildren ? departmentIdsJson : getEmptyJson(), getEmptyJson())

                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // finalIsSelectAll tells the view whether it was the select-all entry,
                            // rather than one department, whose role changed.
                            mView.changeDepartmentRoleSuccess(department, finalIsSelectAll);
                        }
                    }
                });
    }

    /**
     * 修改职位角色
     *
     * @param appId
     * @param roleId   角色id
     * @param companyJob 职位人员对象
     */
    @Override
    public void changeJobRole(String appId, String projectId, String roleId, final CompanyJob companyJob) {
        List<String> jobIdList = new ArrayList<String>();
        // companyJob must be non-null; its job_id is wrapped as a one-element JSON array in the
        // job slot.
        jobIdList.add(companyJob.job_id);
        mApkViewData.changeRole(appId, projectId, roleId, getEmptyJson(), getEmptyJson(), new Gson().toJson(jobIdList), null, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeJobRoleSuccess(companyJob);
                        }
                    }
                });
    }

    @Override
    public void changeProjectRolesRole(String appId, String roleId, String projectId, final ProjectRole projectRole) {
        List<String> projectRoleIdList = new ArrayList<String>();
        // projectRole.mOrganizeId is wrapped as a one-element JSON array and sent in the last,
        // project-role slot.
        projectRoleIdList.add(projectRole.mOrganizeId);
        mApkViewData.changeRole(appId, roleId, projectId, getEmptyJson(), getEmptyJson(), getEmptyJson(), null, getEmptyJson(), new Gson().toJson(projectRoleIdList))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.changeProjectRoleSuccess(projectRole);
                        }
                    }
                });
    }

    @Override
    public void quitApp(final AppDetailData appDetailData) {
        // Uses the delayed-dialog transformer, unlike the other write calls here.
        mApkViewData.quitApp(appDetailData.appId,appDetailData.projectId)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On success both events are posted on MDEventBus before finishView.
                        // EventRoleExitApp carries the app id, so other subscribers learn which
                        // app was left before this screen closes.
                        if (aBoolean) {
                            MDEventBus.getBus().post(new EventRefreshAppsList());
                            MDEventBus.getBus().post(new EventRoleExitApp(appDetailData.appId));
                            mView.finishView();
                        }
                    }
                });
    }


    /**
     * 添加人员
     *
     * @param appId
     * @param roleId
     * @param userIds
     */
    @Override
    public void addRoleMembers(String appId, String roleId, List<Contact> userIds) {
        // Contact ids are collected for Gson. Example: contacts u1 and u2 are sent as ["u1","u2"].
        // A null userIds sends "[]", and null then reaches addRoleMemberSuccess.
        final List<Contact> finalUserIds = userIds;
        List<String> gson = new ArrayList<>();
        if (userIds != null) {
            for (Contact x : finalUserIds) {
                gson.add(x.contactId);
            }
        }
        mApkViewData.addRoleMembers(appId, roleId, new Gson().toJson(gson), getEmptyJson(), getEmptyJson(), null, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addRoleMemberSuccess(finalUserIds);
                        }
                    }
                });
    }

    @Override
    public void addRoleDepartments(String appId, String roleId, final ArrayList<SelectDepartment> departments, String selectAllGroupId, final boolean isIncludeChildren) {

        List<String> gson = new ArrayList<>();
        // A one-element array holds the flag so the loop can set it while the anonymous Subscriber
        // can still capture it as final.
        final boolean[] isSelectAllGroup = {false};
        if (departments != null) {
            // An Iterator lets the loop remove the select-all entry from the caller's own list.
            // The list later handed to addRoleDepartmentsSuccess therefore no longer contains that
            // entry.
            Iterator<SelectDepartment> iterator = departments.iterator();
            while (iterator.hasNext()) {
                SelectDepartment x = iterator.next();
                // When selectAllGroupId is empty, no department counts as the select-all group and
                // all ids are sent. Otherwise, only the
                // matching entry is removed.
                if (!TextUtils.isEmpty(selectAllGroupId) && selectAllGroupId.equals(x.departmentId)) {
                    isSelectAllGroup[0] = true;
                    iterator.remove();
                } else {
                    gson.add(x.departmentId);
                }
            }
        }
        // Example: departments A, G, B with selectAllGroupId "G" and isIncludeChildren false. The
        // plain slot gets ["A","B"], the with-children slot gets "[]" and the select-all slot gets
        // "G", and departments shrinks to A, B. With no match the select-all slot is null.
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), isIncludeChildren ? getEmptyJson() : new Gson().toJson(gson), getEmptyJson(), !isSelectAllGroup[0] ? null : selectAllGroupId, isIncludeChildren ? new Gson().toJson(gson) : getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addRoleDepartmentsSuccess(departments, isSelectAllGroup[0], isIncludeChildren);
                        }
                    }
                });
    }

    @Override
    public void addJobs(String appId, String roleId, final ArrayList<CompanyJob> jobs) {
        // job_id values fill the job slot. A null jobs sends "[]" and passes null to
        // addJobsSuccess.
        List<String> gson = new ArrayList<>();
        if (jobs != null) {
            for (CompanyJob x : jobs) {
                gson.add(x.job_id);
            }
        }
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), new Gson().toJson(gson), null, getEmptyJson(), getEmptyJson())
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addJobsSuccess(jobs);
                        }
                    }
                });
    }

    @Override
    public void addProjectRoles(String appId, String roleId, final ArrayList<ProjectRole> dataList) {
        // mOrganizeId values fill the last, project-role slot. A null dataList sends "[]" and
        // passes null to addProjectRoles.
        List<String> gson = new ArrayList<>();
        if (dataList != null) {
            for (ProjectRole x : dataList) {
                gson.add(x.mOrganizeId);
            }
        }
        mApkViewData.addRoleMembers(appId, roleId, getEmptyJson(), getEmptyJson(), getEmptyJson(), null, getEmptyJson(), new Gson().toJson(gson))
                .compose(RxUtil.commonWithDialog(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.addProjectRoles(dataList);
                        }
                    }
                });
    }

    @Override
    public void getCompanyById(String id) {
        // The plain Subscriber callbacks come from SimpleSubscriber, so only onNext is overridden
        // here, to render the loaded CompanySetting.
        mCompanyViewData.getCompanyById(id)
                .compose(RxUtil.commonWithDialogDelay(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new SimpleSubscriber<CompanySetting>() {
                    @Override
                    public void onNext(CompanySetting companySetting) {
                        mView.renderCompanySetting(companySetting);
                    }
                });
    }

    @Override
    public void setRoleCharger(String appId, String roleId, final String projectId, final int memberCategory, final AppRole.AppRoleMember member, final SelectDepartment partment, final CompanyJob companyJob, final ProjectRole projectRole) {
        // Only appId, roleId, projectId and memberCategory are sent. member, partment, companyJob
        // and projectRole go back to changeRoleChangerSuccess with true once the server confirms.
        mApkViewData.setRoleCharger(appId, roleId, projectId, memberCategory)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Errors are only printed to standard output; no message reaches the user.
                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Unlike the other writes in this class, a false result is reported to the
                        // user with R.string.failed.
                        if (aBoolean) {
                            mView.showMsg(R.string.success);
                            mView.changeRoleChangerSuccess(true, member, partment, companyJob, projectRole);
                        } else {
                            mView.showMsg(R.string.failed);
                        }
                    }
                });
    }

    @Override
    public void cancelRoleCharger(String appId, String roleId, String projectId, String currentUserId, final int memberCategory, final AppRole.AppRoleMember member, final SelectDepartment partment, final CompanyJob companyJob, final ProjectRole projectRole) {
        // The request carries appId, projectId, currentUserId and memberCategory. On success the
        // view gets changeRoleChangerSuccess with false, the clearing counterpart of
        // setRoleCharger.
        mApkViewData.cancelRoleCharger(appId, projectId, currentUserId, memberCategory)
                .compose(RxUtil.common(mView))
                .compose(bindToDestroyEvent())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println(e.getMessage());
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            mView.showMsg(R.string.success);
                            mView.changeRoleChangerSuccess(false, member, partment, companyJob, projectRole);
                        } else {
                            mView.showMsg(R.string.failed);
                        }
                    }
                });
    }

    /**
     * Builds a fastjson object with appId, roleId, projectId, memberId (taken from currentUserId)
     * and memberCategory. It logs the JSON and wraps it as an OkHttp body with the
     * application/json UTF-8 media type.
     */
    private RequestBody genderResponse(String appId, String projectId, String roleId, String currentUserId, int memberCategory) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", appId);
        jsonObject.put("roleId", roleId);
        jsonObject.put("projectId", projectId);
        jsonObject.put("memberId", currentUserId);
        jsonObject.put("memberCategory", memberCategory);
        String json = jsonObject.toJSONString();
        L.d("我的流程，json数据:" + json);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return requestBody;
    }


    /**
     * Empty JSON array string used for each list slot an action does not fill.
     */
    public String getEmptyJson() {
        return "[]";
    }
}
