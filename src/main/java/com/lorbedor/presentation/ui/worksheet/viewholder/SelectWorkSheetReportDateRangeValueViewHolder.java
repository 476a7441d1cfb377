/*
 * Shows one day-count choice in a date range list. The constructor inflates the row and sends
 * clicks to the listener. bind marks the row as chosen when its value equals the selected value,
 * then sets the d_day text formatted with that value.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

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
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class SelectWorkSheetReportDateRangeValueViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    public SelectWorkSheetReportDateRangeValueViewHolder(ViewGroup parent, OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_worksheet_report_date_range, parent, false));
        ButterKnife.bind(this, itemView);

        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }


    /**
     * With value 7 and selectVal 7, the text turns blue and the check shows. With selectVal 30,
     * the text uses text_main and the check is hidden. The color and check are set in both
     * branches, so a reused row never keeps its earlier state.
     */
    public void bind(int value, int selectVal) {
        if (value == selectVal) {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.blue_lorbedor));
            mIvSelected.setVisibility(View.VISIBLE);
        } else {
            mTvName.setTextColor(ResUtil.getColorRes(R.color.text_main));
            mIvSelected.setVisibility(View.GONE);
        }

        // The day count is passed as the format argument of the d_day string resource.
        mTvName.setText(ResUtil.getStringRes(R.string.d_day, value));
    }

}
