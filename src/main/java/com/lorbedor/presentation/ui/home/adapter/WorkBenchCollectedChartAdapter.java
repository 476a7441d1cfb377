/*
 * Lists collected chart records as WorkBenchCollectedChartViewHolder rows, showing at most three
 * unless limiting is turned off. Each row is told whether it is the last visible one. setData
 * keeps the caller's list and redraws.
 */
package com.lorbedor.presentation.ui.home.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.RecordCollectionBean;
import com.lorbedor.presentation.ui.home.viewholder.WorkBenchCollectedChartViewHolder;

import java.util.ArrayList;

public class WorkBenchCollectedChartAdapter extends RecyclerView.Adapter<WorkBenchCollectedChartViewHolder> {

    /**
     * Null until setData is called, which gives zero rows.
     */
    private ArrayList<RecordCollectionBean> mData;
    private boolean mIsLimitSize = true;

    public void setData(ArrayList<RecordCollectionBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public WorkBenchCollectedChartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkBenchCollectedChartViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(WorkBenchCollectedChartViewHolder holder, int position) {
        // The flag is true for the last record, or for the third row while limited. For example,
        // with five records and limiting on, only position 2 gets true. With two records, position
        // 1 does.
        holder.bind(mData.get(position),  mData.size() - 1 == position || (mIsLimitSize && position == 2));
    }

    @Override
    public int getItemCount() {
        return  mData == null ? 0 : mIsLimitSize ? Math.min(mData.size(), 3) : mData.size();
    }

    /**
     * Does not notify. Call setData afterwards so the new count and last-row flag are applied.
     */
    public void setIsLimitSize(boolean isLimitSize) {
        mIsLimitSize = isLimitSize;
    }
}
