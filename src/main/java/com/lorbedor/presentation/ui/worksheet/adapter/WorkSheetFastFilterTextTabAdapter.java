/*
 * Shows a filter item's text values as a row of tabs, optionally followed by an add tab, for one
 * quick-search filter. setDataList must run before the list is laid out. It stores the filter item
 * and control and points mValues at the item's own values list, which getItemCount,
 * getItemViewType and onBindViewHolder all read. Each created holder gets the shared update
 * listener and the filter item. Value tabs are also bound with their text.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFastFilterTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterMemberTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFastFilterTextTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * After setDataList this is the filter item's own values list, so changes made through either
     * reference are seen by both.
     */
    public ArrayList<String> mValues = new ArrayList<>();

    private WorkSheetFilterItem mFilterItem;

    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuewsUpdateListener;

    private WorksheetTemplateControl mControl;

    private static final int TYPE_EMPTY_ADD_VALUE = 0x0;
    private static final int TYPE_ITEM_TAB = 0x1;
    private static final int TYPE_ADD_NEXT_TAB = 0x2;
    private static final int TYPE_ITEM_MEMBER = 0x3;
    private boolean mIsSingle;
    private final int mOutPosition;

    public WorkSheetFastFilterTextTabAdapter(int position, QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuewsUpdateListener) {
        mOutPosition = position;
        this.mOnFilterValuewsUpdateListener = mOnFilterValuewsUpdateListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_ITEM_TAB:
                return new WorkSheetFastFilterTextTabViewHolder(parent, mControl, mOnFilterValuewsUpdateListener, mFilterItem);
            case TYPE_ADD_NEXT_TAB:
                return new WorkSheetFastFilterAddTextTabViewHolder(parent, mOnFilterValuewsUpdateListener, mFilterItem);
            default:
                return new WorkSheetFastFilterTextTabViewHolder(parent, mControl, mOnFilterValuewsUpdateListener, mFilterItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetFastFilterTextTabViewHolder) {
            ((WorkSheetFastFilterTextTabViewHolder) holder).bind(mValues.get(position), mFilterItem);
        } else if (holder instanceof WorkSheetFilterMemberTabViewHolder) {
            ((WorkSheetFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Single-select items show exactly one row, position 0. It is a value tab when values
        // exist and the add tab when the list is empty or null.
        if (mIsSingle) {
            return 1;
        }
        // One extra row for the trailing add tab: with three values, rows 0 to 2 are tabs and row
        // 3 is the add tab.
        return (mValues != null) ? mValues.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position < ((mValues != null) ? mValues.size() : 0)) {
            // mControl is dereferenced here, so setDataList must have set it first. Type 26 on
            // either field picks the member type, which onCreateViewHolder's default branch turns
            // into a text tab holder.
            return (mControl.mType == 26 || mControl.mSourceControlType == 26) ? TYPE_ITEM_MEMBER : TYPE_ITEM_TAB;
        } else {
            return TYPE_ADD_NEXT_TAB;
        }
    }

    public void setDataList(WorksheetTemplateControl mControl, WorkSheetFilterItem filterItem) {
        mFilterItem = filterItem;
        // The cast needs values to be an ArrayList at runtime; otherwise it throws
        // ClassCastException.
        mValues = (ArrayList<String>) filterItem.values;
        this.mControl = mControl;
        mIsSingle = !filterItem.isMulitipleSelect();
        notifyDataSetChanged();
    }
}
