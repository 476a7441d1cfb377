/*
 * Shows one member value of a filter condition as a removable tab with an avatar and a name. The
 * constructor inflates the row layout, binds the three views through ButterKnife, and sends
 * delete-icon clicks to the listener's onDeleteClick. bind parses the value string as JSON into a
 * WorkSheetFilterMember. It shows the name and avatar when they are present, and otherwise has
 * WorkSheetControlUtils fill them from the member's contactId.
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

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

/**
 * 筛选时人员类筛选条件的显示（头像和名称）
 */

public class WorkSheetFilterMemberTabViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_avatar)
    RoundedImageView mIvAvatar;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    @BindView(R.id.iv_delete)
    ImageView mIvDelete;
    private final WorksheetTemplateControl mControl;
    private final Gson mGson;
    private final Context mContext;

    public WorkSheetFilterMemberTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_member_tab, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        this.mControl = control;
        mGson = new Gson();
        mContext = parent.getContext();

        // The listener and filter item are captured once, at construction. The row position is
        // read only when the click happens, so it reflects the holder's place in the latest
        // layout.
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String value) {
        // Parsing sits outside the try, so malformed JSON propagates to the caller. A null or
        // empty value makes Gson return null, and the member.name read below then throws a
        // NullPointerException that the catch swallows, leaving the views as they were.
        WorkSheetFilterMember member = mGson.fromJson(value, WorkSheetFilterMember.class);
        try {
            // A null or empty name falls back to a lookup by contactId. For example, JSON holding
            // only a contactId gets both its label and its avatar from WorkSheetControlUtils.
            if (!TextUtils.isEmpty(member.name)) {
                mTvValue.setText(member.name);
            } else {
                WorkSheetControlUtils.setSpecialUserContactName(member.contactId, mTvValue);
            }

            if (!TextUtils.isEmpty(member.avatar)) {
                ImageLoader.displayAvatar(mContext, member.avatar, mIvAvatar);
            } else {
                WorkSheetControlUtils.setSpecialUserContactAvatar(member.contactId, mIvAvatar);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
