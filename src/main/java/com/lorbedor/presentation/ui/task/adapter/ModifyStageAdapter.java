/*
 * Shows ProjectBoardVM stages in a RecyclerView, one ModifyStageViewHolder per row. setData
 * replaces the contents of the adapter's own list and redraws every row. A null list is ignored
 * and the old rows stay.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.domain.viewdata.task.vm.ProjectBoardVM;
import com.lorbedor.presentation.ui.task.viewholder.ModifyStageViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ModifyStageAdapter extends RecyclerView.Adapter<ModifyStageViewHolder> {
    public List<ProjectBoardVM> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public void setData(List<ProjectBoardVM> dataList) {
        if (dataList == null) return;
        mDataList.clear();
        mDataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ModifyStageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each holder gets the listener that is set when it is created.
        // setOnRecyclerItemClickListener must therefore be called before rows are created, because
        // a later call does not reach existing holders.
        return new ModifyStageViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(ModifyStageViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
