/*
 * Lists Contact entries in SelectWorkSheetRowOwnerViewHolder rows, binding one contact per row.
 * The list is fixed at construction as a final reference. The long-click listener is read only
 * when holders are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetRowOwnerViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetRowOwnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<Contact> mDataList;
    private OnRecyclerItemLongClickListener mOnRecyclerItemLongClickListener;

    public SelectWorkSheetRowOwnerAdapter(ArrayList<Contact> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetRowOwnerViewHolder(parent, mOnRecyclerItemLongClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetRowOwnerViewHolder) {
            ((SelectWorkSheetRowOwnerViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Despite its name, this method stores a long-click listener. Set it before the RecyclerView
     * lays out its rows, since existing holders keep the value they were built with.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemLongClickListener listener){
        this.mOnRecyclerItemLongClickListener = listener;
    }
}
