/*
 * Shows the members of one app role as a mixed list of departments, jobs, project roles and
 * individual members, each with its own view holder. The list is the role's own mAllRoles list,
 * not a copy, so sorting here reorders the role's data as well. getItemViewType turns each entry's
 * mMemberType into a view type, onCreateViewHolder picks the holder class for that view type, and
 * onBindViewHolder casts the entry to the model class that holder expects. The action listener is
 * handed to holders when they are created, so it has to be set before the list first lays out.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleDepartmentsNewViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleJobsNewViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleMembersNewViewHolder;
import com.lorbedor.presentation.ui.app.viewholder.AppRoleProjectRolesNewViewHolder;
import com.lorbedor.presentation.util.app.MDConstant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class AppRoleMmebersNewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_MEMBER = 2;
    private static final int TYPE_DEPARTMENT = 1;
    private static final int TYPE_JOB = 3;
    private static final int TYPE_PROJECT_ROLE = 6;
    private static final int TYPE_DEPARTMENT_ALL = 4;
    private static final int TYPE_DEPARTMENT_INCLUDE_CHILDREN = 5;
    private final String mCurUserId;
    private final AppDetailData mAppDetailData;
    private final AppRole mAppRole;
    private ArrayList<BaseAppRoleMember> mAllDataList = new ArrayList<>();
    private AppRoleMmebersAdapter.OnAppRoleMemberActionListener mOnAppRoleMemberActionListener;
    private final String mProjectId;

    /**
     * refreshDataList reads mAppRole, so mAppRole must be assigned before the call; the other
     * fields are not used by it.
     */
    public AppRoleMmebersNewAdapter(AppRole appRole, AppDetailData appDetailData, String curUserId, String projectId) {
        this.mAppRole = appRole;
        refreshDataList();
        this.mAppDetailData = appDetailData;
        this.mCurUserId = curUserId;
        this.mProjectId = projectId;
    }

    /**
     * Takes the role's list by reference and falls back to an empty list when it is null, so
     * getItemCount returns 0 instead of throwing.
     */
    public void refreshDataList() {
        mAllDataList = mAppRole.mAllRoles;
        if (mAllDataList == null) {
            mAllDataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Puts role chargers ahead of everyone else. Collections.sort is stable, so entries with equal
     * charger flags keep their order, e.g. [A, B(charger), C] becomes [B, A, C]. It does not
     * notify the adapter, so the caller has to refresh the view.
     */
    public void sortRoleList(){
        Collections.sort(mAllDataList, new Comparator<BaseAppRoleMember>() {
            @Override
            public int compare(BaseAppRoleMember o1, BaseAppRoleMember o2) {
                if(o1.mIsRoleCharger && !o2.mIsRoleCharger){
                    return -1;
                }
                if(!o1.mIsRoleCharger && o2.mIsRoleCharger){
                    return 1;
                }
                return 0;
            }
        });
    }

    /**
     * Both the whole-organization view type (4) and the include-children view type (5) build a
     * department holder with the flag set to true, while plain departments (1) pass false.
     * Unmatched view types, including TYPE_MEMBER, get a member holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_JOB) {
            return new AppRoleJobsNewViewHolder(parent, mOnAppRoleMemberActionListener);
        } else if (viewType == TYPE_DEPARTMENT) {
            return new AppRoleDepartmentsNewViewHolder(parent, mOnAppRoleMemberActionListener, false);
        } else if (viewType == TYPE_DEPARTMENT_ALL) {
            return new AppRoleDepartmentsNewViewHolder(parent, mOnAppRoleMemberActionListener, true);
        } else if (viewType == TYPE_DEPARTMENT_INCLUDE_CHILDREN) {
            return new AppRoleDepartmentsNewViewHolder(parent, mOnAppRoleMemberActionListener, true);
        } else if (viewType == TYPE_PROJECT_ROLE) {
            return new AppRoleProjectRolesNewViewHolder(parent, mOnAppRoleMemberActionListener);
        } else {
            return new AppRoleMembersNewViewHolder(parent, mOnAppRoleMemberActionListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mAppRole.isAllOrgSelected();
        BaseAppRoleMember member = mAllDataList.get(position);
        if (holder instanceof AppRoleDepartmentsNewViewHolder) {
            // Member types 20 and 21 are real departments and are cast to SelectDepartment. Any
            // other entry reaching a department holder has view type 4, which comes only from type
            // 50. That entry is replaced by a department built from the project id and the
            // all-group name.
            if (member.mMemberType == 20) {
                ((AppRoleDepartmentsNewViewHolder) holder).bind((SelectDepartment) member, mAppRole, mProjectId, mCurUserId);
            } else if (member.mMemberType == 21) {
                ((AppRoleDepartmentsNewViewHolder) holder).bind((SelectDepartment) member, mAppRole, mProjectId, mCurUserId);
            } else {
                // whole organization: shown as a department with the project id
                SelectDepartment selectDepartment = new SelectDepartment();
                selectDepartment.departmentId = mProjectId;
                selectDepartment.departmentName = MDConstant.AllGroupDepartmentName;
                ((AppRoleDepartmentsNewViewHolder) holder).bind(selectDepartment, mAppRole, mProjectId, mCurUserId);
            }

        } else if (holder instanceof AppRoleMembersNewViewHolder) {
            ((AppRoleMembersNewViewHolder) holder).bind((AppRole.AppRoleMember) member, mAppRole, mAppDetailData, mCurUserId, mAllDataList, mProjectId);
        } else if (holder instanceof AppRoleJobsNewViewHolder) {
            ((AppRoleJobsNewViewHolder) holder).bind((CompanyJob) member, mAppRole, mAppDetailData, mCurUserId);
        } else if (holder instanceof AppRoleProjectRolesNewViewHolder) {
            ((AppRoleProjectRolesNewViewHolder) holder).bind((ProjectRole) member, mAppRole, mAppDetailData, mCurUserId);
        }
    }

    @Override
    public int getItemCount() {
        return mAllDataList.size();
    }

    /**
     * For example, an entry with mMemberType 21 maps to view type 5, gets a department holder with
     * the flag true, and binds through the 21 branch. Any type not listed, such as a plain member,
     * falls through to TYPE_MEMBER and is later cast to AppRole.AppRoleMember.
     */
    @Override
    public int getItemViewType(int position) {
        BaseAppRoleMember member = mAllDataList.get(position);
        // maps the member type to the view type
        switch (member.mMemberType) {
            case 20:
                return TYPE_DEPARTMENT;
            case 21:
                return TYPE_DEPARTMENT_INCLUDE_CHILDREN;
            case 30:
                return TYPE_JOB;
            case 40:
                return TYPE_PROJECT_ROLE;
            case 50:
                return TYPE_DEPARTMENT_ALL;
        }
        return TYPE_MEMBER;
    }

    /**
     * Holders keep the listener they were created with, so setting it later does not reach holders
     * that already exist.
     */
    public void setOnAppRoleMemberActionListener(AppRoleMmebersAdapter.OnAppRoleMemberActionListener listener) {
        this.mOnAppRoleMemberActionListener = listener;
    }
}
