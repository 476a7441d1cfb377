/*
 * Shows selected ProjectRole entries in a RecyclerView, passing the click listener into each
 * holder as it is created. The list is the caller's own reference, held in a final field, so the
 * caller must mutate it and then notify the adapter.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ProjectRole;
import com.lorbedor.presentation.ui.worksheet.viewholder.ProjectRoleSelectedViewHolder;

import java.util.ArrayList;

public class ProjectRoleSelectedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Final, so the list can only change in place by the caller; null is allowed and gives a count
     * of 0.
     */
    private final ArrayList<ProjectRole> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ProjectRoleSelectedAdapter(ArrayList<ProjectRole> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectRoleSelectedViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectRoleSelectedViewHolder) {
            ((ProjectRoleSelectedViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Takes effect only for holders created afterwards, so it must be set before the list first
     * lays out.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
