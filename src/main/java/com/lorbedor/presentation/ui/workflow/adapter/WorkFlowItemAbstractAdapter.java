/*
 * Shows a list of worksheet template controls, each row built by one
 * WorkFlowItemAbstractViewHolder; callers swap the whole list through setDataList.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.WorkFlowItemAbstractViewHolder;

import java.util.ArrayList;

public class WorkFlowItemAbstractAdapter extends RecyclerView
        .Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();

    /**
     * Keeps the given list by reference and redraws every row; a null list is accepted and shows
     * no rows.
     */
    public void setDataList(ArrayList<WorksheetTemplateControl> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same holder type, since getItemViewType is not overridden and
        // viewType is ignored.
        return new WorkFlowItemAbstractViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkFlowItemAbstractViewHolder) {
            ((WorkFlowItemAbstractViewHolder) holder).bind(mDataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

}
