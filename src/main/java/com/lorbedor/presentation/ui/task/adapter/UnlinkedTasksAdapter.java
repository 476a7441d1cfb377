/*
 * Backs a RecyclerView of Task rows, each drawn by a TaskViewHolder built with the inflater
 * captured in the constructor. setData replaces the held tasks and addData appends to them, and
 * both redraw every row. The click listener is handed to each holder when the holder is created,
 * so it should be set before the list first lays out; holders made earlier keep whatever listener
 * was current at that time.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.task.viewholder.TaskViewHolder;

import java.util.ArrayList;
import java.util.List;

public class UnlinkedTasksAdapter extends RecyclerView.Adapter<TaskViewHolder> {
    private final List<Task> data = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;
    private Context mContext;
    private LayoutInflater mLayoutInflater;


    public UnlinkedTasksAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Clears first, so a null argument makes addAll throw only after the old rows are already
     * gone.
     */
    public void setData(List<Task> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<Task> data) {
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TaskViewHolder(parent, mLayoutInflater, onRecyclerItemClickListener, null);
    }

    @Override
    public void onBindViewHolder(TaskViewHolder holder, int position) {
        holder.bind(getItem(position), false);
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return data == null ? 0 : data.size();
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to size-1; callers pass only positions below
     * getItemCount.
     */
    public Task getItem(int position) {
        return data.get(position);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
