/*
 * Supplies a RecyclerView with one row per string in the given list, creating rows through
 * PreviewImageLongClickViewHolder and showing each string as that row's text. The click listener
 * set on the adapter is passed to each holder when the holder is created.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;

import java.util.ArrayList;

public class PreviewImageLongClickAdapter extends RecyclerView.Adapter<PreviewImageLongClickViewHolder> {

    private ArrayList<String> mDataList = new ArrayList<>();

    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    /**
     * Keeps the passed list itself in place of the empty default, and it must not be null because
     * getItemCount reads its size.
     */
    public PreviewImageLongClickAdapter(ArrayList<String> dataList) {
        mDataList = dataList;
    }

    @NonNull
    @Override
    public PreviewImageLongClickViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PreviewImageLongClickViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewImageLongClickViewHolder holder, int position) {
        holder.bind(mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holders that already exist keep the listener they were given, so set this before rows are
     * first created.
     */
    public void setOnRecyclerClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
