/*
 * Displays one contact as a row in a RecyclerView list of row owners. The constructor inflates the
 * row, binds the views, keeps the parent's Context for image loading and reports each click
 * through the supplied listener. bind fills the avatar and name from a Contact and leaves the
 * check-mark view as the layout set it.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class SelectWorkSheetRowOwnerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    /**
     * Taken from the parent at construction and passed to ImageLoader on every bind.
     */
    private final Context mContext;

    public SelectWorkSheetRowOwnerViewHolder(ViewGroup parent, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_row_onwer, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        // A plain click is delivered through onItemLongClick with the current layout position.
        // Nothing happens when the listener is null.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * contact must not be null, because its fields are read directly.
     */
    public void bind(Contact contact) {
        // When avatar is empty, WorkSheetControlUtils chooses the image from contactId instead of
        // loading it, so the avatar view is set on both paths.
        if (!TextUtils.isEmpty(contact.avatar)) {
            ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        } else {
            WorkSheetControlUtils.setSpecialUserContactAvatar(contact.contactId, mIvAvatar);
        }
        // An empty fullName clears the text, so a recycled holder does not
        // show another contact's name.
        if (!TextUtils.isEmpty(contact.fullName)) {
            mTvName.setText(contact.fullName);
        } else {
            mTvName.setText("");
        }
    }
}
