/*
 * Shows a list of TaskOptionsInFolder items, one ProjectOptionViewHolder per entry. setDataList
 * replaces the list and redraws every row, and a null list shows no rows. The click listener is
 * passed to each holder only as it is created, so setOnRecyclerItemClickListener needs to be
 * called before rows are laid out for them to receive it.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskOptionsInFolder;
import com.lorbedor.presentation.ui.task.viewholder.ProjectOptionViewHolder;

import java.util.List;

public class ProjectOptionAdapter extends RecyclerView.Adapter<ProjectOptionViewHolder> {
    private List<TaskOptionsInFolder> mDataList;

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setDataList(List<TaskOptionsInFolder> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ProjectOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectOptionViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectOptionViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size();
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
