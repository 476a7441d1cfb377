/*
 * Displays one TaskProjectOption as a quick-search chip, using its value text and its isSelected
 * flag. bind keeps the option and the outer position. A tap forwards these, with the holder's
 * layout position, to onOptionRelevanceClick and passes null for the record argument, which
 * QuickRelevanceItemViewHolder fills instead.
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
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickOptionItemViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    /**
     * Holds the option from the latest bind, which is what a tap reports. It is null if the chip
     * is tapped before any bind.
     */
    private TaskProjectOption mOption;
    private int mOutposition;

    public QuickOptionItemViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onOptionRelevanceClick(mOutposition, getLayoutPosition(),mOption,null);
                }
            }
        });
    }

    public void bind(TaskProjectOption value, int outposition) {
        this.mOutposition = outposition;
        mOption = value;
        // value must be non-null, because its fields are read here with no guard.
        mTvOption.setText(value.value);
        mLlBg.setBackground(value.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(value.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
