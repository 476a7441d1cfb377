/*
 * Shows the header row of the calendar day list: the selected date, its lunar date and an expand
 * arrow. A click on the arrow only calls the adapter's expand listener and changes nothing in the
 * view itself. bind receives the expanded state and rotates the arrow to match, so the arrow turns
 * only when the adapter rebinds the header.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCalendarBottomRowAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetCalendarBottomRowHeaderViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_selected_date)
    TextView mTvSelectedDate;
    @BindView(R.id.tv_selected_lunar_date)
    TextView mTvSelectedLunarDate;
    @BindView(R.id.iv_expand)
    ImageView mIvExpand;
    @BindView(R.id.ll_expand)
    LinearLayout mLlExpand;

    public WorkSheetCalendarBottomRowHeaderViewHolder(ViewGroup parent, WorkSheetCalendarBottomRowAdapter.OnExpandClickListener onExpandClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_calendar_day_view_top_current_day, parent, false));
        ButterKnife.bind(this, itemView);
        // Only the arrow image is clickable, not the whole row or the mLlExpand container around
        // it. A null listener makes the click a no-op.
        RxViewUtil.clicks(mIvExpand).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onExpandClickListener != null) {
                    onExpandClickListener.onExpandClick();
                }
            }
        });
    }

    public void bind(String date, String lunar, boolean isExpand){
        mTvSelectedDate.setText(date);
        mTvSelectedLunarDate.setText(lunar);

        // 180 degrees flips the arrow when expanded. Resetting it to 0 otherwise matters because a
        // recycled holder would keep its earlier rotation.
        if (isExpand){
            mIvExpand.setRotation(180f);
        }else {
            mIvExpand.setRotation(0f);
        }
    }

}
