/*
 * Lists task members for the charger filter, one row per TaskMember bound to the holder at the
 * same index. The list comes from the constructor or setDataList and is kept as given, and only
 * setDataList refreshes the rows. The click listener is handed over when holders are created, so
 * it has to be set before the list lays out.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.TaskMember;
import com.lorbedor.presentation.ui.task.viewholder.ProjectFilterChargerViewholder;

import java.util.ArrayList;

public class ProjectFilterChargerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<TaskMember> mDataList;

    public void setDataList(ArrayList<TaskMember> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    public ProjectFilterChargerAdapter(ArrayList<TaskMember> dataList) {
        this.mDataList = dataList;
    }

    /**
     * Only holders created after setOnRecyclerItemClickListener receive this listener.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectFilterChargerViewholder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ProjectFilterChargerViewholder) {
            ((ProjectFilterChargerViewholder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {

        // There is no null check here, so a non-null list must be supplied before the list asks
        // for its row count.
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
