/*
 * Holder that shows only a group's avatar, drawn as a circle. The constructor keeps the row's
 * context and binds the avatar view. bind loads the group's image with a default placeholder and
 * listens for taps on the avatar. The separately set click listener receives the tapped group
 * together with its layout position.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnGroupOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class GroupOnlyAvatarViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.riv_avatar)
    ImageView mRivAvatar;
    private Context mContext;
    private OnGroupOnlyAvatarClickListener mGroupOnlyAvatarClickListener;

    public GroupOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        // The context is cached once because every bind passes one to the image loader.
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Group group) {
        ImageLoader.displayCircleImage(mContext, group.avatar, R.drawable.default_avatar, mRivAvatar);

        // Only the avatar image is the click target here, not the whole row; without a listener,
        // taps do nothing.
        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mGroupOnlyAvatarClickListener != null) {
                    mGroupOnlyAvatarClickListener.onGroupClick(group, getLayoutPosition());
                }
            }
        });
    }

    public void setGroupOnlyAvatarClickListener(OnGroupOnlyAvatarClickListener groupOnlyAvatarClickListener) {
        mGroupOnlyAvatarClickListener = groupOnlyAvatarClickListener;
    }
}
