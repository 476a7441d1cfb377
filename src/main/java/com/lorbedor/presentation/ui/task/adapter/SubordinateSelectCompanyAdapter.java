/*
 * Lists companies, and every row is bound with its company plus one project id shared by all rows.
 * setDatalist replaces the list and project id together and redraws everything, so the id always
 * matches the current list. The click listener is captured when each holder is created.
 */
package com.lorbedor.presentation.ui.task.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.presentation.ui.task.viewholder.SubordinateSelectCompanyViewHolder;

import java.util.ArrayList;

public class SubordinateSelectCompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so that the adapter shows zero rows before setDatalist is first called.
     */
    private ArrayList<Company> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mProjectId;

    public void setDatalist(ArrayList<Company> dataList, String projectId) {
        mDataList = dataList;
        mProjectId = projectId;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubordinateSelectCompanyViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SubordinateSelectCompanyViewHolder viewHolder = (SubordinateSelectCompanyViewHolder) holder;
        viewHolder.bind(mDataList.get(position), mProjectId);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Must be set before rows are created, because holders keep the listener they were built with.
     */
    public void setOnRecyclerItemClickListenr(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
