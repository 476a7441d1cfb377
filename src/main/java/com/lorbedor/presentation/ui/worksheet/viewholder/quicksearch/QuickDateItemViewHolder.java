/*
 * Shows one date-range choice as a chip, labelled by WorkSheetCustomFilterUtil from its integer
 * range value. The chip is highlighted when the current filter already uses that range. bind
 * records the range and the outer position, and a tap sends both to onDateChaged with empty
 * strings for the last two arguments.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickDateItemViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    /**
     * Holds the range from the latest bind, which a tap forwards unchanged. It stays null until
     * the first bind.
     */
    private Integer mDateRange;
    private int mOutPos;

    public QuickDateItemViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onDateChaged(mOutPos, mDateRange, "", "");
                }
            }
        });
    }

    public void bind(Integer value, int outPos, WorkSheetFilterItem filterItem) {
        this.mDateRange = value;
        this.mOutPos = outPos;
        // To count as selected, the filter must be non-null, its filterType must be 17, 33 or 35,
        // and its dateRange must equal value. Example: type 33 with dateRange 4 highlights only
        // the chip bound with 4. value is unboxed here, so passing null throws.
        boolean isSelected = filterItem != null
                && (filterItem.filterType == 17 || filterItem.filterType == 33 || filterItem.filterType == 35)
                && filterItem.dateRange == value.intValue();
        mTvOption.setText(WorkSheetCustomFilterUtil.getRangeTypeFilterStr(value.intValue()));
        mLlBg.setBackground(isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
