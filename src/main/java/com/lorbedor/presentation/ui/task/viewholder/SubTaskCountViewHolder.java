/*
 * A list row showing a task's sub-task counts. It inflates item_sub_task_count without attaching
 * it to the parent, binds mTvCount, and keeps the parent's context for string lookup.
 */
package com.lorbedor.presentation.ui.task.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.local.Task;

public class SubTaskCountViewHolder extends RecyclerView.ViewHolder {

    TextView mTvCount;

    private final Context mContext;

    public SubTaskCountViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sub_task_count, parent, false));
        ButterKnife.bind(this, itemView);
        mContext = parent.getContext();
    }

    public void bind(Task data) {
        // Arguments fill the sub_task_count format in this order: completed_num first, then
        // sub_count; for example, 2 and 5 go into the first and second placeholders.
        mTvCount.setText(mContext.getString(R.string.sub_task_count, data.completed_num, data.sub_count));
    }
}
