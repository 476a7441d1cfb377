/*
 * Renders one chip of a two-chip pair for a checkbox-style control in the quick-search panel.
 * Position 0 shows the control's negative text and position 1 its positive text, both fetched
 * through the parent's Context. Highlighting depends only on filterItem.filterType, so at most one
 * chip of the pair looks selected. The click handler, subscribed once in the constructor, reports
 * the outer position stored by bind together with a checked flag derived from the chip's layout
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch;

import android.content.Context;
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
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class QuickCheckBoxItemViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;
    private TaskProjectOption mOption;
    private int mOutposition;
    /**
     * Keeps the parent's Context because getPositiveText and getNegitiveText need it on every
     * bind.
     */
    private final Context mContext;

    public QuickCheckBoxItemViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mOnFilterValuesUpdateListener != null) {
                    // The checked flag comes from where the chip sits: a tap on layout position 1,
                    // the positive chip, reports true, and a tap on position 0 reports false.
                    boolean isChecked = getLayoutPosition() == 1;
                    mOnFilterValuesUpdateListener.onCheckBoxControlClick(mOutposition, 0, isChecked);
                }
            }
        });
    }

    public void bind(WorksheetTemplateControl mWorksheetTemplateControl, int outposition, int position, WorkSheetFilterItem filterItem) {
        this.mOutposition = outposition;
        String positiveText = mWorksheetTemplateControl.getPositiveText(mContext,true);
        String negitiveText = mWorksheetTemplateControl.getNegitiveText(mContext,true);
        // Example: with filterType 6 the position-0 chip gets the selected background and white
        // text, and with filterType 2 the position-1 chip does. Any other type leaves both chips
        // normal. A position other than 0 or 1 changes nothing and keeps whatever an earlier bind
        // set.
        if (position == 0){
            mTvOption.setText(negitiveText);
            mLlBg.setBackground(filterItem.filterType == 6 ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvOption.setTextColor(filterItem.filterType == 6 ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
        }else if (position == 1){
            mTvOption.setText(positiveText);
            mLlBg.setBackground(filterItem.filterType == 2 ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
            mTvOption.setTextColor(filterItem.filterType == 2 ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
        }

    }
}
