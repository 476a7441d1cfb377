/*
 * Draws one slot of a workflow approver strip. The first slot shows a single approver with an
 * optional status badge, and every other slot shows a "+N" counter. When that approver is the
 * current user, the avatar is replaced by a "me" label on a colored shape. The caller passes the
 * slot position with the approver, and the position decides which form is drawn.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.net.workflow.RowApprovalUser;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

public class RowWorkFlowApprovalUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_more_count)
    TextView mTvMoreCount;
    @BindView(R.id.iv_approval_status)
    ImageView mIvApprovalStatus;

    private final Context mContext;

    public RowWorkFlowApprovalUserViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row_workflow_approval_user, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    public void bind(RowApprovalUser rowApprovalUser, int position) {
        // The avatar form needs position 0 and a non-null user and contact. Anything else falls to
        // the counter, including position 0 with a null user, which then reads "+0".
        if (position == 0 && rowApprovalUser != null && rowApprovalUser.mContact != null) {
            mTvMoreCount.setVisibility(View.GONE);
            try {
                // If contactId is null or reading the current user id throws, the catch loads the
                // contact's avatar instead. The counter stays hidden because it was hidden before
                // the comparison.
                if (rowApprovalUser.mContact.contactId.equals(new GlobalEntity().getCurUserId())) {
                    mIvAvatar.setImageResource(R.drawable.shape_row_approval_my_bg);
                    mTvMoreCount.setVisibility(View.VISIBLE);
                    mTvMoreCount.setTextColor(mContext.getResources().getColor(R.color.text_white));
                    mTvMoreCount.setText(R.string.me);
                } else {
                    ImageLoader.displayImageWithGlide(mContext, rowApprovalUser.mContact.avatar, mIvAvatar);
                    mTvMoreCount.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ImageLoader.displayImageWithGlide(mContext, rowApprovalUser.mContact.avatar, mIvAvatar);
            }

            // mOperationType 4 shows ic_wkflow_reject and 1 shows ic_row_wkflow_pass. Type 2 shows
            // the pass icon only when the work item log's mAction is 17, and every other type
            // hides the badge.
            if (rowApprovalUser.mOperationType == 4) {
                mIvApprovalStatus.setVisibility(View.VISIBLE);
                mIvApprovalStatus.setImageResource(R.drawable.ic_wkflow_reject);
            } else if (rowApprovalUser.mOperationType == 1) {
                mIvApprovalStatus.setVisibility(View.VISIBLE);
                mIvApprovalStatus.setImageResource(R.drawable.ic_row_wkflow_pass);
            } else if (rowApprovalUser.mOperationType == 2) {
                if (rowApprovalUser.mItemEntity != null && rowApprovalUser.mItemEntity.mWorkItemLog != null
                        && rowApprovalUser.mItemEntity.mWorkItemLog.mAction == 17) {
                        mIvApprovalStatus.setVisibility(View.VISIBLE);
                        mIvApprovalStatus.setImageResource(R.drawable.ic_row_wkflow_pass);
                } else {
                    mIvApprovalStatus.setVisibility(View.GONE);
                }
            } else {
                mIvApprovalStatus.setVisibility(View.GONE);
            }
        } else {
            ImageLoader.displayImage(mContext, R.drawable.shape_more_count_bg, mIvAvatar);
            mTvMoreCount.setVisibility(View.VISIBLE);
            // The counter text is the position itself, so position 3 gives "+3".
            mTvMoreCount.setText("+" + position);
            mTvMoreCount.setTextColor(mContext.getResources().getColor(R.color.text_gray));
            mIvApprovalStatus.setVisibility(View.GONE);
        }
    }

}
