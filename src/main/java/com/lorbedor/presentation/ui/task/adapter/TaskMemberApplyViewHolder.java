/*
 * Inflates one row of a member-application list, binds its views through ButterKnife, and fills
 * them from either a TaskMember or a ProjectMember. Taps on the whole row, the inviter text, and
 * the agree and reject buttons are each forwarded to the one OnTaskMemberApplyItemAction given at
 * construction, along with the holder's layout position. When that listener is null, taps do
 * nothing. The TaskMember overload also drives the inviter line, while the ProjectMember overload
 * sets only the avatar, name and description.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.data.model.net.task.ProjectMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskMemberApplyViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final OnTaskMemberApplyItemAction mOnTaskMemberApplyItemAction;

    /**
     * These fields are package-private so that the binder in this package can assign them, and
     * they stay null until ButterKnife.bind runs in the constructor.
     */
    RoundedImageView mIvAvatar;
    TextView mTvAgree;
    TextView mTvReject;
    TextView mTvName;
    TextView mTvInviter;
    TextView mTvDes;

    public TaskMemberApplyViewHolder(ViewGroup parent, OnTaskMemberApplyItemAction onTaskMemberItemAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member_apply, parent, false));
        mContext = parent.getContext();
        mOnTaskMemberApplyItemAction = onTaskMemberItemAction;
        // This call has to come before the subscriptions below, because they dereference
        // mTvInviter, mTvAgree and mTvReject.
        ButterKnife.bind(TaskMemberApplyViewHolder.this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    // getLayoutPosition is read at tap time rather than at construction, so a
                    // recycled holder reports the row it currently shows.
                    mOnTaskMemberApplyItemAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvInviter).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickInviter(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mTvAgree).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickAgree(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mTvReject).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberApplyItemAction != null) {
                    mOnTaskMemberApplyItemAction.onClickReject(getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskMember taskMember) {
        ImageLoader.displayAvatar(mContext, taskMember.avatar, mIvAvatar);
        mTvName.setText(taskMember.fullName);

        // A null or empty inviter name hides the line. The else branch sets VISIBLE again because
        // a recycled row may have been hidden by an earlier bind.
        if (TextUtils.isEmpty(taskMember.inviter_name)) {
            mTvInviter.setVisibility(View.GONE);
        } else {
            mTvInviter.setVisibility(View.VISIBLE);
            mTvInviter.setText(mContext.getString(R.string.invitor_template, taskMember.inviter_name));
        }

        // Company and profession are joined, and whichever one is empty is left out.
        String des = TextUtils.isEmpty(taskMember.companyName) ? "" : taskMember.companyName;
        // For example, company "Sales" with profession "Engineer" gives "Sales Engineer",
        // profession alone gives "Engineer", and neither gives an empty text while the view stays
        // visible.
        if (!TextUtils.isEmpty(taskMember.profession)) {
            des = des.isEmpty() ? taskMember.profession : des + " " + taskMember.profession;
        }
        mTvDes.setText(des);
    }

    public void bind(ProjectMember projectMember) {
        ImageLoader.displayAvatar(mContext, projectMember.avatar, mIvAvatar);
        mTvName.setText(projectMember.fullName);

        // Unlike the TaskMember overload, a single empty field blanks the whole description. The
        // inviter line is not touched here, so it keeps whatever visibility the previous bind left
        // on this holder.
        if (TextUtils.isEmpty(projectMember.companyName) || TextUtils.isEmpty(projectMember.profession)) {
            mTvDes.setText("");
        } else {
            mTvDes.setText(projectMember.companyName + " " + projectMember.profession);
        }
    }

    /**
     * Every callback receives a layout position, which the receiver maps onto its own list.
     */
    public interface OnTaskMemberApplyItemAction {
        void onClickItem(int position);
        void onClickInviter(int position);
        void onClickAgree(int position);
        void onClickReject(int position);
    }
}
