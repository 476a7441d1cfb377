/*
 * Shows a list of picture paths in a RecyclerView, binding each CameraPicListViewHolder to the
 * path at its position. The click listener is handed to each holder when it is created.
 */
package com.lorbedor.presentation.ui.camera2.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.presentation.ui.camera2.CameraPicListViewHolder;

import java.util.ArrayList;

/**
 * 拍照列表
 */
public class CameraPicListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<String> mPicList = new ArrayList<>();
    private OnImageActionClickListener mOnImageActionClickListener;

    public CameraPicListAdapter(ArrayList<String> picList) {
        // The caller's list is stored, so changes to it appear after a notify call. A null list
        // gives zero items.
        mPicList = picList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener is captured at creation time, so set it before holders are created;
        // existing holders keep the one they were given.
        return new CameraPicListViewHolder(parent, mOnImageActionClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof CameraPicListViewHolder) {
            ((CameraPicListViewHolder) viewHolder).bind(mPicList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mPicList != null ? mPicList.size() : 0;
    }

    public void setOnImageActionClickListener(OnImageActionClickListener onImageActionClickListener) {
        mOnImageActionClickListener = onImageActionClickListener;
    }

    public interface OnImageActionClickListener {
        void onImageClick(int position);
        void onDelete(int position);
    }
}
