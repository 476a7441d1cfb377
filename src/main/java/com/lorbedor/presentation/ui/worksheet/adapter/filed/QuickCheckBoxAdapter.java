/*
 * Shows a fixed pair of check-box rows for one quick-search filter control. setData stores the
 * control, the filter item and the outer position, then redraws. Each row is a
 * QuickCheckBoxItemViewHolder that gets all three plus its own index 0 or 1, and reports changes
 * through the listener passed to the constructor. Until setData runs, bind receives a null control
 * and filter item and an outer position of 0.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickCheckBoxItemViewHolder;

public class QuickCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private WorksheetTemplateControl mControl;
    private int mOutPos;
    private WorkSheetFilterItem mFilterItem;

    public void setData(WorksheetTemplateControl control, WorkSheetFilterItem filterItem, int outPos) {
        this.mControl = control;
        this.mFilterItem = filterItem;
        this.mOutPos = outPos;
        notifyDataSetChanged();
    }

    public QuickCheckBoxAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener listener) {
        this.mOnFilterValuesUpdateListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every row shares the single listener given to the constructor.
        return new QuickCheckBoxItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickCheckBoxItemViewHolder) {
            ((QuickCheckBoxItemViewHolder) viewHolder).bind(mControl, mOutPos, i, mFilterItem);
        }
    }


    @Override
    public int getItemCount() {
        // The count is 2 whatever the data, so both rows exist even before setData; the holder
        // tells them apart only by the index i.
        return 2;
    }
}
