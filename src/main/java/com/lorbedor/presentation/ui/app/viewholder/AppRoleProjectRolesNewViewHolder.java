/*
 * Renders one project-role entry of an app role's member list in a RecyclerView row. The
 * constructor inflates item_app_role_member, binds its views through ButterKnife and subscribes to
 * clicks on the action icon. bind then fills the row and records the ProjectRole that the click
 * handler reports. Whether the action icon shows depends on the role's mCanSetMembers flag.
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

public class AppRoleProjectRolesNewViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    ImageView mIvAvatar;
    TextView mTvName;
    ImageView mIvAction;
    ImageView mIvCharger;
    TextView mTvOwner;

    private AppRole.AppRoleMember mMember;
    private ProjectRole mJob;

    public AppRoleProjectRolesNewViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // The handler reads mJob when the click arrives, not when it is registered, so after a row
        // is reused it reports the role from the most recent bind; a click before any bind passes
        // null.
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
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
        // Visibility is set on every bind so a reused row never keeps a state left by another
        // item.
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.project_role);

        //角色负责人
        mIvCharger.setVisibility(member.mIsRoleCharger ? View.VISIBLE : View.GONE);
        if (appRole.mCanSetMembers) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }
    }
}
