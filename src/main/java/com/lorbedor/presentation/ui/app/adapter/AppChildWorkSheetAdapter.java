/*
 * Adapter for the worksheets inside one parent group: it holds the child list by reference, gives
 * each holder the click listener and parent outer position at creation, and binds each worksheet
 * with the group status and a flag telling whether another item follows.
 */
package com.lorbedor.presentation.ui.app.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.presentation.ui.app.viewholder.AppChildWorkSheetViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AppChildWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<AppWorkSheet> mChildDataLists;
    private AppSectionsAdapter.OnWorkSheetClickListener mOnWorkSheetClickListener;
    private int outpos;
    private int mGroupStatus;

    public AppChildWorkSheetAdapter(ArrayList<AppWorkSheet> childWorkSheet, AppSectionsAdapter.OnWorkSheetClickListener onWorkSheetClickListener, int groupStatus, int parentOutPos) {
        mChildDataLists = childWorkSheet;
        mOnWorkSheetClickListener = onWorkSheetClickListener;
        outpos = parentOutPos;
        mGroupStatus = groupStatus;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppChildWorkSheetViewHolder(parent, mOnWorkSheetClickListener, outpos);
    }

    /**
     * The flag is true for every position but the last; with three worksheets, positions 0 and 1
     * get true and 2 gets false. The cast holds because onCreateViewHolder creates only this
     * holder type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((AppChildWorkSheetViewHolder) holder).bind(mChildDataLists.get(position), position < mChildDataLists.size() - 1, mGroupStatus);

    }

    @Override
    public int getItemCount() {
        return mChildDataLists == null ? 0 : mChildDataLists.size();
    }

    /**
     * Replaces the reference rather than copying; null leaves zero items.
     */
    public void setData(List<AppWorkSheet> childWorkSheet) {
        mChildDataLists = childWorkSheet;
        notifyDataSetChanged();
    }
}
