/*
 * Row for a job assigned to an app role. It shows the job name with a fixed job icon and label, a
 * charger badge when the job carries that flag, and an action icon only when the role allows
 * setting members. A tap on that icon sends the job last passed to bind to the member-action
 * listener.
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
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.data.model.net.app.AppDetailData;
import com.lorbedor.data.model.net.app.AppRole;
import com.lorbedor.presentation.ui.app.adapter.AppRoleMmebersAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AppRoleJobsNewViewHolder extends RecyclerView.ViewHolder {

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
     * Updated by each bind, so the click handler reports the job the recycled holder currently
     * displays.
     */
    private CompanyJob mJob;
    private AppRole.AppRoleMember mMember;
    private final Context mContext;

    public AppRoleJobsNewViewHolder(ViewGroup parent, AppRoleMmebersAdapter.OnAppRoleMemberActionListener onAppRoleMemberActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_role_member, parent, false));

        ButterKnife.bind(this, itemView);

        mContext = parent.getContext();

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is accepted, and the tap is then ignored.
                if (onAppRoleMemberActionListener != null) {
                    onAppRoleMemberActionListener.onJobMoreClick(mJob, mIvAction);
                }
            }
        });
    }

    public void bind(CompanyJob job, AppRole role, AppDetailData appDetailData, String belongId) {
        this.mJob = job;

        mTvName.setText(mJob.job_name);

        mIvAvatar.setImageResource(R.drawable.ic_role_job);
        // Always shown: the job row has no owning-project check that would hide the label.
        mTvOwner.setVisibility(View.VISIBLE);
        mTvOwner.setText(R.string.job);
        mIvCharger.setVisibility(mJob.mIsRoleCharger ? View.VISIBLE : View.GONE);

        // role must be non-null; mCanSetMembers alone decides the icon's visibility.
        if (role.mCanSetMembers) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }

    }

}
