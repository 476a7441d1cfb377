/*
 * Displays the custom fields shown on a task board, one row per TaskCustomControl bound at the
 * same index. setDataList copies the given entries into the adapter's own list, so later edits to
 * the caller's list do not reach the rows until setDataList is called again.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.task.TaskCustomControl;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBoardShowControlViewHolder;

import java.util.ArrayList;

/**
 * desc : 任务看板展示的自定义字段
 */
public class ProjectBoardShowControlAdapter extends RecyclerView.Adapter<ProjectBoardShowControlViewHolder> {

    /**
     * Starts empty, so the row count is 0 before data arrives; the list is only cleared and
     * refilled, never replaced.
     */
    private ArrayList<TaskCustomControl> mShowControls = new ArrayList<>();

    public void setDataList(ArrayList<TaskCustomControl> list) {
        mShowControls.clear();
        mShowControls.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProjectBoardShowControlViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectBoardShowControlViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectBoardShowControlViewHolder holder, int position) {

        holder.bind(mShowControls.get(position));
    }

    @Override
    public int getItemCount() {
        return mShowControls.size();
    }
}
