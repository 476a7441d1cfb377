/*
 * Shows search results of WorksheetRecordListEntity in a RecyclerView. The current keywords are
 * passed to every row bind together with its record. setDataList replaces the records and keywords
 * as a pair and rebinds all rows. The click listener is captured when holders are created, so it
 * must be set before rows are first shown.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.MultipleLevelSearchDataViewHolder;

import java.util.ArrayList;

public class MultipleLevelSearchDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private String mKeywords;

    /**
     * The list and keywords are replaced in one call, so a rebind never pairs new results with the
     * old keywords. notifyDataSetChanged forces every visible row to bind again.
     */
    public void setDataList(ArrayList<WorksheetRecordListEntity> data, String keywords) {
        this.mDataList = data;
        this.mKeywords = keywords;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultipleLevelSearchDataViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MultipleLevelSearchDataViewHolder) {
            ((MultipleLevelSearchDataViewHolder) holder).bind(mDataList.get(position), mKeywords);
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to setDataList shows as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

}
