/*
 * Shows seven fixed rows, each bound with its index 0 to 6 and a shared selection string.
 * setSelectWeekStr swaps that string and redraws every row, and holders get the click listener
 * only when they are created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarWeekFirstDayViewHolder;

public class SelectCalendarWeekFirstDayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String mSelectWeekStr;// 选择了周几
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCalendarWeekFirstDayAdapter(String selectWeekStr) {
        mSelectWeekStr = selectWeekStr;
    }

    public void setSelectWeekStr(String str) {
        mSelectWeekStr = str;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCalendarWeekFirstDayViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCalendarWeekFirstDayViewHolder) {
            ((SelectCalendarWeekFirstDayViewHolder) holder).bind(position, mSelectWeekStr);
        }
    }

    @Override
    public int getItemCount() {
        // Constant count with no backing list; the only per-row input a holder receives is its
        // position.
        return 7;
    }

    /**
     * Set this before the first layout, because onCreateViewHolder is the only place the listener
     * is handed on.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
