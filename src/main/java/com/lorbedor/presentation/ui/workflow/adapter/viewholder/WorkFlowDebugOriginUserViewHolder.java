/*
 * Shows one contact as a round avatar and a full name in a list row, and opens that contact's
 * detail screen when the avatar is tapped. The constructor inflates the row, binds the views and
 * subscribes to avatar clicks once. bind is called for each contact shown and stores it in
 * mContact. The click handler reads that field at tap time, so a recycled row opens the contact it
 * currently displays.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class WorkFlowDebugOriginUserViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;

    private final Context mContext;
    /**
     * Last contact passed to bind; null until the first bind.
     */
    private Contact mContact;


    public WorkFlowDebugOriginUserViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_flownode_debug_origin_users, parent, false));
        mContext = parent.getContext();

        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mIvAvatar).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps before any bind, or on a contact whose id is null or empty, do nothing.
                if (mContact != null && !TextUtils.isEmpty(mContact.contactId)) {
                    Bundler.contactDetailActivity(mContact.contactId)
                            .start(itemView.getContext());
                }
            }
        });
    }

    /**
     * Replaces the stored contact before the views are filled, so later avatar taps use this
     * contact.
     */
    public void bind(Contact contact) {
        this.mContact = contact;
        ImageLoader.displayCircleImage(mContext, contact.avatar, R.drawable.default_avatar, mIvAvatar);
        mTvName.setText(contact.fullName);

    }

}
