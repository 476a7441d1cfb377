/*
 * RecyclerView adapter that lists workflow flow nodes in one kind of row, with a click listener
 * passed to every row holder. The list comes only through the constructor and is kept by reference
 * in the public mDataList. There is no setter and no change notice, so a caller who edits that
 * list must notify the adapter.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectApprovalBackNodeViewHolder;

import java.util.ArrayList;

public class SelectApprovalBackNodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkflowFlowNodeEntity> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Stores the given list object itself, which may be null.
     */
    public SelectApprovalBackNodeAdapter(ArrayList<WorkflowFlowNodeEntity> dataList) {
       this.mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Holders capture the listener at creation, so setOnRecyclerClickListener must be called
        // before the first layout.
        return new SelectApprovalBackNodeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectApprovalBackNodeViewHolder) {
            ((SelectApprovalBackNodeViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor shows as no rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener item) {
        mOnRecyclerItemClickListener=item;
    }
}
