/*
 * Lists related worksheet records, one WorksheetRecordListEntity per row, for a quick-search
 * relation filter. setDatalist swaps a null list for an empty one, updates the outer position,
 * copies the records into the adapter's own list and redraws. Each QuickRelevanceItemViewHolder
 * row is bound to one record and that outer position, and reports picks through the listener given
 * to the constructor.
 */
package com.lorbedor.presentation.ui.worksheet.adapter.filed;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.ui.worksheet.adapter.QuickSearchFiledAdapter;
import com.lorbedor.presentation.ui.worksheet.viewholder.quicksearch.QuickRelevanceItemViewHolder;

import java.util.ArrayList;

public class QuickRelevanceItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<WorksheetRecordListEntity> mDataList = new ArrayList<>();
    private int mOutPosition;
    private final QuickSearchFiledAdapter.OnFilterValuesUpdateListener mOnFilterValuesUpdateListener;

    public QuickRelevanceItemAdapter(int outPosition, QuickSearchFiledAdapter.OnFilterValuesUpdateListener listener) {
        this.mOutPosition = outPosition;
        this.mOnFilterValuesUpdateListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new QuickRelevanceItemViewHolder(viewGroup, mOnFilterValuesUpdateListener);
    }

    public void setOutPosition() {

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Only the record and the outer position are passed; a row's own index is not sent to the
        // holder.
        if (viewHolder instanceof QuickRelevanceItemViewHolder) {
            ((QuickRelevanceItemViewHolder) viewHolder).bind(mDataList.get(i), mOutPosition);
        }
    }


    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setDatalist(ArrayList<WorksheetRecordListEntity> list, int outPosition) {
        // Turning null into an empty list makes a null result clear the rows instead of throwing
        // in addAll.
        if (list == null) {
            list = new ArrayList<>();
        }
        this.mOutPosition = outPosition;
        mDataList.clear();
        // Copying keeps the adapter's list separate from the caller's, so the caller may reuse or
        // change its own list without affecting what is shown.
        mDataList.addAll(list);
        notifyDataSetChanged();
    }
}
