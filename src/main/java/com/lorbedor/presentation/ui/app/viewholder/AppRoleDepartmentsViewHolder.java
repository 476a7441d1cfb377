/*
 * Department row for an app role that takes its decisions from the app detail data rather than
 * from the role. The scope is fixed at construction, and the action icon is wired to the listener
 * with the department last bound. bind picks the icon and scope label and shows the action icon
 * only for certain permission types of the app. There is no charger badge.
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
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleDepartmentsViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_action)
    ImageView mIvAction;
    @BindView(R.id.tv_owner)
    TextView mTvOwner;

    /**
     * Written by bind and read by the click handler, so taps follow the department currently
     * shown.
     */
    private SelectDepartment mDepartment;
    private AppRole.AppRoleMember mMember;
    private final boolean mIsIncludeChildren;
    private final Context mContext;

    public AppRoleDepartmentsViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener, boolean isIncludeChildren) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();
        mIsIncludeChildren = isIncludeChildren;

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onDepartmentMoreClick(mDepartment, mIvAction,  mIsIncludeChildren);
                }
            }
        });
    }

    /**
     * appDetailData must be non-null, because its permissionType is read outside the try block and
     * a null would throw there.
     */
    public void bind(SelectDepartment department, AppRole role, AppDetailData appDetailData, String belongId) {
        this.mDepartment = department;

        mTvName.setText(mDepartment.departmentName);

        int resId = mIsIncludeChildren ? R.drawable.ic_app_role_department_tree : R.drawable.ic_app_role_department;
        try {
            // Matching the app's projectId marks the department as the whole group, with the group
            // icon and no scope label. A null departmentId or null appDetailData throws inside the
            // try and lands in the catch, which shows the ordinary icon and the label.
            if (mDepartment.departmentId.equals(appDetailData.projectId)) {
                mIvAvatar.setImageResource(R.drawable.ic_all_group_department);
                mTvOwner.setVisibility(View.GONE);
            } else {
                mTvOwner.setVisibility(View.VISIBLE);
                mIvAvatar.setImageResource(resId);
            }
        } catch (Exception e) {
            mTvOwner.setVisibility(View.VISIBLE);
            mIvAvatar.setImageResource(resId);
            e.printStackTrace();
        }

        // The text is set in both branches of the project check, but it only appears when the
        // label is VISIBLE.
        if (mIsIncludeChildren) {
            mTvOwner.setText(R.string.department);
        } else {
            mTvOwner.setText(R.string.only_current_department);
        }
        // Only the four listed permissionType values show the action icon; any other value,
        // including 0, hides it.
        if (appDetailData.permissionType == 1 || appDetailData.permissionType == 2 || appDetailData.permissionType == 100 || appDetailData.permissionType == 200) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }

    }

}
