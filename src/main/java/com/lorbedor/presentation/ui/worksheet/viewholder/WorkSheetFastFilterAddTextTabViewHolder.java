/*
 * Inflates the "add text tab" row of a quick-search filter list and routes every click on the
 * whole row to the listener's onAddValueClick. The filter item is captured when the holder is
 * built, so each holder always reports the same item, and a null listener turns clicks into
 * no-ops.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFastFilterAddTextTabViewHolder extends RecyclerView.ViewHolder{
    @SuppressLint("CheckResult")
    public WorkSheetFastFilterAddTextTabViewHolder(ViewGroup parent, final QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesActionListener, final WorkSheetFilterItem workSheetFilterItem) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_filter_add_text_tab, parent, false));
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onFilterValuesActionListener != null) {
                    onFilterValuesActionListener.onAddValueClick(workSheetFilterItem);
                }
            }
        });
    }



}
