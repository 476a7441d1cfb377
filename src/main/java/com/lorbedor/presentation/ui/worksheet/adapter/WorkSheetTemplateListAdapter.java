/*
 * Lists project templates, one WorkSheetTemplateViewholder per ProjectTemplate, and each holder
 * receives the click listener when it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectTemplate;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetTemplateViewholder;

import java.util.List;

public class WorkSheetTemplateListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProjectTemplate> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the caller's list and redraws the whole list.
     */
    public void setDataList(List<ProjectTemplate> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WorkSheetTemplateViewholder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetTemplateViewholder) {
            ((WorkSheetTemplateViewholder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDataList, shows nothing.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Set this before the list is shown: holders get the listener only when created, so holders
     * made earlier keep the old value.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
