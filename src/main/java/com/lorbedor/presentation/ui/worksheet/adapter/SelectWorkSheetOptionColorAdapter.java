/*
 * Feeds a list of color strings into SelectWorkSheetOptionColorViewHolder rows, and passes each
 * row its color plus the one currently selected color so the holder can compare the two. The click
 * listener reaches holders only when they are created, while the selection is read at every bind.
 * Changing the selection through setSelectedColor rebinds every row.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkSheetOptionColorViewHolder;

import java.util.ArrayList;

public class SelectWorkSheetOptionColorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each holder reads this once, in its constructor. It therefore has to be set before the
     * RecyclerView starts creating rows, because holders built earlier keep the previous value.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public ArrayList<String> mDataList = new ArrayList<>();
    public String mSelectedColor;

    public SelectWorkSheetOptionColorAdapter(ArrayList<String> dataList, String selectedColor) {
        mDataList = dataList;
        mSelectedColor = selectedColor;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectWorkSheetOptionColorViewHolder(parent, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SelectWorkSheetOptionColorViewHolder) {
            ((SelectWorkSheetOptionColorViewHolder) holder).bind(mDataList.get(position), mSelectedColor);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of an exception.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void  setSelectedColor(String color) {
        mSelectedColor = color;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
