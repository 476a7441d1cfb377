/*
 * Adapter for a row of library category tabs: setDataList copies the given categories into the
 * adapter's own list and redraws, and each position is bound to a tab holder.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppLibraryCategoryInfo;
import com.lorbedor.presentation.ui.app.viewholder.ApkLibraryCategoryTabViewHolder;

import java.util.ArrayList;

/**
 * tab adapter
 */

public class ApkLibraryCategoryTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<AppLibraryCategoryInfo> mDataList = new ArrayList<>();

    /**
     * A null list is ignored and the current tabs stay; otherwise the contents are copied, so
     * later changes to the caller's list do not reach the adapter.
     */
    public void setDataList(ArrayList<AppLibraryCategoryInfo> list) {
        if (list != null) {
            mDataList.clear();
            mDataList.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ApkLibraryCategoryTabViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ApkLibraryCategoryTabViewHolder){
            ((ApkLibraryCategoryTabViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
