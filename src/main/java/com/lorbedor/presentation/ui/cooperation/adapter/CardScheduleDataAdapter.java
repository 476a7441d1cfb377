/*
 * Displays up to three ScheduleDetail entries in a RecyclerView, binding each one to a
 * CardScheduleDataViewHolder. The caller's list is stored as given.
 */
package com.lorbedor.presentation.ui.cooperation.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.schedule.ScheduleDetail;
import com.lorbedor.presentation.ui.cooperation.viewholder.CardScheduleDataViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CardScheduleDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ScheduleDetail> mDataList = new ArrayList<>();

    public CardScheduleDataAdapter(List<ScheduleDetail> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CardScheduleDataViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only builds CardScheduleDataViewHolder, so this check passes for
        // every holder this adapter creates.
        if (holder instanceof CardScheduleDataViewHolder) {
            ((CardScheduleDataViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // With five details this returns 3, and positions 3 and 4 are never bound.
        if (mDataList.size() <= 3) {
            return mDataList.size();
        } else {
            return 3;
        }
    }
}
