/*
 * Shows the contents of one AppRole as a single flat RecyclerView list built from several sublists
 * in fixed order: jobs, project roles, an optional all-organization row, departments, department
 * trees, then users. getItemCount sums the sizes, getItemViewType walks cumulative boundaries to
 * pick a type, and onBindViewHolder subtracts the same offsets to index the right sublist, so
 * these three must change together. refreshDataList rereads every sublist from the AppRole and
 * redraws. Row actions are reported through OnAppRoleMemberActionListener, which holders receive
 * when created.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleDepartmentsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleJobsViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleMmebersViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleProjectRolesViewHolder;
import com.lorbedor.presentation.util.app.MDConstant;

import java.util.ArrayList;

public class AppRoleMmebersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_DEPARTMENT = 1;
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_JOB = 3;
    private static final int TYPE_DEPARTMENT_ALL = 4;
    private static final int TYPE_DEPARTMENT_INCLUDE_CHILDREN = 5;
    private static final int TYPE_PROJECT_ROLE = 6;
    /**
     * Each of these lists is replaced in refreshDataList by the AppRole's own list, or by a new
     * empty list when that is null.
     */
    private ArrayList<CompanyJob> mJobDataList = new ArrayList<>();
    private ArrayList<ProjectRole> mProjectRolesDataList = new ArrayList<>();
    private ArrayList<AppRole.AppRoleMember> mDataList = new ArrayList<>();
    private ArrayList<SelectDepartment> mDepartmentDataList = new ArrayList<>();
    private ArrayList<SelectDepartment> mDepartmentTreeDataList = new ArrayList<>();
    private final AppDetailData mAppDetailData;
    private final String mCurUserId;
    private final AppRole mAppRole;

    private OnAppRoleMemberActionListener mOnAppRoleMemberActionListener;

    /**
     * refreshDataList reads only mAppRole, so it can run before mAppDetailData and mCurUserId are
     * assigned.
     */
    public AppRoleMmebersAdapter(AppRole appRole, AppDetailData appDetailData, String curUserId){
        mAppRole = appRole;
        refreshDataList();
        mAppDetailData = appDetailData;
        mCurUserId = curUserId;
    }

    /**
     * Each AppRole list is cast to ArrayList, so a list of another type throws ClassCastException.
     * Null lists become empty, so the size sums below need no null checks.
     */
    public void refreshDataList() {
        mDepartmentDataList = (ArrayList<SelectDepartment>) mAppRole.mDepartments;

        if(mDepartmentDataList == null){
            mDepartmentDataList = new ArrayList<>();
        }

        mDepartmentTreeDataList = (ArrayList<SelectDepartment>) mAppRole.mDepartmentTrees;

        if(mDepartmentTreeDataList == null){
            mDepartmentTreeDataList = new ArrayList<>();
        }

        mJobDataList = (ArrayList<CompanyJob>) mAppRole.mJobs;
        if(mJobDataList == null){
            mJobDataList = new ArrayList<>();
        }

        mProjectRolesDataList = (ArrayList<ProjectRole>) mAppRole.mProjectRoles;
        if(mProjectRolesDataList == null){
            mProjectRolesDataList = new ArrayList<>();
        }

        // Like the other lists, users is replaced when null, since getItemCount calls size()
        // on it.
        mDataList = (ArrayList<AppRole.AppRoleMember>) mAppRole.users;
        if(mDataList == null){
            mDataList = new ArrayList<>();
        }

        // A full redraw is used because any sublist may have changed size, which shifts every
        // later offset.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The all-organization and department-tree types both use the departments holder with its
        // flag true, while plain departments pass false. Any other type, in practice TYPE_MEMBER,
        // falls through to the member holder.
        if(viewType == TYPE_JOB){
            return new AppRoleJobsViewHolder(parent, mOnAppRoleMemberActionListener);
        }else if(viewType == TYPE_DEPARTMENT){
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener, false);
        }else if(viewType == TYPE_DEPARTMENT_ALL){
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener, true);
        }else if(viewType == TYPE_DEPARTMENT_INCLUDE_CHILDREN){
            return new AppRoleDepartmentsViewHolder(parent, mOnAppRoleMemberActionListener, true);
        }else if(viewType == TYPE_PROJECT_ROLE){
            return new AppRoleProjectRolesViewHolder(parent, mOnAppRoleMemberActionListener);
        }
        return new AppRoleMmebersViewHolder(parent, mOnAppRoleMemberActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // allCnt is the single extra all-organization row; it is subtracted in every offset that
        // comes after it.
        int allCnt = mAppRole.isAllOrgSelected() ? 1 : 0;
        if(holder instanceof AppRoleDepartmentsViewHolder){
            // The all-organization row sits right after jobs and project roles, so with 2 jobs and
            // 1 project role it is position 3. It binds a synthetic department named
            // MDConstant.AllGroupDepartmentName whose id is the app's projectId, or "" when there
            // is no detail data.
            if(mAppRole.isAllOrgSelected() && position == mJobDataList.size() + mProjectRolesDataList.size()){
                SelectDepartment department = new SelectDepartment();
                department.departmentId = mAppDetailData != null ? mAppDetailData.projectId : "";
                department.departmentName = MDConstant.AllGroupDepartmentName;
                ((AppRoleDepartmentsViewHolder) holder).bind(department, mAppRole, mAppDetailData, mCurUserId);
            }else {
                // The department index is the position minus jobs, project roles and allCnt; with
                // 2 jobs, 1 project role and all selected, position 4 binds
                // mDepartmentDataList.get(0). Tree rows also subtract the plain department count,
                // and project-role rows subtract only the job count.
                if(getItemViewType(position) == TYPE_DEPARTMENT){
                    ((AppRoleDepartmentsViewHolder) holder).bind(mDepartmentDataList.get(position - mJobDataList.size() - mProjectRolesDataList.size() - allCnt), mAppRole, mAppDetailData, mCurUserId);
                }else if(getItemViewType(position) == TYPE_DEPARTMENT_INCLUDE_CHILDREN){
                    ((AppRoleDepartmentsViewHolder) holder).bind(mDepartmentTreeDataList.get(position - mJobDataList.size() - mProjectRolesDataList.size() - allCnt - mDepartmentDataList.size()), mAppRole, mAppDetailData, mCurUserId);
                }
            }
        }else if(holder instanceof AppRoleMmebersViewHolder){
            ((AppRoleMmebersViewHolder) holder).bind(mDataList.get(position - mJobDataList.size() - mProjectRolesDataList.size() - mDepartmentDataList.size() -  mDepartmentTreeDataList.size() - allCnt), mAppRole, mAppDetailData, mCurUserId, mDataList);
        }else if(holder instanceof AppRoleJobsViewHolder){
            ((AppRoleJobsViewHolder) holder).bind(mJobDataList.get(position), mAppRole, mAppDetailData, mCurUserId);
        }else if(holder instanceof AppRoleProjectRolesViewHolder){
            ((AppRoleProjectRolesViewHolder) holder).bind(mProjectRolesDataList.get(position - mJobDataList.size()), mAppRole, mAppDetailData, mCurUserId);
        }
    }

    @Override
    public int getItemCount() {
        // With 2 jobs, 1 project role, all selected, 2 departments, 1 tree and 3 users, this gives
        // 2+1+1+2+1+3 = 10 rows. The users occupy positions 7 to 9, and the member index is the
        // position minus all five preceding counts.
        return (mJobDataList.size()) + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mDepartmentTreeDataList.size() + mDataList.size() + mProjectRolesDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The boundaries are cumulative: jobs fill [0, J), project roles fill [J, J+P), and the
        // all-organization row, when selected, is at J+P. Departments come next, then trees, and
        // every later position is a member.
        if(position < mJobDataList.size()){
            return TYPE_JOB;
        }else if(position < mJobDataList.size() + mProjectRolesDataList.size()){
            return TYPE_PROJECT_ROLE;
        }else if(position < mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mProjectRolesDataList.size()){
            return TYPE_DEPARTMENT_ALL;
        }else if(position < mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mProjectRolesDataList .size()){
            return TYPE_DEPARTMENT;
        }else if(position < mJobDataList.size() + (mAppRole.isAllOrgSelected() ? 1 : 0) + mDepartmentDataList.size() + mDepartmentTreeDataList.size() + mProjectRolesDataList .size()){
            return TYPE_DEPARTMENT_INCLUDE_CHILDREN;
        }
        return TYPE_MEMBER;
    }

    /**
     * This listener is read only when holders are created, so it must be set before the list is
     * first laid out for those holders to receive it.
     */
    public void setOnAppRoleMemberActionListener(OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        mOnAppRoleMemberActionListener = onAppRoleMemberActionListener;
    }

    /**
     * Holders receive this listener when created, and each callback gets the View along with the
     * bound item.
     */
    public interface OnAppRoleMemberActionListener{
        void onMoreClick(AppRole.AppRoleMember appRoleMember, View view);
        void onJobMoreClick(CompanyJob job, View view);
        void onDepartmentMoreClick(SelectDepartment department, View view, boolean isAll);

        void onPojectRoleMoreClick(ProjectRole mData, View view);
    }


}
