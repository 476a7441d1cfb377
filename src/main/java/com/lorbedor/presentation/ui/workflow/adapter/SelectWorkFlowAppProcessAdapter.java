/*
 * RecyclerView adapter that lists workflow processes. Each row is bound with its process plus the
 * single HomeApp given at construction, so every holder sees the same selected app. Both fields
 * are final, so showing a different list or app requires a new adapter.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.workflow.WorkFlowProcess;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowAppProcessViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowAppProcessAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<WorkFlowProcess> mDataList;
    private final HomeApp mSelectApp;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public SelectWorkFlowAppProcessAdapter(ArrayList<WorkFlowProcess> dataList, HomeApp selectApp) {
        mDataList =dataList;
        mSelectApp = selectApp;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured per holder at creation, so set it before the list is laid out.
        return new SelectWorkFlowAppProcessViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binds every row with the same mSelectApp, so the holder can compare its process's app
        // against the selected one.
        if (holder instanceof SelectWorkFlowAppProcessViewHolder) {
            ((SelectWorkFlowAppProcessViewHolder) holder).bind(mDataList.get(position),mSelectApp);
        }
    }

    @Override
    public int getItemCount() {
        // A null process list gives zero rows.
        return mDataList==null?0:mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener item) {
        mOnRecyclerItemClickListener = item;
    }
}
