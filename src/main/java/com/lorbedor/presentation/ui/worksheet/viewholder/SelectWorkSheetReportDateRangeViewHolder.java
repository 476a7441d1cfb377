/*
 * Shows one row of a report date-range choice list inside a RecyclerView. The constructor inflates
 * the row, binds its views and forwards each row click to the listener with the holder's current
 * layout position. bind then styles the row for a range type against the selected type: a selected
 * row is tinted and shows either a check icon or, for types 18, 19 and 20, a value text, while an
 * unselected row shows neither.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetReportUtils;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import rx.functions.Action1;

public class SelectWorkSheetReportDateRangeViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;
    @BindView(R.id.tv_value)
    DrawableBoundsTextView mTvValue;

    public SelectWorkSheetReportDateRangeViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_report_date_range, parent, false));
        ButterKnife.bind(this, itemView);
        // This subscription is made once per holder. The position is read at click time, so after
        // recycling the listener gets the row the holder now shows. A null listener makes clicks
        // do nothing.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    public void bind(int rangeType, int selectedType, String value) {
        if (rangeType == selectedType) {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            // For these types the value text takes the place of the check icon. Every branch below
            // sets its text, so a recycled holder never keeps an old value.
            if (rangeType == 18 || rangeType == 19 || rangeType == 20) {
                mIvSelected.setVisibility(View.GONE);
                mTvValue.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(value)) {
                    mTvValue.setText("");
                } else {
                    if (rangeType == 18 || rangeType == 19) {
                        try {
                            // Example: value "7" gives the d_day string formatted with 7, and "0"
                            // gives empty text. "abc" fails to parse, is caught and also gives
                            // empty text. Negative numbers are formatted like positive ones.
                            int days = Integer.parseInt(value);
                            if (days != 0) {
                                mTvValue.setText(ResUtil.getStringRes(R.string.d_day, days));
                            } else {
                                mTvValue.setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            mTvValue.setText("");
                        }

                    } else {
                        // Type 20 shows value exactly as given, with no parsing.
                        mTvValue.setText(value);
                    }
                }
            } else {
                mTvValue.setVisibility(View.GONE);
                mIvSelected.setVisibility(View.VISIBLE);
            }
        } else {
            // Hiding both views is enough here, because the selected branch sets the value text
            // again before showing it.
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvSelected.setVisibility(View.GONE);
            mTvValue.setVisibility(View.GONE);
        }
        // The name is set on every path, selected or not.
        mTvName.setText(WorkSheetReportUtils.getRangeTypeFilterStr(rangeType));
    }
}
