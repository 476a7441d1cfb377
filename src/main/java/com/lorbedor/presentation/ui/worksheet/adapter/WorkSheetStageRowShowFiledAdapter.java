/*
 * Lists template controls for a stage row, one WorksheetTemplateControl per RecyclerView row, and
 * binds each one with the same WorkSheetView.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetStageRowShowFiledViewHolder;

import java.util.ArrayList;

public class WorkSheetStageRowShowFiledAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction and handed to every holder as it is created, so all rows use the same
     * setting.
     */
    private final boolean mShowControlName;
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private final WorkSheetView mWorkSheetView;

    public WorkSheetStageRowShowFiledAdapter(ArrayList<WorksheetTemplateControl> dataList, boolean showControlName, WorkSheetView workSheetView) {
        // The caller's list is kept by reference rather than copied, so changes to it appear after
        // the adapter is notified.
        this.mDataList = dataList;
        this.mShowControlName = showControlName;
        this.mWorkSheetView = workSheetView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetStageRowShowFiledViewHolder(parent, mShowControlName);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetStageRowShowFiledViewHolder) {
            ((WorkSheetStageRowShowFiledViewHolder) holder).bind(mDataList.get(position), mWorkSheetView);
        }
    }

    /**
     * A null list yields zero rows, so onBindViewHolder is never called to read from it.
     */
    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
