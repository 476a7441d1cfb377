/*
 * Binds a list of worksheet controls one-to-one to rows and forwards clicks through a listener
 * that each holder receives when it is built.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCardCoverViewHolder;

import java.util.ArrayList;

/**
 * 用于卡片封面字段
 */
public class SelectCardCoverAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and holds the constructor's list reference itself, so callers who change it must
     * notify the adapter before the rows update.
     */
    public ArrayList<WorksheetTemplateControl> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCardCoverAdapter(ArrayList<WorksheetTemplateControl> dataList){
        mDataList = dataList;
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new SelectCardCoverViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCardCoverViewHolder){
            ((SelectCardCoverViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list; each row corresponds to exactly one control.
        return mDataList.size();

    }

    /**
     * Only holders built after this call see the listener.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
