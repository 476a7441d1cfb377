/*
 * Shows one candidate transfer user as an avatar, a full name and an optional delegation icon, and
 * forwards two gestures to listeners given by the adapter. A tap on the delegation icon goes to
 * the item-click listener. A long press anywhere on the row goes to the long-click listener. Each
 * reports the row's position as read at event time. Both subscriptions are made once in the
 * constructor and bind only refreshes the shown data, so recycled rows keep their handlers.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.worksheet.WorkflowTransUser;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkFlowTransUsersListViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_trans_user)
    RoundedImageView mIvTransUser;
    @BindView(R.id.tv_trans_name)
    TextView mTvTransName;
    @BindView(R.id.iv_has_delegation)
    ImageView mIvHasDelegation;
    @BindView(R.id.layout_trans_container)
    ConstraintLayout mLayoutTransContainer;
    /**
     * Context of the parent view, used to load avatars.
     */
    private final Context mContext;

    public WorkFlowTransUsersListViewHolder(ViewGroup parent, final OnRecyclerItemClickListener mOnRecyclerItemClickListener,
                                            final OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_trans_user, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // Only the delegation icon takes taps here, and bind shows it only for users with a
        // trustee, so this callback fires only on such rows.
        RxViewUtil.clicks(mIvHasDelegation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemClickListener != null) {
                    mOnRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
        // Long presses are taken on the whole row; a null listener makes them do nothing.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnRecyclerItemLongClickListener != null) {
                    mOnRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorkflowTransUser workflowTransUser) {
        ImageLoader.displayAvatar(mContext, workflowTransUser.avatar, mIvTransUser);
        mTvTransName.setText(workflowTransUser.fullName);
        // GONE rather than INVISIBLE, so rows without a trustee give the icon's space back to the
        // layout.
        mIvHasDelegation.setVisibility(workflowTransUser.hasTrustee ? View.VISIBLE : View.GONE);
    }
}
