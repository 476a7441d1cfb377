/*
 * Shows a list of filter conditions with and/or connector rows between them in a RecyclerView.
 * Even positions are filter rows and odd positions are connectors, so n filters give 2n−1 rows.
 * Each filter row finds its item in mDataList by halving its position. Every connector shows the
 * same splice type, which is read from the first filter at construction and replaced by
 * setSpliceType(int). Set the listeners before rows are created, because onCreateViewHolder hands
 * each new holder the listener references current at that moment.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCustomFilterItemsViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetFilterAndOrViewHolder;

import java.util.ArrayList;

public class WorkSheetReportFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Replaced by the constructor argument by reference, so it may be null; getItemCount treats
     * null as no rows.
     */
    public ArrayList<WorkSheetFilterItem> mDataList = new ArrayList<>();
    public ArrayList<WorksheetTemplateControl> mControls ;
    private WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener mOnFilterActionClickListener;
    private WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener mOnFilterValuesActionListener;
    private WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener mOnAndOrClickListener;
    private static final int TYPE_FILTER_ITEMS = 1;
    private static final int TYPE_FILTER_AND_OR = 2;
    /**
     * One splice value shared by every connector row; it stays 0 when the list is null or empty at
     * construction.
     */
    private int mSpliceType;

    public WorkSheetReportFilterAdapter(ArrayList<WorksheetTemplateControl> allControls, ArrayList<WorkSheetFilterItem> filterControls) {
        this.mDataList = filterControls;
        mControls = allControls;
        setSpliceType();
    }

    /**
     * Reads only the first filter's spliceType; the spliceType of later items is ignored.
     */
    private void setSpliceType() {
        if (mDataList != null && mDataList.size() > 0) {
            mSpliceType = mDataList.get(0).spliceType;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, so all connectors show the new value together.
     */
    public void setSpliceType(int spliceType) {
        mSpliceType = spliceType;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_FILTER_ITEMS:
                return new WorkSheetCustomFilterItemsViewHolder(parent, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, true);
            case TYPE_FILTER_AND_OR:
                return new WorkSheetFilterAndOrViewHolder(parent, mOnAndOrClickListener);
            // getItemViewType only yields the two types above for non-negative positions, so this
            // branch repeats the filter-row case.
            default:
                return new WorkSheetCustomFilterItemsViewHolder(parent, mControls, mOnFilterActionClickListener, mOnFilterValuesActionListener, true);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Integer halving maps rows to filters, e.g. row 4 is filter 2, while row 3 is the
        // connector between filters 1 and 2.
        if (holder instanceof WorkSheetCustomFilterItemsViewHolder) {
            ((WorkSheetCustomFilterItemsViewHolder) holder).bind(mDataList.get(position / 2), null);
        } else if (holder instanceof WorkSheetFilterAndOrViewHolder) {
            ((WorkSheetFilterAndOrViewHolder) holder).bind(mSpliceType);
        }
    }

    @Override
    public int getItemCount() {
        // For example, 3 filters give 5 rows (F, A, F, A, F); the last row is always a filter, so
        // there is no trailing connector.
        return mDataList == null || mDataList.isEmpty() ? 0 : mDataList.size() * 2 - 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Parity alone picks the row type, which keeps it in step with the position / 2 lookup in
        // onBindViewHolder.
        switch (position % 2) {
            case 0:
                return TYPE_FILTER_ITEMS;
            case 1:
                return TYPE_FILTER_AND_OR;
            default:
                return super.getItemViewType(position);
        }
    }

    public void setOnAndOrClickListener(WorkSheetCustomFilterItemsAdapter.OnAndOrClickListener onAndOrClickListener) {
        mOnAndOrClickListener = onAndOrClickListener;
    }

    public void setOnFilterActionClickListener(WorkSheetCustomFilterItemsAdapter.OnFilterActionClickListener onFilterActionClickListener) {
        mOnFilterActionClickListener = onFilterActionClickListener;
    }

    public void setOnFilterValuesActionListener(WorkSheetFilterTextTabAdapter.OnFilterValuesActionListener onFilterValuesActionListener) {
        mOnFilterValuesActionListener = onFilterValuesActionListener;
    }
}
