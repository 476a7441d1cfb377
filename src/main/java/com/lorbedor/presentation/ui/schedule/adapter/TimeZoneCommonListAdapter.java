/*
 * Shows a replaceable list of LocalTimeZone entries in a RecyclerView, with every row drawn by
 * SelectTimeZoneViewHolder and bound with a fixed true flag. The click listener must be set before
 * rows are created, because onCreateViewHolder hands the listener held at that moment to each new
 * holder.
 */
package com.lorbedor.presentation.ui.schedule.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.LocalTimeZone;

import java.util.ArrayList;

public class TimeZoneCommonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until a list is set.
     */
    private ArrayList<LocalTimeZone> mCommonDataList = new ArrayList<>();
    private OnRecyclerItemClickListener onRecyclerItemClickListener;

    public void setCommonDataList(ArrayList<LocalTimeZone> commonDataList) {
        // Keeps the caller's list by reference, so later changes to that list show only after some
        // notify call.
        mCommonDataList = commonDataList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type is ignored, so every row gets the same holder class and the same listener.
        return new SelectTimeZoneViewHolder(viewGroup, onRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectTimeZoneViewHolder)
            ((SelectTimeZoneViewHolder) viewHolder).bind(mCommonDataList.get(i), true);
    }

    @Override
    public int getItemCount() {
        return mCommonDataList.size();
    }

    public ArrayList<LocalTimeZone> getCommonDataList() {
        // Returns the live list, so edits made through it change what the adapter shows.
        return mCommonDataList;
    }

    /**
     * Holders created before this call keep the listener they were built with.
     */
    public void setOnCommonListItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
