/*
 * Renders one project-role entry in the members list of an app role. After inflating
 * item_app_role_member and binding views, the constructor wires the action icon's clicks to
 * onPojectRoleMoreClick with the ProjectRole kept by the latest bind. bind shows
 * member.mOrganizeName, a fixed project-role icon and label, a charger badge when mIsRoleCharger
 * is set, and the action icon only for certain permission types of the app.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleProjectRolesViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    ImageView mIvAvatar;
    TextView mTvName;
    ImageView mIvAction;
    ImageView mIvCharger;
    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private ProjectRole mJob;

    public AppRoleProjectRolesViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed; clicks are then ignored.
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onPojectRoleMoreClick(mJob, mIvAction);
                }
            }
        });
    }

    public void bind(ProjectRole member, AppRole appRole, AppDetailData appDetailData, String currentUserId) {
        this.mJob = member;
        mTvName.setText(member.mOrganizeName);
        mIvAvatar.setImageResource(R.drawable.ic_role_project_role);
        // Set to VISIBLE on every bind so a reused row shows the label whatever its previous
        // state.
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.project_role);

        //角色负责人
        mIvCharger.setVisibility(member.mIsRoleCharger ? View.VISIBLE : View.GONE);
        // appDetailData must be non-null here. For example, permissionType 2 shows the action
        // icon, while 3 or 0 hides it.
        int permissionType = appDetailData.permissionType;
        // Only these permission types may manage members
        if (permissionType == 1 || permissionType == 2
                || permissionType == 100 || permissionType == 200) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }
    }
}
