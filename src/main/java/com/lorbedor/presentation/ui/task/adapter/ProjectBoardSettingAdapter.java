/*
 * Lists project boards, one row per ProjectBoard, binding each holder to the board at the same
 * index. The constructor keeps the caller's list as given rather than copying it. The click
 * listener is passed to holders when they are created, so it has to be set before the list lays
 * out.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.ProjectBoard;
import com.lorbedor.presentation.ui.task.viewholder.ProjectBoardSettingViewHolder;

import java.util.ArrayList;

public class ProjectBoardSettingAdapter extends RecyclerView.Adapter<ProjectBoardSettingViewHolder> {

    private ArrayList<ProjectBoard> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ProjectBoardSettingAdapter(ArrayList<ProjectBoard> dataList) {
        this.mDataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProjectBoardSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProjectBoardSettingViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectBoardSettingViewHolder holder, int position) {

        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {

        // A null list yields zero rows, so the adapter can exist before any boards are loaded.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Only holders created after this call receive the listener; rows that already exist keep the
     * one they were built with.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
