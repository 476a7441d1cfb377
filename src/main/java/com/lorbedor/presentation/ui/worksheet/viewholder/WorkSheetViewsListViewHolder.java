/*
 * Shows one worksheet view as a row in a sticky-header grid list. The constructor inflates
 * item_worksheet_view, binds its child views and subscribes click and long-click streams that
 * forward to the adapter's listener. bind then fills the row from a WorkSheetView and the sheet's
 * WorkSheetDetail. The click handlers read mWorkSheetView when tapped, so they pass whatever bind
 * last stored, or null before the first bind. Every handler checks the listener for null, so a
 * holder built without one ignores taps.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorkSheetDetail;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetViewsListAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.recyclerview.layoutmanager.StickyHeaderGridAdapter;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class WorkSheetViewsListViewHolder extends StickyHeaderGridAdapter.ViewHolder {

    ImageView mIvSort;
    TextView mTvName;
    ImageView mIvViewType;
    ImageView mIvDivider;
    ImageView mIvShareView;
    ImageView mIvSetting;
    ImageView mIvHide;
    LinearLayout mLlLeftContent;

    private final boolean mIsAdminOrOwner;
    /**
     * Set by bind and read at tap time, so a recycled holder reports the view it currently shows.
     */
    private WorkSheetView mWorkSheetView;

    public WorkSheetViewsListViewHolder(ViewGroup parent, WorkSheetViewsListAdapter.OnViewActionListener onViewActionListener, boolean isAdminOrOwner) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view, parent, false));
        // Must run before the subscriptions below, since they use the fields ButterKnife fills.
        ButterKnife.bind(this, itemView);
        mIsAdminOrOwner = isAdminOrOwner;

        RxViewUtil.longClicks(mIvSort).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onSortLongClick(WorkSheetViewsListViewHolder.this);
                }
            }
        });

        // getLayoutPosition is read at tap time rather than captured here, so the reported
        // position follows the holder when it is reused or moved.
        RxViewUtil.longClicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onItemLongClick(getLayoutPosition(), itemView);
                }
            }
        });

        // Tapping the left content area and tapping the setting icon both pass position and view,
        // but they reach different listener methods.
        RxViewUtil.clicks(mLlLeftContent).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetTabChange(getLayoutPosition(), mWorkSheetView);
                }
            }
        });

        RxViewUtil.clicks(mIvSetting).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetViewClick(getLayoutPosition(), mWorkSheetView);
                }
            }
        });

        RxViewUtil.clicks(mIvShareView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onViewActionListener != null) {
                    onViewActionListener.onWorkSheetViewShare(getLayoutPosition(), mWorkSheetView);
                }
            }
        });
    }


    public void bind(WorkSheetView workSheetView, WorkSheetDetail workSheetDetail) {
        mWorkSheetView = workSheetView;
        mTvName.setText(workSheetView.name);
        // Maps viewType 0 to 8 onto icon drawables; a value outside that range matches no case and
        // leaves whatever image the icon already had.
        switch (workSheetView.viewType) {
            case 0:
                mIvViewType.setImageResource(R.drawable.ic_table_view);
                break;
            case 1:
                mIvViewType.setImageResource(R.drawable.ic_kanban_view);
                break;
            case 2:
                mIvViewType.setImageResource(R.drawable.ic_structural_view);
                break;
            case 3:
                mIvViewType.setImageResource(R.drawable.ic_gallery_view);
                break;
            case 4:
                mIvViewType.setImageResource(R.drawable.ic_calendar_view);
                break;
            case 5:
                mIvViewType.setImageResource(R.drawable.ic_gantt_view);
                break;
            case 6:
                mIvViewType.setImageResource(R.drawable.ic_row_detail_view);
                break;
            case 7:
                mIvViewType.setImageResource(R.drawable.ic_resource_view);
                break;
            case 8:
                mIvViewType.setImageResource(R.drawable.ic_earth_view);
                break;
        }

        // The share icon shows only when the detail is non-null and either isSwitchEmpty is true
        // or WorkSheetControlUtils reports sharing open for this view; a null detail always hides
        // it.
        if (workSheetDetail != null && (workSheetDetail.isSwitchEmpty() || WorkSheetControlUtils.isViewShareOpen(workSheetDetail, mWorkSheetView))) {
            mIvShareView.setVisibility(View.VISIBLE);
        } else {
            mIvShareView.setVisibility(View.GONE);
        }
        // Inverted test: when isViewShowHide returns true the hide icon is GONE, otherwise it is
        // VISIBLE.
        mIvHide.setVisibility(mWorkSheetView.isViewShowHide() ? View.GONE : View.VISIBLE);
    }
}
