/*
 * Drives a fixed list of seven rows and binds each one by its index, 0 to 6, together with one
 * shared selection string. Changing the string through setSelectWeekStr redraws all seven rows,
 * and the click listener is read only when a holder is created.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectCalendarOnlyShowWorkViewHolder;

public class SelectCalendarOnlyShowWorkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public String mSelectWeekStr;// 选择了周几
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectCalendarOnlyShowWorkAdapter(String selectWeekStr){
        mSelectWeekStr = selectWeekStr;
    }

    public void setSelectWeekStr(String str){
        mSelectWeekStr = str;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectCalendarOnlyShowWorkViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectCalendarOnlyShowWorkViewHolder){
            ((SelectCalendarOnlyShowWorkViewHolder) holder).bind(position,mSelectWeekStr);
        }
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on any data; positions 0 to 6 are passed straight to the
        // holder.
        return 7;
    }

    /**
     * Only holders created after this call receive the new listener, since it is read solely in
     * onCreateViewHolder.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
