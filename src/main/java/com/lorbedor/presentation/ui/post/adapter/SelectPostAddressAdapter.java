/*
 * Shows a list of Location entries in a RecyclerView, one SelectPostAddressViewHolder per row.
 * Each holder gets the click listener when it is created, so setOnRecyclerItemClickListener has to
 * be called before rows are first laid out; holders built earlier keep whatever listener was set
 * then.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.presentation.ui.post.viewholder.SelectPostAddressViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SelectPostAddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Location> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public SelectPostAddressAdapter(List<Location> dataList) {
        // The list is kept by reference, so later changes by the caller show after a notify call;
        // the argument must really be an ArrayList or the cast throws ClassCastException.
        mDataList = (ArrayList<Location>) dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectPostAddressViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SelectPostAddressViewHolder) holder).bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
