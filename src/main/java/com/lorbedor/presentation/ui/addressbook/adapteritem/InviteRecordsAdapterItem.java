/*
 * Binds one invitation record row: avatar, full name, and a label that reads joined or not joined,
 * each with its own text color. The three views are filled in by
 * InviteRecordsAdapterItem$$ViewBinder before bind is called.
 */
package com.lorbedor.presentation.ui.addressbook.adapteritem;

import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.domain.viewdata.invitation.vm.InvitationRecordVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.List;

public class InviteRecordsAdapterItem extends BaseAdapterItem<InvitationRecordVM> {

    TextView mTvInviteRecordAccount;
    TextView mTvInviteRecordLabel;
    RoundedImageView mIvInviteRecordsAvatar;

    @Override
    public int getLayoutResId() {
        return R.layout.item_invite_record;
    }

    @Override
    public void setViews() {
    }

    @Override
    public void bind(List<InvitationRecordVM> mData, InvitationRecordVM invitationRecordVM, int position, boolean payload) {
        // A null record or null data returns early without touching any view, so a reused row
        // keeps the previous record's avatar and text.
        if (null == invitationRecordVM || null == invitationRecordVM.getData()) {
            return;
        }
        ImageLoader.displayAvatar(mView.getContext(), invitationRecordVM.getData().avatar, mIvInviteRecordsAvatar);
        mTvInviteRecordAccount.setText(invitationRecordVM.getData().fullName);
        // isMember true gives the joined text in text_main; false gives the unjoined text in
        // text_sub. Both branches set the color, so a reused row never keeps the other state's
        // color.
        if (invitationRecordVM.getData().isMember) {
            mTvInviteRecordLabel.setText(getString(R.string.invite_record_joined));
            mTvInviteRecordLabel.setTextColor(getColor(R.color.text_main));
        } else {
            mTvInviteRecordLabel.setText(getString(R.string.invite_record_unjoined));
            mTvInviteRecordLabel.setTextColor(getColor(R.color.text_sub));
        }
    }
}
