/*
 * Holds the avatar and name views of one member row. The constructor only inflates the row layout
 * and binds mIvAvatar and mTvName through ButterKnife. No method here fills them, so the caller
 * must set both.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;

public class WorkSheetFromPackageMemberViewholder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_name)
    TextView mTvName;

    public WorkSheetFromPackageMemberViewholder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_member_from_apppackage, parent, false));
        ButterKnife.bind(this, itemView);
    }
}
