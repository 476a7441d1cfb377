/*
 * Shows a list of tasks, one ProjectStageTaskViewholder per entry.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.ProjectStageTaskViewholder;

import java.util.ArrayList;

public class ProjectStageTaskAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and starts empty. Callers fill or replace it directly, and because this class sends
     * no change notifications, they need to notify the adapter themselves after editing it.
     */
    public ArrayList<Task> mTasks;

    public ProjectStageTaskAdapter() {
        mTasks = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectStageTaskViewholder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectStageTaskViewholder) {
            ((ProjectStageTaskViewholder) holder).bind(mTasks.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mTasks == null ? 0 : mTasks.size();
    }
}
