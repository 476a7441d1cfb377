/*
 * Shows contacts in a RecyclerView through SelectAtMemberViewHolder, one row per Contact. Every
 * holder is created with the adapter's fixed mType and the click listener current at creation, and
 * each bind hands the holder both its contact and the whole list.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.presentation.ui.post.viewholder.SelectAtMemberViewHolder;

import java.util.ArrayList;

public class SelectAtMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<Contact> mDataList = new ArrayList<>();
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private final int mType;

    /**
     * The passed list replaces the empty default and is kept by reference; a null argument makes
     * getItemCount throw.
     */
    public SelectAtMemberAdapter(ArrayList<Contact> mDataList, int ofType) {
        this.mDataList = mDataList;
        this.mType = ofType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectAtMemberViewHolder(parent, this.mType, this.mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectAtMemberViewHolder) {
            SelectAtMemberViewHolder selectAtMemberViewHolder = (SelectAtMemberViewHolder) holder;
            selectAtMemberViewHolder.bindData(mDataList.get(position), this.mDataList);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holders created before this call keep the listener they were given.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
