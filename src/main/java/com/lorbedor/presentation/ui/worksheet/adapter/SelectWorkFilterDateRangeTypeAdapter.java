/*
 * Lists date range type ids with one marked as selected. Each holder is bound with its id and the
 * shared mSelectType, and setSelectType changes that value and rebinds every row. The fields are
 * public, so callers can read or replace the list, listener and selection directly.
 */
package com.lorbedor.presentation.ui.worksheet.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.presentation.ui.worksheet.viewholder.SelectWorkFilterDateRangeTypeViewHolder;

import java.util.ArrayList;

public class SelectWorkFilterDateRangeTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<Integer> mRangeIds = new ArrayList<>();
    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public int mSelectType;

    public SelectWorkFilterDateRangeTypeAdapter(ArrayList<Integer> ids, int selectType) {
        this.mRangeIds = ids;
        this.mSelectType = selectType;
    }

    /**
     * Needs a full refresh since any row may gain or lose the selected mark.
     */
    public void setSelectType(int selectType) {
        this.mSelectType = selectType;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The listener is read here, when a holder is built, so it must be set before the first
        // layout.
        return new SelectWorkFilterDateRangeTypeViewHolder(viewGroup, mOnRecyclerItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof SelectWorkFilterDateRangeTypeViewHolder) {
            ((SelectWorkFilterDateRangeTypeViewHolder) viewHolder).bind(mRangeIds.get(i), mSelectType);
        }
    }

    @Override
    public int getItemCount() {
        // A null id list counts as empty.
        return mRangeIds != null ? mRangeIds.size() : 0;
    }

    public void setOnRecyclerItemClicklistener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }
}
