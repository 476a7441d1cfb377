/*
 * Declares the operations for managing an app role's members. They add and remove contacts,
 * departments, jobs and project roles, set or cancel chargers, and move members to another role.
 * Other operations change the app owner, leave the app and look up a company. Most methods take
 * appId and then roleId to identify the role being changed.
 */
package com.lorbedor.presentation.ui.app.presenter;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.base.IPresenter;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListPresenter extends IPresenter {
    void addRoleMembers(String appId, String roleId, List<Contact> list);

    void removeRoleMembers(String appId, String roleId, String contactId);

    void  addJobs(String appId, String roleId, ArrayList<CompanyJob> list);

    /**
     * Department changes carry a chargerId and an isAll flag alongside the department data, and
     * removeDepartmentMembers also takes an int fromType.
     */
    void addRoleDepartments(String appId, String roleId, ArrayList<SelectDepartment> list, String chargerId, boolean isAll);

    void removeDepartmentMembers(String appId, String roleId, String chargerId, String departmentId, boolean isAll, int fromType);

    void removeJobMembers(String appId, String roleId, String jobId);

    void  addProjectRoles(String appId, String roleId, ArrayList<ProjectRole> list);

    void removeProjectRoleMembers(String appId, String roleId, String projectRoleId);

    /**
     * setRoleCharger and cancelRoleCharger both take an int type and a tag plus one argument of
     * each member kind (contact, department, job, project role). Cancelling also needs the
     * chargerId.
     */
    void setRoleCharger(String appId, String roleId, String tag, int type, AppRole.AppRoleMember appRoleMember, SelectDepartment selectDepartment, CompanyJob companyJob, ProjectRole projectRole);

    void cancelRoleCharger(String appId, String roleId, String tag, String chargerId, int type, AppRole.AppRoleMember appRoleMember, SelectDepartment selectDepartment, CompanyJob companyJob, ProjectRole projectRole);

    void changeRole(String appId, String roleId, String contactId, AppRole.AppRoleMember appRoleMember);

    void changeDepartmentRole(String appId, String roleId, String departMentId, SelectDepartment selectDepartment, String chargerId, boolean isAll);

    void changeJobRole(String appId, String roleId, String jobId, CompanyJob companyJob);

    void changeProjectRolesRole(String appId, String roleId, String projectRoleId, ProjectRole projectRole);

    void updateAppOwner(String appId, Contact contact);

    void quitApp(AppDetailData appDetailData);
    void getCompanyById(String companyId);
}
