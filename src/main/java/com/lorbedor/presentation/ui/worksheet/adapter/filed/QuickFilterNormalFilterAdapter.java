/*
 * Shows the regular filter entries of a quick-search panel, one WorkSheetFilterList per row.
 * setDataList keeps the caller's list by reference together with the outer position, then redraws.
 * Each QucikSearchNormalViewHolder row is bound to its entry, its own index and that outer
 * position, and reports edits through the listener given to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterList;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QucikSearchNormalViewHolder;

import java.util.ArrayList;

public class QuickFilterNormalFilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorkSheetFilterList> mDataList = new ArrayList<>();
    private int mOutPos;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickFilterNormalFilterAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener listener) {
        this.mOnFilterValuesUpdateListener = listener;
    }

    public void setDataList(ArrayList<WorkSheetFilterList> filterList, int outPos) {
        // The list is stored, not copied, so the caller's later edits show on the next bind; a
        // null list is accepted and getItemCount reports it as empty.
        this.mDataList = filterList;
        this.mOutPos = outPos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QucikSearchNormalViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder gets both its own index i and the outer position, so each row carries both
        // levels of position.
        if (viewHolder instanceof QucikSearchNormalViewHolder) {
            ((QucikSearchNormalViewHolder) viewHolder).bind(mDataList.get(i), i, mOutPos);
        }
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
