/*
 * Shows a quick-filter member condition's values as one row each, followed by a trailing add row.
 * Single-select conditions show only one row. setDataList loads the values from the filter item
 * and redraws. Viewholders receive the filter item and the update listener when they are created,
 * so rows created earlier keep the item that was current at that time.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterMemberTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFastFilterMemberTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ADD_NEXT_TAB = 2;
    private static final int TYPE_ITEM_MEMBER = 3;
    /**
     * Replaced by the filter item's own values list when data is set, so row edits and the item
     * share one list.
     */
    public ArrayList<String> mValues = new ArrayList<>();
    private boolean mIsSingle;
    private WorkSheetFilterItem mFilterItem;
    private final int mOutPosition;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public WorkSheetFastFilterMemberTabAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener onFilterValuesUpdateListener) {
        this.mOutPosition = outPosition;
        this.mOnFilterValuesUpdateListener = onFilterValuesUpdateListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ADD_NEXT_TAB:
                return new WorkSheetFastFilterAddTextTabViewHolder(parent, mOnFilterValuesUpdateListener, mFilterItem);
            case TYPE_ITEM_MEMBER:
                return new WorkSheetFastFilterMemberTabViewHolder(parent, null, mOnFilterValuesUpdateListener, mFilterItem);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetFastFilterMemberTabViewHolder) {
            ((WorkSheetFastFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Single-select limits the list to position 0. That row shows the first value if one
        // exists, and is otherwise the add row.
        if (mIsSingle) {
            return 1;
        } else {
            return mValues != null ? mValues.size() + 1 : 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the value list are member rows. For example, with 2 values, positions 0
        // and 1 are members and position 2 is the add row.
        if (position < mValues.size()) {
            return TYPE_ITEM_MEMBER;
        }
        return TYPE_ADD_NEXT_TAB;
    }

    public void setDataList(WorksheetTemplateControl control, WorkSheetFilterItem filterItem) {
        this.mFilterItem = filterItem;
        // The cast needs the item's values to be an ArrayList.
        mValues = (ArrayList<String>) filterItem.values;
        // A missing values list becomes empty, so only the add row appears.
        if (mValues == null) {
            mValues = new ArrayList<>();
        }
        this.mIsSingle = !filterItem.isMulitipleSelect();
        notifyDataSetChanged();
    }
}
