/*
 * Row for a department assigned to an app role. The constructor fixes whether the row stands for
 * the department together with its children, and wires the action icon to the member-action
 * listener. bind fills in the name, charger badge, icon and scope label, and shows the action icon
 * only when the role allows setting members. A later tap reports the department last passed to
 * bind.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.SelectDepartment;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleDepartmentsNewViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.iv_charger)
    ImageView mIvCharger;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;

    /**
     * Set by bind and read by the click handler, so a tap reports the department this recycled
     * holder currently shows.
     */
    private SelectDepartment mDepartment;
    private AppRole.AppRoleMember mMember;
    /**
     * Chooses the tree icon and department label over the single-department icon and the
     * only-current label.
     */
    private final boolean mIsIncludeChildren;
    private final Context mContext;

    public AppRoleDepartmentsNewViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener, boolean isIncludeChildren) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        mIsIncludeChildren = isIncludeChildren;

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppRoleMemberActionListener != null) {
                    // The icon itself is passed along with the department and the scope flag.
                    onAppRoleMemberActionListener.onDepartmentMoreClick(mDepartment, mIvAction, mIsIncludeChildren);
                }
            }
        });
    }

    public void bind(SelectDepartment department, AppRole role, String owningProjectId, String belongId) {
        this.mDepartment = department;

        mTvName.setText(mDepartment.departmentName);

        mIvCharger.setVisibility(mDepartment.mIsRoleCharger ? View.VISIBLE : View.GONE);

        // This icon is used whenever the department is not the owning project.
        int resId = mIsIncludeChildren ? R.drawable.ic_app_role_department_tree : R.drawable.ic_app_role_department;
        try {
            // A department whose id equals owningProjectId gets the whole-group icon and a hidden
            // scope label. Its mMemberType is also set to 50 on the passed object, so the change
            // is seen by anyone holding that SelectDepartment. A null departmentId throws here,
            // and the catch falls back to the ordinary icon with the label shown.
            if (mDepartment.departmentId.equals(owningProjectId)) {
                mIvAvatar.setImageResource(R.drawable.ic_all_group_department);
                mTvOwner.setVisibility(View.GONE);
                mDepartment.mMemberType = 50;
            } else {
                mTvOwner.setVisibility(View.VISIBLE);
                mIvAvatar.setImageResource(resId);
            }
        } catch (Exception e) {
            mTvOwner.setVisibility(View.VISIBLE);
            mIvAvatar.setImageResource(resId);
            e.printStackTrace();
        }

        if (mIsIncludeChildren) {
            mTvOwner.setText(R.string.department);
        } else {
            mTvOwner.setText(R.string.only_current_department);
        }
        // role must be non-null; mCanSetMembers alone decides whether the action icon shows.
        if (role.mCanSetMembers) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }

    }

}
