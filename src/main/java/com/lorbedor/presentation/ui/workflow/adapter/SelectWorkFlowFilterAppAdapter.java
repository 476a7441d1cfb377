/*
 * RecyclerView adapter that lists HomeApp entries. Each row is bound with the currently selected
 * id so the holder can compare its app against it. Taps go to the OnAppSelectClickListener
 * declared in SelectWorkFlowFilterOutCompanyAdapter, which is fixed at construction.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterAppViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowFilterAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<HomeApp> mDataList;
    private final SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener mOnAppSelectClickListener;
    /**
     * Starts as null until setSelectId is called, so rows are first bound with a null selection.
     */
    private String mSelectId;

    public SelectWorkFlowFilterAppAdapter(ArrayList<HomeApp> data,SelectWorkFlowFilterOutCompanyAdapter.OnAppSelectClickListener application) {
        mDataList = data;
       mOnAppSelectClickListener = application;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowFilterAppViewHolder(parent, mOnAppSelectClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowFilterAppViewHolder) {
            ((SelectWorkFlowFilterAppViewHolder)holder).bind(mDataList.get(position),mSelectId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList==null?0:mDataList.size();
    }

    /**
     * Stores the new id and redraws every row, so the previously marked row and the newly marked
     * row both refresh.
     */
    public void setSelectId(String selectId) {
        mSelectId = selectId;
        notifyDataSetChanged();
    }

    public void setDataList(ArrayList<HomeApp> datas) {
        // Only swaps the reference and sends no notice, so the new rows appear on the next redraw,
        // for example after setSelectId.
        mDataList = datas;
    }
}
