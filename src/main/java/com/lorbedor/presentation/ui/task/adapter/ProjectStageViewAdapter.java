/*
 * Shows one ProjectStageViewHolder per project board, binding each with the permission flag given
 * at construction. The list passed to the constructor is kept by reference and shown as is, so
 * later edits to it by the caller appear only after the adapter is notified.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.task.model.PresentationProjectBoard;
import com.lorbedor.presentation.ui.task.viewholder.ProjectStageViewHolder;

import java.util.ArrayList;

public class ProjectStageViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<PresentationProjectBoard> mProjectBoards;
    /**
     * Fixed at construction; every row receives the same value on each bind.
     */
    private boolean mHasPermission;

    public ProjectStageViewAdapter(
            ArrayList<PresentationProjectBoard> projectBoards,
            boolean hasPermission) {
        mProjectBoards = new ArrayList<>();
        mProjectBoards = projectBoards;
        mHasPermission = hasPermission;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectStageViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectStageViewHolder) {
            ((ProjectStageViewHolder) holder).bind(mProjectBoards.get(position), mHasPermission);
        }
    }

    @Override
    public int getItemCount() {
        return mProjectBoards.size();
    }
}
