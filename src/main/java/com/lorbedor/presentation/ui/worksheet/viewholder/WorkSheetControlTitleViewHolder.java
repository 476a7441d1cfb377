/*
 * Shows the head row of a worksheet record detail: a title built from a control's value, a
 * worksheet name tag and the row owner's avatar. The constructor inflates the row layout, binds
 * the views and wires three click streams, each of which reports the holder's layout position to
 * an adapter-supplied listener. bind then fills the views from a control, an optional worksheet
 * detail and optional row data, and hides the tag and the avatar when those are null.
 * mHasPermissionEdit is fixed at creation and only decides which hint text is used.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.MDStringFormatter;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.RowDetailData;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.addressbook.LinkMovementClickMethod;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetRecordDetailControlAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetControlTitleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Package-visible so the binder in this package can assign them; they stay null until
     * ButterKnife.bind runs in the constructor.
     */
    TextView mTvRowTitle;
    ImageView mIvRowOwner;
    DrawableBoundsTextView mTvWorkSheet;

    private final Context mContext;
    private final boolean mHasPermissionEdit;

    public WorkSheetControlTitleViewHolder(ViewGroup parent, boolean hasPermissionEdit, WorkSheetRecordDetailControlAdapter.OnHeadTitleClickListener onHeadTitleClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_work_sheet_title, parent, false));
        mContext = parent.getContext();
        // Must come before any use of the view fields below, since they are null until bound.
        ButterKnife.bind(this, itemView);
        mHasPermissionEdit = hasPermissionEdit;
        mTvRowTitle.setMovementMethod(LinkMovementClickMethod.getInstance());
        // The listener may be null, in which case a click does nothing. getLayoutPosition is read
        // at click time, so it gives the holder's current position rather than the one it had when
        // created.
        RxViewUtil.clicks(mTvRowTitle).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onTiitleClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mTvWorkSheet).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onWorkSheetTitleClick(getLayoutPosition());
                }
            }
        });
        RxViewUtil.clicks(mIvRowOwner).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onHeadTitleClickListener != null) {
                    onHeadTitleClickListener.onRowOwnerClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl control, WorkSheetDetail workSheetDetail, RowDetailData
            rowDetailData) {
        // With edit permission the control's own hint is shown; without it, the not_filled string
        // replaces it. A blank control hint clears the hint so a recycled row keeps none from
        // before.
        if (!TextUtils.isEmpty(control.mHint)) {
            mTvRowTitle.setHint(mHasPermissionEdit ? control.mHint : itemView.getContext().getString(R.string.not_filled));
        } else {
            mTvRowTitle.setHint("");
        }

        // The title falls back to "unnamed" in two cases: an empty control value, or a non-empty
        // value that formatWorkSheetControlTitleValue turns into empty text.
        if (!TextUtils.isEmpty(control.value)) {
            String title = WorkSheetControlUtils.formatControlTitleValue(control, mContext);
            if (TextUtils.isEmpty(title)) {
                mTvRowTitle.setText(mContext.getString(R.string.unnamed));
            } else {
                // A non-empty title goes through MDStringFormatter and is set as a Spannable
                // rather than plain text.
                Spannable spanText = new MDStringFormatter(title).addEvent(true, mTvRowTitle.getContext())
                        .format();
                mTvRowTitle.setText(spanText);
            }
        } else {
            mTvRowTitle.setText(mContext.getString(R.string.unnamed));
        }

        // Visibility is set in both branches because holders are reused; a recycled row would
        // otherwise keep the previous record's state.
        if (workSheetDetail == null) {
            mTvWorkSheet.setVisibility(View.GONE);
        } else {
            mTvWorkSheet.setVisibility(View.VISIBLE);
            // A blank name shows "unnamed" alone; otherwise the name is passed into the
            // work_sheet_tag format string.
            mTvWorkSheet.setText(TextUtils.isEmpty(workSheetDetail.mName) ? ResUtil.getStringRes(R.string.unnamed) : ResUtil.getStringRes(R.string.work_sheet_tag, workSheetDetail.mName));
        }

        // The avatar is hidden when the row data or its owner account is missing. Otherwise it is
        // loaded as a circle, with default_avatar passed as the default image.
        if (rowDetailData == null) {
            mIvRowOwner.setVisibility(View.GONE);
        } else if (rowDetailData.ownerAccount == null) {
            mIvRowOwner.setVisibility(View.GONE);
        } else {
            mIvRowOwner.setVisibility(View.VISIBLE);
            ImageLoader.displayCircleImage(mContext, rowDetailData.ownerAccount.avatar, R.drawable
                    .default_avatar, mIvRowOwner);
        }
    }


}
