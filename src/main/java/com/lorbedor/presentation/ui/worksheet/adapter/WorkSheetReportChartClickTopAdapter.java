/*
 * Shows ReportChartData entries and binds each with its position. setDataList replaces the held
 * list and redraws every row; a null list shows nothing.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.report.ReportChartData;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetReportChartClickTopViewHolder;

import java.util.ArrayList;

public class WorkSheetReportChartClickTopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<ReportChartData> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<ReportChartData> ds) {
        // Keeps the caller's list reference rather than a copy, so later changes to it need
        // another notify to appear.
        mDataList = ds;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetReportChartClickTopViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetReportChartClickTopViewHolder) {
            ((WorkSheetReportChartClickTopViewHolder) holder).bind(mDataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return mDataList == null ? 0 : mDataList.size();
    }


}
