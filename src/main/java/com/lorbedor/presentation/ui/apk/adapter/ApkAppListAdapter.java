/*
 * Shows ApkApplication entries either as cards or as plain rows, and the list's size picks one
 * layout for the whole list. getItemViewType picks the type, onCreateViewHolder builds the
 * matching holder with the current click listener, and onBindViewHolder binds by the holder's
 * class. The listener is read only when holders are created, so setOnRecyclerItemListener must run
 * before the list first lays out.
 */
package com.lorbedor.presentation.ui.apk.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListCardViewHolder;
import com.lorbedor.presentation.ui.apk.adapter.viewholder.ApkAppListItemViewHolder;

import java.util.ArrayList;

public class ApkAppListAdapter extends RecyclerView.Adapter {

    /**
     * View type codes that getItemViewType returns and onCreateViewHolder reads.
     */
    public static final int TYPE_CARD = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * Starts empty so the adapter shows no rows before setDataList runs.
     */
    private ArrayList<ApkApplication> mDataList = new ArrayList<>();

    public void setDataList(ArrayList<ApkApplication> mDataList) {
        this.mDataList = mDataList;
        notifyDataSetChanged();
    }


    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Any unknown type falls back to a row holder.
        if ( viewType == TYPE_CARD) {
            holder = new ApkAppListCardViewHolder(parent , mOnRecyclerItemClickListener);
        }else if (viewType == TYPE_ITEM){
            holder = new ApkAppListItemViewHolder(parent , mOnRecyclerItemClickListener);
        }else {
            holder = new ApkAppListItemViewHolder(parent , mOnRecyclerItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by holder class, not by view type, and both branches read the entry at the
        // same position in mDataList.
        if (holder instanceof ApkAppListCardViewHolder) {
            ApkAppListCardViewHolder holder1 = (ApkAppListCardViewHolder) holder;
            holder1.bind(mDataList.get(position));
        } else if (holder instanceof ApkAppListItemViewHolder) {
            ApkAppListItemViewHolder holder2 = (ApkAppListItemViewHolder) holder;
            holder2.bind(mDataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList != null ? mDataList.size() : 0;
    }


    @Override
    public int getItemViewType(int position) {
        // The choice depends only on size, not on position: 1 or 2 entries all show as cards, and
        // 3 or more all show as rows.
        if (mDataList.size() <3){
            return TYPE_CARD;
        }
        if (mDataList.size() >2){
            return TYPE_ITEM;
        }

        return super.getItemViewType(position);
    }

    /**
     * Reaches only holders created after this call.
     */
    public void setOnRecyclerItemListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }

}
