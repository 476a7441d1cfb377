/*
 * Binds AppWorkSheet entries to WidgetSelectWorkSheetViewHolder rows in a RecyclerView, and each
 * row receives only its own worksheet. setDataList replaces the list and refreshes every row, and
 * getItem reads the current list by position. The click listener reaches holders only at creation,
 * so it should be set before rows are first created.
 */
package com.lorbedor.widget.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.widget.viewholder.WidgetSelectWorkSheetViewHolder;

import java.util.ArrayList;

public class WidgetSelectWorkSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<AppWorkSheet> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public WidgetSelectWorkSheetAdapter(ArrayList<AppWorkSheet> list) {
        // Replaces the empty default list with the caller's list. A null list is accepted for
        // counting and shows as zero rows.
        mDataList = list;
    }

    public void setDataList(ArrayList<AppWorkSheet> list) {
        mDataList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WidgetSelectWorkSheetViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WidgetSelectWorkSheetViewHolder) {
            ((WidgetSelectWorkSheetViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public AppWorkSheet getItem(int position) {
        // Indexes the current list directly, so the position must be below getItemCount.
        return mDataList.get(position);
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
