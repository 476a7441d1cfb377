/*
 * Backs a RecyclerView of parent tasks, handing each TaskStructureParentTaskViewHolder its task,
 * whether it is the final row, and the shared edit flag. setData, clearData and setEditing each
 * change state and then redraw every row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskStructureParentTaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskStructureParentTaskAdapter extends RecyclerView.Adapter<TaskStructureParentTaskViewHolder> {

    /**
     * setData copies the caller's elements into this list, so later changes to the caller's list
     * do not show here.
     */
    private List<Task> mDataList = new ArrayList<>();
    private boolean mIsEditing;
    /**
     * This is read only in onCreateViewHolder, so it should be set before the first holders are
     * created; holders that already exist keep the listener they were given.
     */
    private OnTaskStructureParentTaskActionListener mListener;

    public void setData(List<Task> taskList) {
        mDataList.clear();
        mDataList.addAll(taskList);
        notifyDataSetChanged();
    }

    @Override
    public TaskStructureParentTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskStructureParentTaskViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskStructureParentTaskViewHolder holder, int position) {
        // With three tasks, only position 2 gets isLast true, and a single task is both the first
        // and the last row.
        boolean isLast = position == mDataList.size() - 1;
        holder.bind(mDataList.get(position), isLast, mIsEditing);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setEditing(boolean editing) {
        this.mIsEditing = editing;
        notifyDataSetChanged();
    }

    public interface OnTaskStructureParentTaskActionListener {
        void onLinkParentTask();
        void onItemClick(int position);
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnTaskStructureParentTaskActionListener(OnTaskStructureParentTaskActionListener listener) {
        this.mListener = listener;
    }
}
