/*
 * Shows one selected member as a removable tab in a quick-filter row, with an avatar, a name and a
 * delete icon. The constructor inflates the layout, binds the views through the ViewBinder and
 * wires the delete icon to the listener, using the filter item fixed at construction. bind later
 * fills the row from a JSON string parsed into WorkSheetFilterMember.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.local.worksheet.WorkSheetFilterMember;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetFastFilterMemberTabViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView mIvAvatar;
    TextView mTvValue;
    ImageView mIvDelete;
    /**
     * One Gson instance per holder, reused by every bind call.
     */
    private final Gson mGson;
    private final WorksheetTemplateControl mControl;
    private final Context mContext;

    /**
     * workSheetFilterItem is captured by the delete handler, so every value this holder shows
     * reports deletion against the same filter item; only the position differs.
     */
    public WorkSheetFastFilterMemberTabViewHolder(ViewGroup parent, WorksheetTemplateControl control, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_member_tab, parent, false));
        // The views must be bound before the click subscriptions below, because they read
        // mIvDelete.
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            }
        });
        mControl = control;
        mGson = new Gson();
        mContext = parent.getContext();

        RxViewUtil.clicks(mIvDelete).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    // getLayoutPosition is read at click time, so the index reflects the row's
                    // current place in the list, not where it sat when the holder was created.
                    onFilterValuesActionListener.onDeleteClick(workSheetFilterItem, getLayoutPosition());
                }
            }
        });
    }

    public void bind(String value) {
        WorkSheetFilterMember workSheetFilterMember = mGson.fromJson(value, WorkSheetFilterMember.class);
        // Malformed or null JSON makes workSheetFilterMember null; the catch logs it and clears
        // the row so no text from a previous bind remains.
        try {
            if (!TextUtils.isEmpty(workSheetFilterMember.name)) {
                mTvValue.setText(workSheetFilterMember.name);
            } else {
                // With an empty or null name, the text is filled by setSpecialUserContactName,
                // keyed by contactId.
                WorkSheetControlUtils.setSpecialUserContactName(workSheetFilterMember.contactId, mTvValue);
            }
            //真实的成员
            if (!TextUtils.isEmpty(workSheetFilterMember.avatar)) {
                ImageLoader.displayAvatar(mContext, workSheetFilterMember.avatar, mIvAvatar);
                mIvAvatar.setVisibility(View.VISIBLE);
            } else {
                // Without an avatar URL, the avatar stays visible only when contactId is set, and
                // setSpecialUserContactAvatar fills it. For example, avatar "" with contactId ""
                // hides the avatar.
                mIvAvatar.setVisibility(TextUtils.isEmpty(workSheetFilterMember.contactId) ? View.GONE : View.VISIBLE);
                WorkSheetControlUtils.setSpecialUserContactAvatar(workSheetFilterMember.contactId, mIvAvatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mTvValue.setText("");
            mIvAvatar.setVisibility(View.GONE);
        }

    }
}
