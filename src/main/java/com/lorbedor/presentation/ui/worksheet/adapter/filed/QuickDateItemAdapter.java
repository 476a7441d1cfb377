/*
 * Lists date choices, held as Integer values, for a quick-search date filter. setDatalist copies
 * the given values into the adapter's own list, stores the outer position and the filter item, and
 * redraws. Each row is a QuickDateItemViewHolder bound to one value with that position and filter
 * item, and it reports selections through the listener passed to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.filter.WorkSheetFilterItem;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickDateItemViewHolder;

import java.util.ArrayList;

public class QuickDateItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<Integer> mDataList = new ArrayList<>();
    private WorkSheetFilterItem mFilterItem;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;
    private int mOutPos;

    public QuickDateItemAdapter(QuickSearchFiledAdapter.OnFilterValuesUpdateListener listener) {
        this.mOnFilterValuesUpdateListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuickDateItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof QuickDateItemViewHolder) {
            ((QuickDateItemViewHolder) viewHolder).bind(mDataList.get(i), mOutPos, mFilterItem);
        }
    }


    @Override
    public int getItemCount() {
        // mDataList is created with the adapter and only cleared and refilled, never reassigned,
        // so the null branch is not reached.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * The values are copied, so later edits to the caller's list do not reach the adapter until
     * the next call; a null list throws in addAll after the old items were already cleared.
     */
    public void setDatalist(ArrayList<Integer> list, int mOutPos, WorkSheetFilterItem filterItem) {
        mDataList.clear();
        // The parameter has the same name as the field, so this. is needed to store it.
        this.mOutPos = mOutPos;
        mDataList.addAll(list);
        mFilterItem = filterItem;
        notifyDataSetChanged();
    }
}
