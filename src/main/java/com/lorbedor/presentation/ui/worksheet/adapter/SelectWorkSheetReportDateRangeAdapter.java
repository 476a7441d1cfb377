/*
 * Shows a list of integer range options in SelectWorkSheetReportDateRangeViewHolder rows. Each row
 * is bound with its own option plus the selected range id and range value, which all rows share.
 * Every setter replaces its state and then calls notifyDataSetChanged, so all visible rows are
 * rebound against the new values. The listener is passed into holders only when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetReportDateRangeViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetReportDateRangeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private ArrayList<Integer> mDateList = new ArrayList<>();
    private int mSelectedRangeId;
    private String mRangeValue;

    public SelectWorkSheetReportDateRangeAdapter(ArrayList<Integer> dateList, int selectedRangeId, String rangeValue) {
        // Keeps the caller's list reference and replaces the initial empty list. Later edits to
        // that list appear only after a notify call, and a null list makes getItemCount throw.
        mDateList = dateList;
        mSelectedRangeId = selectedRangeId;
        mRangeValue = rangeValue;
    }

    /**
     * Updates both selection fields with one full rebind, where calling the two separate setters
     * would rebind twice.
     */
    public void setIdAndValue(int selectedRangeId, String rangeValue) {
        mSelectedRangeId = selectedRangeId;
        mRangeValue = rangeValue;
        notifyDataSetChanged();
    }

    public void setSelectedRangeId(int selectedRangeId) {
        mSelectedRangeId = selectedRangeId;
        notifyDataSetChanged();
    }

    public void setDateList(ArrayList<Integer> dateList) {
        mDateList = dateList;
        notifyDataSetChanged();
    }

    public void setRangeValue(String rangeValue) {
        mRangeValue = rangeValue;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetReportDateRangeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetReportDateRangeViewHolder) {
            ((SelectWorkSheetReportDateRangeViewHolder) holder).bind(mDateList.get(position), mSelectedRangeId, mRangeValue);
        }
    }

    @Override
    public int getItemCount() {
        return mDateList.size();
    }

    /**
     * This is read only in onCreateViewHolder, so it must be called before rows are created.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
