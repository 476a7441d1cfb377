/*
 * Inflates one row of a task member list, binds five views through ButterKnife, and fills them
 * from a TaskMember: the avatar, the name, a description joined from company and profession, and
 * an action icon shown only when editing is enabled. Taps on the row and on the action icon go to
 * the OnTaskMemberItemAction passed in, with the holder's layout position read at tap time. When
 * that listener is null, taps do nothing.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class TaskMemberViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;
    private final OnTaskMemberItemAction mOnTaskMemberItemAction;

    RoundedImageView mIvAvatar;
    ImageView mIvAction;
    TextView mTvName;
    TextView mTvDes;
    TextView mAdminText;


    public TaskMemberViewHolder(ViewGroup parent, OnTaskMemberItemAction onTaskMemberItemAction) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_member, parent, false));
        mContext = parent.getContext();
        mOnTaskMemberItemAction = onTaskMemberItemAction;
        // This has to run before the mIvAction subscription below, which needs the bound view.
        ButterKnife.bind(TaskMemberViewHolder.this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberItemAction != null) {
                    mOnTaskMemberItemAction.onClickItem(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnTaskMemberItemAction != null) {
                    mOnTaskMemberItemAction.onClickAction(getLayoutPosition());
                }
            }
        });
    }

    public void bind(TaskMember taskMember, boolean isEditEnable) {
        // The admin label is hidden on every bind, and nothing in this class makes it visible.
        mAdminText.setVisibility(View.GONE);
        ImageLoader.displayAvatar(mContext, taskMember.avatar, mIvAvatar);
        mTvName.setText(taskMember.fullName);
        // For example, company "Sales" with profession "Lead" gives "Sales Lead", and company
        // alone gives "Sales " with its trailing space. Profession alone gives "Lead", and neither
        // leaves the text empty so the view is hidden.
        String des = "";
        if (!TextUtils.isEmpty(taskMember.companyName)) {
            des = taskMember.companyName + " ";
        }
        if (!TextUtils.isEmpty(taskMember.profession)) {
            des += taskMember.profession;
        }
        if (!TextUtils.isEmpty(des)) {
            mTvDes.setText(des);
            mTvDes.setVisibility(View.VISIBLE);
        } else {
            mTvDes.setVisibility(View.GONE);
        }

        // This is set on every bind because recycled holders would otherwise keep the previous
        // row's icon state.
        mIvAction.setVisibility(isEditEnable ? View.VISIBLE : View.GONE);
    }

    public interface OnTaskMemberItemAction {
        void onClickItem(int position);
        void onClickAction(int position);
    }
}
