/*
 * Shows up to five Task items in a RecyclerView, each in a CardTaskDataViewHolder. Each holder is
 * given the click listener when it is created. The listener type is declared in
 * NewCooperationCardAdapter, and one instance is shared by every holder this adapter creates.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.local.Task;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardTaskDataViewHolder;

import java.util.ArrayList;

public class CardTaskDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Task> mDataList = new ArrayList<>();
    /**
     * Handed to each holder only in onCreateViewHolder. Recycled holders keep the one they were
     * built with.
     */
    private final NewCooperationCardAdapter.OnTaskCardClickListener mOnTaskCardClickListener;

    public CardTaskDataAdapter(ArrayList<Task> dataList, NewCooperationCardAdapter.OnTaskCardClickListener onTaskCardClickListener) {
        mDataList = dataList;
        mOnTaskCardClickListener = onTaskCardClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardTaskDataViewHolder(parent,mOnTaskCardClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CardTaskDataViewHolder) {
            ((CardTaskDataViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // At most five tasks are shown. Tasks past index 4 are never bound.
        if (mDataList.size() <= 5) {
            return mDataList.size();
        } else {
            return 5;
        }
    }
}
