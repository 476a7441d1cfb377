/*
 * Shows one job as a row in a role's member list. bind fills in the job name, a fixed job icon and
 * a constant label, and uses the project's permission type to decide whether to show the action
 * icon. The constructor inflates the shared member-row layout, attaches the views, and subscribes
 * to action-icon clicks. Each click passes the job stored by the latest bind, plus the icon view,
 * to the listener's onJobMoreClick.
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
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

public class AppRoleJobsViewHolder extends RecyclerView.ViewHolder {

    ImageView mIvAvatar;
    TextView mTvName;
    ImageView mIvAction;
    TextView mTvOwner;

    private CompanyJob mJob;
    private AppRole.AppRoleMember mMember;
    private final Context mContext;

    public AppRoleJobsViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));
        // Must run after inflation and before the click subscription, because mIvAction stays null
        // until this call assigns it.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // mJob is read at click time, so a recycled holder reports the job from its most recent
        // bind; a null listener turns clicks into no-ops.
        RxViewUtil.clicks(mIvAction).subscribe(v -> {
            if (listener != null) {
                listener.onJobMoreClick(mJob, mIvAction);
            }
        });
    }

    public void bind(CompanyJob user, AppRole appRole, AppDetailData projectData, String accountId) {
        mJob = user;
        mTvName.setText(user.job_name);
        mIvAvatar.setImageResource(R.drawable.ic_role_job);
        // tv_owner is reused here as a fixed job label, so on a job row it is always visible.
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.job);
        int permissionType = projectData.permissionType;
        // Only permission types 1, 2, 100 and 200 show the action icon; for example 300 or 0 hide
        // it. projectData must not be null.
        if (permissionType == 1
                || permissionType == 2
                || permissionType == 100
                || permissionType == 200) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }
    }

}
