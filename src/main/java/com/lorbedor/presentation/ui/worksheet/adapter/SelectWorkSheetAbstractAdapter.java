/*
 * Shows the worksheet controls given at construction, one SelectWorkSheetAbstractViewHolder each,
 * and forwards taps through a listener captured when holders are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetAbstractViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetAbstractAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectWorkSheetAbstractAdapter( ArrayList<WorksheetTemplateControl> list) {
        this.mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectWorkSheetAbstractViewHolder( parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetAbstractViewHolder) {
            ((SelectWorkSheetAbstractViewHolder) holder).bind(mDataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // Has no null check, so the constructor must receive a non-null list or measuring the list
        // throws a NullPointerException.
        return mDataList.size();
    }

    /**
     * Call this before the list first lays out, because holders already created keep the listener
     * they were built with.
     */
    public void setOnItemClickListener(OnRecyclerItemClickListener mOnRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = mOnRecyclerItemClickListener;
    }
}
