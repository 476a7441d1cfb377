/*
 * Shows one app role as a card in a RecyclerView: its name, an optional description, a belong
 * sign, a border and my-role tag for the user's own roles, and a row of member avatars in a
 * GroupMemberLayout. The constructor inflates item_app_role, binds views with ButterKnife and
 * reports item clicks with the position shifted by the header count. bind stores that count and
 * fills every view. The avatar list is built from role.mAllRoles by member type code, or, when
 * isLowerVersion returns true, from the role's separate lists of project roles, departments,
 * department trees, jobs and users.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.data.model.net.app.BaseAppRoleMember;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayout;
import com.lorbedor.presentation.util.view.groupmemberlayout.GroupMemberLayoutAdapter;
import com.dalteza.assist.L;
import com.dalteza.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

public class AppRoleViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;
    TextView mTvRoleName;
    DrawableBoundsTextView mTvMembersNum;
    TextView mTvRoleDesc;
    GroupMemberLayout mGmlMembers;
    LinearLayout mLlBg;
    TextView mTvMyRole;
    View belongSign;

    /**
     * Number of rows placed before the roles in the adapter; bind sets it and the click handler
     * reads it, so it is 0 until the first bind.
     */
    private int mHeadCount;

    public AppRoleViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    // Converts the adapter position to an index among roles: with headCount 1, the
                    // card at layout position 3 reports 2.
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition() - mHeadCount);
                }
            }
        });
    }

    /**
     * headCount must match the adapter's header rows for clicks to report the right index.
     */
    public void bind(AppRole role, String currentLoginId, int headCount) {
        mHeadCount = headCount;
        mTvRoleName.setText(role.name);
        if (TextUtils.isEmpty(role.description)) {
            mTvRoleDesc.setVisibility(View.GONE);
        } else {
            mTvRoleDesc.setVisibility(View.VISIBLE);
            mTvRoleDesc.setText(role.description);
        }
        // INVISIBLE rather than GONE keeps the sign's space, so the layout does not shift between
        // own and other roles.
        belongSign.setVisibility(role.mIsMyRole ? View.VISIBLE : View.INVISIBLE);

        // Logs the member-count view's measured width and edges 100 ms later; it changes no view
        // state.
        mTvMembersNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.d("mTvMembersNum:" + mTvMembersNum.getMeasuredWidth() + "     ===" + mTvMembersNum.getRight() + "    ===" + mTvMembersNum.getLeft());
            }
        }, 100);
        // A roleType of 100 always gets the gray border and no my-role tag, even when mIsMyRole is
        // set; any other type uses the blue border and tag only for the user's own roles.
        if (role.roleType != 100) {
            if (role.mIsMyRole) {
                Drawable bg = ResUtil.getDrawableRes(R.drawable.shape_8_white_blue_boder);
                mLlBg.setBackground(bg);
                mTvMyRole.setVisibility(View.VISIBLE);
            } else {
                mTvMyRole.setVisibility(View.GONE);
                Drawable bg = ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder);
                mLlBg.setBackground(bg);
            }
        } else {
            mTvMyRole.setVisibility(View.GONE);
            Drawable bg = ResUtil.getDrawableRes(R.drawable.shape_8_white_gray_boder);
            mLlBg.setBackground(bg);
        }
        // The avatar row is hidden only when isAllOrgSelected is false and all five member lists
        // are empty; any one entry keeps it visible.
        if (!role.isAllOrgSelected() && CollectionUtil.isEmpty(role.users) && CollectionUtil.isEmpty(role.mDepartments) && CollectionUtil.isEmpty(role.mDepartmentTrees) && CollectionUtil.isEmpty(role.mJobs) && CollectionUtil.isEmpty(role.mProjectRoles)) {
            mGmlMembers.setVisibility(View.GONE);
        } else {
            mGmlMembers.setVisibility(View.VISIBLE);
            // A fresh adapter is built and installed on each bind, so its data always comes from
            // the current role.
            final GroupMemberLayoutAdapter<AppRole.AppRoleMember> mMemberLayoutAdapter = new GroupMemberLayoutAdapter<AppRole.AppRoleMember>() {
                @Override
                protected View generateItemView() {
                    // Inflated with no parent, so the root's layout_ attributes in the XML are not
                    // turned into LayoutParams.
                    return LayoutInflater.from(mContext).inflate(R.layout.item_group_member_avatar, null);
                }

                @Override
                protected void displayAvatar(View view, AppRole.AppRoleMember item) {
                    ImageView siv = (ImageView) view;
                    if (item.mIsAllGroupDepartment) {
                        siv.setImageResource(R.drawable.ic_all_group_department);
                    } else if (item.mIisDepartment) {
                        if (item.mIsDepartmentIncludeChild) {
                            siv.setImageResource(R.drawable.ic_app_role_department_tree);
                        } else {
                            siv.setImageResource(R.drawable.ic_app_role_department);
                        }
                    } else if (item.mIsJob) {
                        siv.setImageResource(R.drawable.ic_role_job);
                    } else if (item.mIsProjectRole) {
                        siv.setImageResource(R.drawable.ic_role_project_role);
                    } else {
                        if (TextUtils.isEmpty(item.avatar))
                            return;
                        ImageLoader.displayAvatar(mContext, item.avatar, siv);
                    }
                }
            };
            mGmlMembers.setAdapter(mMemberLayoutAdapter);

            // This path keeps the order of role.mAllRoles, so avatars appear in the order the
            // role's members are stored.
            if (!isLowerVersion()) {
                // Member types: 10 user, 20 department, 21 department tree, 30 job, 40 project role, 50 whole organization
                List<AppRole.AppRoleMember> members = new ArrayList<>();
                for (BaseAppRoleMember itemMember : role.mAllRoles) {
                    // Type 10 entries are the user members themselves and are cast, so any type-10
                    // entry must be an AppRole.AppRoleMember or a ClassCastException is thrown.
                    // The other listed types become icon-only placeholders, and an unlisted type
                    // adds nothing. Example: types [10, 30, 99] yield [that user, a job
                    // placeholder].
                    if (itemMember.mMemberType == 10) {
                        AppRole.AppRoleMember m = (AppRole.AppRoleMember) itemMember;
                        members.add(m);
                    } else if (itemMember.mMemberType == 20) {
                        AppRole.AppRoleMember m = new AppRole.AppRoleMember(true);
                        members.add(m);
                        continue;
                    } else if (itemMember.mMemberType == 21) {
                        AppRole.AppRoleMember m = new AppRole.AppRoleMember(true, true);
                        members.add(m);
                        continue;
                    } else if (itemMember.mMemberType == 30) {
                        AppRole.AppRoleMember m = new AppRole.AppRoleMember(false);
                        m.mIsJob = true;
                        members.add(m);
                        continue;
                    } else if (itemMember.mMemberType == 40) {
                        AppRole.AppRoleMember m = new AppRole.AppRoleMember(false);
                        m.mIsProjectRole = true;
                        members.add(m);
                        continue;
                    } else if (itemMember.mMemberType == 50) {
                        AppRole.AppRoleMember m = new AppRole.AppRoleMember(false);
                        m.mIsAllGroupDepartment = true;
                        members.add(m);
                    }
                }
                // Observable.just emits the list as one item on subscription, and with no
                // scheduler the adapter receives it synchronously before bind returns.
                Observable.just(members).limit(8)
                        .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                            @Override
                            public void call(List<AppRole.AppRoleMember> list) {
                                mMemberLayoutAdapter.setData(list);
                            }
                        });
            } else {
                // The outer check already proved some list is non-empty; this one asks whether
                // anything besides users is, and only then builds a mixed list.
                if (role.isAllOrgSelected() || (role.mDepartments != null && !role.mDepartments.isEmpty()) || (role.mProjectRoles != null && !role.mProjectRoles.isEmpty()) || (role.mDepartmentTrees != null && !role.mDepartmentTrees.isEmpty()) || (role.mJobs != null && !role.mJobs.isEmpty())) {
                    // Fixed order: project roles, the whole-organization entry, departments,
                    // department trees, jobs, then users. For instance, two jobs and one user give
                    // [job, job, user].
                    final List<AppRole.AppRoleMember> members = new ArrayList<>();
                    if (role.mProjectRoles != null && role.mProjectRoles.size() > 0) {
                        for (ProjectRole item : role.mProjectRoles) {
                            AppRole.AppRoleMember m = new AppRole.AppRoleMember(false);
                            m.mIsProjectRole = true;
                            members.add(m);
                        }
                    }
                    if (role.isAllOrgSelected()) {
                        AppRole.AppRoleMember m = new AppRole.AppRoleMember(false);
                        m.mIsAllGroupDepartment = true;
                        members.add(m);
                    }
                    if (role.mDepartments != null && role.mDepartments.size() > 0) {
                        for (SelectDepartment item : role.mDepartments) {
                            AppRole.AppRoleMember m = new AppRole.AppRoleMember(true);
                            members.add(m);
                        }
                    }
                    if (role.mDepartmentTrees != null && role.mDepartmentTrees.size() > 0) {
                        for (SelectDepartment item : role.mDepartmentTrees) {
                            AppRole.AppRoleMember m = new AppRole.AppRoleMember(true, true);
                            members.add(m);
                        }
                    }
                    if (role.mJobs != null && role.mJobs.size() > 0) {
                        for (CompanyJob item : role.mJobs) {
                            AppRole.AppRoleMember m = new AppRole.AppRoleMember(false);
                            m.mIsJob = true;
                            members.add(m);
                        }
                    }
                    if (role.users != null && role.users.size() > 0) {
                        members.addAll(role.users);
                    }

                    Observable.just(members).limit(8)
                            .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                                @Override
                                public void call(List<AppRole.AppRoleMember> list) {
                                    mMemberLayoutAdapter.setData(list);
                                }
                            });
                } else {
                    // Only users can be non-empty here, so the role's own users list is handed to
                    // the adapter unchanged.
                    Observable.just(role.users).limit(8)
                            .subscribe(new Action1<List<AppRole.AppRoleMember>>() {
                                @Override
                                public void call(List<AppRole.AppRoleMember> list) {
                                    mMemberLayoutAdapter.setData(list);
                                }
                            });
                }
            }
        }
    }

    /**
     * Delegates to OemTypeEnumBiz with the version string 4.1.0; a true result selects the
     * per-list path in bind.
     */
    private boolean isLowerVersion() {
        return OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.1.0");
    }
}
