/*
 * RecyclerView adapter that lists integer values. Each row is bound with its value plus the one
 * selectType fixed at construction, and every holder receives the click listener.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowDurationTimeViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowDurationTimeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<Integer> mDataList = new ArrayList<>();
    private final int mSelectType;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    /**
     * The given list replaces the initial empty one and is kept by reference. A null list shows as
     * no rows.
     */
    public SelectWorkFlowDurationTimeAdapter(ArrayList<Integer> dataList,int selectType) {
        mDataList =dataList;
        mSelectType = selectType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder keeps whichever listener is set at this moment, so attach it before rows are
        // created.
        return new SelectWorkFlowDurationTimeViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowDurationTimeViewHolder) {
            ((SelectWorkFlowDurationTimeViewHolder) holder).bind(mDataList.get(position),mSelectType);
        }
    }

    @Override
    public int getItemCount() {
        // Guards against the null list the constructor accepts.
        return mDataList==null?0:mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener item) {
        mOnRecyclerItemClickListener = item;
    }
}
