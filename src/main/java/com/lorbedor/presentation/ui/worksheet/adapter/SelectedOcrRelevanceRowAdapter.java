/*
 * Shows selected worksheet records in SelectedOcrRelevanceRowViewHolder rows. The holders take no
 * listener from this adapter, and data arrives only through setDataList.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectedOcrRelevanceRowViewHolder;

import java.util.ArrayList;

public class SelectedOcrRelevanceRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and never replaced here; setDataList refills it rather than keeping the
     * caller's list.
     */
    ArrayList<WorksheetRecordListEntity> mSelectedRecords = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedOcrRelevanceRowViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectedOcrRelevanceRowViewHolder) {
            ((SelectedOcrRelevanceRowViewHolder) holder).bind(mSelectedRecords.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mSelectedRecords == null ? 0 :mSelectedRecords.size();
    }

    public void setDataList(ArrayList<WorksheetRecordListEntity> data) {
        // Because the rows are copied, later changes to the caller's list do not affect what is
        // shown. A null argument throws after the old rows have already been cleared.
        mSelectedRecords.clear();
        mSelectedRecords.addAll(data);
        notifyDataSetChanged();
    }
}
