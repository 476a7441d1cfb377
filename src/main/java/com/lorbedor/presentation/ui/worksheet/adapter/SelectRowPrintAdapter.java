/*
 * Shows a list of print models, one SelectRowPrintViewHolder per entry, and forwards taps through
 * a listener that each holder receives when it is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetPrintModel;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectRowPrintViewHolder;

import java.util.ArrayList;

public class SelectRowPrintAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public ArrayList<WorkSheetPrintModel> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public SelectRowPrintAdapter(ArrayList<WorkSheetPrintModel> list) {
        this.mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every position uses the same holder type. The holder captures whichever listener is set
        // at the moment it is built, so setOnRecyclerClickListener must run before the list first
        // lays out for every row to get it.
        return new SelectRowPrintViewHolder(parent,mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof SelectRowPrintViewHolder){
            ((SelectRowPrintViewHolder)holder).bind(mDataList.get(position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and yields zero rows rather than an exception.
        return mDataList==null?0:mDataList.size();
    }

    public void setOnRecyclerClickListener(OnRecyclerItemClickListener mOnRecyclerClickListener) {
        this.mOnRecyclerClickListener = mOnRecyclerClickListener;
    }
}
