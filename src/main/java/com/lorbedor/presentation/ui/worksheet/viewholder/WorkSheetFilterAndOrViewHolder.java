/*
 * Draws a two-segment toggle that picks how filter conditions are joined: code 1 for the mTvAnd
 * segment and code 2 for mTvOr. Clicks report the chosen code to the listener, and bind records
 * the current code and colours the segments to match.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetCustomFilterItemsAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterAndOrViewHolder extends RecyclerView.ViewHolder {
    TextView mTvAnd;
    TextView mTvOr;
    /**
     * The last code passed to bind. It starts at 0, so before any bind both segments report their
     * code when clicked.
     */
    private int mSpliceType;

    public WorkSheetFilterAndOrViewHolder(ViewGroup parent, WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener onAndOrClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_and_or, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(mTvAnd).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Clicking the segment that is already selected does nothing; with mSpliceType 1,
                // only the mTvOr click fires, reporting 2. The holder does not restyle itself, so
                // the new state appears only when bind runs again.
                if (mSpliceType != 1 && onAndOrClickListener != null) {
                    onAndOrClickListener.onAndOrClick(1);
                }
            }
        });
        RxViewUtil.clicks(mTvOr).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSpliceType != 2 && onAndOrClickListener != null) {
                    onAndOrClickListener.onAndOrClick(2);
                }
            }
        });
    }

    public void bind(int spliceType) {
        mSpliceType = spliceType;
        // Only codes 1 and 2 are styled; any other code leaves the colours set by the layout or by
        // the previous bind.
        switch (spliceType) {
            case 1:
                mTvAnd.setBackground(ResUtil.getDrawableRes(R.drawable.shape_left_top_bottom_blue));
                mTvOr.setBackground(ResUtil.getDrawableRes(R.drawable.shape_right_top_bottom_gray));
                mTvAnd.setTextColor(ResUtil.getColorRes(R.color.white));
                mTvOr.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                break;
            case 2:
                mTvAnd.setBackground(ResUtil.getDrawableRes(R.drawable.shape_left_top_bottom_gray));
                mTvOr.setBackground(ResUtil.getDrawableRes(R.drawable.shape_right_top_bottom_blue));
                mTvAnd.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
                mTvOr.setTextColor(ResUtil.getColorRes(R.color.white));
                break;
        }
    }
}
