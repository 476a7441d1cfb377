/*
 * Callbacks for a screen that lists who holds an app role. A role can be held by individual
 * contacts, departments, jobs and project roles. Each kind of holder has its own add, remove and
 * change callbacks, and there are further callbacks for company settings, a combined holder change
 * and an owner update.
 */
package com.lorbedor.presentation.ui.app.view;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.company.CompanySetting;
import com.lorbedor.presentation.ui.base.IBaseView;

import java.util.ArrayList;
import java.util.List;

public interface IAppRoleMembersListView extends IBaseView {

    /**
     * Receives the CompanySetting for the company that owns the app.
     */
    void renderCompanySetting(CompanySetting companySetting);

    /**
     * 添加角色成员
     * @param newMembers
     */
    void addRoleMemberSuccess(List<Contact> newMembers);

    /**
     * 添加角色部门
     * @param departments
     */
    void addRoleDepartmentsSuccess(ArrayList<SelectDepartment> departments, boolean isSave, boolean isPaging);

    /**
     * 添加角色职位
     * @param selectedJobs
     */
    void addJobsSuccess(ArrayList<CompanyJob> selectedJobs);

    /**
     * 添加角色项目
     * @param selectedProjectRoles
     */
    void addProjectRoles(ArrayList<ProjectRole> selectedProjectRoles);

    /**
     * 移除角色部门
     * @param roleId
     * @param departmentId
     * @param isTotal
     * @param position
     */
    void removeRoleDepartmentSuccess(final String roleId, final String departmentId, boolean isTotal, int position);

    /**
     * 移除角色职位
     * @param roleId
     */
    void removeRoleJobSuccess(String roleId);

    /**
     * 移除角色项目
     * @param roleId
     */
    void removeProjectRoleSuccess(String roleId);

    /**
     * 更改部门角色
     * @param department
     */
    void changeDepartmentRoleSuccess(SelectDepartment department, boolean isTotal);

    /**
     * 更改职位角色
     * @param selectedJob
     */
    void changeJobRoleSuccess(CompanyJob selectedJob);

    /**
     * 更改项目角色
     * @param selectedProjectRole
     */
    void changeProjectRoleSuccess(ProjectRole selectedProjectRole);

    /**
     * 移除角色成员
     * @param accountId
     */
    void removeRoleMembersSuccess(String accountId);

    /**
     * 更改成员角色
     * @param newRoleMember
     */
    void changeRoleSuccess(AppRole.AppRoleMember newRoleMember);

    /**
     * Takes one argument per holder kind alongside isMember, so a single callback can report a
     * change for a member, a department, a job or a project role.
     */
    void changeRoleChangerSuccess(Boolean isMember, AppRole.AppRoleMember selectedMember, SelectDepartment selectDepartment, CompanyJob selectedJob, ProjectRole selectedProjectRole);

    /**
     * Receives the contact now set as the app's owner.
     */
    void updateAppOwnerSuccess(Contact contact);
}
