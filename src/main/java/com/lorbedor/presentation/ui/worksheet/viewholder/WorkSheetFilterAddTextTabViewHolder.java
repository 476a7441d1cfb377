/*
 * Renders the tab for adding a value to a filter's value list: a tap anywhere on the row asks the
 * listener to add a value to the filter item given at construction. No views are bound and there
 * is no bind method, so the row's look comes only from its layout.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetFilterTextTabAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class WorkSheetFilterAddTextTabViewHolder extends RecyclerView.ViewHolder {

    public WorkSheetFilterAddTextTabViewHolder(ViewGroup parent, WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem workSheetFilterItem) {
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
