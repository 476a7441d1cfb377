/*
 * Shows a list of ProjectTemplate items, one ProjectTemplateViewHolder per entry. setDataList
 * swaps in a new list and redraws every row, and while the list is null the adapter reports no
 * rows. Clicks go to the listener held when each holder was built.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.task.viewholder.ProjectTemplateViewHolder;

import java.util.List;

public class ProjectTemplateAdapter extends RecyclerView.Adapter<ProjectTemplateViewHolder> {

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private List<ProjectTemplate> mDataList;

    public void setDataList(List<ProjectTemplate> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public ProjectTemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProjectTemplateViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ProjectTemplateViewHolder holder, int position) {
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

    /**
     * Takes effect only for holders created afterwards, so it needs to be set before the list
     * first lays out rows.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
