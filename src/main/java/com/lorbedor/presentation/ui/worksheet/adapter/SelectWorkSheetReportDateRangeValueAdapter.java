/*
 * Each integer in the list becomes a SelectWorkSheetReportDateRangeValueViewHolder row. Every row
 * is bound with the same selected range id so the holder can compare its value against it.
 * Changing the id through setSelectedRangeId rebinds every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetReportDateRangeValueViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeValueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<Integer> mDateList = new ArrayList<>();
    private int mSelectedRangeId;

    public SelectWorkSheetReportDateRangeValueAdapter(ArrayList<Integer> dateList, int selectedRangeId) {
        // The list reference is kept, not copied, and no setter replaces it. Content changes must
        // be made on the caller's list and followed by a notify call.
        mDateList = dateList;
        mSelectedRangeId = selectedRangeId;
    }

    public void setSelectedRangeId(int selectedRangeId) {
        mSelectedRangeId = selectedRangeId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetReportDateRangeValueViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetReportDateRangeValueViewHolder) {
            ((SelectWorkSheetReportDateRangeValueViewHolder) holder).bind(mDateList.get(position), mSelectedRangeId);
        }
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    /**
     * Needs to run before rows are created, because the listener is only read in
     * onCreateViewHolder.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
