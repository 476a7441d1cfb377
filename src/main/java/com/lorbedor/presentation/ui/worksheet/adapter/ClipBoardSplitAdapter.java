/*
 * Shows ClipBoardSplitString items, one ClipBoardSplitViewHolder per item, and passes each holder
 * the item click listener when it is created. Unlike a reference swap, setDataList refills the
 * list the adapter already holds, which is the list given to the constructor, and then redraws
 * every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.ClipBoardSplitString;
import com.lorbedor.presentation.ui.worksheet.viewholder.ClipBoardSplitViewHolder;

import java.util.ArrayList;

public class ClipBoardSplitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The empty initial list is replaced at once by the constructor's list, so the adapter works
     * on the caller's own list.
     */
    private ArrayList<ClipBoardSplitString> mSplitStrings = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ClipBoardSplitAdapter(ArrayList<ClipBoardSplitString> splitStrings) {
        mSplitStrings = splitStrings;
    }

    public void setDataList(ArrayList<ClipBoardSplitString> dataList){
        // Clearing and refilling changes the caller's list in place, so anyone else holding that
        // list sees the new contents too.
        mSplitStrings.clear();
        mSplitStrings.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClipBoardSplitViewHolder(parent,mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if( holder instanceof ClipBoardSplitViewHolder){
            ((ClipBoardSplitViewHolder)holder).bind(mSplitStrings.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // Covers a null list passed to the constructor by reporting zero rows.
        return mSplitStrings == null ? 0 : mSplitStrings.size();
    }

    /**
     * Must be set before rows are created, because holders receive the listener only in
     * onCreateViewHolder.
     */
    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        this.mOnRecyclerItemClickListener = listener;
    }
}
