/*
 * Lists a filter item's text values as tabs followed by an add tab, or a single empty-add row when
 * there are no values. The constructor fixes the control, the listener and both filter items, and
 * points mValues at the first item's values list. getItemCount and getItemViewType split positions
 * between value rows and one trailing add row. onCreateViewHolder maps each type to a holder that
 * receives the action listener and the first filter item. onBindViewHolder supplies the value
 * text.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAddTextTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterMemberTabViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterTabEmptyAddViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterTextTabViewHolder;

import java.util.ArrayList;

public class WorkSheetFilterTextTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<String> mValues = new ArrayList<>();

    /**
     * Every holder gets this item at creation, and it is the source of mValues; mFilterItem, by
     * contrast, is only given to text tabs when they are bound.
     */
    private WorkSheetFilterItem mWorkSheetFilterItem;

    private OnFilterValuesActionListener mOnFilterValuesActionListener;

    private final WorksheetTemplateControl mControl;

    private static final int TYPE_EMPTY_ADD_VALUE = 0x0;
    private static final int TYPE_ITEM_TAB = 0x1;
    private static final int TYPE_ADD_NEXT_TAB = 0x2;
    private static final int TYPE_ITEM_MEMBER = 0x3;

    private final WorkSheetFilterItem mFilterItem;

    public WorkSheetFilterTextTabAdapter(WorkSheetFilterItem worksheetFilterItem, WorksheetTemplateControl control, OnFilterValuesActionListener onFilterValuesActionListener, WorkSheetFilterItem filterItem) {
        mWorkSheetFilterItem = worksheetFilterItem;
        mOnFilterValuesActionListener = onFilterValuesActionListener;
        // This is the filter item's own values list, so the adapter shows whatever that list holds
        // at the next refresh. The cast throws if it is not an ArrayList.
        mValues = (ArrayList<String>) worksheetFilterItem.values;
        mControl = control;
        mFilterItem = filterItem;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_ITEM_TAB:
                return new WorkSheetFilterTextTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            case TYPE_EMPTY_ADD_VALUE:
                return new WorkSheetFilterTabEmptyAddViewHolder(parent, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            case TYPE_ADD_NEXT_TAB:
                return new WorkSheetFilterAddTextTabViewHolder(parent, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            case TYPE_ITEM_MEMBER:
                return new WorkSheetFilterMemberTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
            default:
                return new WorkSheetFilterTextTabViewHolder(parent, mControl, mOnFilterValuesActionListener, mWorkSheetFilterItem);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetFilterTextTabViewHolder) {
            ((WorkSheetFilterTextTabViewHolder) holder).bind(mValues.get(position), mFilterItem);
        } else if (holder instanceof WorkSheetFilterMemberTabViewHolder) {
            ((WorkSheetFilterMemberTabViewHolder) holder).bind(mValues.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // There is always one more row than there are values: the empty-add row when the list is
        // empty or null, otherwise the trailing add tab.
        return (mValues != null) ? mValues.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With no values only position 0 exists, so this check makes the sole row the empty-add
        // placeholder instead of the add-next tab.
        if (mValues == null || mValues.size() == 0) {
        	return TYPE_EMPTY_ADD_VALUE;
        }
		if (position < mValues.size()) {
			// Type 26 in either the control's type or its source type switches value rows to
			// member tabs, bound with the value alone.
			return (mControl.mType == 26 || mControl.mSourceControlType == 26) ? TYPE_ITEM_MEMBER : TYPE_ITEM_TAB;
		} else {
			return TYPE_ADD_NEXT_TAB;
		}
    }

    /**
     * Each holder this adapter creates is given this callback. onDeleteClick carries the tab
     * position along with the filter item.
     */
    public interface OnFilterValuesActionListener {

        void onAddValueClick(WorkSheetFilterItem workSheetFilterItem);

        void onDeleteClick(WorkSheetFilterItem mWorkSheetFilterItem, int position);
    }
}
