/*
 * Lists worksheet template controls for a card-style setting, one row each. Every row holder
 * receives the long-click listener when it is created, so it should be set before rows are first
 * laid out; a null list counts as empty.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetCardStyleShowControlsViewHolder;

import java.util.ArrayList;

public class WorkSheetCardStyleShowControlsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    public WorkSheetCardStyleShowControlsAdapter(ArrayList<WorksheetTemplateControl> dataList) {
        // Keeps the caller's list itself, so reordering it and then notifying the adapter changes
        // the rows shown.
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetCardStyleShowControlsViewHolder(parent, mOnIvDragLongClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetCardStyleShowControlsViewHolder) {
            ((WorkSheetCardStyleShowControlsViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }
    private OnIvDragLongClickListener mOnIvDragLongClickListener;

    public void setOnIvDragLongClickListener(OnIvDragLongClickListener onIvDragLongClickListener) {
        mOnIvDragLongClickListener = onIvDragLongClickListener;
    }

    /**
     * One callback passes the row holder, the other a position and view; which gesture fires each
     * is decided by the holder.
     */
    public interface OnIvDragLongClickListener {
        void onIvDragLongClick(WorkSheetCardStyleShowControlsViewHolder holder);
        void onItemLongClick(int position, View view);
    }
}
