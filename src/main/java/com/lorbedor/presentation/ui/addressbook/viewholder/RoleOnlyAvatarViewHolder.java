/*
 * Item holder that shows only a contact's avatar. Clicks on the whole row go to an optional
 * listener, along with the contact and its layout position. The listener field is read when the
 * click happens, so setClickListener can be called before or after bind.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class RoleOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    ImageView mRivAvatar;

    private OnRoleOnlyAvatarClickListener mClickListener;
    private Context mContext;

    public RoleOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The context is kept for the ImageLoader call in bind.
        mContext = itemView.getContext();
    }

    public void bind(final Contact role){
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mClickListener != null){
                    // getLayoutPosition is read when the click happens, not when bind ran, so it
                    // gives the row's current place in the layout.
                    mClickListener.onRoleClick(role, getLayoutPosition());
                }
            }
        });
        // Hands the avatar value, a default drawable resource and the bound image view to
        // ImageLoader.
        ImageLoader.displayCircleImage(mContext, role.avatar, R.drawable.default_avatar, mRivAvatar);
    }

    public void setClickListener(OnRoleOnlyAvatarClickListener clickListener) {
        this.mClickListener = clickListener;
    }
}
