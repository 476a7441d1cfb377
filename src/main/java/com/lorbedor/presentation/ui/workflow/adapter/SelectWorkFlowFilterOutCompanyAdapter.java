/*
 * RecyclerView adapter that lists HomeProjectApps groups, binding each group with the selected id.
 * It also declares OnAppSelectClickListener, the callback this adapter and
 * SelectWorkFlowFilterAppAdapter use to report a chosen HomeApp.
 */
package com.lorbedor.presentation.ui.workflow.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeProjectApps;
import com.lorbedor.presentation.ui.workflow.adapter.viewholder.SelectWorkFlowFilterOutCompanyViewHolder;

import java.util.ArrayList;

public class SelectWorkFlowFilterOutCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnAppSelectClickListener mOnAppSelectClickListener;
    private ArrayList<HomeProjectApps> mDataList = new ArrayList<>();
    private String mSelectId;

    /**
     * The constructor's list replaces the initial empty list, so a null argument leaves the field
     * null.
     */
    public SelectWorkFlowFilterOutCompanyAdapter(ArrayList<HomeProjectApps> dataList,String selectId) {
        mDataList = dataList;
        mSelectId = selectId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkFlowFilterOutCompanyViewHolder(parent,mOnAppSelectClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkFlowFilterOutCompanyViewHolder) {
            ((SelectWorkFlowFilterOutCompanyViewHolder) holder).bind(mDataList.get(position),mSelectId);
        }
    }

    @Override
    public int getItemCount() {
        // No null check here, so the list given to the constructor must not be null.
        return mDataList.size();
    }

    public void setOnAppSelectClickListener(OnAppSelectClickListener listener) {
        // Holders take the listener when they are created, so set it before the first layout.
        mOnAppSelectClickListener = listener;
    }

    public void setSelectId(String selectId) {
        // Only stores the id without a notice, so the caller must refresh the rows for the new
        // selection to show.
        mSelectId = selectId;
    }


    public interface OnAppSelectClickListener {
        void onAppClick(HomeApp application);
    }
}
