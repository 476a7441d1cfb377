/*
 * Lists worksheet controls and pads a single-control list with an extra empty cell, so that case
 * shows two rows. getItemViewType picks the row kind, onCreateViewHolder builds the matching
 * holder, and onBindViewHolder binds only real items, leaving the padding cell as created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardChecnBoxEmptyViewHolder;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetAbstractViewHolder;

import java.util.ArrayList;

public class SelectCardCheckBoxControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private static final int Type_EMPTY = 1000;// 占位的
    private static final int Type_item = 100;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCardCheckBoxControlAdapter(ArrayList<WorksheetTemplateControl> dataList){
        mDataList = dataList;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == Type_item ? new SelectWorkSheetAbstractViewHolder(parent,mOnRecyclerItemClickListener) : new SelectCardChecnBoxEmptyViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetAbstractViewHolder){
            ((SelectWorkSheetAbstractViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Example: one control gives 2 rows (the control, then the filler), three controls give 3,
        // and zero gives 0. The list must be non-null because size() is called directly.
        return mDataList.size() == 1 ? 2 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mDataList.size() == 1){
            // With a one-entry list only position 0 has a list element; position 1 maps to the
            // empty type with nothing behind it, which is why binding skips that holder.
            return position == 0 ? Type_item : Type_EMPTY;
        }else{
            return Type_item;
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
