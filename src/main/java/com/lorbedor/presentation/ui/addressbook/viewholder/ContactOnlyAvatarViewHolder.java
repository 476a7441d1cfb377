/*
 * Shows a contact as just a round avatar in a RecyclerView row and reports taps on the row to an
 * optional listener, together with the contact and the row's position at tap time.
 */
package com.lorbedor.presentation.ui.addressbook.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.addressbook.interfaces.OnContactOnlyAvatarClickListener;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class ContactOnlyAvatarViewHolder extends RecyclerView.ViewHolder {

    ImageView mRivAvatar;

    private OnContactOnlyAvatarClickListener mClickListener;
    private Context mContext;

    public ContactOnlyAvatarViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // The context is kept for the image loading done in bind.
        mContext = itemView.getContext();
    }

    public void bind(final Contact contact) {

        // The listener is read when the tap happens, so setClickListener may come before or after
        // bind.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mClickListener != null) {
                    mClickListener.onContactClick(contact, getLayoutPosition());
                }
            }
        });
        // A non-empty avatar URL is loaded as a circle with default_avatar as fallback; otherwise
        // the avatar is chosen from the contact id.
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mRivAvatar);
        } else {
            WorkSheetControlUtils.setSpecialUserContactAvatar(contact.contactId, mRivAvatar);
        }
    }

    public void setClickListener(OnContactOnlyAvatarClickListener l) {
        mClickListener = l;
    }
}
