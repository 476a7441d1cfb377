/*
 * Shows a contact as a row with an avatar and a full name. The constructor inflates the row, keeps
 * the parent's Context for image loading and reports long presses to the listener. bind fills the
 * row from a Contact.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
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

import rx.functions.Action1;

public class SelectWorkSheetMemberFiledCustomViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;
    private final Context mContext;


    public SelectWorkSheetMemberFiledCustomViewHolder(ViewGroup parent, final OnRecyclerItemLongClickListener onRecyclerItemLongClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_custom_member_filed, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        // The row reacts only to long clicks, and the listener receives the layout position read
        // at the moment of the press.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemLongClickListener != null) {
                    onRecyclerItemLongClickListener.onItemLongClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    public void bind(Contact contact) {
        // ImageLoader uses the stored Context to put the avatar into the rounded image view.
        ImageLoader.displayAvatar(mContext, contact.avatar, mIvAvatar);
        mTvName.setText(contact.fullName);
    }

}
