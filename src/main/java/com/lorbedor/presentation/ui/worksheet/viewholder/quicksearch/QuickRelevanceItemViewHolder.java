/*
 * Shows one linked worksheet record as a quick-search chip and reports taps on it. The label is
 * the record's title control formatted with the parent's Context, or the raw mTitle when there is
 * no title control. isSelected picks the highlighted style. A tap calls onOptionRelevanceClick
 * with the outer position, the layout position, null in the option slot and the bound record.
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
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import rx.functions.Action1;

public class QuickRelevanceItemViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.tv_option)
    TextView mTvOption;
    @BindView(R.id.ll_bg)
    LinearLayout mLlBg;

    private WorksheetRecordListEntity mEntity;
    private int mOutposition;
    /**
     * Keeps the parent's Context because formatControlTitleValue needs it on every bind.
     */
    private final Context mContext;

    public QuickRelevanceItemViewHolder(ViewGroup parent, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_search_option, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesUpdateListener != null) {
                    onFilterValuesUpdateListener.onOptionRelevanceClick(mOutposition, getLayoutPosition(), null, mEntity);
                }
            }
        });
    }

    public void bind(WorksheetRecordListEntity mWorksheetRecordListEntity, int outposition) {
        this.mOutposition = outposition;
        mEntity = mWorksheetRecordListEntity;
        // Example: a record with a title control shows that control's formatted value, and a
        // record whose getTitleControl() returns null falls back to the plain mTitle string.
        String txt = mWorksheetRecordListEntity.getTitleControl() != null ?
                WorkSheetControlUtils.formatControlTitleValue(mWorksheetRecordListEntity.getTitleControl(), mContext) : mWorksheetRecordListEntity.mTitle;
        mTvOption.setText(txt);
        mLlBg.setBackground(mWorksheetRecordListEntity.isSelected ? ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_selected) : ResUtil.getDrawableRes(R.drawable.bg_quick_search_option_normal));
        mTvOption.setTextColor(mWorksheetRecordListEntity.isSelected ? ResUtil.getColorRes(R.color.white) : ResUtil.getColorRes(R.color.text_main));
    }
}
