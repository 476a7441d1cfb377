/*
 * Shows one contact as a list row with an avatar, a name and an optional action icon, and turns
 * taps on the avatar or the icon into position-based callbacks. The constructor inflates the row
 * layout, binds the views with ButterKnife, then subscribes the two click streams. bind fills the
 * views each time the row is reused. Both callbacks read getLayoutPosition when the tap happens,
 * so the listener gets the row's current position rather than the one it had when it was built.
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
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetControlMultipleMemberAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetControlMultipleMemberViewHolder extends RecyclerView.ViewHolder {

    private final Context mContext;

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.iv_action)
    ImageView mIvAction;

    public WorkSheetControlMultipleMemberViewHolder(ViewGroup parent,
                                                    final WorkSheetControlMultipleMemberAdapter.OnMemberClickActionListener onMemberClickActionListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_multiple_member, parent, false));
        // Binding must come first, because the subscriptions below read mIvAvatar and mIvAction.
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // A null listener is allowed, and taps are then ignored.
                if (onMemberClickActionListener != null) {
                    onMemberClickActionListener.onAvatarClick(getLayoutPosition());
                }
            }
        });

        RxViewUtil.clicks(mIvAction).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onMemberClickActionListener != null) {
                    // Same null rule as the avatar tap, but routed to onMoreActionClick.
                    onMemberClickActionListener.onMoreActionClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(Contact contact, boolean showAction) {
        // GONE rather than INVISIBLE, so a hidden icon leaves no blank space in the row.
        mIvAction.setVisibility(showAction ? View.VISIBLE : View.GONE);
        mTvName.setText(contact.fullName);
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
    }

}
