/*
 * Item holder that shows a contact's full name, role name and avatar, with a divider that can be
 * hidden and a click listener. RxView.clicks emits on each click of the row. Each emission calls
 * the listener, if one is set, with the position at click time and the contact.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnRoleItemClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import rx.functions.Action1;

public class RoleViewHolder extends RecyclerView.ViewHolder {

    TextView mTvName;
    TextView mTvRole;
    View mDivider;
    RoundedImageView mIvAvatar;

    private OnRoleItemClickListener  mOnRoleItemClickListener;
    private Context mContext;

    public RoleViewHolder(View itemView, boolean showDivider) {
        super(itemView);
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    public void bind(final Contact role){
        RxView.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if(mOnRoleItemClickListener != null){
                    // The position is read when the click arrives, so it follows the row if items
                    // move after bind.
                    mOnRoleItemClickListener.onRoleClick(getLayoutPosition(), role);
                }
            }
        });
        mTvName.setText(role.fullName);
        mTvRole.setText(role.roleName);
        ImageLoader.displayAvatar(mContext, role.avatar, mIvAvatar);
    }

    public void showDivider(boolean showDivider){
        // GONE rather than INVISIBLE, so a hidden divider takes up no space in the row.
        mDivider.setVisibility(showDivider ? View.VISIBLE : View.GONE);
    }

    public void setOnRoleItemClickListener(OnRoleItemClickListener onRoleItemClickListener) {
        // The listener is read at click time, so it can be set before or after bind.
        this.mOnRoleItemClickListener = onRoleItemClickListener;
    }
}
