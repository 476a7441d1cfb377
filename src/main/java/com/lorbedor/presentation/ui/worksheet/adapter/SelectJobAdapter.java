/*
 * Lists company jobs, marks the first row of each run of equal pinYin values, and acts as the
 * bubble-text source for RecyclerViewFastScroller by returning the pinYin of the requested
 * position.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.local.CompanyJob;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectJobViewHolder;
import com.lorbedor.presentation.util.view.RecyclerViewFastScroller;

import java.util.ArrayList;

public class SelectJobAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements RecyclerViewFastScroller.BubbleTextGetter {
    ArrayList<CompanyJob> mDataList;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListenr;

    public SelectJobAdapter(ArrayList<CompanyJob> list) {
        mDataList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SelectJobViewHolder(parent, mOnRecyclerItemClickListenr);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The second bind argument is true at position 0 or wherever pinYin differs from the
        // previous row. The position check comes first, so get(-1) is never called. Example:
        // pinYin A, A, B gives true, false, true.
        if (holder instanceof SelectJobViewHolder) {
            ((SelectJobViewHolder) holder).bind(mDataList.get(position), position == 0 || !mDataList.get(position).pinYin.equals(mDataList.get(position - 1).pinYin));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();

    }

    @Override
    public String getTextToShowInBubble(int pos) {
        // Out-of-range positions yield an empty string instead of an index exception.
        if (pos < 0 || pos >= mDataList.size()) {
            return "";
        }
        return mDataList.get(pos).pinYin;
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListenr = onRecyclerItemClickListener;
    }
}
