/*
 * Shows a list of HomeApp items in a RecyclerView, with one SearchFilterAppViewHolder per row that
 * receives the click listener when it is created and the item at its position when it is bound.
 */
package com.lorbedor.presentation.ui.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.presentation.ui.search.viewholder.SearchFilterAppViewHolder;

import java.util.ArrayList;

public class SearchFilterAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor replaces this empty list with the caller's own list, not a copy, so later
     * changes the caller makes to that list show up only after the caller notifies the adapter.
     */
    private ArrayList<HomeApp> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerClickListener;

    public SearchFilterAppAdapter(ArrayList<HomeApp> dataList) {
        mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed to the holder only here, so setOnClickListener must be called
        // before rows are first laid out; holders created earlier keep the listener that was set
        // at that time.
        return new SearchFilterAppViewHolder(parent, mOnRecyclerClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SearchFilterAppViewHolder) {
            ((SearchFilterAppViewHolder) holder).bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerClickListener = listener;
    }
}
