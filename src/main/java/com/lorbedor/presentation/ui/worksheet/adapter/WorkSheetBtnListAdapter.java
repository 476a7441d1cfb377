/*
 * Turns a list of WorkSheetRowBtn items into WorkSheetBtnListViewHolder rows, one item per row.
 * Clicks go through the listener the holders receive when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.worksheet.WorkSheetRowBtn;
import com.lorbedor.presentation.ui.worksheet.viewholder.WorkSheetBtnListViewHolder;

import java.util.ArrayList;

public class WorkSheetBtnListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Public, and set to the constructor's list. Callers can change it but must notify the
     * adapter, and getItemCount would throw on a null list.
     */
    public ArrayList<WorkSheetRowBtn> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public WorkSheetBtnListAdapter(ArrayList<WorkSheetRowBtn> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WorkSheetBtnListViewHolder(parent, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof WorkSheetBtnListViewHolder) {
            ((WorkSheetBtnListViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holders created before this call keep the earlier listener.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerClickListener) {
        mOnRecyclerClickListener = onRecyclerClickListener;
    }
}
