/*
 * Shows worksheet records and binds each row with its record and one worksheet id common to every
 * row. The list and id come from the constructor, and the click listener reaches holders only as
 * they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectOcrRelevalceViewHolder;

import java.util.ArrayList;

public class SelectOcrRelevalceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and holds the caller's list reference itself; a null list is allowed and shows no
     * rows.
     */
    public ArrayList<WorksheetRecordListEntity> mDataList = null;
    private final String mWorkSheetId;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    
    public SelectOcrRelevalceAdapter(ArrayList<WorksheetRecordListEntity> list,String workSheetId){
        mDataList = list;
        mWorkSheetId = workSheetId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectOcrRelevalceViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectOcrRelevalceViewHolder){
            ((SelectOcrRelevalceViewHolder) holder).bind(mDataList.get(position),mWorkSheetId);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Set this before the list lays out, since holders made earlier are built with whatever
     * listener was set then.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
