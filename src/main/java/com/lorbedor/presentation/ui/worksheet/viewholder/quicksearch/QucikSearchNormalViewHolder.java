/*
 * Shows one WorkSheetFilterList entry as a tappable chip in the quick-search list, with selected
 * or normal styling taken from the entry's isSelected flag. The constructor inflates the layout,
 * binds the views and subscribes one click handler for the holder's whole life. bind stores the
 * entry and outer position that this handler reads later, so a tap reports the most recent
 * binding. The report carries the outer position, the layout position and the entry.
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
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QucikSearchNormalViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    /**
     * Holds the entry and outer position from the latest bind. Before the first bind they are null
     * and 0, and those values are what a tap would send.
     */
    private WorkSheetFilterList mWorkSheetFilterList;
    private int mOutposition;

    public QucikSearchNormalViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // With a null listener, taps are ignored instead of failing.
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onNormalFilerClick(mOutposition, getLayoutPosition(), mWorkSheetFilterList);
                }
            }
        });
    }

    public void bind(WorkSheetFilterList workSheetFilterList, int position, int outPosition) {
        this.mOutposition = outPosition;
        this.mWorkSheetFilterList = workSheetFilterList;
        mTvOption.setText(workSheetFilterList.name);
        // Example: an entry with isSelected true gets the selected background and white text, and
        // false gets the normal background and the main text colour.
        mLlBg.setBackground(workSheetFilterList.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(workSheetFilterList.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
