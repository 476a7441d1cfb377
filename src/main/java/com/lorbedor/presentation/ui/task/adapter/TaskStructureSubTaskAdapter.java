/*
 * Backs a RecyclerView of subtasks, passing each TaskStructureSubTaskViewHolder its task and the
 * shared edit flag. setData, clearData and setEditing each change state and then redraw every row.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskStructureSubTaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TaskStructureSubTaskAdapter extends RecyclerView.Adapter<TaskStructureSubTaskViewHolder> {

    /**
     * setData clears this list and copies in the given tasks, so the adapter never holds the
     * caller's list itself.
     */
    private List<Task> mDataList = new ArrayList<>();
    private boolean mIsEditing;
    /**
     * This is handed to holders only when they are created, so a listener set afterwards does not
     * reach holders that already exist.
     */
    private OnTaskStructureSubTaskActionListener mListener;

    public void setData(List<Task> taskList) {
        mDataList.clear();
        mDataList.addAll(taskList);
        notifyDataSetChanged();
    }

    @Override
    public TaskStructureSubTaskViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TaskStructureSubTaskViewHolder(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskStructureSubTaskViewHolder holder, int position) {
        holder.bind(mDataList.get(position), mIsEditing);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The edit flag is read on every bind, so a full notify is what pushes the new mode to the
     * visible rows.
     */
    public void setEditing(boolean editing) {
        this.mIsEditing = editing;
        notifyDataSetChanged();
    }

    public interface OnTaskStructureSubTaskActionListener {
        void onItemDelete(int position);
        void onItemClick(int position);
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void setOnTaskStructuresSubTaskActionListener(OnTaskStructureSubTaskActionListener listener) {
        this.mListener = listener;
    }
}
