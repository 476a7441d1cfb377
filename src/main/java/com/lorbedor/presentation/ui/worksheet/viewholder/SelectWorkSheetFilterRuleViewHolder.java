/*
 * Shows one filter rule name in a list where a single row is highlighted. The constructor inflates
 * the row, keeps the parent's Context and sends clicks to the listener. bind picks the text color
 * from the selected position, then asks WorkSheetCustomFilterUtil for the rule text for this
 * position, control and selected value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.util.WorkSheetCustomFilterUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetFilterRuleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_rule_name)
    TextView mTvRuleName;
    private final Context mContext;

    public SelectWorkSheetFilterRuleViewHolder(ViewGroup parent, final OnRecyclerItemClickListener recyclerClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_filter_rule, parent, false));
        ButterKnife.bind(this, itemView);
        // The Context is kept for getTextByFilterType in bind, which runs long after construction.
        mContext = parent.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (recyclerClickListener != null) {
                    recyclerClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    /**
     * When selectPosition is 0, the row at layout position 0 is highlighted and the passed
     * position is not used. Otherwise the passed position is compared. For example, with
     * selectPosition 3, only the row bound with position 3 turns blue, and every other row uses
     * text_main.
     */
    public void bind(int position, int selectPosition, WorksheetTemplateControl control, int selectedValue) {
        if (selectPosition == 0) {
            if (getLayoutPosition() == 0) {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        } else {
            if (position == selectPosition) {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            } else {
                mTvRuleName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            }
        }
        // The same position that chooses the color also chooses the rule text, so the two stay
        // consistent for one row.
        String text = WorkSheetCustomFilterUtil.getTextByFilterType(position, control, selectedValue, mContext);
        mTvRuleName.setText(text);
    }

}
