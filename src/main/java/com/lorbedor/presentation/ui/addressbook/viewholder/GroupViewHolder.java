/*
 * Row holder for a selectable group list. bind loads the group avatar, sets the name, shows the
 * tick only for selected groups and subscribes a row click handler. showTvInitial and
 * setInitialChar control the section header separately from the item data. The click listener
 * lives in a field, so it can be set at any time; it is read when a tap happens and receives the
 * layout position followed by the group.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_group_avatar)
    public RoundedImageView mIvGroupAvatar;
    @BindView(R.id.tv_initial)
    TextView mTvInitial;
    @BindView(R.id.tv_group_name)
    TextView mTvGroupName;
    @BindView(R.id.iv_select_tick)
    ImageView mIvSelectTick;

    private Context mContext;
    private OnGroupItemClickListener mGroupItemClickListener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {
        ImageLoader.displayAvatar(mContext, group.avatar, mIvGroupAvatar);
        mTvGroupName.setText(group.groupName);
        // Both branches set visibility, so a recycled row that showed a tick loses it when rebound
        // to an unselected group.
        if (group.isSelected) {
            mIvSelectTick.setVisibility(View.VISIBLE);
        } else {
            mIvSelectTick.setVisibility(View.GONE);
        }
        // Asks the name view to be measured again now that its text has changed.
        mTvGroupName.requestLayout();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mGroupItemClickListener != null) {
                    mGroupItemClickListener.onGroupItemClick(getLayoutPosition(), group);
                }
            }
        });
    }

    public void showTvInitial(boolean isShow) {
        if(isShow) {
            mTvInitial.setVisibility(View.VISIBLE);
        } else {
            mTvInitial.setVisibility(View.GONE);
        }
    }

    public void setInitialChar(String initialChar) {
        mTvInitial.setText(initialChar);
    }

    public void setGroupItemClickListener(OnGroupItemClickListener groupItemClickListener) {
        mGroupItemClickListener = groupItemClickListener;
    }
}
