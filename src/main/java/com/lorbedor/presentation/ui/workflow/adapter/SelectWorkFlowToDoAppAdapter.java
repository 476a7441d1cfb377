/*
 * RecyclerView adapter that lists WorkFlowToDoFilterAppProcess entries. Each row binds the entry's
 * mHomeApp together with the currently selected app, and every holder receives the click listener
 * when it is created.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.WorkFlowToDoFilterAppProcess;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowToDoAppViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowToDoAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<WorkFlowToDoFilterAppProcess> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private HomeApp mSelectApp;

    public SelectWorkFlowToDoAppAdapter(ArrayList<WorkFlowToDoFilterAppProcess> datas, HomeApp selectApp) {
        mDataList = datas;
        mSelectApp = selectApp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowToDoAppViewHolder(parent,mOnRecyclerItemClickListener);
    }

    /**
     * Only the mHomeApp field of each entry reaches the holder, paired with the selected app for
     * comparison.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowToDoAppViewHolder) {
            ((SelectWorkFlowToDoAppViewHolder) holder).bind(mDataList.get(position).mHomeApp,mSelectApp);
        }
    }

    @Override
    public int getItemCount() {
        // The list field is final but may be null from the constructor, which gives zero rows.
        return mDataList != null ? mDataList.size() : 0;
    }

    /**
     * Replaces the selected app and redraws every row, so both the old and the new selection
     * update.
     */
    public void setSelectAppAndProcess(HomeApp selectApp) {
        mSelectApp = selectApp;
        notifyDataSetChanged();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
