/*
 * Shows one project member as a RecyclerView row and reports taps back by adapter position. The
 * constructor inflates item_task_member and binds the views through ButterKnife. It then
 * subscribes to click streams on the whole row and on the action icon, and each forwards the
 * holder's current layout position to the optional OnProjectMemberItemAction. Two bind overloads
 * fill the row. The two-argument one sets the avatar, the name and the action icon only. The
 * four-argument one also drives the admin or charge-user label and shows the member's profession.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.qiniu.android.utils.StringUtils;

import rx.functions.Action1;

public class ProjectMemberViewHolder extends RecyclerView.ViewHolder {

    RoundedImageView mIvAvatar;
    ImageView mIvAction;
    TextView mTvName;
    TextView mTvDes;
    /** 标注为管理员 */
    TextView mAdminText;

    private final OnProjectMemberItemAction mOnProjectMemberItemAction;
    private final Context mContext;

    public ProjectMemberViewHolder(ViewGroup parent, OnProjectMemberItemAction onProjectMemberItemAction) {
        // attachToRoot is false because RecyclerView adds the row itself; inflating against parent
        // still gives the row the parent's layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
        mContext = parent.getContext();
        mOnProjectMemberItemAction = onProjectMemberItemAction;
        // This must run before the click subscriptions below, because mIvAction is still null
        // until ButterKnife assigns it.
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnProjectMemberItemAction != null) {
                            // The position is read when the click happens, not captured in the
                            // constructor, so a recycled holder reports the row it shows now.
                            mOnProjectMemberItemAction.onClickItem(getLayoutPosition());
                        }
                    }
                });
        RxViewUtil.clicks(mIvAction)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (mOnProjectMemberItemAction != null) {
                            mOnProjectMemberItemAction.onClickAction(getLayoutPosition());
                        }
                    }
                });
    }

    /**
     * Both the name and description views receive fullName here, and mAdminText is left as it was.
     * The action icon is shown only when canEdit is true.
     */
    public void bind(ProjectMember projectMember, boolean canEdit) {
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        mTvName.setText(projectMember.fullName);
        mTvDes.setText(projectMember.fullName);
        mIvAction.setVisibility(canEdit ? View.VISIBLE : View.GONE);
    }

    public void bind(final ProjectMember projectMember, boolean canEdit, boolean canDelegation, String userId) {
        // The label is hidden first because holders are recycled. Without this step, a non-admin
        // row could keep the label from an earlier admin row.
        mAdminText.setVisibility(View.GONE);
        if(projectMember.is_admin){
            mAdminText.setVisibility(View.VISIBLE);
            mAdminText.setText(mContext.getString(R.string.admin));
        }
        // Matching the given userId overrides the admin case with the charge-user text; contactId
        // must not be null here.
        if (projectMember.contactId.equals(userId)) {
            mAdminText.setText(mContext.getString(R.string.task_charge_user));
            mAdminText.setVisibility(View.VISIBLE);
        }
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        // A null or empty name becomes an empty string, so the name view is always cleared rather
        // than handed a null.
        if(StringUtils.isNullOrEmpty(projectMember.fullName)){
            mTvName.setText("");
        }else {
            mTvName.setText(projectMember.fullName);
        }
        mTvDes.setText(projectMember.profession);
        // The action icon appears if either permission holds. For example, canEdit false and
        // canDelegation true still shows it.
        if (canEdit || canDelegation) {
            mIvAction.setVisibility(View.VISIBLE);
        } else {
            mIvAction.setVisibility(View.GONE);
        }

    }

    public interface OnProjectMemberItemAction {
        void onClickItem(int position);

        void onClickAction(int position);
    }
}
