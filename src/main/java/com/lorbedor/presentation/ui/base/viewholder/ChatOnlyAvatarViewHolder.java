/*
 * Recycler view holder that shows one session's avatar as a circular image and reports avatar taps
 * by layout position. The constructor inflates item_only_avatar, binds the ImageView and
 * subscribes to its clicks once; bind is then called per session to load the avatar, with
 * default_avatar as the placeholder.
 */
package com.lorbedor.presentation.ui.base.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.chat.Session;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class ChatOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.riv_avatar)
    public ImageView mRivAvatar;

    public ChatOnlyAvatarViewHolder(ViewGroup parent, final OnChatOnlyAvatarClickListener onChatOnlyAvatarClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_only_avatar, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mRivAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onChatOnlyAvatarClickListener != null) {
                    // Position is read at click time rather than captured at construction, so it
                    // stays correct after the holder is reused for another row.
                    onChatOnlyAvatarClickListener.onSessionClick(getLayoutPosition());
                }
            }
        });
    }


    public void bind(Session session) {
        ImageLoader.displayCircleImage(mRivAvatar.getContext(), session.avatar, R.drawable.default_avatar, mRivAvatar);
    }

    public interface OnChatOnlyAvatarClickListener {
        void onSessionClick(int position);
    }
}
